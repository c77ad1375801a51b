/*
 * Abstract base for the app's fragments: the constructor binds each instance to the shared
 * AppState and AppRepository singletons, creating either one on first use, and subclasses store
 * their root view through setRootView. While resumed it is registered as the hosting
 * NavMainActivity's key handler, and it turns a released back key into the activity's back action.
 */
package app.fragments.handlers;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dravirel.module.activities.NavMainActivity;

import app.events.KeyEventReceiver;
import app.core.AppRepository;
import app.core.AppState;

public abstract class BaseFragment extends Fragment implements KeyEventReceiver {
    private AppState model;
    private AppRepository services;
    private View rootView;


    public BaseFragment() {
        if (AppState.instance == null) {
            AppState.instance = new AppState();
        }
        this.model = AppState.instance;
        if (AppRepository.instance == null) {
            AppRepository.instance = new AppRepository();
        }
        this.services = AppRepository.instance;
    }


    public final AppState getModel() {
        return this.model;
    }

    public final View getRootView() {
        return this.rootView;
    }

    public final AppRepository getServices() {
        return this.services;
    }

    public final void setRootView(View rootView) {
        this.rootView = rootView;
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent e) {
        // Checking ACTION_UP runs the back action once per press instead of on both the down and
        // the up event; true is returned for every key, back or not.
        if (e.getKeyCode() == KeyEvent.KEYCODE_BACK && e.getAction() == KeyEvent.ACTION_UP) {
            requireActivity().onBackPressed();
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((NavMainActivity) requireActivity()).setKeyHandler(this);
    }
}
