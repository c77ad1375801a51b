/*
 * Opens the home fragment's popup menu when clicked; the clicked view is ignored, and the menu
 * shown is whatever the fragment holds in popupMenu.
 */
package app.fragments.handlers;

import android.view.View;

import com.dravirel.module.fragments.HomeFragment;

public final class HomePopupClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        // shows the popup menu, which needs an anchor view
        fragment.popupMenu.show();
    }

    public HomePopupClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
