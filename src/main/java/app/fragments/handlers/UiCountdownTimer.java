/*
 * Countdown timer for the products screen that ticks every 1000 ms over the given total: each tick
 * posts ProductsFragment.updateElapsedTime to the UI thread, and on finish it calls the fragment's
 * clearTimerReference(null).
 */
package app.fragments.handlers;

import android.os.CountDownTimer;

import com.dravirel.module.fragments.ProductsFragment;

public final class UiCountdownTimer extends CountDownTimer {
    public final ProductsFragment fragment;

    public UiCountdownTimer(ProductsFragment fragment, long millis) {

        super(millis, 1000);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.clearTimerReference(null);
    }

    @Override
    public void onTick(long l) {
        final ProductsFragment owner = fragment;
        owner.requireActivity().runOnUiThread(() -> ProductsFragment.updateElapsedTime(owner));
    }
}
