/*
 * Login result carried as a ResponseBean subtype; @JvmField exposes each property as a plain Java
 * field, and only tenant can be reassigned.
 */
package com.dravirel.module.pojos

data class Login(
    @JvmField val fullName: String,
    @JvmField val uid: String,
    @JvmField val token: String,
    @JvmField val appConfig: MerchantAppConfig,
    @JvmField val hasInventory: Boolean = false,
    @JvmField var tenant: Long
) : ResponseBean()
