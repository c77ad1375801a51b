/*
 * Shows an order's products in a RecyclerView, with one row per item and an optional
 * complete-order footer, and narrows the rows by the app's current product activity state. The
 * constructor copies data into visibleItems, and getItemCount, getItem and row binding all read
 * that list; ProductFilter replaces it and refreshes the view. Each bound row writes every field
 * it touches, resets included, because holders are reused across products. hideActions picks
 * between a quantity counter and per-item action buttons on rows, and hides the footer.
 */
package app.orders.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.adapter.DebouncedItemHandler
import app.adapter.ItemClickListener
import app.databinding.CartItemBaseBinding
import app.databinding.ConfirmOrderBaseBinding
import app.util.ImageUrls
import co.dravirel.merchant.R
import com.dravirel.module.pojos.ItemDto
import com.dravirel.module.services.ServicesModel.ProductActivityState

class ProductAdapter(context: Context, data: List<ItemDto>, showHeader: Boolean, showFooter: Boolean, hideActions: Boolean) :
    BaseListAdapter<ItemDto>(context, data, showHeader, showFooter),
    Filterable {

    var primaryCallback: DebouncedItemHandler<ItemDto>? = null
    var secondaryCallback: DebouncedItemHandler<ItemDto>? = null
    var tertiaryCallback: DebouncedItemHandler<ItemDto>? = null
    var quaternaryCallback: DebouncedItemHandler<ItemDto>? = null

    val productFilter = ProductFilter()

    /**
     * Starts as a copy of data, so filtering can swap it without changing the constructor's list;
     * publishResults replaces it with the filter's result list.
     */
    var visibleItems: MutableList<ItemDto> = ArrayList(data)

    /**
     * Read on every row bind, but the footer reads it only when its holder is created, so a later
     * change reaches rows once they are rebound and never reaches an existing footer.
     */
    var hideActions: Boolean = false

    init {
        this.hideActions = hideActions
    }

    override fun getFilter(): Filter {
        return productFilter
    }

    /**
     * Counts visible items plus one slot each for header and footer; for example, 5 visible items
     * with both flags on gives 7.
     */
    override fun getItemCount(): Int {
        var itemCount = visibleItems.size

        if (showHeader) {
            itemCount += 1
        }

        if (showFooter) {
            itemCount += 1
        }

        return itemCount
    }

    override fun getItem(position: Int): ItemDto? {
        // Indexes visibleItems directly with the given position; it returns null for an empty list
        // or a negative position, and callers must keep position below visibleItems.size.
        return if (visibleItems.isNotEmpty() && position >= 0) visibleItems[position] else null
    }

    override fun createItemViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {

        // 1 is the product row view type
        return if (viewType == 1) {
            // Only view type 1 gets a holder, and any other type yields null; the inflated layout
            // must generate CartItemBaseBinding or the cast throws ClassCastException.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.products_row, parent, false) as CartItemBaseBinding
            ProductViewHolder(binding)
        }
        else
            null
    }

    override fun createHeaderViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun createFooterViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        // 888 is the footer view type
        return if (viewType == 888) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.complete_order_row, parent, false) as ConfirmOrderBaseBinding
            CompleteOrderViewHolder(binding)

        } else
            null
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        if (vh is ProductViewHolder) {

            // A position that maps to no item leaves the row as it was.
            val product = getItem(position) ?: return

            vh.binding.titleText.text = product.name
            vh.binding.subtitleText.text = product.sku

            // Cleared first because holders are recycled. Without this, a product with no bin
            // would show the previous row's shelf name and colour.
            vh.binding.shelveText.text = ""
            vh.binding.shelveText.setTextColor(ContextCompat.getColor(context!!, R.color.light_black))

            if (product.bin != null) {

                val bin = product.bin
                // When a bin is present, its name replaces the cleared text; its colour string
                // must be a format Color.parseColor accepts, such as "#RRGGBB", or it throws
                // IllegalArgumentException.
                vh.binding.shelveText.text = bin!!.name

                if (bin.color != null) {
                    vh.binding.shelveText.setTextColor(Color.parseColor(bin.color))
                }
            }

            // Bags use their own imageUri as it stands; other products build the URL from
            // thumbnailOrImageUrl through ImageUrls.
            val imageUrl: String? = if (product.isBag) {
                product.imageUri?.toString()
            } else {
                ImageUrls.build(product.thumbnailOrImageUrl)
            }

            vh.binding.productImage.setImageURI(imageUrl)

            // Builds one styled line for each customization that has at least one selected item
            // and feeds the lines to a nested list; customizations with nothing selected add no
            // line, so the list can end up empty.
            if (product.customizations != null) {
                val customOptions = ArrayList<SpannableStringBuilder>()

                for (customization in product.customizations!!) {

                    val options = StringBuilder()
                    var selectedCount = 0
                    for (item in customization.items) {
                        if (item.isSelected) {
                            selectedCount++
                        }
                    }

                    if (selectedCount > 0) {
                        options.append(customization.label + ": ")

                        for (item in customization.items) {
                            if (item.isSelected) {
                                options.append(item.label + ", ")

                            }
                        }
                        // Drops the trailing ", " left by the loop: a "Size" customization with L
                        // and Extra selected becomes "Size: L, Extra, " and then "Size: L, Extra".
                        val optionRowString = options.substring(0, options.length - 2)

                        var optionSS: SpannableStringBuilder
                        optionSS = SpannableStringBuilder(optionRowString)
                        // Bolds and tints only the label; the case-sensitive search finds it at
                        // index 0, because the line starts with it.
                        optionSS.setSpan(StyleSpan(Typeface.BOLD), optionRowString.indexOf(customization.label, 0, false), optionRowString.indexOf(customization.label, 0, false) + customization.label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        optionSS.setSpan(ForegroundColorSpan(context!!.resources.getColor(R.color.light_black)), optionRowString.indexOf(customization.label, 0, false), optionRowString.indexOf(customization.label, 0, false) + customization.label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        customOptions.add(optionSS)
                    }
                }

                // A new layout manager and options adapter are set on each bind, so the nested
                // list shows this product's options and not a previous row's.
                vh.binding.customOptionsList.layoutManager = LinearLayoutManager(context)
                vh.binding.customOptionsList.isNestedScrollingEnabled = false
                vh.binding.customOptionsList.adapter = ProductOptionsAdapter(customOptions, context!!)
            } else {
                // a recycled row drops the options of the product it showed before
                vh.binding.customOptionsList.adapter = null
            }

            vh.binding.quantityText.text = product.qtyLabel

            // Resets to black before the check so a recycled row does not keep red; quantities
            // above 1 turn red, so qty 2 is red and qty 1 stays black.
            vh.binding.quantityText.setTextColor(ContextCompat.getColor(context!!, R.color.black))

            if (product.qty > 1) {
                vh.binding.quantityText.setTextColor(ContextCompat.getColor(context, R.color.color_red_dark))
            }

            // Listeners are replaced on each bind so they capture the product now shown, not one
            // from an earlier bind of this holder.
            vh.binding.addButton.setOnClickListener(AddButtonClickListener(product, this, vh))

            vh.binding.removeButton.setOnClickListener(RemoveButtonClickListener(product, vh, this))

            // With hideActions the add/remove counter shows and the action bar hides; otherwise
            // the counter hides and the action bar shows, except for bags, which get neither.
            if (hideActions) {
                vh.binding.itemCountText.text = product.qty.toString()
                vh.binding.addRemoveLayout.visibility = View.VISIBLE
                vh.binding.actionsLayout.visibility = View.GONE
            }

            if (!hideActions) {
                vh.binding.itemCountText.text = product.qty.toString()
                vh.binding.addRemoveLayout.visibility = View.GONE
                vh.binding.actionsLayout.visibility = if (!product.isBag) View.VISIBLE else View.GONE
            }
        }
    }

    inner class ProductViewHolder(val binding: CartItemBaseBinding) : ItemViewHolder(binding.root), View.OnClickListener {

        init {
            // Row taps and long presses go to listeners given this adapter and holder; the onClick
            // method below does nothing.
            binding.root.setOnClickListener(ItemClickListener(this@ProductAdapter, this))
            binding.root.setOnLongClickListener(ItemLongClickListener(this@ProductAdapter, this))
        }

        override fun onClick(view: View) {
            //Not used
        }
    }

    inner class CompleteOrderViewHolder(binding: ConfirmOrderBaseBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        init {

            // Language and click handling are wired once, when the holder is created, not on bind.
            binding.language = appState.language

            binding.completeOrderButton.setOnClickListener(CompleteOrderClickListener(this@ProductAdapter))

            // With hideActions set, the footer is created hidden, and nothing in this class shows
            // it again.
            if (hideActions) {
                binding.root.visibility = View.GONE
            }
        }

        override fun onClick(view: View) {
            //Not used
        }
    }

    /**
     * Ignores the query text and filters only by appState.productActivityState; under Filter's
     * contract, performFiltering runs on a worker thread and publishResults on the UI thread, so
     * visibleItems is swapped on the UI thread.
     */
    inner class ProductFilter : Filter() {

        override fun performFiltering(sequence: CharSequence?): FilterResults {
            val results = FilterResults()
            val originalItems = items
            val filtered = ArrayList<ItemDto>()

            // BAGS shows appState.bags instead of the adapter's items; PENDING, SCANNED and
            // MISSING keep items whose matching flag is set; any other value leaves the list
            // empty.
            if (appState.productActivityState == ProductActivityState.BAGS) {
                filtered.addAll(appState.bags)
            } else {
                for (item in originalItems) {
                    when (appState.productActivityState) {
                        ProductActivityState.PENDING -> if (item.isPending) {
                            filtered.add(item)
                        }
                        ProductActivityState.SCANNED -> if (item.isScanned) {
                            filtered.add(item)
                        }
                        ProductActivityState.MISSING -> if (item.isMissing) {
                            filtered.add(item)
                        }
                        else -> {
                        }
                    }
                }
            }

            results.values = filtered
            results.count = filtered.size

            return results
        }

        override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
            // A null result keeps the current list, but the view is refreshed either way.
            if (results?.values != null) {
                visibleItems = results.values as ArrayList<ItemDto>
            }

            notifyDataSetChanged()
        }
    }

}
