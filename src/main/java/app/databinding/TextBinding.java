/*
 * Binds a layout with a single text view and no variables; the binding only tracks whether a pass
 * is pending, and executeBindings clears the flag without writing to the view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.dravirel.merchant.R;

public class TextBinding extends AbstractTextBinding {

    /**
     * Flag 1 is pending after the constructor and after invalidateAll, and executeBindings resets
     * it to zero.
     */
    public long pendingFlags = -1L;

    public TextBinding(DataBindingComponent _bindingComponent, View _root) {
        // One slot and no id map are used; slot 0 is cast to TextView and becomes label.
        super(_bindingComponent, _root, 0, (TextView) ViewDataBinding.mapBindings(_bindingComponent, _root, 1, null, null)[0]);
        this.label.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized(this) {
              pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void executeBindings() {

        synchronized(this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 1L;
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
