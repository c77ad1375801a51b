/*
 * Binds a cart product row layout that has no data expressions. The constructor maps fifteen slots
 * and casts them into the base fields. It clears the tags of the root and slot 1, registers itself
 * on the root and schedules one rebind. executeBindings then only clears the dirty bit, since
 * nothing is computed. setVariable and onFieldChange return false, so variables and observable
 * fields are not supported.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import co.dravirel.merchant.R;

public class CartItemBinding extends CartItemBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 2 to 14 are found by id. Slot 0 is the root and slot 1 is the product row container.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 2);
    // The view with this id lands in slot 3, which is passed as the unstored productContainer
    // argument; the productLayout field gets slot 1 instead.
    sViewsWithIds.put(R.id.productLayout, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.subtitle, 5);
    sViewsWithIds.put(R.id.shelve, 6);
    sViewsWithIds.put(R.id.qty, 7);
    sViewsWithIds.put(R.id.addRemoveLayout, 8);
    sViewsWithIds.put(R.id.addRemove, 9);
    sViewsWithIds.put(R.id.remove, 10);
    sViewsWithIds.put(R.id.itemCount, 11);
    sViewsWithIds.put(R.id.add, 12);
    sViewsWithIds.put(R.id.rvCustomOptions, 13);
    sViewsWithIds.put(R.id.actionsLayout, 14);
  }

  public final RelativeLayout rootLayout;

  /**
   * Only bit 0x1 is used here. The constructor and invalidateAll set it and executeBindings clears
   * it, so hasPendingBindings is true only between a request and the next pass.
   */
  public long mDirtyFlags = -1L;

  public CartItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private CartItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[8]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[14]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Only slots 0 and 1 are located by tag, so only their tags are cleared; the id-located views
    // are not touched.
    this.productLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // This layout has no bound expressions; only the pending state is cleared.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
