/*
 * Polls on a timer while started: after each start it waits 5 s and then runs every 30 s,
 * broadcasting the order-update action and raising a notification when any order in the shared
 * AppState's activeOrders is newer than the newest one seen so far. onStartCommand replaces any
 * running timer, so repeated starts never leave two tasks running, and onDestroy cancels it. The
 * newest-seen mark sits in the companion object, so it outlives a single service instance within
 * the process.
 */
package com.dravirel.module.background

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.dravirel.module.fragments.HomeFragment
import com.dravirel.module.pojos.OrderDto
import app.core.AppState
import app.util.AppUtils
import java.util.Timer
import java.util.TimerTask

class UpdateOrdersService : Service() {

    private var pollTimer: Timer? = null
    private val binder: IBinder = LocalBinder()

    private val appState: AppState

    /**
     * Creates the shared AppState on first use, so appState is never null for the timer task.
     */
    init {
        if (AppState.instance == null) {
            AppState.instance = AppState()
        }
        appState = AppState.instance!!
    }

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        pollTimer?.cancel()
        pollTimer = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // A second start cancels the old timer before making a new one; otherwise each start would
        // add another task firing every 30 s.
        if (null == pollTimer) {
            pollTimer = Timer()
        } else {
            pollTimer!!.cancel()
            pollTimer = Timer()
        }

        // Fixed-rate scheduling: first run 5000 ms after the start, then every 30000 ms measured
        // from that first run, not from each run's end.
        pollTimer!!.scheduleAtFixedRate(RefreshOrdersTask(), 5000, 30000)

        // If the process is killed, the service is not recreated until something starts it again,
        // such as HomeFragment.onStart.
        return START_NOT_STICKY
    }

    inner class LocalBinder : Binder()

    inner class RefreshOrdersTask : TimerTask() {

        override fun run() {

            // HomeFragment's receiver turns this into loadOrders(false); the check below reads
            // activeOrders as it stands at this moment.
            sendBroadcast(Intent(HomeFragment.orderUpdateAction))

            // Iterates a copy, so a change to activeOrders elsewhere during the loop does not
            // disturb it.
            val orders: List<OrderDto> = ArrayList(appState.activeOrders)

            var isNewOrders = false
            for (order in orders) {
                val createdOn = order.createdOn
                // Example: mark 100, orders created at 90, 150, 120: 150 raises the mark to 150,
                // 120 is not above it, and one notification follows. With the mark at 0, the first
                // run notifies for any order with a positive createdOn.
                if(createdOn > lastOrderCreatedOn) {
                    isNewOrders = true
                    lastOrderCreatedOn = createdOn
                }
            }

            if (isNewOrders) {
                AppUtils.showNotification(
                    this@UpdateOrdersService,
                    appState.commonStrings.newOrder,
                    appState.commonStrings.youHaveNewOrder
                )
            }
        }
    }

    companion object {
        var lastOrderCreatedOn: Long = 0
    }
}
