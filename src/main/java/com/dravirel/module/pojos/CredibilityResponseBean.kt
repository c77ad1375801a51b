/*
 * Response carrying a force-update flag and its description text.
 */
package com.dravirel.module.pojos

data class CredibilityResponseBean(val forceUpdate:Boolean, val forceUpdateDesc:String) : ResponseBean() {
}
