/*
 * Lists active orders and keeps them current. loadOrders may first POST a credibility check, then
 * GETs active orders, filtered by dateRange when one is set, and on response toggles the empty
 * text or the list and refreshes the adapter. Reloads come from onResume, from a
 * HomeCountdownTimer started there, and from the order-update broadcast, which the polling service
 * and the push listener both send. onStart starts and binds UpdateOrdersService and onStop unbinds
 * it, while the receiver and timer live only between onResume and onPause. The view is set up
 * once, on the first rootView, and reused when the view is recreated.
 */
package com.dravirel.module.fragments

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.PopupMenu
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import co.dravirel.merchant.R
import com.android.volley.Request
import com.dravirel.module.background.UpdateOrdersService
import com.dravirel.module.pojos.ActiveOrdersResponse
import com.dravirel.module.pojos.CheckCredibilityResponseBean
import com.google.gson.JsonObject
import app.orders.adapter.OrderAdapter
import app.api.request.ApiRequest
import app.core.ActiveOrdersCallback
import app.core.AppRepository
import app.core.CredibilityCallback
import app.core.ResponseCallback
import app.databinding.HomeFragmentBinding
import app.fragments.handlers.BaseFragment
import app.fragments.handlers.HomeCountdownTimer
import app.fragments.handlers.HomeCredibilityCallback
import app.fragments.handlers.HomeDateClickListener
import app.fragments.handlers.HomeMenuItemListener
import app.fragments.handlers.HomePopupClickListener
import app.fragments.handlers.HomeResponseCallback
import app.fragments.handlers.ProcessOrderCallback
import app.util.AppUtils
import app.util.printer.PrinterHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class HomeFragment : BaseFragment() {

    /**
     * Start and end in epoch milliseconds; when it is null, or either end is null, orders are
     * requested with no range.
     */
    @JvmField var dateRange: Pair<Long, Long>? = null
    @JvmField var popupMenu: PopupMenu? = null
    @JvmField var refreshTimer: CountDownTimer? = null

    /**
     * Checks the action again and reloads with no loading indicator, so background refreshes don't
     * block the screen.
     */
    private val updateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (HomeFragment.orderUpdateAction == intent.action) {
                loadOrders(false)
            }
        }
    }

    private lateinit var ordersAdapter: OrderAdapter

    fun getOrdersAdapter(): OrderAdapter {
        return ordersAdapter
    }

    private lateinit var binding: HomeFragmentBinding

    fun getBinding(): HomeFragmentBinding {
        return binding
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // rootView is set in onViewCreated; once it exists, the old binding root is detached from
        // its previous parent and returned again, because a view may have only one parent.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
           
            getBinding().language = model.language
            getBinding().lifecycleOwner = this

            getBinding().homeFragment = this

            getBinding().subtitleText.text = model.fullName

            getBinding().dateSelector.setOnClickListener(HomeDateClickListener(this))
        } else {
            val parent = getBinding().root?.parent as? ViewGroup
            parent?.removeView(rootView)
        }

        return getBinding().root
    }

    override fun onDestroyView() {
        refreshTimer?.cancel()
        refreshTimer = null
        super.onDestroyView()
    }

    fun loadOrders(showLoading: Boolean) {
        // The outer test passes when either flag is set, but the credibility POST goes out only
        // for a logged-in user who is not yet checked. The orders request below is sent either
        // way, without waiting for the check.
        if (model.isRefreshing || !model.credibilityChecked) {
            if(AppUtils.isLoggedIn && !model.credibilityChecked) {
                if (AppRepository.instance == null) {
                    AppRepository.instance = AppRepository()
                }
                val repository = AppRepository.instance!!
                val requestContext = getContext()

                val params = JsonObject()
                params.addProperty("pushToken", repository.appState.pushToken)
                // Throws if the fragment is no longer attached, before any request is built.
                requestContext!!
                var versionCode: Int
                try {
                    versionCode = requestContext.packageManager
                        .getPackageInfo(requestContext.packageName, 0).versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    // An unresolvable package is sent as version code 0 rather than skipping the
                    // request.
                    versionCode = 0
                }
                params.addProperty("appVersionCode", versionCode)

                val credibilityRequest = ApiRequest<CheckCredibilityResponseBean>()
                credibilityRequest.setUri("credibility")
                credibilityRequest.requestBody = params
                credibilityRequest.setResponseListener(
                    CheckCredibilityResponseBean::class.java,
                    CredibilityCallback(repository, HomeCredibilityCallback(this))
                )
                credibilityRequest.send(Request.Method.POST)
            }
        }

        var startTimeString: String? = null
        var endTimeString: String? = null
        if (dateRange != null && dateRange!!.first != null && dateRange!!.second != null) {
            val startTime = Date(dateRange!!.first)
            val endTime = Date(dateRange!!.second)

            // A single-day range covers the whole day
            if (startTime.date == endTime.date &&
                startTime.month == endTime.month &&
                startTime.year == endTime.year
            ) {
                // Example: start 14:30 and end 09:00 on the same day become 00:00:00 and 23:59:59;
                // milliseconds are left as they were. Both the same-day test and these fields use
                // the device's time zone, while the strings are written in UTC, so outside UTC the
                // sent bounds are shifted by the zone offset.
                startTime.seconds = 0
                startTime.minutes = 0
                startTime.hours = 0
                endTime.seconds = 59
                endTime.minutes = 59
                endTime.hours = 23
            }

            // Formatted in UTC, which the literal Z after the milliseconds names.
            startTimeString = dateFormat.format(startTime)
            endTimeString = dateFormat.format(endTime)
        }

        if (AppRepository.instance == null) {
            AppRepository.instance = AppRepository()
        }
        val repository = AppRepository.instance!!

        // The visibility test reads model.activeOrders rather than result; the adapter was built
        // over that same list in onViewCreated, so notifyDataSetChanged shows whatever it now
        // holds.
        val callback = object : ResponseCallback<ActiveOrdersResponse> {
            override fun onResponse(result: ActiveOrdersResponse) {
                if (model.activeOrders.isEmpty()) {
                    getBinding().emptyText.visibility = View.VISIBLE
                    getBinding().productsList.visibility = View.GONE
                } else {
                    getBinding().emptyText.visibility = View.GONE
                    getBinding().productsList.visibility = View.VISIBLE
                }
                getOrdersAdapter().notifyDataSetChanged()

            }
        }

        // An empty body; the GET carries its filter in the URL only.
        val params = JsonObject()
        val ordersRequest: ApiRequest<ActiveOrdersResponse>
        // With a range, the query string goes straight into url; otherwise setUri is used.
        if (startTimeString != null && endTimeString != null) {
            ordersRequest = ApiRequest()
            ordersRequest.url = "orders/active?start=$startTimeString&end=$endTimeString"
        } else {
            ordersRequest = ApiRequest()
            ordersRequest.setUri("orders/active")
        }
        ordersRequest.requestBody = params
        // ActiveOrdersCallback receives the repository, and the local callback is handed to it.
        ordersRequest.setResponseListener(ActiveOrdersResponse::class.java, ActiveOrdersCallback(repository, callback))
        if (showLoading) {
            ordersRequest.showLoading(repository.appState.commonStrings.loading)
        }
        ordersRequest.send(Request.Method.GET)
    }

    override fun onDestroy() {
        // Also cancelled in onDestroyView; by then it is usually null already, so this call does
        // nothing.
        refreshTimer?.cancel()
        refreshTimer = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        
        // Registered on the activity in onResume and unregistered in onPause, so the pair stays
        // balanced across every resume and pause.
        val actionFilter = IntentFilter()
        actionFilter.addAction(HomeFragment.orderUpdateAction)
        requireActivity().registerReceiver(updateReceiver, actionFilter)

        // Load orders from the server.
        loadOrders(false)
        
        // The timer is created once per view, restarted on every resume and cancelled on pause.
        // onDestroyView nulls it, so the next view gets a fresh one. Its length is Int.MAX_VALUE
        // ms, roughly 24.8 days, ticking every 60 s.
        if (null == refreshTimer) {
            refreshTimer = HomeCountdownTimer(this, Int.MAX_VALUE.toLong(), 60000)
        }
        refreshTimer!!.start()
    }

    /** Stops the reloads that onResume starts, so a paused screen gets none and a resume adds no second. */
    override fun onPause() {
        // The receiver must have been registered by the matching onResume; onPause always follows
        // one.
        requireActivity().unregisterReceiver(updateReceiver)
        refreshTimer?.cancel()
        super.onPause()
    }

    /**
     * Set from bindService's result in onStart and cleared in onStop.
     */
    private var serviceBound = false

    /**
     * BIND_AUTO_CREATE creates the service, but binding does not call onStartCommand. Polling
     * begins only once the service is started, so it is started as well.
     */
    override fun onStart() {
        super.onStart()
        requireActivity().startService(Intent(requireActivity(), UpdateOrdersService::class.java))
        serviceBound = requireActivity().bindService(
            Intent(requireActivity(), UpdateOrdersService::class.java),
            serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        // serviceBound holds what bindService returned: a binding that was made is undone even
        // when the service has not connected yet or has disconnected.
        if (serviceBound) {
            requireActivity().unbindService(serviceConnection)
            serviceBound = false
        }
        super.onStop()
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        // bindService has already set the flag; onServiceDisconnected leaves it alone, so onStop
        // still unbinds after a disconnect.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            serviceBound = true
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the first view gets the menu, adapter, printer binding and config request; later
        // views reuse what is already set up.
        if (null != rootView) {
            return
        }
        setRootView(view)

        val context = requireContext()

        popupMenu = PopupMenu(context, getBinding().logoImage)
        val menuInflater: MenuInflater = SupportMenuInflater(context)
        menuInflater.inflate(R.menu.settings_menu, popupMenu!!.menu)

        // Titles are set by position, so the first two items of settings_menu must be logout and
        // profile, in that order.
        popupMenu!!.menu.getItem(0).title = model.commonStrings.logout
        popupMenu!!.menu.getItem(1).title = model.commonStrings.profile

        popupMenu!!.setOnMenuItemClickListener(HomeMenuItemListener(this))
        getBinding().logoImage.setOnClickListener(HomePopupClickListener(this))

        val context1 = requireContext()
        // The adapter wraps model.activeOrders itself, so updates to that list appear after
        // notifyDataSetChanged without handing the adapter a new list.
        this@HomeFragment.ordersAdapter = OrderAdapter(context1, model.activeOrders, false, false)

        getBinding().productsList.adapter = getOrdersAdapter()
        getBinding().productsList.layoutManager = LinearLayoutManager(this.context)
        getOrdersAdapter().notifyDataSetChanged()

        getOrdersAdapter().clickHandler = ProcessOrderCallback(this, getOrdersAdapter())

        // Only when the configured printer driver is "AIDL" is the external print service started
        // and bound, through the application context and PrinterHelper's connection.
        if ("AIDL" == model.appConfig?.printerDriver) {
            val printerHelper = PrinterHelper.instance
            printerHelper.context = context.applicationContext

            val service = Intent().apply {
                `package` = "woyou.aidlservice.jiuiv5"
                action = "woyou.aidlservice.jiuiv5.IWoyouService"
            }
            context.applicationContext.startService(service)
            context.applicationContext.bindService(service, printerHelper.connection, Context.BIND_AUTO_CREATE)
        }
        
        // Fetched from the alternate host by POST; HomeResponseCallback handles the JSON reply.
        val configRequest = ApiRequest<JsonObject>()
        val configUri = "bucket/fetch/app/merchantApp/"
        configRequest.setUri(configUri)
        configRequest.useAlternateHost = true
        configRequest.setResponseListener(JsonObject::class.java, HomeResponseCallback(this))
        configRequest.send(Request.Method.POST)
    }

    companion object {
        /**
         * One formatter shared by every loadOrders call; its time zone is UTC to match the literal
         * Z.
         */
        val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
        val instance: HomeFragment? = null
        /**
         * The action string that UpdateOrdersService and MyFcmListenerService broadcast and
         * updateReceiver listens for.
         */
        const val orderUpdateAction = "UPDATE_ORDER"
    }
}
