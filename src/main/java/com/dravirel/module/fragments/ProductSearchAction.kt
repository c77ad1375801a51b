/*
 * Runs one product search for the text in the given Editable, off the main thread through Anko's
 * async context. It builds a GET request to the store's search endpoint and passes the parsed
 * Product array through ProductsCallback into a ProductSearchCallback, which holds the fragment
 * and the caller's result callback. When the term is empty or the network is down, nothing is sent
 * and this method does not call result.
 */
package com.dravirel.module.fragments

import android.text.Editable
import app.api.request.ApiRequest
import app.core.AppRepository
import app.core.ProductsCallback
import app.core.ResponseCallback
import app.fragments.handlers.ProductSearchCallback
import app.util.AppUtils
import com.android.volley.Request
import com.dravirel.module.pojos.Product
import org.jetbrains.anko.AnkoAsyncContext
import java.net.URLEncoder

class ProductSearchAction(private val editable: Editable,
                          private val fragment: SearchFragment,
                          private val result: ResponseCallback<Boolean>): Function1<AnkoAsyncContext<*>, Unit> {
    override fun invoke(asyncContext: AnkoAsyncContext<*>) {
        val term = editable.toString()
        // An empty term sends no request, so clearing the search box does not query the server.
        if(term.isNotEmpty()){
            // Create the shared repository instance on first use
            if (AppRepository.instance == null) {
                AppRepository.instance = AppRepository()
            }
            val storeId = fragment.model.storeId
            val response = ProductSearchCallback(fragment, result)
            val hasInventory = fragment.model.hasInventory
            // When offline, the search is skipped without any callback from this method.
            if (AppUtils.isNetworkAvailable()) {
                val request = ApiRequest<Array<Product>>()
                // For example, the term "red shoes" with hasInventory true gives
                // "search/<storeId>?limit=30&search=red+shoes&hasinventory=true", because
                // URLEncoder turns spaces into '+'.
                request.url = String.format("search/%s?limit=%s&search=%s&hasinventory=%s",
                    storeId, 30, URLEncoder.encode(term, "UTF-8"), hasInventory)
                request.setResponseListener(Array<Product>::class.java, ProductsCallback(response))
                request.send(Request.Method.GET)
            }
        }
    }

}
