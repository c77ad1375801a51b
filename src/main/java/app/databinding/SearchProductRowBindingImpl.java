/*
 * Concrete row binding that writes the price and discount captions from a Language into the row.
 * The constructor maps the inflated row into a slot array, stores the views in the base fields,
 * tags the root with this binding and schedules a first pass. setLanguage and invalidateAll set a
 * dirty bit and request a rebind. executeBindings then clears the bits under the lock and, when
 * bit 1 or bit 2 was set, writes each caption. It uses a string resource for any caption the
 * SearchProductRow lacks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.dravirel.merchant.R;

import com.dravirel.module.pojos.Language;
import com.dravirel.module.pojos.SearchProductRow;
import com.facebook.drawee.view.SimpleDraweeView;

public class SearchProductRowBindingImpl extends SearchProductRowBinding {

    /**
     * Maps the image, title, subtitle and price IDs to slots 3 to 6. Slots 0 to 2 (root, price
     * label and discount) come from binding tags, which the constructor clears.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public final RelativeLayout rootLayout;
    /**
     * Bits in mask 3 mean the Language texts must be rebound. Bits 4 to 32 only record which
     * branch executeBindings() took for a null price or discount.
     */
    public long mDirtyFlags = -1;

    static {
        viewIds.put(R.id.image, 3);
        viewIds.put(R.id.title, 4);
        viewIds.put(R.id.subtitle, 5);
        viewIds.put(R.id.price, 6);
    }

    public SearchProductRowBindingImpl(DataBindingComponent component, View root) {
        // Seven slots, 0 to 6, filled by mapBindings from the row's view tree.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, viewIds));
    }

    private SearchProductRowBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 1 becomes priceLabel and slot 6, found by R.id.price, becomes priceText. Only
        // priceLabel receives the bound price caption.
        super(component, root, 0, (TextView) bindings[2], (SimpleDraweeView) bindings[3],
                (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[5],
                (TextView) bindings[4]);

        // Clears the binding tags on the three tag-mapped views once their slots are read.
        this.discountText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Flag 2 lies inside mask 3, so the first pass of executeBindings() binds both texts.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the same lock as hasPendingBindings(), so a change that arrives
            // during binding stays pending for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Language language = this.language;
        SearchProductRow searchProductRow = null;
        String price = null;
        String discount = null;
        boolean priceEmpty = false;
        boolean discountEmpty = false;
        String displayPrice = null;
        String displayDiscount = null;

        // Mask 3 covers bit 1 (setLanguage) and bit 2 (first pass or invalidateAll). Example:
        // setLanguage(null) gives flags 1, so searchProductRow stays null and both captions count
        // as empty. Bits 8 and 32 are recorded, and the views get R.string.price and
        // R.string.discount.
        long workingFlags = dirtyFlags & 3L;
        if (workingFlags != 0L) {
            if (language != null) {
                searchProductRow = language.getSearchProductRow();
            }
            if (searchProductRow != null) {
                price = searchProductRow.getPrice();
                discount = searchProductRow.getDiscount();
            }

            priceEmpty = price == null;
            discountEmpty = discount == null;
            if (workingFlags != 0L) {
                dirtyFlags |= priceEmpty ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= discountEmpty ? 32L : 16L;
            }

            displayPrice = price;
            displayDiscount = discount;
        }
        if ((dirtyFlags & 3L) != 0L) {
            if (priceEmpty) {
                displayPrice = this.priceLabel.getResources().getString(R.string.price);
            }
            if (discountEmpty) {
                displayDiscount = this.discountText.getResources().getString(R.string.discount);
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            // Only these two views are written here. The title, subtitle, price text and image are
            // left as they are.
            TextViewBindingAdapter.setText(this.discountText, displayDiscount);
            TextViewBindingAdapter.setText(this.priceLabel, displayPrice);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any flag remains set. It reads under the lock that executeBindings() uses to clear
        // the flags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns bit 2 rather than ORing it. Bit 2 alone selects both captions, so a dropped
            // pending bit 1 changes nothing.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so setLanguage is the only way to supply the Language.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setLanguage(Language language) {
        this.language = language;
        synchronized(this) {
            // The field is stored before the bit is set. A pass that runs in between sees the new
            // value early, and the requested rebind writes it again.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }
}
