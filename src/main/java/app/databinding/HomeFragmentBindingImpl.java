/*
 * Binds fragment_home. The constructor maps the inflated views into thirteen slots, passes them to
 * the base binding, puts the binding on the root's tag and marks everything dirty. The setters
 * store a variable, set its bit in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears the flags under the lock and, when the language or a full rebind is pending, works
 * out the title text again. Only the title's text is bound; the other views are passed to the base
 * binding as they are.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.dravirel.merchant.R;

import com.dravirel.module.fragments.HomeFragment;
import com.dravirel.module.pojos.Language;
import com.dravirel.module.pojos.MainActivity;

/**
 * Binding of fragment_home. The title shows the language's active-orders text, or the
 * active_orders string when the language has none.
 */
public class HomeFragmentBindingImpl extends HomeFragmentBinding {
  /**
   * Maps a view id to its slot in the array that mapBindings fills; the slot numbers here must
   * match the indexes read in the private constructor.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 2 to 12 are found by id. Slot 0 is the root and slot 1 is the title.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerLayout, 2);
    sViewsWithIds.put(R.id.logoImage, 3);
    sViewsWithIds.put(R.id.arrowImage, 4);
    sViewsWithIds.put(R.id.subtitleText, 5);
    sViewsWithIds.put(R.id.dateSelector, 6);
    sViewsWithIds.put(R.id.dateFilterIcon, 7);
    sViewsWithIds.put(R.id.searchImage, 8);
    sViewsWithIds.put(R.id.divider, 9);
    sViewsWithIds.put(R.id.contentLayout, 10);
    sViewsWithIds.put(R.id.productsList, 11);
    sViewsWithIds.put(R.id.emptyText, 12);
  }

  public final RelativeLayout rootLayout;

  public long mDirtyFlags = -1L;

  public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 13 is the slot count: the root, the title and the eleven views with ids at slots 2 to 12.
    // null is passed for the includes because this layout has none.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the number of observable fields the binding listens to, which is why onFieldChange
    // always returns false. Each cast reads the slot sViewsWithIds assigned, for example 3 for
    // logoImage, 11 for productsList and 12 for emptyText.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.ImageView) bindings[8]
        , (android.view.View) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.view.View) bindings[6]
        , (android.widget.ImageView) bindings[7]
        );
    // The title and the root aren't in sViewsWithIds. Once they are in their slots, their plain
    // tags are cleared; the keyed tag set on the root below is separate from these.
    this.titleText.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores the binding under R.id.dataBinding so that it can be found again from its root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of OR-ing: 0x4 alone stands for a full rebind, and executeBindings treats
      // it as covering the title.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including 0x2 from setHomeFragment, even though
      // executeBindings does nothing for that bit alone.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable can be set by id; the typed setters below are the only way in.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setLanguage(Language language) {
    this.language = language;
    synchronized(this) {
      // OR keeps any other pending bits, so a single rebind serves them all.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setHomeFragment(HomeFragment homeFragment) {
    this.homeFragment = homeFragment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared together under the lock, so a setter that runs during this
      // rebind sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Language language = this.language;
    MainActivity mainActivity = null;
    java.lang.String activeOrders = null;

    // Bit 0x1 is the language, 0x4 a full rebind; the home fragment (0x2) feeds no text.
    if ((dirtyFlags & 0x5L) != 0) {
      // A null language, a null MainActivity or a null text all fall through to the string
      // resource. For example, with dirty bits 0x1 and a language whose getMainActivity() is null,
      // the title shows active_orders.
      if (language != null) {
        mainActivity = language.getMainActivity();
      }
      if (mainActivity != null) {
        activeOrders = mainActivity.getActiveOrders();
      }
      if (activeOrders == null) {
        activeOrders = titleText.getResources().getString(R.string.active_orders);
      }
      TextViewBindingAdapter.setText(this.titleText, activeOrders);
    }
  }
}
