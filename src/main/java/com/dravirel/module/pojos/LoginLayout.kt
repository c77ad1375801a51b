/*
 * Bundles the login layout's texts, each defaulting to a localized string resource read through
 * the app context.
 */
package com.dravirel.module.pojos

import app.util.AppUtils
import co.dravirel.merchant.R

/**
 * Defaults are evaluated on every construction, so the app context must already be available when
 * an instance is created.
 */
class LoginLayout(
    var editProfile: String? = AppUtils.getAppContext().getString(R.string.edit_profile),
    var enterUsernameAndPassword: String? = AppUtils.getAppContext().getString(R.string.enter_username_and_password),
    var username: String? = AppUtils.getAppContext().getString(R.string.username),
    var password: String? = AppUtils.getAppContext().getString(R.string.password),
    var next: String? = AppUtils.getAppContext().getString(R.string.next)
)
