/*
 * Keeps the cancel label and confirm button of the missing-items dialog. The eight other labels
 * and layouts it receives, including the title, are not stored, and the four bound texts are kept
 * in the concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class MissingItemsBaseBinding extends ViewDataBinding {
  public final TextView cancelText;

  public final MaterialButton confirmButton;

  public MissingItemsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bagsLabel, LinearLayout bagsLayout, TextView cancelText,
      MaterialButton confirmButton, TextView dialogTitle, TextView itemsLabel,
      TextView missingLabel, LinearLayout missingLayout, LinearLayout scannedLayout,
      TextView timeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.confirmButton = confirmButton;
  }
}
