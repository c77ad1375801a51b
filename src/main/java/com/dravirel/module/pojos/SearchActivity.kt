/*
 * Holds the localized search prompt, loaded from string resources when constructed.
 */
package com.dravirel.module.pojos

import app.util.AppUtils
import co.dravirel.merchant.R

class SearchActivity(
        var searchForProductsAndBrands: String? = AppUtils.getAppContext().getString(R.string.search_for_products_and_brands)
)
