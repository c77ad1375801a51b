/*
 * Passes a click to onDebouncedClick only if 500 ms have passed since the last passed click.
 * lastClick is static, so all instances share one window.
 */
package app.adapter;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public static long lastClick;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = lastClick;
        if (j == 0 || currentTimeMillis - j >= 500) {
            onDebouncedClick(view);
            lastClick = System.currentTimeMillis();
        }
    }

    public abstract void onDebouncedClick(View view);
}
