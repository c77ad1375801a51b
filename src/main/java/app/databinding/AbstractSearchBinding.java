/*
 * Abstract base for the search screen binding, keeping the results list and the search input as
 * final fields beside the Language variable, whose setter is implemented in the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.pojos.Language;

public abstract class AbstractSearchBinding extends ViewDataBinding {

public Language mLanguage;
@NonNull
public final RecyclerView searchResultsList;
@NonNull
public final EditText searchInput;

/**
 * The RelativeLayout argument is not stored; only the list and the input are kept.
 */
public AbstractSearchBinding(Object bindingComponent,
                      @NonNull View root,
                      int localFieldCount,
                      RelativeLayout layout,
                      RecyclerView searchResultsList,
                      EditText searchInput
) {
    super(bindingComponent, root, localFieldCount);
    this.searchResultsList = searchResultsList;
    this.searchInput = searchInput;
}

public Language getLanguage() {
    return mLanguage;
}

public abstract void setLanguage(Language language);
}
