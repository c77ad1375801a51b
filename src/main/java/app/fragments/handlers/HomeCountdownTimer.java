/*
 * Refreshes the home orders list on each tick by notifying its adapter, and on finish sets the
 * fragment's refreshTimer to null.
 */
package app.fragments.handlers;

import android.os.CountDownTimer;

import com.dravirel.module.fragments.HomeFragment;

public final class HomeCountdownTimer extends CountDownTimer {
    public final HomeFragment fragment;

    public HomeCountdownTimer(HomeFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        this.fragment.refreshTimer = (CountDownTimer)null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.fragment.getOrdersAdapter().notifyDataSetChanged();
    }
}
