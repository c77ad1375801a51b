/*
 * Keeps only the cancel label of a list dialog for the concrete binding to fill; the title view
 * and list passed in are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListDialogBaseBinding extends ViewDataBinding {
  public final TextView cancelText;

  public ListDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, TextView dialogTitle, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
  }
}
