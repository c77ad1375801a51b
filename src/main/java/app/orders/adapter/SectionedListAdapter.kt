/*
 * Shows a list of entries grouped under section headers, and draws each item row as part of a
 * rounded card that spans its section. getItemViewType sorts positions into header, footer,
 * section header (entry view type 12) and plain item, and createItemViewHolder inflates a layout
 * for the last two. On bind, each item row checks its neighbours' view types to choose corner
 * shape, margins and divider, so the order of entries in the data decides the look. Section
 * headers show a label and an optional tag, and taps on the tag text are handled.
 */
package app.orders.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.core.AppState
import app.databinding.AbstractDualTextBinding
import app.databinding.AbstractListItemBinding
import app.util.AppUtils
import co.dravirel.merchant.R
import com.dravirel.module.pojos.IListItem

class SectionedListAdapter(context: Context, data: List<IListItem>, showHeader: Boolean, showFooter: Boolean, i: Int) :
    BaseListAdapter<IListItem>(context, data, showHeader, showFooter) {

    // view types: 999 header, 888 footer, 12 section header, 1 list item
    override fun getItemViewType(position: Int): Int {

        // The header and footer checks come first, so they take precedence over the entry at that
        // position; any entry view type other than 12, or a missing entry, counts as a plain item
        // (1).
        if (showHeader && position == 0) {
            return 999
        }

        if (showFooter && position == itemCount - 1) {
            return 888
        }

        val entry = getItem(position)
        return when (entry?.viewType) {
            12 -> 12
            else -> 1
        }
    }

    override fun createItemViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Type 12 gets the section header layout; any other type passed here gets the list item
        // layout.
        return if (viewType == 12) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.list_section_header, parent, false) as AbstractDualTextBinding
            SectionHeaderViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.list_result_item, parent, false) as AbstractListItemBinding
            ListItemViewHolder(binding)
        }
    }

    override fun createHeaderViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun createFooterViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {

        if (holder is ListItemViewHolder) {
            val entry = getItem(i) ?: return

            holder.binding.title.text = entry.label
            // Description, icon colour filter and tag are each set or cleared on every bind, since
            // a recycled holder keeps whatever the previous entry set.
            if (!entry.description.isNullOrEmpty()) {
                holder.binding.description.text = entry.description
                holder.binding.description.visibility = View.VISIBLE
            } else {
                holder.binding.description.visibility = View.GONE
            }

            when {
                // An explicit icon takes precedence over imageUrl.
                entry.icon != null -> holder.binding.icon.setImageURI(entry.icon)
                else -> holder.binding.icon.setImageURI(entry.imageUrl)
            }

            if (entry.colorizeIcon) {
                holder.binding.icon.setColorFilter(ContextCompat.getColor(context!!, R.color.secondaryColor), PorterDuff.Mode.SRC_ATOP)
            } else {
                holder.binding.icon.clearColorFilter()
            }

            // The tag view is null-checked because the binding may lack it.
            if (holder.binding.tag != null) {
                if (!entry.tag.isNullOrEmpty()) {
                    holder.binding.tag.visibility = View.VISIBLE
                    holder.binding.tag.text = entry.tag
                } else {
                    holder.binding.tag.visibility = View.GONE
                }
            }

            // An item ends its section when the next position is a section header or when it is
            // the last position; it starts one when the previous position is a section header or
            // when it is position 0. For example, in [section, A, B, C, section, D], A is first, B
            // is middle, C is last and D is alone in its section.
            var isNextSection = false
            if (i != itemCount - 1) {
                val nextPosition = i + 1
                if (nextPosition < itemCount && getItemViewType(nextPosition) == 12) {
                    isNextSection = true
                }
            } else {
                // last item
                isNextSection = true
            }

            var isPreviousSection = false
            if (i != 0) {
                val previousPosition = i - 1
                if (previousPosition >= 0 && getItemViewType(previousPosition) == 12) {
                    isPreviousSection = true
                }
            } else {
                // first item
                isPreviousSection = true
            }

            when {
                // All four cases keep 24dp side margins; a 1dp top margin marks the start of a
                // section and a 2dp bottom margin its end, and the divider line is hidden on rows
                // that start a section.
                isPreviousSection && isNextSection -> {
                    // only item in section
                    holder.binding.row.background = ContextCompat.getDrawable(context!!, R.drawable.rounded_corners_white_10)
                    val params = holder.binding.row.layoutParams as RelativeLayout.LayoutParams
                    params.setMargins(AppUtils.dpToPx(24), AppUtils.dpToPx(1), AppUtils.dpToPx(24), AppUtils.dpToPx(2))
                    holder.binding.line.visibility = View.GONE
                }
                isPreviousSection -> {
                    // item is first in section
                    holder.binding.row.background = ContextCompat.getDrawable(context!!, R.drawable.rounded_corners_white_10_top)
                    val params = holder.binding.row.layoutParams as RelativeLayout.LayoutParams
                    params.setMargins(AppUtils.dpToPx(24), AppUtils.dpToPx(1), AppUtils.dpToPx(24), 0)
                    holder.binding.line.visibility = View.GONE
                }
                isNextSection -> {
                    // item is last in section
                    holder.binding.row.background = ContextCompat.getDrawable(context!!, R.drawable.rounded_corners_white_10_bottom)
                    val params = holder.binding.row.layoutParams as RelativeLayout.LayoutParams
                    params.setMargins(AppUtils.dpToPx(24), 0, AppUtils.dpToPx(24), AppUtils.dpToPx(2))
                    holder.binding.line.visibility = View.VISIBLE
                }
                else -> {
                    // item is in the middle of section
                    holder.binding.row.background = ContextCompat.getDrawable(context!!, R.color.white)
                    val params = holder.binding.row.layoutParams as RelativeLayout.LayoutParams
                    params.setMargins(AppUtils.dpToPx(24), 0, AppUtils.dpToPx(24), 0)

                    holder.binding.line.visibility = View.VISIBLE
                }
            }

            // hide the subtitle and clear the description padding
            if (holder.binding.subtitle != null) {
                // This runs on every bind of a layout that has a subtitle view, whatever the entry
                // holds.
                holder.binding.description.setPadding(0, 0, 0, 0)
                holder.binding.subtitle.visibility = View.GONE
            }

        } else if (holder is SectionHeaderViewHolder) {
            val entry = getItem(i)
            // A section header position must map to an entry, or the !! throws.
            holder.binding.primaryText.text = entry!!.label
            if (!entry.tag.isNullOrEmpty()) {
                holder.binding.secondaryText.visibility = View.VISIBLE
                holder.binding.secondaryText.text = entry.tag
            } else {
                holder.binding.secondaryText.visibility = View.GONE
            }
        }
    }

    internal inner class ListItemViewHolder(var binding: AbstractListItemBinding) : ItemViewHolder(binding.root) {
        init {

            // Creates the shared AppState if none exists yet so the language can be read; the
            // language is bound once per holder, not on each bind.
            if (AppState.instance == null) {
                AppState.instance = AppState()
            }
            binding.language = AppState.instance!!.language
        }
    }

    internal inner class SectionHeaderViewHolder(var binding: AbstractDualTextBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Only taps on the secondary text are handled, through a SectionHeaderClickListener
            // given this adapter and holder.
            binding.secondaryText.setOnClickListener(SectionHeaderClickListener(this@SectionedListAdapter, this))
        }
    }
}
