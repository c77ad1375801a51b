/*
 * Abstract binding for the products screen. It keeps typed references to the screen's buttons,
 * tabs, labels, counters and product list, plus a Language and a ProductsFragment for a subclass
 * to apply. The constructor hands the component, root and field count to ViewDataBinding and then
 * copies each kept view argument into the field of the same name. Nothing here reads or changes
 * the views. The getters return the last stored variable and the setters are abstract, so which
 * views react to a Language is decided entirely by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.fragments.ProductsFragment;
import com.dravirel.module.pojos.Language;

public abstract class ProductsFragmentBinding extends ViewDataBinding {
    /**
     * The view fields are public and final, set once in the constructor and never replaced, so
     * callers may hold on to them for the binding's lifetime.
     */
    public final RelativeLayout add;
    public final Button scanButton;
    public final TextView bagsLabel;
    public final RelativeLayout bagsTab;
    public final TextView bagsText;
    public final TextView countLabel;
    public final ImageView customer;
    public final TextView itemsCash;
    public final TextView itemsQuantity;
    public final RecyclerView productsList;
    public final ImageView menuImage;
    public final TextView missingLabel;
    public final RelativeLayout missingTab;
    public final TextView missingText;
    public final TextView orderNumber;
    public final TextView pendingLabel;
    public final RelativeLayout pendingTab;
    public final TextView pendingText;
    public final ImageView save;
    public final TextView scannedLabel;
    public final RelativeLayout scannedTab;
    public final TextView scannedText;
    public final RelativeLayout scannerLayout;
    public final RelativeLayout tab1;
    public final LinearLayout tabsLayout;
    public final LinearLayout tab3;
    public final TextView timeLabel;
    /**
     * Set through setLanguage / setProductsFragment, which mark the change and request a rebind.
     */
    protected Language language;
    /**
     * The base class never assigns this field. getProductsFragment returns whatever a subclass
     * last stored, or null if none was stored.
     */
    protected ProductsFragment productsFragment;

    /**
     * Callers must pass views in exactly this parameter order. Many neighbours share a type, so
     * swapping two of them still compiles but stores the wrong view in a field. time is
     * accepted but not kept, so it can be reached only through the root view.
     */
    public ProductsFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout add, Button scanButton, TextView bagsLabel,
            RelativeLayout bagsTab, TextView bagsText, TextView countLabel,
            ImageView customer, TextView itemsCash, TextView itemsQuantity, RecyclerView productsList,
            ImageView menuImage, TextView missingLabel, RelativeLayout missingTab,
            TextView missingText, TextView orderNumber, TextView pendingLabel, RelativeLayout pendingTab,
            TextView pendingText, ImageView save, TextView scannedLabel, RelativeLayout scannedTab,
            TextView scannedText, RelativeLayout scannerLayout, RelativeLayout tab1,
            LinearLayout tabsLayout, LinearLayout tab3, RelativeLayout time,
            TextView timeLabel) {
        // bindingComponent, root and localFieldCount go to ViewDataBinding untouched. The view
        // fields are assigned only after it returns, so they are still null during the super call.
        super(bindingComponent, root, localFieldCount);
        this.add = add;
        this.scanButton = scanButton;
        this.bagsLabel = bagsLabel;
        this.bagsTab = bagsTab;
        this.bagsText = bagsText;
        this.countLabel = countLabel;
        this.customer = customer;
        this.itemsCash = itemsCash;
        this.itemsQuantity = itemsQuantity;
        this.productsList = productsList;
        this.menuImage = menuImage;
        this.missingLabel = missingLabel;
        this.missingTab = missingTab;
        this.missingText = missingText;
        this.orderNumber = orderNumber;
        this.pendingLabel = pendingLabel;
        this.pendingTab = pendingTab;
        this.pendingText = pendingText;
        this.save = save;
        this.scannedLabel = scannedLabel;
        this.scannedTab = scannedTab;
        this.scannedText = scannedText;
        this.scannerLayout = scannerLayout;
        this.tab1 = tab1;
        this.tabsLayout = tabsLayout;
        this.tab3 = tab3;
        this.timeLabel = timeLabel;
    }

    public Language getLanguage() {
        return language;
    }

    /**
     * Declared abstract so each implementation decides how a new Language is marked dirty and
     * rebound. The base class keeps no flags.
     */
    public abstract void setLanguage(Language language);

    public ProductsFragment getProductsFragment() {
        return productsFragment;
    }

    /**
     * Same contract as setLanguage, applied to the fragment reference.
     */
    public abstract void setProductsFragment(ProductsFragment productsFragment);
}
