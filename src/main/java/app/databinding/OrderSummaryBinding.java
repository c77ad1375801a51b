/*
 * Binds the order summary layout, filling the quantity and cash text views from string resources
 * on each full binding pass. The constructor maps the inflated views into an array, keeps three of
 * them, sets dirty bit 2 and requests a rebind. executeBindings then snapshots and clears the
 * flags under the object lock and writes both texts when bit 1 or 2 is set. No variables or
 * observable fields are bound, so invalidateAll is the only way to run the pass again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.dravirel.merchant.R;

public class OrderSummaryBinding extends AbstractOrderSummaryBinding {

/**
 * Maps view ids without binding tags to slots 3 to 7 of the array built by mapBindings; slots 0 to
 * 2 hold the tagged root and the two text views.
 */
@NonNull
public static final SparseIntArray sViewsWithIds;

@NonNull
public final LinearLayout rootLayout;
@NonNull
public final TextView cashText;
@NonNull
public final TextView quantityText;
/**
 * Starts with every bit set; the constructor replaces it with 2 before the first pass.
 */
public long mDirtyFlags = -1L;

static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.orderSummaryLayout, 3);
    sViewsWithIds.put(R.id.itemsQuantity, 4);
    sViewsWithIds.put(R.id.itemsCash, 5);
    sViewsWithIds.put(R.id.save, 6);
    sViewsWithIds.put(R.id.add, 7);
}

public OrderSummaryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
}

private OrderSummaryBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[6]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.quantityText = (TextView) bindings[1];
    this.quantityText.setTag(null);
    this.cashText = (TextView) bindings[2];
    this.cashText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
        mDirtyFlags = 2;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

@Override
public void executeBindings() {
    long _dirtyFlags = 0;
    boolean useCashString = true;
    boolean useQuantityString = false;
    synchronized (this) {
        _dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    // Mask 3 tests bits 1 and 2. After the constructor or invalidateAll the flags are 2, so 2 & 3
    // = 2 and both strings are loaded. With 0 the cash string is switched off and nothing is
    // written.
    if ((_dirtyFlags & 3) != 0) {

        if ((_dirtyFlags & 3) != 0) {
            _dirtyFlags |= 32;
        }
        if ((_dirtyFlags & 3) != 0) {
            _dirtyFlags |= 8;
        }
        useQuantityString = true;
    } else {
        useCashString = false;
    }

    java.lang.String quantityString = null;
    java.lang.String cashString;
    if ((_dirtyFlags & 3) != 0) {
        cashString = useCashString ? cashText.getResources().getString(R.string.cash) : null;
        if (useQuantityString) {
            quantityString = quantityText.getResources().getString(R.string.quantity);
        }
    } else {
        cashString = null;
    }

    if ((_dirtyFlags & 3) != 0) {

        TextViewBindingAdapter.setText(this.quantityText, quantityString);
        TextViewBindingAdapter.setText(this.cashText, cashString);
    }
}

@Override
public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    requestRebind();
}

@Override
public boolean setVariable(int variableId, Object variable) {
    return false;
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}
}
