/*
 * Handles the home popup menu by the item's order rather than its id: order 0 opens a logout
 * confirmation and order 1 navigates to the profile screen. Any other order does nothing, and
 * every click is reported as handled.
 */
package app.fragments.handlers;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import co.dravirel.merchant.R;

import com.dravirel.module.fragments.HomeFragment;

import app.popup.NokAlertDialog;
import app.popup.SelectNokListener;

public final class HomeMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final HomeFragment fragment;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        HomeFragment fragment = this.fragment;
        int order = item.getOrder();
        if (order != 0) {
            if (order == 1) {
                NavController controller = NavHostFragment.findNavController(fragment);
                // No arguments are passed, and the action id must exist in the current navigation
                // graph.
                controller.navigate(R.id.action_home_to_profile, null);
            }
        } else {
            // The confirm button runs a LogoutRequester through SelectNokListener, while the
            // cancel button only gets its text here.
            NokAlertDialog dialog = new NokAlertDialog(fragment.getContext());
            dialog.setMessage(fragment.getModel().getCommonStrings().getAreYouSureLogout());
            dialog.setTitle(fragment.getModel().getCommonStrings().getLogout());
            String cancel = fragment.getModel().getCommonStrings().getCancel();
            dialog.cancelButton.setText(cancel);
            String logout = fragment.getModel().getCommonStrings().getLogout();
            dialog.confirmButton.setText(logout);
            LogoutRequester requester = new LogoutRequester(dialog, fragment);
            dialog.confirmButton.setOnClickListener(new SelectNokListener(requester, dialog, dialog));
            dialog.show();
        }

        return true;
    }

    public HomeMenuItemListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
