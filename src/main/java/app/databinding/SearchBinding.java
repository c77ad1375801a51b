/*
 * Binds the search screen's input hint to the Language's search text, falling back to a string
 * resource when that text or any object on the way to it is null. setLanguage sets bit 1, and the
 * constructor and invalidateAll set bit 2. executeBindings copies and clears the flags under the
 * object lock, then writes the hint when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.dravirel.merchant.R;

import com.dravirel.module.pojos.Language;
import com.dravirel.module.pojos.SearchActivity;

public class SearchBinding extends AbstractSearchBinding {

/**
 * The untagged layout and list go to slots 2 and 3 of the four-slot array; slot 0 is the root and
 * slot 1 the search input.
 */
@NonNull
public static final SparseIntArray sViewsWithIds;

@NonNull
public final RelativeLayout rootLayout;
/**
 * Starts with every bit set; the constructor then sets it to 2.
 */
public long mDirtyFlags = -1L;

static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout, 2);
    sViewsWithIds.put(R.id.list, 3);
}

public SearchBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
}

private SearchBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (EditText) bindings[1]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.searchInput.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
        mDirtyFlags = 2;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

/**
 * Example: after setLanguage with a Language whose searchActivity is null, the flags are 1, 1 & 3
 * = 1, the hint is null, and the input shows R.string.search_for_products_and_brands.
 */
@Override
public void executeBindings() {
    long _dirtyFlags = 0;
    SearchActivity searchActivity = null;
    java.lang.String searchHint = null;
    boolean searchHintIsNull = false;
    synchronized (this) {
        _dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Language language = this.mLanguage;
    if ((_dirtyFlags & 3) != 0) {

        if (language != null) {
            // read language.searchActivity
            searchActivity = language.getSearchActivity();
        }

        if (searchActivity != null) {
            // read searchActivity.searchForProductsAndBrands
            searchHint = searchActivity.getSearchForProductsAndBrands();
        }

        // a missing hint falls back to the string resource
        searchHintIsNull = searchHint == null;
        if ((_dirtyFlags & 3) != 0) {
            if (searchHintIsNull) {
                _dirtyFlags |= 8;
            } else {
                _dirtyFlags |= 4;
            }
        }
    }

    java.lang.String resolvedSearchHint = null;
    if ((_dirtyFlags & 3) != 0) {
        resolvedSearchHint = searchHintIsNull ? searchInput.getResources().getString(R.string.search_for_products_and_brands) : searchHint;
    }

    if ((_dirtyFlags & 3) != 0) {

        // Only the hint changes; any text the user has typed is left as it is.
        this.searchInput.setHint(resolvedSearchHint);
    }
}

@Override
public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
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
 * Sets bit 1 and requests a rebind, so the hint follows the new language on the next pass.
 */
public void setLanguage(Language language) {
    this.mLanguage = language;
    synchronized(this) {
        mDirtyFlags |= 1;
    }
    requestRebind();
}
}
