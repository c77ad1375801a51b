/*
 * Models one order line during picking, tracking ordered, scanned and missing counts that together
 * decide what remains. It also formats discount and price text and parses customizations from
 * stored JSON through Gson. Several getters read the shared AppState singleton, creating it first
 * if null. When inventory mode is on, quantity and stock status come from AppState maps keyed by
 * this item's id.
 */
package com.dravirel.module.pojos

import android.net.Uri
import app.core.AppState
import app.util.AppUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.Serializable

class ItemDto(): Serializable, IListItem {
    @JvmField var id: String? = null
    @JvmField var counter: Int = 0
    override var imageUrl: String? = null
    @JvmField var imageUri: Uri? = null
    @JvmField var thumbnailUrl: String? = null
    @JvmField var name: String? = null
    var isoutofstock: Boolean = false
    @JvmField var missingQty: Int = 0
    @JvmField var qty: Int = 0
    @JvmField var scannedQty: Int = 0
    var discount: Double? = null
    var discountPrice:Double? = null
    var discountType: DiscountType? = null
    override var description: String? = null
    var itemPrice: Double? = null
    @JvmField var hidedecimal: Boolean = false
    @JvmField var currency: String = "USD"
    @JvmField var bin: Bin? = null
    @JvmField var barcodes: List<String>? = null
    @JvmField var sku: String? = null
    var hasinventory: Boolean = false


    /**
     * Raw JSON that the customizations getter parses afresh on every read.
     */
    private var customizationJson: String? = null
    @JvmField var isBag: Boolean = false
    var withReminder:Boolean? = false
    /**
     * All three discount fields must be set, or discount() returns an empty string.
     */
    val hasdiscount: Boolean
        get() = discount != null && discountType != null && discountPrice!=null

    val thumbnailOrImageUrl: String?
        get() = thumbnailUrl ?: imageUrl

    val customizations: List<Customizations>?
        get() {
            var customizations: List<Customizations>? = null
            if (customizationJson != null) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // Customizations objects instead of untyped maps.
                val listType = object : TypeToken<ArrayList<Customizations>>() {

                }.type

                val gson = GsonBuilder().create()
                customizations = gson.fromJson(customizationJson, listType)
            }
            return customizations
        }


     var quantity: Int? = 0

    /**
     * In inventory mode this overwrites the stored quantity with itemPrices[id] converted via
     * toInt, which is null when the id has no entry; otherwise the stored value, default 0, is
     * returned.
     */
    fun quantity(): Int? {
        if (AppState.instance==null)
            AppState.instance = AppState()
        if (AppState.instance!!.hasInventory)
            quantity = AppState.instance!!.itemPrices[id]?.toInt()

        return quantity
    }

    /**
     * The getter ignores the backing field and builds text from the current qty and name, e.g. qty
     * 3 and name "Milk" give "3x Milk".
     */
    override var label: String? = "${qty}x $name"
        get() = "${qty}x $name"

    override val tag: String?
        get() = null

    override val icon: Uri?
        get() = null

    override val price: String?
        get() = null

    override val colorizeIcon: Boolean
        get() = false

    override val viewType: Int
        get() = 0

    override val action: String?
        get() = null

    /**
     * With item scanning enabled, scannedQty 2 and qty 5 give "2/5"; otherwise just "5".
     */
    val qtyLabel: String
        get() {
            if (AppState.instance==null)
                AppState.instance = AppState()
            return if (AppState.instance!!.appConfig?.enableItemScanning == true) "$scannedQty/$qty" else "$qty"
        }

    /**
     * Example: qty 5, scannedQty 2, missingQty 0 gives 3; after markMissing, missingQty is 3 and
     * this is 0.
     */
    val remaining: Int
        get() = qty - scannedQty - missingQty

    val isMissing: Boolean
        get() = missingQty > 0

    /**
     * Same condition as remaining > 0.
     */
    val isPending: Boolean
        get()= (missingQty + scannedQty) < qty

    override val sortOrder: Int
        get() = 0

    val isScanned: Boolean
        get() = scannedQty > 0

    /**
     * Adds one unit only while units remain, so it returns false once everything is scanned or
     * marked missing.
     */
    fun scanItem(): Boolean {
        if (remaining > 0) {
            ++scannedQty
            return true
        }
        return false
    }

    /**
     * Adds the whole qty only when that many units remain, so scannedQty never passes the order.
     */
    fun scanItems(qty: Int): Boolean {
        // Example: qty 5 and scannedQty 3 leave 2, so scanItems(2) succeeds while scanItems(3)
        // returns false and changes nothing.
        if (remaining > 0 && qty <= remaining) {
            scannedQty += qty
            return true
        }
        return false
    }

    /**
     * Stops at zero and leaves missingQty untouched.
     */
    fun unScanItem(): Boolean {
        if (scannedQty > 0) {
            --scannedQty
            return true
        }
        return false
    }

    /**
     * Counts every unscanned unit as missing, replacing any earlier missingQty.
     */
    fun markMissing() {
        missingQty = qty - scannedQty
    }

    /**
     * Resetting to zero makes remaining equal qty minus scannedQty again.
     */
    fun revertMissing() {
        if (missingQty > 0) missingQty = 0
    }

    /**
     * In inventory mode the flag from itemFlags[id] is stored into isoutofstock, with false for an
     * absent id.
     */
    fun isoutofstock(): Boolean? {
        if (AppState.instance==null)
            AppState.instance = AppState()
        if (AppState.instance!!.hasInventory)
            isoutofstock = AppState.instance!!.itemFlags[id] ?: false

        return isoutofstock
    }

    /**
     * Example: discountPrice 8.0 with discount 20.0 gives "8.0 / 20.0%" for PERCENTAGE and "8.0 /
     * -20.0" for AMOUNT.
     */
    fun discount(): String {
        return if (!hasdiscount) "" else
            when {
                discountType!! == DiscountType.PERCENTAGE -> "$discountPrice / $discount" + "%"
                discountType!! == DiscountType.AMOUNT -> "$discountPrice / -$discount"
                else -> ""
            }

    }

    /**
     * A null itemPrice yields an empty string; otherwise the number format for currency and
     * hidedecimal formats the price.
     */
    fun format(): String? {

        if(itemPrice==null)
            return ""

        return String.format("%s", AppUtils.getNumberFormat(currency, hidedecimal)?.format(itemPrice!!))
    }

}
