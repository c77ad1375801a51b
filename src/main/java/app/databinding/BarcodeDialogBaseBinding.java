/*
 * Holds the barcode dialog's input field, cancel label and confirm button so the concrete binding
 * can set their text. The constructor only stores the three views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BarcodeDialogBaseBinding extends ViewDataBinding {
  public final EditText barcodeInput;

  public final TextView cancelText;

  public final Button confirmButton;

  public BarcodeDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText barcodeInput, TextView cancelText, Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeInput = barcodeInput;
    this.cancelText = cancelText;
    this.confirmButton = confirmButton;
  }
}
