/*
 * Shows product search results and hands the item the user picks back to the caller. Each edit to
 * the search box restarts a two-second timer, and only when typing pauses does a
 * SearchDebounceTask run for the current text. A click looks up the Product with the same id in
 * products, puts the item and an Order.Item as JSON into a Bundle, and passes it to
 * resultCallBack. Then it navigates up. The fragment's arguments must supply "currency",
 * "hidedecimal" and a serializable "resultCallBack" before the view is created.
 */
package com.dravirel.module.fragments

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.orders.adapter.SearchProductAdapter
import app.adapter.DebouncedItemHandler
import app.databinding.AbstractSearchBinding
import app.fragments.handlers.BaseFragment
import app.fragments.handlers.SearchDebounceTask
import app.fragments.handlers.SearchKeyboardHider
import co.dravirel.merchant.R
import com.dravirel.module.pojos.ItemDto
import com.dravirel.module.pojos.Order
import com.dravirel.module.pojos.Product
import com.google.gson.Gson
import java.util.Timer
import java.util.concurrent.Future

class SearchFragment : BaseFragment() {

    /**
     * This list is passed to the adapter in onViewCreated and holds the rows the user can click.
     */
    @JvmField val items = ArrayList<ItemDto>()
    /**
     * A click returns a result only when this list holds a Product whose id matches the clicked
     * item.
     */
    @JvmField val products = ArrayList<Product>()
    /**
     * This timer is replaced on every edit, because a cancelled java.util.Timer cannot schedule
     * new tasks.
     */
    private var searchTimer = Timer()
    @JvmField var adapter: SearchProductAdapter? = null
    lateinit var resultCallBack: ResultCallback
    lateinit var binding: AbstractSearchBinding
    @JvmField var currency = "USD"
    @JvmField var hideDecimal = false
    @JvmField var searchFuture : Future<Unit>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        binding.language = model.language
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        currency = arguments?.getString("currency").toString()
        // The !! and the cast below throw if the arguments or the callback are missing.
        hideDecimal = arguments?.getBoolean("hidedecimal", false)!!
        resultCallBack = arguments?.getSerializable("resultCallBack") as ResultCallback
        adapter = SearchProductAdapter(requireContext(), items, false, false)
        adapter!!.clickHandler = object : DebouncedItemHandler<ItemDto>(adapter) {
            override fun onItemClicked(item: ItemDto?, position: Int?) {
                val itemDto = item as ItemDto
                // An item without an id is ignored.
                itemDto.id ?: return
                val orderBundle = Bundle()
                // Quantity is forced to 1, and a discounted item's itemPrice takes the discount
                // price before it is serialized.
                itemDto.qty = 1
                if(itemDto.hasdiscount){
                    itemDto.itemPrice = itemDto.discountPrice
                }
                orderBundle.putString("item", Gson().toJson(itemDto))
                // The map is rebuilt on each click. If two products share an id, associateBy keeps
                // the last one.
                val productMap = products.associateBy { it.id }
                val product = productMap[itemDto.id]
                // If no product matches, nothing is returned and the fragment stays open.
                if(product != null){
                    if(itemDto.hasdiscount){
                        // This changes the Product object held in products, so its price stays at
                        // the discount price for later clicks.
                        product.price = product.discountPrice
                    }
                    // The quantity is fixed at 1.0, and the !! calls throw if id, sku, label or
                    // price is null.
                    orderBundle.putString("product", Gson().toJson(
                        Order.Item(
                            product.uid,
                            product.id!!,
                            product.sku!!,
                            product.category,
                            product.label!!,
                            1.0,
                            product.price!!
                        )
                    ))
                    // The result is delivered with request code 1 before navigating up, so the
                    // caller has it when this screen is popped.
                    resultCallBack.onActivityResult(1, RESULT_OK, orderBundle)
                    findNavController().navigateUp()
                }
            }
        }
        binding.searchResultsList.adapter = adapter
        val llm = LinearLayoutManager(context)
        binding.searchResultsList.layoutManager = llm

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {

                // Edits that arrive while the fragment is being removed schedule no search.
                if(isRemoving){
                    return
                }

                val keyboardHider = SearchKeyboardHider(this@SearchFragment)

                // Restart the delay on every edit so the search runs only once typing pauses
                searchTimer.cancel()
                searchTimer = Timer()
                // For example, if "a" and then "b" are typed 500 ms apart, the first task is
                // cancelled and the search runs once, 2000 ms after "b".
                searchTimer.schedule(SearchDebounceTask(this@SearchFragment, editable, keyboardHider), 2000)
            }
        })

        // Focus goes to the search box so the user can type right away.
        binding.searchInput.requestFocus()
    }
}
