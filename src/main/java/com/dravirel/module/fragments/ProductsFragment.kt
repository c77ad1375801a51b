/*
 * Drives the picking of one order. The view is built once and kept, the item and bag lists live in
 * the shared AppState model, and each scan, tap or dialog action changes that model and then calls
 * updateCounters to recount the tabs and filter the list again. setupItemList rebuilds the
 * adapter, either as the picking list or as an edit list made from the loaded Order, and save
 * sends that Order back. All server calls go through send, with response forwarders from app.core.
 * A one-second timer updates the elapsed time, which completeOrder also reads for the pick data.
 */
package com.dravirel.module.fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DebouncedItemHandler
import app.adapter.ResultCallback as InputCallback
import app.api.request.ApiRequest
import app.api.request.ResultCallback as ErrorResultCallback
import app.core.ItemPriceMapHandler
import app.core.OrderCallback
import app.core.ProcessOrderItemsHandler
import app.core.ResponseCallback
import app.core.ResponseDelegate
import app.core.ServiceResultForwarder
import app.databinding.ProductsFragmentBinding
import app.fragments.handlers.BarcodeScanCallback
import app.fragments.handlers.BaseFragment
import app.fragments.handlers.CancelOrderAction
import app.fragments.handlers.DialogBinding
import app.fragments.handlers.PrintConfirmCallback
import app.fragments.handlers.ProcessStopConfirmListener
import app.fragments.handlers.ProductCloseCallback
import app.fragments.handlers.ProductsRefreshCallback
import app.fragments.handlers.RemoveBagAction
import app.fragments.handlers.RevertMissingItemAction
import app.fragments.handlers.StockRefreshCallback
import app.fragments.handlers.UiCountdownTimer
import app.fragments.handlers.WaitForItemAction
import app.orders.adapter.ProductAdapter
import app.popup.AddBagPopup
import app.popup.AddBagSubmitListener
import app.popup.BaseDialog
import app.popup.ConfirmationPopup
import app.popup.ConfirmationSubmitListener
import app.popup.CustomerDialog
import app.popup.MarketReasonAdapter
import app.popup.NokAlertDialog
import app.popup.NokCallback
import app.popup.ProductsListTarget
import app.popup.ProductsTarget
import app.popup.SelectNokListener
import app.scanner.BarcodeScannerFragment
import app.scanner.QrScannerFragment
import app.util.AppUtils
import co.dravirel.merchant.R
import com.android.volley.Request
import com.android.volley.Response
import com.dravirel.module.pojos.BagBarcodeSettings
import com.dravirel.module.pojos.ItemDto
import com.dravirel.module.pojos.MarketCancellationReason
import com.dravirel.module.pojos.MerchantPickData
import com.dravirel.module.pojos.Order
import com.dravirel.module.pojos.OrderUpdate
import com.dravirel.module.pojos.ProcessOrderResponse
import com.dravirel.module.pojos.ResponseBean
import com.dravirel.module.services.ServicesModel.ProductActivityState
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Picking screen for one order. The items, bags and tab state live in AppState; the tabs filter
 * the list (pending, scanned, missing, bags). A row tap verifies an item for restock, reverts a
 * missing item or removes a bag; a long press marks an item missing. The menu stops, cancels or
 * (with appConfig.allowOrderEdit) edits the order; the footer completes it.
 */
class ProductsFragment : BaseFragment() {

    /**
     * Set only by the first onCreateView; later calls reuse it together with the kept rootView.
     */
    private lateinit var binding: ProductsFragmentBinding
    private lateinit var adapter: ProductAdapter
    /**
     * The popup that showDialog opened last. getDialog asserts it is non-null, so callers must
     * come after a showDialog call.
     */
    private var dialog: BaseDialog<*>? = null
    /**
     * Filled through setOrder and null until then. changeQuantity and the add button's arguments
     * accept a null order; save and ProductAddedCallback require one.
     */
    private var order: Order? = null
    /**
     * Created in onResume when it is null; cancelTimer sets it back to null so that a new one is
     * made next time.
     */
    private var timer: CountDownTimer? = null

    /**
     * True while the loaded Order is being edited (setupItemList(true)).
     */
    private var editing = false

    /**
     * The cancel reason last tapped in the cancel dialog. CancelOrderAction reads it.
     */
    var selectedReason: MarketCancellationReason? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // As in HomeFragment, the view is kept while SearchFragment is on top, so an edit in
        // progress is still there on return.
        if (rootView == null) {
            // Inflated with attachToParent false, because the fragment system adds the returned
            // view itself.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_products, container, false)
            binding.language = model.language
            binding.lifecycleOwner = this
            binding.productsFragment = this
        } else {
            (rootView.parent as? ViewGroup)?.removeView(rootView)
        }

        // On a reused view, binding still refers to the first inflation. The kept root is detached
        // from its old parent first, because a view that still has a parent can't be added again.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Once rootView is set, setup doesn't run again, so the listeners and the tab state from
        // the first creation are kept.
        if (null != rootView) {
            return
        }
        // After this, the next onCreateView takes the reuse branch.
        setRootView(view)

        // AppState is shared, so the tab the previous order was left on is reset.
        model.productActivityState = ProductActivityState.PENDING
        binding.orderNumber.text = getOrderSequenceNumber(this)

        // Each tap builds a new CustomerDialog and fills it from the fragment's arguments.
        binding.customer.setOnClickListener {
            val customerDialog = CustomerDialog(requireContext())
            customerDialog.nameText.text = getCustomerName(this)
            customerDialog.phoneText.text = getPhoneNumber(this)
            customerDialog.show()
        }

        // Menu ids 1..3: stop, cancel, edit.
        binding.menuImage.setOnClickListener {
            // The menu is rebuilt on every tap, so a change to appConfig shows up the next time it
            // opens.
            val menu = PopupMenu(requireContext(), it)
            menu.menu.add(0, 1, 0, model.commonStrings.stopProcessing).setOnMenuItemClickListener { stopProcessing(); true }
            // Cancel and edit depend on appConfig. A null appConfig hides both, since null == true
            // is false.
            if (model.appConfig?.allowOrderCancellation == true) {
                menu.menu.add(0, 2, 1, model.commonStrings.cancelOrder).setOnMenuItemClickListener { cancelOrder(); true }
            }
            if (model.appConfig?.allowOrderEdit == true) {
                menu.menu.add(0, 3, 2, model.commonStrings.editOrder).setOnMenuItemClickListener { loadOrder(); true }
            }
            menu.show()
        }

        // add and save are shown only while editing.
        binding.add.setOnClickListener {
            // The search screen gets the order's currency and a callback that returns the chosen
            // product. With no order loaded, the currency is null and hidedecimal is false.
            val args = Bundle()
            args.putString("currency", order?.currency?.iso)
            args.putBoolean("hidedecimal", order?.currency?.hideDecimals == true)
            args.putSerializable("resultCallBack", ProductAddedCallback(this))
            findNavController().navigate(R.id.action_product_to_search, args)
        }
        binding.save.setOnClickListener {
            // Saves the edited Order with PUT, and ProductsRefreshCallback handles the reply.
            // order!! relies on save being visible only in edit mode, which is entered after an
            // Order has been set.
            send(Request.Method.PUT, "orders/${getOrderId(this)}", Order::class.java, ResponseDelegate(ProductsRefreshCallback(this)), OrderUpdate(order!!.subtotal).build(order!!))
        }

        // Starts in picking mode, listing AppState's items.
        setupItemList(false)
    }

    override fun onResume() {
        super.onResume()

        // Like HomeFragment's refresh timer: Int.MAX_VALUE ms, here ticking every second.
        if (null == timer) {
            // Int.MAX_VALUE milliseconds is about 24.8 days, so in practice the timer runs until
            // it is cancelled.
            timer = UiCountdownTimer(this, Int.MAX_VALUE.toLong())
        }
        timer!!.start()
    }

    override fun onDestroyView() {
        // The timer is cancelled before the view goes, so no tick reaches the binding of a
        // destroyed view; onResume makes a new one.
        cancelTimer()
        super.onDestroyView()
    }

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Replaces the reference without cancelling anything. Passing null drops the reference, and
     * onResume then makes a new timer.
     */
    fun clearTimerReference(timer: CountDownTimer?) {
        this.timer = timer
    }

    /**
     * Builds the list: with edit, the loaded Order's lines with +/- buttons; otherwise the
     * processed items in AppState, with the complete-order footer.
     */
    fun setupItemList(edit: Boolean) {
        // The row-tap handler built below reads this field when it fires, so it follows the latest
        // mode.
        editing = edit
        // Edit rows are fresh ItemDto copies of the Order's lines, with the quantity truncated to
        // Int, so 2.7 gives 2. A null order gives an empty list.
        val items = if (edit) order?.items.orEmpty().map { line ->
            ItemDto().apply { id = line.id; sku = line.sku; name = line.label; qty = line.quantity.toInt(); itemPrice = line.itemPrice }
        } else model.items
        if (edit) {
            // Edit mode always starts on the pending tab.
            model.productActivityState = ProductActivityState.PENDING
        }

        // The adapter is rebuilt on every call for the current mode. enableCompleteOrder counts as
        // on unless it is exactly false, which includes a null appConfig.
        adapter = ProductAdapter(requireContext(), items, false, model.appConfig?.enableCompleteOrder != false, edit)
        // Set before the adapter is attached: holders take the row listener when they are built.
        adapter.clickHandler = onItem { item ->
            when {
                // The order of the checks matters: a bag never reaches the missing or restock
                // branches, and in edit mode a tap on a plain item does nothing.
                item!!.isBag -> confirm(model.commonStrings.removeBag, item.sku, RemoveBagAction(this, item.sku))
                item.isMissing -> confirm(item.name, model.commonStrings.revertMissingItem, RevertMissingItemAction(this, item))
                !editing -> showDialog(item.name, model.commonStrings.restock, BarcodeScanCallback(item, this))
            }
        }
        // Plus and minus change the Order line, not AppState, and work only for items whose sku is
        // in the loaded Order.
        adapter.primaryCallback = onItem { changeQuantity(it!!, 1) }
        adapter.secondaryCallback = onItem { changeQuantity(it!!, -1) }
        // markMissing itself rejects bags, items that aren't pending, and the case where missing
        // items are turned off.
        adapter.tertiaryCallback = onItem { item -> markMissing(item!!) }
        // The footer passes a null item, which completeOrder doesn't read.
        adapter.quaternaryCallback = onItem { completeOrder() }

        binding.productsList.layoutManager = LinearLayoutManager(context)
        binding.productsList.adapter = adapter

        binding.add.visibility = if (edit) View.VISIBLE else View.GONE
        // save copies add's visibility, so both are shown exactly in edit mode.
        binding.save.visibility = binding.add.visibility

        // Recounts at once so that the tabs match the new list.
        updateCounters()
    }

    /**
     * Refreshes the tab counts and the totals, then filters the list for the current tab.
     */
    fun updateCounters() {
        // The counts come from AppState.items even in edit mode, so the tabs keep showing the
        // picking figures while the Order is being edited.
        binding.pendingText.text = model.items.count { it.isPending }.toString()
        binding.scannedText.text = model.items.count { it.isScanned }.toString()
        binding.missingText.text = model.items.count { it.isMissing }.toString()
        binding.bagsText.text = model.bags.size.toString()
        // Sums qty over all items, not only those on the current tab.
        binding.itemsQuantity.text = model.items.sumOf { it.qty }.toString()
        // Currency and decimals come from the first item only, and both are null when there are no
        // items. A null itemPrice counts as 0.0, so qty 3 at 2.5 plus qty 2 with no price gives
        // 7.5.
        binding.itemsCash.text = AppUtils.getNumberFormat(model.items.firstOrNull()?.currency, model.items.firstOrNull()?.hidedecimal)?.format(model.items.sumOf { it.qty * (it.itemPrice ?: 0.0) })
        // Filtering with null runs the adapter's filter again against the current state.
        adapter.filter.filter(null)
    }

    /**
     * Opens the camera scanner in the scanner container, or closes it when it is open. The binding
     * passes (null, false): decoded codes reach handleScannedBarcode through
     * NavMainActivity.searchBarcode.
     */
    fun startScanning(callback: InputCallback<String>?, singleShot: Boolean) {
        // Whether a scanner fragment is in scannerLayout decides between opening and closing, so
        // no separate flag is kept.
        val scanner = childFragmentManager.findFragmentById(R.id.scannerLayout)
        if (scanner != null) {
            childFragmentManager.beginTransaction().remove(scanner).commit()
            binding.scannerLayout.visibility = View.GONE
            return
        }
        // Any value other than "zbar", null included, gives BarcodeScannerFragment.
        val fragment = if ("zbar" == services.preferences.getString("scannerLib")) QrScannerFragment() else BarcodeScannerFragment()
        // commit is asynchronous, so findFragmentById may not see the new scanner until the
        // transaction has run.
        childFragmentManager.beginTransaction().replace(R.id.scannerLayout, fragment).commit()
        binding.scannerLayout.visibility = View.VISIBLE
    }

    fun handleScannedBarcode(barcode: String) {
        // Decoded scans take the same path as typed codes.
        checkSkuScanned(barcode)
    }

    /**
     * Opens the code-entry dialog; the entered text goes to the callback, which closes the dialog.
     */
    fun showDialog(title: String?, buttonText: String?, callback: InputCallback<String>) {
        // Each call makes a new popup and stores it in dialog, so getDialog returns it.
        val popup = AddBagPopup(requireContext())
        popup.setTitle(title)
        popup.confirmButton.text = buttonText
        popup.confirmButton.setOnClickListener(AddBagSubmitListener(popup, callback))
        dialog = popup
        popup.show()
    }

    /**
     * One typed or scanned code. A code no item carries that lies in the configured bag range adds
     * a bag; any other code counts one unit of its item.
     */
    fun checkSkuScanned(code: String) {
        // Surrounding whitespace is dropped first, so " 123 " and "123" are the same code.
        val text = code.trim()
        val range = model.appConfig?.bagBarcodeSettings ?: BagBarcodeSettings()
        // A code is a bag only if no item carries it and it parses as an Int inside the inclusive
        // range. With a range of 1000..1999, "1500" is a bag, while "2500", "15a" and an item's
        // own sku "1500" are scans.
        val isBag = model.findItem(text) == null && text.toIntOrNull()?.let { it in range.sequenceStart..range.sequenceEnd } == true
        // A null message means there is nothing to show, so no toast appears.
        val message = if (isBag) model.addBag(text) else model.validateScan(text)
        if (message != null) {
            AppUtils.showToast(message)
        }
        // The counters and the filter are updated even when the code was rejected.
        updateCounters()
    }

    fun removeBag(serial: String) {
        // The serial is taken out of the map first, and the bag it pointed to is then removed from
        // the list. An unknown serial gives null, and the list is left as it was.
        model.bags.remove(model.bagsBySerial.remove(serial))
        updateCounters()
    }

    /**
     * Restocks qty units of sku, then reloads the stock map.
     */
    fun restockItem(sku: String, qty: Int) {
        val body = JsonObject()
        body.addProperty("sku", sku)
        body.addProperty("qty", qty)
        // The stock map is fetched again only after the restock succeeds, with loading null so
        // that no second loading indicator shows.
        send(Request.Method.POST, "inventory/restock", ResponseBean::class.java, ResponseDelegate(ResponseCallback<ResponseBean> {
            send(Request.Method.GET, "inventory", HashMap::class.java, ItemPriceMapHandler(services), loading = null)
        }), body)
    }

    /**
     * Processes the order again after an edit was saved; the items are replaced and the bags kept.
     */
    fun processOrder() {
        // Sends an empty JSON object as the body. ProcessOrderItemsHandler updates AppState, and
        // the callback then refreshes the counters.
        send(Request.Method.POST, "orders/${getOrderId(this)}/process", ProcessOrderResponse::class.java,
            ProcessOrderItemsHandler(services, ResponseCallback<ProcessOrderResponse> { updateCounters() }), JsonObject(), model.commonStrings.processingOrder)
    }

    private fun loadOrder() {
        // OrderCallback passes the reply on to StockRefreshCallback.
        send(Request.Method.GET, "orders/${getOrderId(this)}", Order::class.java, OrderCallback(StockRefreshCallback(this)))
    }

    private fun changeQuantity(item: ItemDto, by: Int) {
        // Nothing happens when no Order is loaded or the item is not in it.
        val line = order?.items?.find { it.sku == item.sku } ?: return
        // The quantity never drops below 0: at 0 a minus leaves 0, and at 1.5 a minus gives 0.5,
        // which the row shows as 0.
        line.quantity = maxOf(0.0, line.quantity + by)
        item.qty = line.quantity.toInt()
        // The whole list is redrawn, because only the item is known here, not its position.
        adapter.notifyDataSetChanged()
    }

    /**
     * Asks to mark a pending item missing. With appConfig.showReminder the other button waits for
     * the item instead.
     */
    private fun markMissing(item: ItemDto) {
        // Nothing happens for bags, for items that aren't pending, or when enableMissingItems
        // isn't true, including when appConfig is null.
        if (item.isBag || !item.isPending || model.appConfig?.enableMissingItems != true) {
            return
        }
        // Confirming marks the item and recounts. The cancel button keeps its default behaviour
        // unless showReminder is on.
        val alert = confirm(item.name, model.commonStrings.markAsMissing, NokCallback { item.markMissing(); updateCounters() })
        if (model.appConfig?.showReminder == true) {
            alert.cancelButton.text = model.commonStrings.waitForItem
            // The cancel button is wired the same way as confirm, but runs WaitForItemAction.
            alert.cancelButton.setOnClickListener(SelectNokListener(WaitForItemAction(this, item), alert, alert))
        }
    }

    private fun stopProcessing() {
        // The lambda gives the dialog to ProcessStopConfirmListener both when it is built and in
        // onSelect.
        confirm(model.commonStrings.stopProcessing, model.commonStrings.areYouSureYouWantToStopProcessing, NokCallback { ProcessStopConfirmListener(it, this).onSelect(it) })
    }

    /**
     * The reasons list is AppState's own list, which MarketReasonAdapter indexes. Confirm doesn't
     * close the dialog, so it stays open while no reason is chosen.
     */
    private fun cancelOrder() {
        val alert = NokAlertDialog(requireContext())
        alert.setTitle(model.commonStrings.cancelOrder)
        // Cleared on every open, so a reason from an earlier, abandoned dialog doesn't carry over.
        selectedReason = null
        alert.list.layoutManager = LinearLayoutManager(context)
        alert.list.adapter = MarketReasonAdapter(model.cancellationReasons, DialogBinding(this, alert))
        alert.list.visibility = View.VISIBLE
        // A plain lambda instead of SelectNokListener; CancelOrderAction gets the alert and reads
        // selectedReason.
        alert.confirmButton.setOnClickListener { CancelOrderAction(this, alert).onSelect(alert) }
        alert.show()
    }

    /**
     * Summary popup; its confirm sends the pick data and completes the order.
     */
    private fun completeOrder() {
        // Refreshes the elapsed time first, so lastSyncDate is set before the popup shows.
        updateElapsedTime(this)
        val popup = ConfirmationPopup(requireContext())
        popup.confirmButton.setOnClickListener(ConfirmationSubmitListener(InputCallback<Any> {
            // Built when confirm is tapped, so the timer may have moved lastSyncDate on in the
            // meantime. Each sku maps to its missing and scanned quantities, and a duplicate sku
            // keeps the last item's value. The time is counted in whole seconds, so 95,400 ms
            // gives 95. Every sku and both dates must be non-null.
            val pickData = MerchantPickData(
                model.items.associate { it.sku!! to it.missingQty },
                model.items.associate { it.sku!! to it.scannedQty },
                model.bags.map { it.sku!! },
                ((model.lastSyncDate!!.time - model.currentStateDate!!.time) / 1000).toInt())
            // A success reply goes to PrintConfirmCallback with the popup. The ResultCallback path
            // goes through ServiceResultForwarder to ProductCloseCallback.
            send(Request.Method.POST, "orders/${getOrderId(this)}/complete", ResponseBean::class.java, ResponseDelegate(PrintConfirmCallback(popup, this)),
                pickData, callback = ServiceResultForwarder(ProductCloseCallback(this)))
        }, popup))
        popup.show()
    }

    /**
     * Shows a NokAlertDialog whose confirm button runs the action, then closes it.
     */
    private fun confirm(title: String?, message: String?, action: NokCallback): NokAlertDialog {
        val alert = NokAlertDialog(requireContext())
        alert.setTitle(title)
        alert.setMessage(message)
        alert.confirmButton.setOnClickListener(SelectNokListener(action, alert, alert))
        alert.show()
        // Returned so that callers can rewire other buttons, as markMissing does with cancel.
        return alert
    }

    /**
     * Adapter callback running the action with the clicked row's item (null for the footer).
     */
    private fun onItem(action: (ItemDto?) -> Unit) = object : DebouncedItemHandler<ItemDto>(adapter) {
        // The handler is built with the adapter field, so onItem must run after adapter has been
        // assigned, as it does in setupItemList. Only the item reaches action; the position isn't
        // passed on.
        override fun onItemClicked(item: ItemDto?, position: Int?) = action(item)
    }

    /**
     * Sends one request. The app.core forwarders are raw Response.Listeners, hence ApiRequest<Any>.
     */
    private fun send(method: Int, uri: String, type: Class<*>, listener: Response.Listener<Any>, body: Any? = null,
                     loading: String? = model.commonStrings.loading, callback: ErrorResultCallback? = null) {
        // The request's type parameter is Any because the listener types vary; type is passed
        // along with the listener to setResponseListener.
        val request = ApiRequest<Any>()
        request.setUri(uri)
        // loading = null skips the indicator; by default commonStrings.loading is shown.
        if (loading != null) {
            request.showLoading(loading)
        }
        request.requestBody = body
        // The ResultCallback that receives the ApiResult; here only completeOrder passes one.
        request.callback = callback
        request.setResponseListener(type, listener)
        // method is a Volley Request.Method constant.
        request.send(method)
    }

    /**
     * Receives the product picked in SearchFragment and adds it to the order being edited. The
     * fragment is transient: it can't be serialized, and the callback is used only while this
     * screen is on the back stack.
     */
    class ProductAddedCallback(@Transient private val fragment: ProductsFragment) : ResultCallback {
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Bundle?) {
            // The product comes back as JSON under "product"; when the extra is missing, fromJson
            // gets null and returns null.
            val product = Gson().fromJson(data?.getString("product"), Order.Item::class.java)
            // Replaces the Order with a copy that has the product appended, then rebuilds the list
            // in edit mode. order!! requires that an Order is already loaded.
            setOrder(fragment, fragment.order!!.copy(items = fragment.order!!.items.orEmpty() + product))
            fragment.setupItemList(true)
        }
    }

    /**
     * Cancel target of a ListAlertDialog: ProductsApplyListener dismisses the dialog.
     */
    class CancelListener(@JvmField val dialog: BaseDialog<*>) : ProductsTarget

    /**
     * Item-click target of a ListAlertDialog: ListItemClickListener dismisses the dialog.
     */
    class ConfirmListener(@JvmField val dialog: BaseDialog<*>) : ProductsListTarget

    companion object {
        /**
         * The arguments are read on every call, and a missing key gives null.
         */
        @JvmStatic
        fun getOrderId(fragment: ProductsFragment): String? = fragment.arguments?.getString("orderId")

        @JvmStatic
        fun getOrderSequenceNumber(fragment: ProductsFragment): String? = fragment.arguments?.getString("order_sequence_number")

        /**
         * A missing "created_on" counts as 0 ms. The time is formatted in the device's default
         * time zone and locale.
         */
        @JvmStatic
        fun getFormattedCreatedOn(fragment: ProductsFragment): String =
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(fragment.arguments?.getLong("created_on") ?: 0L))

        @JvmStatic
        fun getCustomerName(fragment: ProductsFragment): String? = fragment.arguments?.getString("customer_name")

        /**
         * Empty rather than null, as the receipt prints it after the name.
         */
        @JvmStatic
        fun getPhoneNumber(fragment: ProductsFragment): String = fragment.arguments?.getString("phone_number").orEmpty()

        /**
         * Throws until setupItemList has built the adapter.
         */
        @JvmStatic
        fun getAdapter(fragment: ProductsFragment): ProductAdapter = fragment.adapter

        /**
         * The dialog last opened by showDialog.
         */
        @JvmStatic
        fun getDialog(fragment: ProductsFragment): BaseDialog<*> = fragment.dialog!!

        @JvmStatic
        fun setOrder(fragment: ProductsFragment, order: Order?) {
            // Only the reference is replaced. setupItemList must run before the rows change, as
            // ProductAddedCallback does.
            fragment.order = order
        }

        /**
         * Runs every second; also keeps AppState.lastSyncDate, which the summary popup reads.
         */
        @JvmStatic
        fun updateElapsedTime(fragment: ProductsFragment) {
            val model = fragment.model
            // Set before the start check, so lastSyncDate moves on even when there is no start
            // date and the label is left as it was.
            model.lastSyncDate = Date()
            val start = model.currentStateDate ?: return
            // Uses the binding, so this must not run after the view is destroyed; that is why
            // onDestroyView cancels the timer first.
            fragment.binding.timeLabel.text = AppUtils.formatDuration(start, model.lastSyncDate!!)
        }

        @JvmStatic
        fun goBack(fragment: ProductsFragment) {
            // The timer is cancelled before leaving so that it doesn't keep ticking while the
            // screen is popped.
            fragment.cancelTimer()
            fragment.findNavController().popBackStack()
        }

        @JvmStatic
        fun navigateUp(fragment: ProductsFragment) = goBack(fragment)
    }
}
