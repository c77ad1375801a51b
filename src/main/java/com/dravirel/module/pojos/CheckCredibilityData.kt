/*
 * Holds an inventory flag, an optional tenant id and an optional app config.
 */
package com.dravirel.module.pojos

class CheckCredibilityData {

    var hasInventory: Boolean = false
    var tenantId: Long? = null
    var appConfig: MerchantAppConfig? = null

}
