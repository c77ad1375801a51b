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

/**
 * Holds the products screen's views for data binding. Each view field is final and assigned once
 * from the matching constructor parameter.
 */
public abstract class ProductsFragmentBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final Button checkoutButton;
    public final TextView emptyText;
    public final RelativeLayout headerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView sortIcon;
    public final TextView sortText;
    public final TextView filterText;
    public final RecyclerView productsList;
    public final ImageView cartIcon;
    public final TextView cartCountText;
    public final RelativeLayout footerLayout;
    public final TextView totalText;
    public final TextView taxText;
    public final TextView grandTotalText;
    public final RelativeLayout couponLayout;
    public final TextView couponText;
    public final ImageView couponIcon;
    public final TextView couponStatusText;
    public final RelativeLayout promoLayout;
    public final TextView promoText;
    public final RelativeLayout bannerLayout;
    public final RelativeLayout bottomLayout;
    public final LinearLayout leftButtonsLayout;
    public final LinearLayout rightButtonsLayout;
    public final TextView noteText;
    /**
     * Set through setLanguage / setProductsFragment, which mark the change and request a rebind.
     */
    protected Language language;
    protected ProductsFragment productsFragment;

    /**
     * Callers must pass views in exactly this parameter order. Many neighbours share a type, so
     * swapping two of them still compiles but stores the wrong view in a field. spacerLayout is
     * accepted but not kept, so it can be reached only through the root view.
     */
    public ProductsFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout rootLayout, Button checkoutButton, TextView emptyText,
            RelativeLayout headerLayout, TextView titleText, TextView subtitleText,
            ImageView sortIcon, TextView sortText, TextView filterText, RecyclerView productsList,
            ImageView cartIcon, TextView cartCountText, RelativeLayout footerLayout,
            TextView totalText, TextView taxText, TextView grandTotalText, RelativeLayout couponLayout,
            TextView couponText, ImageView couponIcon, TextView couponStatusText, RelativeLayout promoLayout,
            TextView promoText, RelativeLayout bannerLayout, RelativeLayout bottomLayout,
            LinearLayout leftButtonsLayout, LinearLayout rightButtonsLayout, RelativeLayout spacerLayout,
            TextView noteText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.checkoutButton = checkoutButton;
        this.emptyText = emptyText;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.sortIcon = sortIcon;
        this.sortText = sortText;
        this.filterText = filterText;
        this.productsList = productsList;
        this.cartIcon = cartIcon;
        this.cartCountText = cartCountText;
        this.footerLayout = footerLayout;
        this.totalText = totalText;
        this.taxText = taxText;
        this.grandTotalText = grandTotalText;
        this.couponLayout = couponLayout;
        this.couponText = couponText;
        this.couponIcon = couponIcon;
        this.couponStatusText = couponStatusText;
        this.promoLayout = promoLayout;
        this.promoText = promoText;
        this.bannerLayout = bannerLayout;
        this.bottomLayout = bottomLayout;
        this.leftButtonsLayout = leftButtonsLayout;
        this.rightButtonsLayout = rightButtonsLayout;
        this.noteText = noteText;
    }

    public Language getLanguage() {
        return language;
    }

    public abstract void setLanguage(Language language);

    public ProductsFragment getProductsFragment() {
        return productsFragment;
    }

    public abstract void setProductsFragment(ProductsFragment productsFragment);
}
