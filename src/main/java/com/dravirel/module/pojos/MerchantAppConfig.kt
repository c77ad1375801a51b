/*
 * Feature flags and settings that Login carries in appConfig.
 */
package com.dravirel.module.pojos

/**
 * Every flag defaults to false except enableCompleteOrder and showReminder, which default to true,
 * and each instance gets its own new BagBarcodeSettings.
 */
class MerchantAppConfig(
    val allowOrderEdit: Boolean = false,
    val allowOrderCancellation: Boolean = false,
    val enableItemScanning: Boolean = false,
    val enableMissingItems: Boolean = false,
    val mustScanBagsToComplete: Boolean = false,
    val enableBagScanning: Boolean = false,
    val enableCompleteOrder: Boolean = true,
    val showReminder: Boolean = true,
    var bagBarcodeSettings: BagBarcodeSettings = BagBarcodeSettings(),
    var printerDriver: String? = null
)
