/*
 * Holds the cancel, clear-cart and start-new-cart labels and the confirm button of the cart
 * dialog, for the concrete binding to fill. The EditText and RecyclerView arguments reach the
 * constructor but are not stored as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CartDialogBaseBinding extends ViewDataBinding {
  public final TextView cancelText;

  public final Button confirmButton;

  public final TextView clearCartText;

  public final TextView startNewCartText;

  public CartDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, Button confirmButton, TextView clearCartText,
      TextView startNewCartText, EditText filed, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.confirmButton = confirmButton;
    this.clearCartText = clearCartText;
    this.startNewCartText = startNewCartText;
  }
}
