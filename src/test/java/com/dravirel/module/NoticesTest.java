/*
 * Checks the two ways new orders reach Home: a push message handled by the FCM listener service,
 * and UpdateOrdersService polling the backend. Both tests start with Home showing its orders, add
 * an order to the backend and wait for Home to list it. Posted notifications are read through
 * Robolectric's notification manager shadow. The polling test runs the service's RefreshOrdersTask
 * by hand and cancels notifications between runs, so each count reflects only the runs since.
 */
package com.dravirel.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dravirel.module.background.UpdateOrdersService;
import com.dravirel.module.components.gcm.MyFcmListenerService;
import com.dravirel.module.fragments.HomeFragment;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

import app.core.AppState;
import co.dravirel.merchant.R;

/** Issue 11: push messages and the polling service tell of new orders, and Home reloads its list. */
@Config(qualifiers = "w400dp-h1200dp")
public class NoticesTest extends AppTest {
    /**
     * Both tests add this fifth order and wait for its customer name on Home.
     */
    private static final String NEW_ORDER = "{\"id\":\"ord-1005\",\"sequenceNumber\":\"16\",\"customer\":{\"name\":\"Nia New\"}}";

    private NotificationManager manager() {
        return (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf(manager());
    }

    /**
     * String.valueOf turns a missing title into the text null instead of throwing.
     */
    private static String title(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void aPushPostsItsNotificationAndHomeReloads() {
        HomeFragment home = homeWithOrders();
        backend.addOrder(NEW_ORDER);
        // setupService creates the service, so onMessageReceived can be called directly with a
        // built message.
        MyFcmListenerService service = Robolectric.setupService(MyFcmListenerService.class);

        // The title and message data keys become the notification's title and text.
        service.onMessageReceived(new RemoteMessage.Builder("merchant").addData("title", "New order")
                .addData("message", "Order 16 is waiting").build());
        List<Notification> posted = notifications().getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("New order", title(posted.get(0)));
        assertEquals("Order 16 is waiting", String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
        // Posting also leaves the channel named by the notification_channel string registered.
        assertNotNull(manager().getNotificationChannel(activity.getString(R.string.notification_channel)));
        waitFor("Home to list the new order", () -> orderRows(home).contains("Nia New"));

        // A new push token is kept for the credibility check.
        service.onNewToken("token-2");
        // The token lands in the shared AppState instance.
        assertEquals("token-2", AppState.instance.pushToken);
    }

    @Test
    public void thePollingServiceTellsOfANewerOrderOnce() {
        HomeFragment home = homeWithOrders();
        // Uses the very intent the activity started the service with, so the service gets the same
        // extras.
        Intent started = shadowOf(activity).getAllStartedServices().stream().filter(i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(UpdateOrdersService.class.getName())).findFirst().get();
        // startCommand runs onStartCommand with flags 0 and start id 1.
        ServiceController<UpdateOrdersService> controller = Robolectric.buildService(UpdateOrdersService.class, started).create().startCommand(0, 1);
        UpdateOrdersService service = controller.get();
        try {
            // Its timer's first tick (5 s after the start) asks Home to reload.
            backend.clearRequests();
            // The first tick shows up only in the backend log, as an active-orders request after
            // the clear.
            waitFor("the first poll", () -> backend.requests().stream().anyMatch(r -> r.uri.contains("/orders/active")));
            // Cancelling here leaves later counts to the hand-run tasks.
            manager().cancelAll();

            // Further ticks run the service's own task, as its timer would every 30 s; orders already seen stay quiet.
            service.new RefreshOrdersTask().run();
            // A run with no new order posts nothing.
            assertEquals(0, notifications().size());
            backend.addOrder(NEW_ORDER);
            // Across this run and the next, exactly one notification is posted, so the new order
            // is told of once.
            service.new RefreshOrdersTask().run();
            waitFor("Home to list the new order", () -> orderRows(home).contains("Nia New"));
            service.new RefreshOrdersTask().run();
            List<Notification> posted = notifications().getAllNotifications();
            assertEquals(1, posted.size());
            assertEquals("New order", title(posted.get(0)));

            // After cancelling, a further run with nothing new posts nothing, so the same order is
            // not told of again.
            manager().cancelAll();
            service.new RefreshOrdersTask().run();
            assertEquals(0, notifications().size());
        } finally {
            // Destroying in finally runs even when an assertion fails.
            controller.destroy();
        }
    }
}
