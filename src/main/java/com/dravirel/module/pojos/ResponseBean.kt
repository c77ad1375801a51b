/*
 * Base response type; message and description are public Java fields without getters.
 */
package com.dravirel.module.pojos

open class ResponseBean {
    @JvmField
    var message: String? = null

    @JvmField
    var description: String? = null
}
