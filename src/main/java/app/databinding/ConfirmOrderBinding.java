/*
 * Binds the confirm-order layout, whose only computed value is the complete-order button text.
 * setLanguage stores the Language and sets dirty bit 0x1, the constructor and invalidateAll set
 * 0x2, and each request schedules a rebind. executeBindings reads
 * language.completeOrderRow.completeOrder. It uses the translated label when present and the
 * string resource otherwise, then writes the result to the button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.dravirel.merchant.R;

import com.dravirel.module.pojos.CompleteOrderRow;
import com.dravirel.module.pojos.Language;

public class ConfirmOrderBinding extends ConfirmOrderBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.confirmButtonLayout, 2);
  }

  public final RelativeLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ConfirmOrderBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 is the root, 1 is the button found by layout tag, and 2 is the button
    // container found through sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ConfirmOrderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        );
    this.completeOrderButton.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The Language is read after the flags are cleared. A setLanguage arriving during the pass
    // therefore sets a new bit and schedules another pass with the newer value.
    Language language = mLanguage;
    java.lang.String languageCompleteOrderRowCompleteOrder = null;
    java.lang.String completeOrderCompleteOrderAndroidStringCompleteOrder = null;
    boolean languageCompleteOrderRowCompleteOrderNull = false;
    CompleteOrderRow completeOrderRow = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // Each step is null-checked: a null language or a null completeOrderRow leaves the label
        // null, which selects the fallback below.
        if (language != null) {
            // read language.completeOrderRow
            completeOrderRow = language.getCompleteOrderRow();
        }

        if (completeOrderRow != null) {
            // read language.completeOrderRow.completeOrder
            languageCompleteOrderRowCompleteOrder = completeOrderRow.getCompleteOrder();
        }

        languageCompleteOrderRowCompleteOrderNull = (languageCompleteOrderRowCompleteOrder) == (null);
      if((dirtyFlags & 0x3L) != 0) {
        if(languageCompleteOrderRowCompleteOrderNull) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }

      // Without a translated label the default string resource is used.
      if (!languageCompleteOrderRowCompleteOrderNull) {
          // Example: a completeOrder of "Finish" puts Finish on the button, while a null language
          // puts the R.string.complete_order text there. Only null triggers the fallback.
          completeOrderCompleteOrderAndroidStringCompleteOrder = languageCompleteOrderRowCompleteOrder;
      }
      else {
          completeOrderCompleteOrderAndroidStringCompleteOrder = ((completeOrderButton.getResources().getString(R.string.complete_order)));
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.completeOrderButton, completeOrderCompleteOrderAndroidStringCompleteOrder);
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

  /**
   * The value is stored before the bit is set, so any pass that sees bit 0x1 also sees the new
   * value. ORing keeps a pending 0x2 from being lost.
   */
  public void setLanguage(Language language) {
    this.mLanguage = language;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }
}
