/*
 * Binds the cart dialog layout. The constructor maps the view tree into seven slots: slots 1 to 4
 * through layout tags, and 5 and 6 through the id table. It passes them to the base class, sets a
 * dirty bit and schedules a rebind. executeBindings then fills the four labels from string
 * resources. The layout has no variables, so setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.dravirel.merchant.R;

public class CartDialogBinding extends CartDialogBaseBinding {
  /**
   * Maps view ids to slot numbers for mapBindings: the list goes to slot 5 and the text field to
   * slot 6, matching the casts in the private constructor.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.list, 5);
    sViewsWithIds.put(R.id.filed, 6);
  }

  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public CartDialogBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: 0 is the root layout, 1 to 4 are the labelled views, and 5 and 6 come from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private CartDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.EditText) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    // The tag-located views have their tags cleared once mapped; the id-located list and text
    // field are left as they are.
    this.cancelText.setTag(null);
    this.confirmButton.setTag(null);
    this.clearCartText.setTag(null);
    this.startNewCartText.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags together under the lock lets a concurrent invalidateAll set
      // new bits that schedule a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String cartDialogCancelAndroidStringCancel = null;
    java.lang.String cartDialogStartNewCartAndroidStringStartNewCart = null;
    java.lang.String cartDialogConfirmAndroidStringConfirm = null;
    java.lang.String cartDialogClearCartAndroidStringThisWillClearYourCart = null;

    if ((dirtyFlags & 0x3L) != 0) {
      dirtyFlags |= 0x20L;
      dirtyFlags |= 0x8L;
      dirtyFlags |= 0x200L;
      dirtyFlags |= 0x80L;
      cartDialogConfirmAndroidStringConfirm = ((confirmButton.getResources().getString(R.string.confirm)));
      cartDialogClearCartAndroidStringThisWillClearYourCart = ((clearCartText.getResources().getString(R.string.this_will_clear_your_cart)));
      cartDialogCancelAndroidStringCancel = ((cancelText.getResources().getString(R.string.cancel)));
      cartDialogStartNewCartAndroidStringStartNewCart = ((startNewCartText.getResources().getString(R.string.start_new_cart)));
    }
    // Any bit inside 0x3 refreshes all four texts together; the constructor and invalidateAll set
    // 0x2.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.cancelText, cartDialogCancelAndroidStringCancel);
      TextViewBindingAdapter.setText(this.confirmButton, cartDialogConfirmAndroidStringConfirm);
      TextViewBindingAdapter.setText(this.clearCartText, cartDialogClearCartAndroidStringThisWillClearYourCart);
      TextViewBindingAdapter.setText(this.startNewCartText, cartDialogStartNewCartAndroidStringStartNewCart);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
