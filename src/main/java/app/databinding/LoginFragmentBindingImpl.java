/*
 * Concrete login-screen binding that writes captions and hints from a Language into the views and,
 * in onItemClick, sends the login request. The constructor maps the inflated layout into six
 * slots, stores them, tags the root with this binding, builds the click listener and sets bit 4 so
 * the first executeBindings() writes all texts and attaches it. setLanguage sets bit 1,
 * setLoginFragment sets bit 2 and invalidateAll resets the flags to bit 4, and each then requests
 * a rebind. onItemClick reads the entered credentials from the fragment's binding and, if both are
 * filled, posts them to the login URI through the fragment's AppRepository.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.LoginResponseCallback;
import app.api.request.ApiRequest;
import app.core.AppRepository;
import app.core.LoginSaveCallback;
import app.ui.listeners.OnItemClickListener;
import app.ui.listeners.PositionClickListener;
import app.util.AppUtils;

import co.dravirel.merchant.R;

import com.android.volley.Request;
import com.dravirel.module.LoginFragment;
import com.dravirel.module.pojos.Language;
import com.dravirel.module.pojos.Login;
import com.dravirel.module.pojos.LoginLayout;
import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonObject;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class LoginFragmentBindingImpl extends LoginFragmentBinding implements OnItemClickListener {

    /**
     * Maps R.id.titleText to slot 5 of the array that mapBindings fills. The other slots come from
     * binding tags, which the constructor then clears with setTag(null).
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public final RelativeLayout rootLayout;
    public final TextView instructionText;
    public final View.OnClickListener clickListener;
    /**
     * Starts with every bit set, but the constructor overwrites it with 4 before the first rebind.
     * Bit 1 means language changed, bit 2 means loginFragment changed and bit 4 means a full
     * rebind. Bits 8 to 1024 record the null-or-not branches taken in executeBindings().
     */
    public long mDirtyFlags = -1;

    static {
        viewIds.put(R.id.titleText, 5);
    }

    public LoginFragmentBindingImpl(DataBindingComponent component, View root) {
        // Six slots: 0 root layout, 1 instruction text, 2 username, 3 password, 4 button and 5
        // title.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, viewIds));
    }

    private LoginFragmentBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order (button, password, title,
        // username), not in slot order. localFieldCount 0 means no observable fields are tracked.
        super(component, root, 0, (MaterialButton) bindings[4], (EditText) bindings[3],
                (TextView) bindings[5], (EditText) bindings[2]);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.instructionText = (TextView) bindings[1];
        this.instructionText.setTag(null);
        this.loginButton.setTag(null);
        this.passwordInput.setTag(null);
        this.usernameInput.setTag(null);
        // Tags the root under R.id.dataBinding so this binding can later be found from the view.
        root.setTag(R.id.dataBinding, this);

        // Built once here. It is attached in executeBindings() only when flag 4 is set.
        clickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Flag 4 lies inside mask 5, so the first pass of executeBindings() binds the texts and attaches
            // clickListener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    // Sends the login request with the entered credentials, or shows a message when a field is missing.
    @Override
    public final void onItemClick(int i, View v) {
        // Without a fragment there is no binding or repository to use, so the click does nothing.
        if (!(loginFragment != null)) {
            return;
        }
        LoginFragment fragment = loginFragment;
        // Reads the inputs through the fragment's own binding field, not through this object, so
        // the texts come from whatever binding the fragment holds at click time.
        LoginFragmentBinding loginFragmentBinding = fragment.binding;
        if (loginFragmentBinding != null) {
            String username = loginFragmentBinding.usernameInput.getText().toString();
            LoginFragmentBinding loginFragmentBinding2 = fragment.binding;
            if (loginFragmentBinding2 != null) {
                String password = loginFragmentBinding2.passwordInput.getText().toString();
                // Both fields must pass AppUtils.isNullOrEmpty as non-empty before any request is built.
                // Otherwise only the config's all-fields-required toast appears.
                if (!AppUtils.isNullOrEmpty(username) && !AppUtils.isNullOrEmpty(password)) {
                    AppRepository services = fragment.getServices();
                    LoginResponseCallback genericResponse = new LoginResponseCallback(fragment);
                    // If the fragment returns no repository, this throws NullPointerException
                    // before any JSON is built.
                    Objects.requireNonNull(services);
                    // The body gets the keys userName, password, appName and os, with os always
                    // set to "android". A null value is stored as JsonNull.INSTANCE rather than skipped,
                    // so every key is present.
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("userName", username);
                    jsonObject.addProperty("password", password);
                    String appName = null;
                    Context context = services.appState.context;
                    if (context != null) {
                        appName = context.getString(R.string.application);
                    }
                    jsonObject.addProperty("appName", appName);
                    jsonObject.addProperty("os", "android");
                    ApiRequest apiRequest = new ApiRequest();
                    apiRequest.setUri("login");
                    // The loading message comes from the repository's common strings. The request
                    // goes out as POST, and its Login response is handled by a LoginSaveCallback
                    // that wraps the repository and the fragment's callback.
                    apiRequest.showLoading(services.appState.getCommonStrings().getLoggingIn());
                    apiRequest.requestBody = jsonObject;
                    LoginSaveCallback loginSaveCallback = new LoginSaveCallback(services, genericResponse);
                    apiRequest.setResponseListener(Login.class, loginSaveCallback);
                    apiRequest.send(Request.Method.POST);
                    return;
                }
                AppUtils.showToast(fragment.getModel().getCommonStrings().getAllFieldsAreRequired());
                return;
            }
        }
        // Reached when either read of fragment.binding finds null. The Kotlin intrinsic throws
        // UninitializedPropertyAccessException naming binding, so throw null never runs.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Reads the field once so every text in this pass comes from the same Language.
        Language language = this.language;
        LoginLayout loginLayout = null;
        String instructionText = null;
        String loginText = null;
        String usernameHint = null;
        String passwordHint = null;
        boolean instructionEmpty = false;
        boolean loginEmpty = false;
        boolean usernameEmpty = false;
        boolean passwordEmpty = false;
        String displayInstruction = null;
        String displayLogin = null;
        String displayUsername = null;
        String displayPassword = null;

        // Mask 5 covers bit 1 (setLanguage) and bit 4 (first pass or invalidateAll). Bit 2 alone,
        // from setLoginFragment, writes nothing, since onItemClick reads loginFragment directly.
        long workingFlags = dirtyFlags & 5L;
        if (workingFlags != 0L) {
            if (language != null) {
                loginLayout = language.getLoginLayout();
            }
            if (loginLayout != null) {
                instructionText = loginLayout.getEnterUsernameAndPassword();
                loginText = loginLayout.getNext();
                usernameHint = loginLayout.getUsername();
                passwordHint = loginLayout.getPassword();
            }

            instructionEmpty = instructionText == null;
            loginEmpty = loginText == null;
            usernameEmpty = usernameHint == null;
            passwordEmpty = passwordHint == null;
            if (workingFlags != 0L) {
                // These bits note which branch each text takes, and only masks 5 and 4 decide what
                // is written below. Each later test still sees bit 1 or bit 4, so all four
                // branches are recorded in the same pass.
                dirtyFlags |= instructionEmpty ? 1024L : 512L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= loginEmpty ? 256L : 128L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= usernameEmpty ? 64L : 32L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= passwordEmpty ? 16L : 8L;
            }

            displayInstruction = instructionText;
            displayLogin = loginText;
            displayUsername = usernameHint;
            displayPassword = passwordHint;
        }
        // Example: setLanguage(x), where x's LoginLayout returns null from getNext() and the other
        // three are set. The flags are 1, loginEmpty is true and bit 256 is set. The button shows
        // R.string.next while the other three texts come from x. A null language or LoginLayout
        // makes all four texts fall back.
        if ((dirtyFlags & 5L) != 0L) {
            if (instructionEmpty) {
                displayInstruction = this.instructionText.getResources().getString(R.string.enter_username_and_password);
            }
            if (loginEmpty) {
                displayLogin = this.loginButton.getResources().getString(R.string.next);
            }
            if (usernameEmpty) {
                displayUsername = this.usernameInput.getResources().getString(R.string.username);
            }
            if (passwordEmpty) {
                displayPassword = this.passwordInput.getResources().getString(R.string.password);
            }
        }
        // The instruction and the button get text, while the two inputs get only hints, so
        // anything the user has typed is kept.
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.instructionText, displayInstruction);
            TextViewBindingAdapter.setText(this.loginButton, displayLogin);
            this.passwordInput.setHint(displayPassword);
            this.usernameInput.setHint(displayUsername);
        }
        // Only bit 4 attaches the listener, so setLanguage never sets it again. The same
        // clickListener instance is reused on every attach.
        if ((dirtyFlags & 4L) != 0L) {
            this.loginButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any flag remains set. It reads under the lock that executeBindings() uses to clear
        // the flags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the flag. Bit 4 alone already selects every text and the
            // listener, so dropping a pending bit 1 or bit 2 loses nothing.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so nothing can be set by id; callers must use setLanguage or
        // setLoginFragment.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the constructor passes localFieldCount 0, so a field
        // change never triggers a rebind here.
        return false;
    }

    public void setLanguage(Language language) {
        this.language = language;
        synchronized(this) {
            // The field is written before the bit is set. A pass that runs in between sees the new
            // value, and the pass that bit 1 later triggers writes it again.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    public void setLoginFragment(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }
}
