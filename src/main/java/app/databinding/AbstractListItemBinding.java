/*
 * Base for a list-row binding that keeps final references to the row's views and a Language value.
 * It leaves setLanguage to the subclass, so the subclass can mark the change pending and rebind,
 * as ListItemBinding does.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravirel.module.pojos.Language;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class AbstractListItemBinding extends ViewDataBinding {
    public final TextView name;

    public final SimpleDraweeView icon;

    public final RelativeLayout row;

    public final View line;

    public final TextView subtitle;

    public final TextView tag;

    public final TextView title;

    public final TextView description;


    /**
     * Read by the subclass's executeBindings; set it through setLanguage, which marks it pending.
     */
    protected Language language;

    /**
     * Each view argument comes straight from the subclass, and the parameter order differs from
     * the slot order in the subclass's bindings array.
     */
    public AbstractListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView name, SimpleDraweeView icon, RelativeLayout row, View line, TextView subtitle, TextView tag, TextView title, TextView description) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.icon = icon;
        this.row = row;
        this.line = line;
        this.subtitle = subtitle;
        this.tag = tag;
        this.title = title;
        this.description = description;
    }

    /**
     * Returns the value last stored by setLanguage, or null before any call.
     */
    public Language getLanguage() {
        return language;
    }

    public abstract void setLanguage(Language language);
}
