/*
 * Binds the list dialog layout, filling only the cancel label from a string resource. The
 * constructor maps four slots, registers itself on the root view, sets bit 0x2 and schedules a
 * rebind; invalidateAll repeats that request. There are no variables or observed fields, so
 * setVariable and onFieldChange return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.dravirel.merchant.R;

public class ListDialogBinding extends ListDialogBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialog_title, 2);
    sViewsWithIds.put(R.id.list, 3);
  }

  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ListDialogBinding(DataBindingComponent bindingComponent, View root) {
    // Slot 0 is the root and slot 1 the cancel label, both found by layout tag; slots 2 and 3 come
    // from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ListDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.cancelText.setTag(null);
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
    // Taking and zeroing the flags in one locked step keeps any request made during the pass for
    // the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String cartDialogCancelAndroidStringCancel = null;

    if ((dirtyFlags & 0x3L) != 0) {
      dirtyFlags |= 0x8L;
      cartDialogCancelAndroidStringCancel = ((cancelText.getResources().getString(R.string.cancel)));
    }
    // Either low bit refreshes the label. With no variable, every such pass writes the same
    // resource text.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.cancelText, cartDialogCancelAndroidStringCancel);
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
