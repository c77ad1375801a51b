/*
 * Callback for a credibility check: whatever CheckCredibilityResponseBean arrives, its contents
 * are ignored and the HomeFragment reloads its orders through loadOrders(true).
 */
package app.fragments.handlers;

import com.dravirel.module.fragments.HomeFragment;
import com.dravirel.module.pojos.CheckCredibilityResponseBean;

import app.core.ResponseCallback;

public final class HomeCredibilityCallback implements ResponseCallback<CheckCredibilityResponseBean> {
    public final HomeFragment fragment;

    public HomeCredibilityCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(CheckCredibilityResponseBean response) {
        fragment.loadOrders(true);
    }
}
