/*
 * Binds the products screen. It fills eight labels from the Language's products texts, falling
 * back to string resources, and routes clicks on the scan button and four tabs to the bound
 * ProductsFragment. Dirty bit 1 marks a new fragment, bit 2 a new language and bit 4 a full pass.
 * executeBindings copies and clears the flags under the object lock, rewrites the texts on bit 2
 * or 4, and attaches listeners only on bit 4. onItemClick receives each listener's number and
 * reads the fragment at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PrefsStore;
import app.fragments.handlers.ProductScanCallback;
import app.ui.listeners.OnItemClickListener;
import app.ui.listeners.PositionClickListener;

import co.dravirel.merchant.R;

import com.dravirel.module.pojos.Language;
import com.dravirel.module.pojos.ProductsActivity;
import com.dravirel.module.services.ServicesModel.ProductActivityState;

public class ProductsBinding extends ProductsFragmentBinding implements OnItemClickListener {

/**
 * Maps view ids without binding tags to array slots 14 to 30; slots 0 to 13 hold the tagged views,
 * which this class or its parent keeps.
 */
public static final SparseIntArray sViewsWithIds = new SparseIntArray();

@NonNull
public final RelativeLayout rootLayout;
@NonNull
public final TextView itemsText;
@NonNull
public final TextView totalText;
/**
 * Each of the five listeners carries the number that onItemClick switches on: 1 scan, 2 pending, 3
 * scanned, 4 missing, 5 bags.
 */
public final View.OnClickListener pendingClickListener;
public final View.OnClickListener bagsClickListener;
public final View.OnClickListener scannerClickListener;
public final View.OnClickListener missingClickListener;
public final View.OnClickListener scannedClickListener;
/**
 * Starts with every bit set; the constructor then overwrites it with 4.
 */
public long mDirtyFlags = -1L;

static {
    sViewsWithIds.put(co.dravirel.merchant.R.id.tab_1, 14);
    sViewsWithIds.put(co.dravirel.merchant.R.id.menuImage, 15);
    sViewsWithIds.put(co.dravirel.merchant.R.id.customer, 16);
    sViewsWithIds.put(co.dravirel.merchant.R.id.time, 17);
    sViewsWithIds.put(co.dravirel.merchant.R.id.timeLabel, 18);
    sViewsWithIds.put(co.dravirel.merchant.R.id.orderNumber, 19);
    sViewsWithIds.put(co.dravirel.merchant.R.id.add, 20);
    sViewsWithIds.put(co.dravirel.merchant.R.id.pendingText, 21);
    sViewsWithIds.put(co.dravirel.merchant.R.id.scannedText, 22);
    sViewsWithIds.put(co.dravirel.merchant.R.id.missingText, 23);
    sViewsWithIds.put(co.dravirel.merchant.R.id.bagsText, 24);
    sViewsWithIds.put(co.dravirel.merchant.R.id.tab_3, 25);
    sViewsWithIds.put(co.dravirel.merchant.R.id.itemsQuantity, 26);
    sViewsWithIds.put(co.dravirel.merchant.R.id.itemsCash, 27);
    sViewsWithIds.put(co.dravirel.merchant.R.id.save, 28);
    sViewsWithIds.put(co.dravirel.merchant.R.id.scannerLayout, 29);
    sViewsWithIds.put(co.dravirel.merchant.R.id.list, 30);
}

/**
 * 31 is the size of the bindings array, one slot for each view index from 0 to 30.
 */
public ProductsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
}

/**
 * Passes the 28 views the parent stores, then keeps the root and the items and total text views
 * itself.
 */
private ProductsBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (RelativeLayout) bindings[20]
            , (Button) bindings[1]
            , (TextView) bindings[10]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[24]
            , (TextView) bindings[13]
            , (ImageView) bindings[16]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (RecyclerView) bindings[30]
            , (ImageView) bindings[15]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[23]
            , (TextView) bindings[19]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[21]
            , (ImageView) bindings[28]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[22]
            , (RelativeLayout) bindings[29]
            , (RelativeLayout) bindings[14]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[25]
            , (RelativeLayout) bindings[17]
            , (TextView) bindings[18]
    );
    // Clearing the tags removes the binding markers that mapBindings used to find these views.
    this.scanButton.setTag(null);
    this.bagsLabel.setTag(null);
    this.bagsTab.setTag(null);
    this.countLabel.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.itemsText = (TextView) bindings[11];
    this.itemsText.setTag(null);
    this.totalText = (TextView) bindings[12];
    this.totalText.setTag(null);
    this.missingLabel.setTag(null);
    this.missingTab.setTag(null);
    this.pendingLabel.setTag(null);
    this.pendingTab.setTag(null);
    this.scannedLabel.setTag(null);
    this.scannedTab.setTag(null);
    this.tabsLayout.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    root.setTag(R.id.dataBinding, this);
    // The listeners are created after super has run so they can refer to this binding; their
    // numbers must match the cases in onItemClick.
    this.pendingClickListener = new PositionClickListener(this, 2);
    this.bagsClickListener = new PositionClickListener(this, 5);
    this.scannerClickListener = new PositionClickListener(this, 1);
    this.missingClickListener = new PositionClickListener(this, 4);
    this.scannedClickListener = new PositionClickListener(this, 3);
    // Bit 4 is set only here and by invalidateAll, so listeners are attached on full passes only. The text mask 6
    // covers bit 4 together with bit 2.
    synchronized (this) {
        mDirtyFlags = 4;
    }
    requestRebind();
}

/**
 * Reports pending work while any dirty bit remains, including bit 1 from setProductsFragment,
 * although a pass with only bit 1 writes nothing.
 */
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
 * Mask 6 selects bits 2 and 4, so setLanguage or a full pass rewrites the eight texts. A pass
 * caused only by setProductsFragment has flags 1, fails both tests and leaves the views unchanged.
 */
@Override
public void executeBindings() {
    long _dirtyFlags = 0;
    java.lang.String productActivityScanned = null;
    java.lang.String productActivityCount = null;
    java.lang.String productActivityItems = null;
    java.lang.String productActivityAddBag = null;
    java.lang.String productActivityBags = null;
    java.lang.String productActivityPending = null;
    java.lang.String productActivityTotal = null;
    java.lang.String productActivityMissing = null;
    ProductsActivity product = null;
    boolean productActivityBagsIsNull = false;
    boolean productActivityItemsIsNull = false;
    boolean productActivityMissingIsNull = false;
    boolean productActivityAddBagIsNull = false;
    boolean productActivityCountIsNull = false;
    boolean productActivityScannedIsNull = false;
    boolean productActivityTotalIsNull = false;
    boolean productActivityPendingIsNull = false;
    // Taking and zeroing the flags in one locked step means a setter called during the pass marks
    // its bit for the next pass instead of losing it.
    synchronized (this) {
        _dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The language field is read once, so the whole pass uses one value even if setLanguage runs
    // meanwhile.
    Language language = this.language;
    if ((_dirtyFlags & 6) != 0) {

        // A null language or a null productsActivity leaves all eight strings null, so every label
        // shows its resource text.
        if (language != null) {
            // read language.productsActivity
            product = language.getProductsActivity();
        }

        if (product != null) {
            // read product.bags
            productActivityBags = product.getBags();
            // read product.items
            productActivityItems = product.getItems();
            // read product.missing
            productActivityMissing = product.getMissing();
            // read product.addBag
            productActivityAddBag = product.getAddBag();
            // read product.count
            productActivityCount = product.getCount();
            // read product.scanned
            productActivityScanned = product.getScanned();
            // read product.total
            productActivityTotal = product.getTotal();
            // read product.pending
            productActivityPending = product.getPending();
        }

        // texts missing from the language fall back to the string resources
        productActivityBagsIsNull = productActivityBags == null;
        if ((_dirtyFlags & 6) != 0) {
            if (productActivityBagsIsNull) {
                _dirtyFlags |= 64;
            } else {
                _dirtyFlags |= 32;
            }
        }

        productActivityItemsIsNull = productActivityItems == null;
        if ((_dirtyFlags & 6) != 0) {
            if (productActivityItemsIsNull) {
                _dirtyFlags |= 1024;
            } else {
                _dirtyFlags |= 512;
            }
        }

        productActivityMissingIsNull = productActivityMissing == null;
        if ((_dirtyFlags & 6) != 0) {
            if (productActivityMissingIsNull) {
                _dirtyFlags |= 16384;
            } else {
                _dirtyFlags |= 8192;
            }
        }

        productActivityAddBagIsNull = productActivityAddBag == null;
        if ((_dirtyFlags & 6) != 0) {
            if (productActivityAddBagIsNull) {
                _dirtyFlags |= 4096;
            } else {
                _dirtyFlags |= 2048;
            }
        }

        productActivityCountIsNull = productActivityCount == null;
        if ((_dirtyFlags & 6) != 0) {
            if (productActivityCountIsNull) {
                _dirtyFlags |= 262144;
            } else {
                _dirtyFlags |= 131072;
            }
        }

        productActivityScannedIsNull = productActivityScanned == null;
        if ((_dirtyFlags & 6) != 0) {
            if (productActivityScannedIsNull) {
                _dirtyFlags |= 65536;
            } else {
                _dirtyFlags |= 32768;
            }
        }

        productActivityTotalIsNull = productActivityTotal == null;
        if ((_dirtyFlags & 6) != 0) {
            if (productActivityTotalIsNull) {
                _dirtyFlags |= 16;
            } else {
                _dirtyFlags |= 8;
            }
        }

        productActivityPendingIsNull = productActivityPending == null;
        if ((_dirtyFlags & 6) != 0) {
            if (productActivityPendingIsNull) {
                _dirtyFlags |= 256;
            } else {
                _dirtyFlags |= 128;
            }
        }
    }

    // Example: if the language's pending text is null and the other seven are set, resolvedPending
    // becomes the R.string.pending resource while the other labels show the language's texts.
    java.lang.String resolvedPending = null;
    if ((_dirtyFlags & 6) != 0) {
        resolvedPending = productActivityPendingIsNull ? pendingLabel.getResources().getString(co.dravirel.merchant.R.string.pending) : productActivityPending;
    }
    java.lang.String resolvedItems = null;
    if ((_dirtyFlags & 6) != 0) {
        resolvedItems = productActivityItemsIsNull ? this.itemsText.getResources().getString(co.dravirel.merchant.R.string.items) : productActivityItems;
    }
    java.lang.String resolvedAddBag = null;
    if ((_dirtyFlags & 6) != 0) {
        // The add-bag text goes on the scan button rather than on a label.
        resolvedAddBag = productActivityAddBagIsNull ? scanButton.getResources().getString(co.dravirel.merchant.R.string.add_bag) : productActivityAddBag;
    }
    java.lang.String resolvedBags = null;
    if ((_dirtyFlags & 6) != 0) {
        resolvedBags = productActivityBagsIsNull ? bagsLabel.getResources().getString(co.dravirel.merchant.R.string.bags) : productActivityBags;
    }
    java.lang.String resolvedCount = null;
    if ((_dirtyFlags & 6) != 0) {
        resolvedCount = productActivityCountIsNull ? countLabel.getResources().getString(co.dravirel.merchant.R.string.count) : productActivityCount;
    }
    java.lang.String resolvedMissing = null;
    if ((_dirtyFlags & 6) != 0) {
        resolvedMissing = productActivityMissingIsNull ? missingLabel.getResources().getString(co.dravirel.merchant.R.string.missing) : productActivityMissing;
    }
    java.lang.String resolvedTotal = null;
    if ((_dirtyFlags & 6) != 0) {
        resolvedTotal = productActivityTotalIsNull ? totalText.getResources().getString(co.dravirel.merchant.R.string.total) : productActivityTotal;
    }
    java.lang.String resolvedScanned = null;
    if ((_dirtyFlags & 6) != 0) {
        resolvedScanned = productActivityScannedIsNull ? scannedLabel.getResources().getString(co.dravirel.merchant.R.string.scanned) : productActivityScanned;
    }

    // Bit 4 is set only by the constructor and invalidateAll, so these listeners are not re-attached on other passes.
    if ((_dirtyFlags & 4) != 0) {

        // Each view gets the listener whose number leads to its case, e.g. bagsTab → 5 → BAGS
        // state.
        this.scanButton.setOnClickListener(scannerClickListener);
        this.bagsTab.setOnClickListener(bagsClickListener);
        this.missingTab.setOnClickListener(missingClickListener);
        this.pendingTab.setOnClickListener(pendingClickListener);
        this.scannedTab.setOnClickListener(scannedClickListener);
    }
    // On a full pass this block runs together with the listener block, since 4 & 6 = 4.
    if ((_dirtyFlags & 6) != 0) {

        TextViewBindingAdapter.setText(this.scanButton, resolvedAddBag);
        TextViewBindingAdapter.setText(this.bagsLabel, resolvedBags);
        TextViewBindingAdapter.setText(this.countLabel, resolvedCount);
        TextViewBindingAdapter.setText(this.itemsText, resolvedItems);
        TextViewBindingAdapter.setText(this.totalText, resolvedTotal);
        TextViewBindingAdapter.setText(this.missingLabel, resolvedMissing);
        TextViewBindingAdapter.setText(this.pendingLabel, resolvedPending);
        TextViewBindingAdapter.setText(this.scannedLabel, resolvedScanned);
    }
}

/**
 * Handles every listener's click. The fragment is read from the field at click time, a null
 * fragment drops the click, and a number outside 1 to 5 matches no case and does nothing.
 */
@Override
public final void onItemClick(final int sourceId, final View callbackView) {
    boolean productsFragmentNotNull = false;
    com.dravirel.module.fragments.ProductsFragment productsFragment = null;

    productsFragment = this.productsFragment;
    productsFragmentNotNull = (productsFragment) != (null);

    switch (sourceId) {
        case 1: {
            if (productsFragmentNotNull) {
                com.dravirel.module.fragments.ProductsFragment productsFragment3 = productsFragment;
                // PrefsStore is created on first use and kept in its static field, so later clicks
                // read the same instance.
                if (PrefsStore.instance == null) {
                    PrefsStore.instance = new PrefsStore();
                }
                PrefsStore prefsStore = PrefsStore.instance;
                // the scanner type preference decides between scanning directly and asking for a bag
                boolean scannerType = prefsStore.getBoolean("scannerType");
                // Exactly one of the two branches runs: false starts scanning at once with no bag,
                // and true opens the add-bag dialog, whose callback receives this fragment.
                if (!scannerType) {
                    productsFragment3.startScanning(null, false);
                }
                if (scannerType) {
                    productsFragment3.showDialog("Add a bag", "ADD", new ProductScanCallback(productsFragment3));
                }
            }
            break;
        }
        // The tab cases differ only in the state set on the fragment's model; updateCounters is
        // called right after, so the counters follow the new state.
        case 2: {
            if (productsFragmentNotNull) {
                com.dravirel.module.fragments.ProductsFragment productsFragment3 = productsFragment;
                productsFragment3.getModel().setProductActivityState(ProductActivityState.PENDING);
                productsFragment3.updateCounters();
            }
            break;
        }
        case 3: {
            if (productsFragmentNotNull) {
                com.dravirel.module.fragments.ProductsFragment productsFragment3 = productsFragment;
                productsFragment3.getModel().setProductActivityState(ProductActivityState.SCANNED);
                productsFragment3.updateCounters();
            }
            break;
        }
        case 4: {
            if (productsFragmentNotNull) {
                com.dravirel.module.fragments.ProductsFragment productsFragment3 = productsFragment;
                productsFragment3.getModel().setProductActivityState(ProductActivityState.MISSING);
                productsFragment3.updateCounters();
            }
            break;
        }
        case 5: {
            if (productsFragmentNotNull) {
                com.dravirel.module.fragments.ProductsFragment productsFragment3 = productsFragment;
                productsFragment3.getModel().setProductActivityState(ProductActivityState.BAGS);
                productsFragment3.updateCounters();
            }
            break;
        }
    }
}

/**
 * Replaces the flags with 4 instead of adding to them, which still passes both tests: 4 & 4
 * attaches the listeners and 4 & 6 rewrites the texts.
 */
@Override
public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4;
    }
    requestRebind();
}

/**
 * Returns false for every id, so no variable is set through this generic path; setLanguage and
 * setProductsFragment are the entry points.
 */
@Override
public boolean setVariable(int variableId, Object variable) {
    return false;
}

/**
 * No observable field is watched, so nothing triggers a rebind from here.
 */
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}

/**
 * Sets bit 2 so the next pass rewrites every text; the listeners are not reattached.
 */
public void setLanguage(Language language) {
    this.language = language;
    synchronized(this) {
        mDirtyFlags |= 2;
    }
    requestRebind();
}

/**
 * Sets bit 1, which no block in executeBindings tests; the new fragment takes effect on the next
 * click, because onItemClick reads the field then.
 */
public void setProductsFragment(com.dravirel.module.fragments.ProductsFragment productsFragment) {
    this.productsFragment = productsFragment;
    synchronized(this) {
        mDirtyFlags |= 1;
    }
    requestRebind();
}
}
