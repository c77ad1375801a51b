package app.fragments.handlers;

import android.view.View;

import b.b.h.z1;

import com.dravirel.module.fragments.HomeFragment;

public final class HomePopupClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        z1 popup = fragment.popup;
        // shows the popup menu, which needs an anchor view
        if (!popup.c.f()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }

    public HomePopupClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
