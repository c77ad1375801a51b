/*
 * Abstract binding for one search-result row. It keeps the image, title, subtitle, price,
 * price-label and discount views, plus a Language whose captions a subclass writes into them.
 * SearchProductRowBindingImpl fills only discountText and priceLabel from it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravirel.module.pojos.Language;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class SearchProductRowBinding extends ViewDataBinding {
    public final TextView discountText;
    public final SimpleDraweeView image;
    public final TextView priceLabel;
    public final TextView priceText;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Set through setLanguage, which marks it pending. In the implementation, a null value leaves both
     * texts on their string-resource defaults.
     */
    protected Language language;

    /**
     * Arguments are assigned in parameter order. All but image are TextViews, so swapping two of
     * them compiles but binds the wrong view.
     */
    public SearchProductRowBinding(Object bindingComponent, View root, int localFieldCount, TextView discountText,
            SimpleDraweeView image, TextView priceLabel, TextView priceText, TextView subtitleText,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.discountText = discountText;
        this.image = image;
        this.priceLabel = priceLabel;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public Language getLanguage() {
        return language;
    }

    public abstract void setLanguage(Language language);
}
