/*
 * Bundles six localized labels for scanner type, scanner mode, camera, infrared and language
 * choices. Each is looked up from string resources through the app context at construction unless
 * passed in.
 */
package com.dravirel.module.pojos

import app.util.AppUtils
import co.dravirel.merchant.R

class ProfileActivity(
        var scannerType: String? = AppUtils.getAppContext().getString(R.string.scanner_type),
        var scannerMode: String? = AppUtils.getAppContext().getString(R.string.scanner_mode),
        var camera: String? = AppUtils.getAppContext().getString(R.string.camera),
        var infrared: String? = AppUtils.getAppContext().getString(R.string.infrared),
        var language: String? = AppUtils.getAppContext().getString(R.string.language),
        var changeLanguage: String? = AppUtils.getAppContext().getString(R.string.change_language)
)
