/*
 * Base for a binding over a layout with two text views; it holds both as final fields, which
 * subclasses such as LabelBinding supply from their own view lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDualTextBinding extends ViewDataBinding {
    public final TextView primaryText;

    public final TextView secondaryText;

    public AbstractDualTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
