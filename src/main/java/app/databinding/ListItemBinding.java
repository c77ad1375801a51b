/*
 * Binds a list row to a Language value and shows two texts from its ListResultItem. The edit text
 * goes into the name view and the action text into the action view, and each is replaced by a
 * string resource when absent. setLanguage stores the value, adds flag 1 and requests a rebind,
 * while the constructor and invalidateAll set flag 2. executeBindings swaps the pending flags for
 * zero under the lock and rebinds when either flag is set.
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

import com.dravirel.module.pojos.Language;
import com.dravirel.module.pojos.ListResultItem;
import com.facebook.drawee.view.SimpleDraweeView;

public class ListItemBinding extends AbstractListItemBinding {


    /**
     * Slots 4 to 9 are views looked up by id; the constructor also reads slots 0 to 3 from the
     * same array.
     */
    public static final SparseIntArray viewIdMap;

    static
    {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.line, 4);
        viewIdMap.put(R.id.icon, 5);
        viewIdMap.put(R.id.title, 6);
        viewIdMap.put(R.id.subtitle, 7);
        viewIdMap.put(R.id.tag, 8);
        viewIdMap.put(R.id.description, 9);
    }

    /**
     * Pending flag bits, read and written under synchronized(this); every bit is set until the
     * constructor stores 2.
     */
    public long pendingFlags = -1L;

    public final RelativeLayout actionRow;

    public final TextView actionText;

    public ListItemBinding(DataBindingComponent _bindingComponent, View _root) {
        // 10 is the length of the bindings array and must exceed the highest slot read, which is 9.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 10, null, viewIdMap));
    }

    private ListItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Slot 3 becomes name, 5 icon, 1 row, 4 line, 7 subtitle, 8 tag, 6 title and 9
        // description; slots 0 and 2 are kept in this class as the action views.
        super(_bindingComponent, _root, 0, (TextView) bindings[3],
                (SimpleDraweeView) bindings[5],
                (RelativeLayout) bindings[1],
                (View) bindings[4],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[6],
                (TextView) bindings[9]);
        this.name.setTag(null);
        this.row.setTag(null);
        this.actionRow = (RelativeLayout) bindings[0];
        this.actionRow.setTag(null);
        this.actionText = (TextView) bindings[2];
        this.actionText.setTag(null);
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
        // The field is read once into a local, so the whole pass works with the same reference.
        Language language = this.language;
        boolean editIsNull = false;
        String editString = null;
        String edit;
        String action;
        boolean actionIsNull;
        // Example: a null language gives a null ListResultItem, so edit and action are both null
        // and both fall back to their string resources.
        if ((dirtyFlags & 3) != 0) {
            ListResultItem listResultItem;
            if (language != null) {
                listResultItem = language.getListResultItem();
            } else {
                listResultItem = null;
            }
            if (listResultItem != null) {
                edit = listResultItem.getEdit();
                action = listResultItem.getAction();
            } else {
                action = null;
                edit = null;
            }
            editIsNull = edit == null;
            actionIsNull = action == null;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= editIsNull ? (8L) : (4L);
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= actionIsNull ? (32L) : (16L);
            }
        } else {
            // With neither flag pending, nothing below is written to the views, so these defaults
            // never reach the screen.
            action = null;
            edit = null;
            actionIsNull = false;
        }
        String actionString;
        // missing texts fall back to the default labels
        if ((dirtyFlags & 3) != 0) {
            editString = editIsNull ? (name.getResources().getString(R.string.edit)) : (edit);
            actionString = actionIsNull ? (actionText.getResources().getString(R.string.action)) : (action);
        } else {
            actionString = null;
        }
        // Only the name and action views are written; the other row views are not touched by this
        // pass.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.name, editString);
            TextViewBindingAdapter.setText(this.actionText, actionString);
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

    /**
     * The value is stored first, then flag 1 is added under the lock; flags from repeated calls
     * merge by OR, and the pass reads whichever value is stored when it runs.
     */
    public void setLanguage(Language language) {
        this.language = language;
        synchronized(this) {
            pendingFlags |= 1L;
        }
        requestRebind();
    }
}
