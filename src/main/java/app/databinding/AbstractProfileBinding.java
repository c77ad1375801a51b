/*
 * Abstract base for the profile screen binding, holding six of the layout's views as final fields
 * plus two bound variables, a Language and a ProfileFragment. The getters return the stored
 * variables directly. The setters are left abstract; ProfileBinding implements them by storing the
 * value, marking a dirty bit and requesting a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.fragments.ProfileFragment;
import com.dravirel.module.pojos.Language;

public abstract class AbstractProfileBinding extends ViewDataBinding {

/**
 * Read by the subclass's binding pass to pick the label texts; when it is null, every label falls
 * back to its string resource.
 */
public Language mLanguage;
/**
 * Target of the change-language click in the subclass; while it is null, clicks are ignored.
 */
public ProfileFragment mProfileFragment;
@NonNull
public final Button changeLanguageButton;
@NonNull
public final Spinner languageSpinner;
@NonNull
public final ToggleButton scannerLibToggle;
@NonNull
public final ToggleButton scannerTypeToggle;
@NonNull
public final TextView scannerModeLabel;
@NonNull
public final TextView scannerTypeLabel;

/**
 * Of the nine views passed in, the three LinearLayout containers are not kept; the other six are
 * assigned to the final fields below.
 */
public AbstractProfileBinding(Object bindingComponent,
                      @NonNull View root,
                      int localFieldCount,
                      Button changeLanguageButton,
                      Spinner languageSpinner,
                      LinearLayout languageLayout,
                      LinearLayout layoutScannerLib,
                      LinearLayout layoutScannerType,
                      ToggleButton scannerLibToggle,
                      ToggleButton scannerTypeToggle,
                      TextView scannerModeLabel,
                      TextView scannerTypeLabel
) {
    super(bindingComponent, root, localFieldCount);
    this.changeLanguageButton = changeLanguageButton;
    this.languageSpinner = languageSpinner;
    this.scannerLibToggle = scannerLibToggle;
    this.scannerTypeToggle = scannerTypeToggle;
    this.scannerModeLabel = scannerModeLabel;
    this.scannerTypeLabel = scannerTypeLabel;
}

public Language getLanguage() {
    return mLanguage;
}

public abstract void setLanguage(Language language);

public ProfileFragment getProfileFragment() {
    return mProfileFragment;
}

public abstract void setProfileFragment(ProfileFragment profileFragment);
}
