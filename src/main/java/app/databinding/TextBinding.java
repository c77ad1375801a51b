package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.dravirel.merchant.R;

public class TextBinding extends AbstractTextBinding {

    public long pendingFlags = -1L;

    public TextBinding(b.j.c_2 _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0, (TextView) ViewDataBinding.h(_bindingComponent, _root, 1, null)[0]);
        this.label.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // Value 1 marks the bindings as pending; executeBindings clears it, and hasPendingBindings
        // stays false until something sets it again.
        synchronized(this) {
              pendingFlags = 1L;
        }
        j();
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
}
