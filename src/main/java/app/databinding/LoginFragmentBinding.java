/*
 * Abstract binding for the login screen. It keeps the login button and both input fields, plus a
 * Language and a LoginFragment that LoginFragmentBindingImpl turns into texts and the login
 * action. The setters are abstract, and the getters return what the implementation stored.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravirel.module.LoginFragment;
import com.dravirel.module.pojos.Language;
import com.google.android.material.button.MaterialButton;

public abstract class LoginFragmentBinding extends ViewDataBinding {
    public final MaterialButton loginButton;
    public final EditText passwordInput;
    public final EditText usernameInput;
    protected Language language;
    protected LoginFragment loginFragment;

    /**
     * titleText is accepted but not kept, so only the root view reaches it. The three other views
     * are stored under the field of the same name.
     */
    public LoginFragmentBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton loginButton,
            EditText passwordInput, TextView titleText, EditText usernameInput) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.passwordInput = passwordInput;
        this.usernameInput = usernameInput;
    }

    public Language getLanguage() {
        return language;
    }

    public abstract void setLanguage(Language language);

    public LoginFragment getLoginFragment() {
        return loginFragment;
    }

    public abstract void setLoginFragment(LoginFragment loginFragment);
}
