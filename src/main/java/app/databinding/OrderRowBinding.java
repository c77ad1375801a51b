/*
 * Binds an order row whose notes and home labels come from the Language's ordersRow when present
 * and from string resources otherwise. The constructor maps ten slots, clears the tags of the four
 * tag-located views, registers on the root and sets bit 0x2. setLanguage sets bit 0x1, and either
 * request schedules a rebind. Each pass reads the flags under the lock, resolves both labels and
 * writes them together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.dravirel.merchant.R;

import com.dravirel.module.pojos.Language;
import com.dravirel.module.pojos.OrdersRow;

public class OrderRowBinding extends OrderRowBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Ids for slots 4 to 9. Slots 0 to 3 (the root, mboundView1, and the home and notes texts) are
    // located by layout tag.
    sViewsWithIds.put(R.id.sequenceLayout, 4);
    sViewsWithIds.put(R.id.sequence, 5);
    sViewsWithIds.put(R.id.timer, 6);
    sViewsWithIds.put(R.id.subtitle, 7);
    sViewsWithIds.put(R.id.orderNumber, 8);
    sViewsWithIds.put(R.id.starImage, 9);
  }

  public final RelativeLayout rootLayout;

  public final RelativeLayout mboundView1;

  /**
   * Bit 0x1 marks a new language and bit 0x2 a full invalidation; executeBindings treats both the
   * same way through the 0x3 mask.
   */
  public long mDirtyFlags = -1L;

  public OrderRowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private OrderRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.notesText.setTag(null);
    this.homeText.setTag(null);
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
    // Reading mLanguage after clearing the flags means a setLanguage during the pass leaves bit
    // 0x1 set, so the new value is bound by the next pass.
    Language language = mLanguage;
    boolean languageOrdersRowNotesNull = false;
    java.lang.String languageOrdersRowHome = null;
    java.lang.String homeAndroidStringHome = null;
    java.lang.String notesAndroidStringNotes = null;
    java.lang.String languageOrdersRowNotes = null;
    OrdersRow ordersRow = null;
    boolean languageOrdersRowHomeNull = false;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null language or ordersRow leaves both labels null, so both fall back to resources.
        if (language != null) {
            // read language.ordersRow
            ordersRow = language.getOrdersRow();
        }

        if (ordersRow != null) {
            // read language.ordersRow.home
            languageOrdersRowHome = ordersRow.getHome();
            // read language.ordersRow.notes
            languageOrdersRowNotes = ordersRow.getNotes();
        }

        // Home and notes are checked separately, so one can be translated while the other falls
        // back.
        languageOrdersRowHomeNull = (languageOrdersRowHome) == (null);
        languageOrdersRowNotesNull = (languageOrdersRowNotes) == (null);
      if((dirtyFlags & 0x3L) != 0) {
        if(languageOrdersRowHomeNull) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(languageOrdersRowNotesNull) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }

      // Without a translated label the default string resource is used.
      if (!languageOrdersRowNotesNull) {
          // Example: an ordersRow with home "Casa" and notes null gives homeText Casa and gives
          // notesText the R.string.notes text.
          notesAndroidStringNotes = languageOrdersRowNotes;
      }
      else {
          notesAndroidStringNotes = ((notesText.getResources().getString(R.string.notes)));
      }

      if (!languageOrdersRowHomeNull) {
          homeAndroidStringHome = languageOrdersRowHome;
      }
      else {
          homeAndroidStringHome = ((homeText.getResources().getString(R.string.home)));
      }
    }
    // Both texts are written in the same pass, even when only one of them changed.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.notesText, notesAndroidStringNotes);
      TextViewBindingAdapter.setText(this.homeText, homeAndroidStringHome);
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
   * Assigning before setting bit 0x1 ensures the pass triggered here reads this language. ORing
   * keeps any pending 0x2.
   */
  public void setLanguage(Language language) {
    this.mLanguage = language;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }
}
