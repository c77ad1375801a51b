/*
 * Binds the profile screen. Six texts, including the on and off labels of the scanner type toggle,
 * come from the Language's profile texts, with string resources as fallback. The change-language
 * button saves the spinner's choice and restarts into BaseActivity. Bit 1 marks a new language,
 * bit 2 a new fragment and bit 4 a full pass from the constructor or invalidateAll.
 * executeBindings snapshots and clears the flags under the object lock, rewrites the texts on bit
 * 1 or 4, and attaches the button listener only on bit 4.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter.PrefsStore;
import app.ui.listeners.OnItemClickListener;
import app.ui.listeners.PositionClickListener;
import app.util.AppUtils;

import co.dravirel.merchant.R;

import com.dravirel.module.activities.BaseActivity;
import com.dravirel.module.fragments.ProfileFragment;
import com.dravirel.module.pojos.Language;
import com.dravirel.module.pojos.ProfileActivity;

public class ProfileBinding extends AbstractProfileBinding implements OnItemClickListener {

/**
 * Untagged views go to slots 6 to 10 of the 11-slot array; slots 0 to 5 hold the tagged root,
 * labels, toggle and button.
 */
@NonNull
public static final SparseIntArray sViewsWithIds;

@NonNull
public final RelativeLayout rootLayout;
@NonNull
public final TextView languageLabel;
/**
 * Created with number 1; onItemClick does not check that number, because this is the only listener
 * here.
 */
public final View.OnClickListener changeLanguageListener;
/**
 * Starts with every bit set; the constructor overwrites it with 4.
 */
public long mDirtyFlags = -1L;

static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutScannerType, 6);
    sViewsWithIds.put(R.id.layoutScannerLib, 7);
    sViewsWithIds.put(R.id.scannerLibToggle, 8);
    sViewsWithIds.put(R.id.languageLayout, 9);
    sViewsWithIds.put(R.id.langSpinner, 10);
}

public ProfileBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
}

/**
 * Slot order: the scanner type label is slot 1, the toggle slot 2, the scanner mode label slot 3,
 * the language label slot 4 and the button slot 5.
 */
private ProfileBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (Spinner) bindings[10]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (ToggleButton) bindings[8]
            , (ToggleButton) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
    );
    this.changeLanguageButton.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.languageLabel = (TextView) bindings[4];
    this.languageLabel.setTag(null);
    this.scannerTypeToggle.setTag(null);
    this.scannerModeLabel.setTag(null);
    this.scannerTypeLabel.setTag(null);
    // Stores this binding on the root view for later lookup from that view.
    root.setTag(R.id.dataBinding, this);
    this.changeLanguageListener = new PositionClickListener(this, 1);
    // Bit 4 is set only here and by invalidateAll, so the button listener is attached on full passes only. The text mask 5 covers bit
    // 4 and bit 1.
    synchronized (this) {
        mDirtyFlags = 4;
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
 * Mask 5 selects bits 1 and 4. After setLanguage (flags 1), 1 & 5 = 1 and the six texts are
 * rewritten. After setProfileFragment (flags 2), 2 & 5 = 0 and 2 & 4 = 0, so nothing is touched.
 */
@Override
public void executeBindings() {
    long _dirtyFlags = 0;
    ProfileActivity profileActivity = null;
    java.lang.String profileActivityScannerType = null;
    java.lang.String profileActivityScannerMode = null;
    java.lang.String profileActivityInfrared = null;
    java.lang.String profileActivityCamera = null;
    java.lang.String profileActivityChangeLanguage = null;
    java.lang.String profileActivityLanguage = null;
    boolean profileActivityScannerModeIsNull = false;
    boolean profileActivityInfraredIsNull = false;
    boolean profileActivityCameraIsNull = false;
    boolean profileActivityChangeLanguageIsNull = false;
    boolean profileActivityLanguageIsNull = false;
    boolean profileActivityScannerTypeIsNull = false;
    // Reading and clearing the flags in one locked step means a setter that runs during the pass
    // adds its bit for the next pass.
    synchronized (this) {
        _dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Language language = this.mLanguage;
    if ((_dirtyFlags & 5) != 0) {

        // If the language or its profileActivity is null, every string stays null and each view
        // gets its resource text.
        if (language != null) {
            // read language.profileActivity
            profileActivity = language.getProfileActivity();
        }

        if (profileActivity != null) {
            // read profileActivity.scannerMode
            profileActivityScannerMode = profileActivity.getScannerMode();
            // read profileActivity.infrared
            profileActivityInfrared = profileActivity.getInfrared();
            // read profileActivity.camera
            profileActivityCamera = profileActivity.getCamera();
            // read profileActivity.changeLanguage
            profileActivityChangeLanguage = profileActivity.getChangeLanguage();
            // read profileActivity.language
            profileActivityLanguage = profileActivity.getLanguage();
            // read profileActivity.scannerType
            profileActivityScannerType = profileActivity.getScannerType();
        }

        // texts missing from the language fall back to the string resources
        profileActivityScannerModeIsNull = profileActivityScannerMode == null;
        if ((_dirtyFlags & 5) != 0) {
            if (profileActivityScannerModeIsNull) {
                _dirtyFlags |= 1024;
            } else {
                _dirtyFlags |= 512;
            }
        }

        profileActivityInfraredIsNull = profileActivityInfrared == null;
        if ((_dirtyFlags & 5) != 0) {
            if (profileActivityInfraredIsNull) {
                _dirtyFlags |= 256;
            } else {
                _dirtyFlags |= 128;
            }
        }

        profileActivityCameraIsNull = profileActivityCamera == null;
        if ((_dirtyFlags & 5) != 0) {
            if (profileActivityCameraIsNull) {
                _dirtyFlags |= 64;
            } else {
                _dirtyFlags |= 32;
            }
        }

        profileActivityChangeLanguageIsNull = profileActivityChangeLanguage == null;
        if ((_dirtyFlags & 5) != 0) {
            if (profileActivityChangeLanguageIsNull) {
                _dirtyFlags |= 16384;
            } else {
                _dirtyFlags |= 8192;
            }
        }

        profileActivityLanguageIsNull = profileActivityLanguage == null;
        if ((_dirtyFlags & 5) != 0) {
            if (profileActivityLanguageIsNull) {
                _dirtyFlags |= 16;
            } else {
                _dirtyFlags |= 8;
            }
        }

        profileActivityScannerTypeIsNull = profileActivityScannerType == null;
        if ((_dirtyFlags & 5) != 0) {
            if (profileActivityScannerTypeIsNull) {
                _dirtyFlags |= 4096;
            } else {
                _dirtyFlags |= 2048;
            }
        }
    }

    java.lang.String resolvedScannerType = null;
    if ((_dirtyFlags & 5) != 0) {
        resolvedScannerType = profileActivityScannerTypeIsNull ? scannerTypeLabel.getResources().getString(R.string.scanner_type) : profileActivityScannerType;
    }
    java.lang.String resolvedScannerMode = null;
    if ((_dirtyFlags & 5) != 0) {
        resolvedScannerMode = profileActivityScannerModeIsNull ? this.scannerModeLabel.getResources().getString(R.string.scanner_mode) : profileActivityScannerMode;
    }
    java.lang.String resolvedCamera = null;
    if ((_dirtyFlags & 5) != 0) {
        resolvedCamera = profileActivityCameraIsNull ? scannerTypeToggle.getResources().getString(R.string.camera) : profileActivityCamera;
    }
    java.lang.String resolvedInfrared = null;
    if ((_dirtyFlags & 5) != 0) {
        resolvedInfrared = profileActivityInfraredIsNull ? scannerTypeToggle.getResources().getString(R.string.infrared) : profileActivityInfrared;
    }
    java.lang.String resolvedLanguage = null;
    if ((_dirtyFlags & 5) != 0) {
        resolvedLanguage = profileActivityLanguageIsNull ? languageLabel.getResources().getString(R.string.language) : profileActivityLanguage;
    }
    java.lang.String resolvedChangeLanguage = null;
    if ((_dirtyFlags & 5) != 0) {
        resolvedChangeLanguage = profileActivityChangeLanguageIsNull ? changeLanguageButton.getResources().getString(R.string.change_language) : profileActivityChangeLanguage;
    }

    // Only the constructor and invalidateAll set bit 4, so the listener is attached on those
    // passes alone.
    if ((_dirtyFlags & 4) != 0) {

        this.changeLanguageButton.setOnClickListener(changeLanguageListener);
    }
    if ((_dirtyFlags & 5) != 0) {

        TextViewBindingAdapter.setText(this.changeLanguageButton, resolvedChangeLanguage);
        TextViewBindingAdapter.setText(this.languageLabel, resolvedLanguage);
        // The toggle texts are set through the toggle's own setters: its off state shows the
        // camera text and its on state the infrared text.
        this.scannerTypeToggle.setTextOff(resolvedCamera);
        this.scannerTypeToggle.setTextOn(resolvedInfrared);
        TextViewBindingAdapter.setText(this.scannerModeLabel, resolvedScannerMode);
        TextViewBindingAdapter.setText(this.scannerTypeLabel, resolvedScannerType);
    }
}

/**
 * Ignores sourceId because the button is the only source; with no fragment bound, the click does
 * nothing.
 */
@Override
public final void onItemClick(final int sourceId, final View callbackView) {
    boolean profileFragmentNotNull = false;
    ProfileFragment profileFragment = null;

    profileFragment = mProfileFragment;
    profileFragmentNotNull = (profileFragment) != (null);

    if (profileFragmentNotNull) {

        // profileFragment.getBinding().languageSpinner.getSelectedItem().toString()
        java.lang.String profileFragmentGetBindingLangSpinnerSelectedItemToStringToString = profileFragment.getBinding().languageSpinner.getSelectedItem().toString();

        // The spinner's choice is read through the fragment's own binding, and its string form is
        // used both as the language code here and as the value saved below.
        AppUtils.setLanguageCode(profileFragmentGetBindingLangSpinnerSelectedItemToStringToString);

        // The settings store is created on first use and kept in its static field.
        if (PrefsStore.instance == null) {
            PrefsStore.instance = new PrefsStore();
        }
        PrefsStore prefsStore = PrefsStore.instance;
        Context context = profileFragment.requireContext();
        // Saved under the key lang with the fragment's context; requireContext throws if the
        // fragment is not attached.
        prefsStore.put(context, "lang", profileFragmentGetBindingLangSpinnerSelectedItemToStringToString);

        // restart the app so the new language is applied everywhere
        Intent intent = new Intent(profileFragment.getActivity(), BaseActivity.class);
        profileFragment.startActivity(intent);

        // Called after startActivity, so the new activity is already requested when this activity
        // and those below it in the task sharing its affinity are finished.
        profileFragment.requireActivity().finishAffinity();

    }
}

/**
 * Sets the flags to 4, which passes both the listener test (4 & 4) and the text test (4 & 5).
 */
@Override
public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4;
    }
    requestRebind();
}

/**
 * Returns false for every id; the typed setters below are the only way to set variables.
 */
@Override
public boolean setVariable(int variableId, Object variable) {
    return false;
}

/**
 * No observable fields are watched, so nothing rebinds from here.
 */
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}

/**
 * Sets bit 1 so the next pass rewrites the texts without reattaching the listener.
 */
public void setLanguage(Language language) {
    this.mLanguage = language;
    synchronized(this) {
        mDirtyFlags |= 1;
    }
    requestRebind();
}

/**
 * Sets bit 2, which neither mask tests; the fragment is read only when the button is clicked.
 */
public void setProfileFragment(ProfileFragment profileFragment) {
    this.mProfileFragment = profileFragment;
    synchronized(this) {
        mDirtyFlags |= 2;
    }
    requestRebind();
}
}
