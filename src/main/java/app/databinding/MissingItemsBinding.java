/*
 * Binds the missing-items dialog, whose six bound texts all come from string resources. The
 * constructor maps fifteen slots. Slots 0 to 6 are found by layout tag and stored: the root and
 * four texts in this class, and the cancel and confirm views in the base class. Slots 7 to 14 are
 * found by id and only passed to the base constructor. It then registers on the root, sets bit 0x2
 * and schedules a rebind, after which executeBindings writes all six texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.dravirel.merchant.R;

public class MissingItemsBinding extends MissingItemsBaseBinding {
  /**
   * Id-to-slot table for the eight views not located by tag. Its slot numbers must match the casts
   * in the private constructor, or a view reaches the wrong parameter or fails its cast.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialog_title, 7);
    sViewsWithIds.put(R.id.timeLabel, 8);
    sViewsWithIds.put(R.id.scannedLayout, 9);
    sViewsWithIds.put(R.id.itemsLabel, 10);
    sViewsWithIds.put(R.id.bagsLayout, 11);
    sViewsWithIds.put(R.id.bagsLabel, 12);
    sViewsWithIds.put(R.id.missingLayout, 13);
    sViewsWithIds.put(R.id.missingLabel, 14);
  }

  public final LinearLayout rootLayout;

  /**
   * Slots 1 to 4 are kept in this class rather than in the base class, and executeBindings sets
   * each from its own string resource.
   */
  public final TextView timeText;

  public final TextView scannedText;

  public final TextView bagsText;

  public final TextView missingText;

  public long mDirtyFlags = -1L;

  public MissingItemsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private MissingItemsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[8]
        );
    // Only views located by tag have their tags cleared; slots 7 to 14 are left untouched.
    this.cancelText.setTag(null);
    this.confirmButton.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.timeText = (android.widget.TextView) bindings[1];
    this.timeText.setTag(null);
    this.scannedText = (android.widget.TextView) bindings[2];
    this.scannedText.setTag(null);
    this.bagsText = (android.widget.TextView) bindings[3];
    this.bagsText.setTag(null);
    this.missingText = (android.widget.TextView) bindings[4];
    this.missingText.setTag(null);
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
      // Copying and clearing under the lock means a concurrent invalidateAll is not lost but
      // scheduled for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String missingTextString = null;
    java.lang.String bagsTextString = null;
    java.lang.String timeTextString = null;
    java.lang.String cancelTextString = null;
    java.lang.String confirmButtonString = null;
    java.lang.String scannedTextString = null;

    if ((dirtyFlags & 0x3L) != 0) {
      dirtyFlags |= 0x200L;
      dirtyFlags |= 0x20L;
      dirtyFlags |= 0x8L;
      dirtyFlags |= 0x800L;
      dirtyFlags |= 0x80L;
      dirtyFlags |= 0x2000L;
      // Each string is loaded through the Resources of the view it is written to, so the lookup
      // follows that view's context configuration, such as its locale.
      missingTextString = ((missingText.getResources().getString(R.string.missing_upper_case)));
      bagsTextString = ((bagsText.getResources().getString(R.string.bags_upper_case)));
      timeTextString = ((timeText.getResources().getString(R.string.time)));
      cancelTextString = ((cancelText.getResources().getString(R.string.cancel)));
      confirmButtonString = ((confirmButton.getResources().getString(R.string.confirm_upper_case)));
      scannedTextString = ((scannedText.getResources().getString(R.string.scanned_upper_case)));
    }
    // Both checks test the same 0x3 mask, so the strings are either loaded and written in the same
    // pass or not touched at all.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.cancelText, cancelTextString);
      TextViewBindingAdapter.setText(this.confirmButton, confirmButtonString);
      TextViewBindingAdapter.setText(this.timeText, timeTextString);
      TextViewBindingAdapter.setText(this.scannedText, scannedTextString);
      TextViewBindingAdapter.setText(this.bagsText, bagsTextString);
      TextViewBindingAdapter.setText(this.missingText, missingTextString);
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
