/*
 * One method through which a registered receiver gets key events.
 */
package app.events;

import android.view.KeyEvent;

/**
 * Receives the key events of NavMainActivity while registered as its keyHandler.
 */
public interface KeyEventReceiver {
    boolean dispatchKeyEvent(KeyEvent event);
}
