/*
 * Keeps one inflated content view per popup and builds the platform Dialog around it only when it
 * is first needed, through show, getDialog or createDialog. The constructor inflates the subclass
 * layout and looks up the optional title and message views. Settings made before the Dialog exists
 * are kept in fields and applied when it is built, and setCancelable also updates a Dialog that is
 * already built. Until the Dialog exists, dismiss does nothing and isShowing reports false.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import co.dravirel.merchant.R;

/**
 * Base of the app's popups: inflates getLayoutResId() at once and wraps it in an untitled android
 * Dialog, which is built on first use. T is the subclass, so the setters can be chained.
 */
public abstract class BaseDialog<T> {
    public final Context context;
    public Activity activity;
    public View view;
    public TextView titleView;
    public TextView messageView;
    /**
     * Colour resource id of the window background; 0 leaves it transparent.
     */
    public int backgroundColor;
    private Dialog dialog;
    private boolean cancelable = true;

    protected abstract int getLayoutResId();

    public BaseDialog(Context context) {
        this.context = context;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        // getLayoutResId is called from this constructor, before any subclass field has been
        // initialised, so it must return a constant and must not depend on subclass state.
        this.view = LayoutInflater.from(context).inflate(getLayoutResId(), null);
        // A layout may lack either view. findViewById then gives null, and setTitle and setMessage
        // skip that view.
        this.titleView = findView(R.id.title);
        this.messageView = findView(R.id.message);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        return (V) this.view.findViewById(id);
    }

    public Dialog createDialog() {
        if (this.dialog == null) {
            this.dialog = new Dialog(this.context);
            this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.dialog.setContentView(this.view);
            this.dialog.setCancelable(this.cancelable);
            // The background colour is read only once, when the Dialog is built, so changing
            // backgroundColor afterwards doesn't affect a Dialog that already exists.
            int color = this.backgroundColor == 0 ? Color.TRANSPARENT : ContextCompat.getColor(this.context, this.backgroundColor);
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(color));
        }
        return this.dialog;
    }

    public Dialog getDialog() {
        return createDialog();
    }

    public void show() {
        createDialog().show();
    }

    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return this.dialog != null && this.dialog.isShowing();
    }

    @SuppressWarnings("unchecked")
    public T setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (this.dialog != null) {
            this.dialog.setCancelable(cancelable);
        }
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setTitle(String title) {
        if (this.titleView != null) {
            this.titleView.setText(title);
            this.titleView.setVisibility(View.VISIBLE);
        }
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setMessage(String message) {
        if (this.messageView != null) {
            this.messageView.setText(message);
            this.messageView.setVisibility(View.VISIBLE);
        }
        return (T) this;
    }
}
