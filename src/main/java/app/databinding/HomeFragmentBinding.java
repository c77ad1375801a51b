/*
 * Abstract binding for the home screen. It keeps typed references to the logo, title, arrow,
 * search and date-filter icons, the subtitle and empty-state texts, the date selector and the
 * product list. It also holds a Language and a HomeFragment for a subclass to apply to those
 * views. The getters return the stored variables, and setting them is left to the abstract
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.fragments.HomeFragment;
import com.dravirel.module.pojos.Language;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    public final ImageView logoImage;
    public final TextView titleText;
    public final ImageView arrowImage;
    public final RecyclerView productsList;
    public final ImageView searchImage;
    public final TextView emptyText;
    public final TextView subtitleText;
    public final View dateSelector;
    public final ImageView dateFilterIcon;
    protected Language language;
    /**
     * Set through setLanguage / setHomeFragment, which mark the change and request a rebind.
     */
    protected HomeFragment homeFragment;

    /**
     * headerLayout, divider and contentLayout are accepted but not stored, so they can be reached
     * only through the root view. The other views are assigned to the field of the same name.
     */
    public HomeFragmentBinding(Object bindingComponent, View root, int localFieldCount, ImageView logoImage,
            TextView titleText, RelativeLayout headerLayout, ImageView arrowImage,
            RecyclerView productsList, ImageView searchImage, View divider, TextView emptyText,
            TextView subtitleText, ConstraintLayout contentLayout, View dateSelector, ImageView dateFilterIcon) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.arrowImage = arrowImage;
        this.productsList = productsList;
        this.searchImage = searchImage;
        this.emptyText = emptyText;
        this.subtitleText = subtitleText;
        this.dateSelector = dateSelector;
        this.dateFilterIcon = dateFilterIcon;
    }

    public Language getLanguage() {
        return language;
    }

    /**
     * Abstract, so the base class keeps no dirty flag of its own. getLanguage only reflects what
     * an implementation stored.
     */
    public abstract void setLanguage(Language language);

    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    public abstract void setHomeFragment(HomeFragment homeFragment);
}
