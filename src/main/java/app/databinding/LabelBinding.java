/*
 * Binds a layout whose first text view always shows the add_new string resource. It takes no
 * variables, so setVariable and onFieldChange accept nothing. The constructor finds the views
 * through mapBindings, marks flag value 2 pending and requests a rebind. executeBindings then
 * takes the pending flags under the lock, clears them, and writes the text when flag 1 or flag 2
 * was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.dravirel.merchant.R;

public class LabelBinding extends AbstractDualTextBinding {


    /**
     * Maps the label view id to slot 2 of the bindings array, which the constructor reads as the
     * second text view.
     */
    public static final SparseIntArray viewIdMap;

    static
    {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.label, 2);
    }


    /**
     * Flag bits still to be bound, read and written under synchronized(this); every bit is set
     * until the constructor replaces the value with 2.
     */
    public long pendingFlags = -1L;

    public final RelativeLayout container;

    public LabelBinding(DataBindingComponent _bindingComponent, View _root) {
        // The array has three slots: 0 is read as the container, 1 as the first text view and 2 as
        // the view found by id.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, viewIdMap));
    }

    private LabelBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0, (TextView) bindings[1],
                (TextView) bindings[2]);
        this.primaryText.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized(this) {
              pendingFlags = 2L;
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

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        boolean addNew = false;
        if ((dirtyFlags & 3) != 0) {
            addNew = true;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= 8L;
            }
        }
        String addNewText = null;
        if ((dirtyFlags & 3) != 0 && addNew) {
            addNewText = primaryText.getResources().getString(R.string.add_new);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, addNewText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 2L;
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
