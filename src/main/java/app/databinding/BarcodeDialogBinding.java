/*
 * Binds the barcode dialog layout. The public constructor walks the view tree into four slots,
 * hands slots 1 to 3 to the base class, marks the binding dirty and schedules a rebind. When that
 * pass runs, executeBindings loads the input hint and both button labels from string resources. No
 * variables exist, so setVariable and onFieldChange reject every input.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.dravirel.merchant.R;

public class BarcodeDialogBinding extends BarcodeDialogBaseBinding {
  public final LinearLayout rootLayout;

  /**
   * Pending-change bits, guarded by this object's monitor; any bit inside 0x3 makes the next
   * executeBindings pass refresh all three views. The -1 start value is replaced by 0x2 in the
   * constructor.
   */
  public long mDirtyFlags = -1L;

  public BarcodeDialogBinding(DataBindingComponent bindingComponent, View root) {
    // Passing null as the id table means every slot, 0 to 3, is located through the layout's
    // binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private BarcodeDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.Button) bindings[2]
        );
    this.barcodeInput.setTag(null);
    this.cancelText.setTag(null);
    this.confirmButton.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be retrieved from that view later.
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
      // Copying and clearing under the lock means a request made during the pass sets fresh bits
      // and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String cartDialogCancelAndroidStringCancel = null;
    java.lang.String barcodeDialogEnterBarcodeAndroidStringEnterBarcode = null;
    java.lang.String cartDialogConfirmAndroidStringConfirm = null;

    if ((dirtyFlags & 0x3L) != 0) {
      dirtyFlags |= 0x8L;
      dirtyFlags |= 0x80L;
      dirtyFlags |= 0x20L;
      cartDialogCancelAndroidStringCancel = ((cancelText.getResources().getString(R.string.cancel)));
      cartDialogConfirmAndroidStringConfirm = ((confirmButton.getResources().getString(R.string.confirm)));
      barcodeDialogEnterBarcodeAndroidStringEnterBarcode = ((barcodeInput.getResources().getString(R.string.enter_barcode)));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.barcodeInput.setHint(barcodeDialogEnterBarcodeAndroidStringEnterBarcode);
      TextViewBindingAdapter.setText(this.cancelText, cartDialogCancelAndroidStringCancel);
      TextViewBindingAdapter.setText(this.confirmButton, cartDialogConfirmAndroidStringConfirm);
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
