/*
 * Holds the complete-order button and the current Language, from which the concrete binding
 * chooses the button label. The confirm button layout passed in is not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.dravirel.module.pojos.Language;

public abstract class ConfirmOrderBaseBinding extends ViewDataBinding {
  public final Button completeOrderButton;

  /**
   * Read during executeBindings. Assigning it directly does not mark the binding dirty;
   * setLanguage does.
   */
  public Language mLanguage;

  public ConfirmOrderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button completeOrderButton, RelativeLayout confirmButtonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeOrderButton = completeOrderButton;
  }

  public Language getLanguage() {
    return mLanguage;
  }

  public abstract void setLanguage(Language language);
}
