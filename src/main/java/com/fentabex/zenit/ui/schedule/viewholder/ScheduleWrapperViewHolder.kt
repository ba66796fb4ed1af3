/*
 * Shows one schedule group: an optional title above a nested list of that group's ScheduleItem
 * rows. Each bind builds a fresh RVAdapter for the inner list, fills it with the wrapper's items
 * and reports the wrapper's own viewType for every row. That type picks UfcItemViewHolder or
 * ScheduleItemModelViewHolder.
 */
package com.fentabex.zenit.ui.schedule.viewholder

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fentabex.zenit.R
import com.fentabex.zenit.data.model.ScheduleItem
import com.fentabex.zenit.data.model.ScheduleItemWrapper
import com.fentabex.zenit.databinding.ScheduleListItemWrapperBinding
import com.fentabex.zenit.util.BaseViewHolder
import com.fentabex.zenit.util.RVAdapter

class ScheduleWrapperViewHolder(itemView: View) : BaseViewHolder<ScheduleItemWrapper>(itemView) {

    override fun bind(item: ScheduleItemWrapper) {
        val binding = ScheduleListItemWrapperBinding.bind(itemView)
        binding.title.text = item.title
        // A blank title, such as an empty or whitespace-only string, hides the header so no empty
        // gap is left above the list.
        if (item.title.isBlank()) {
            binding.title.visibility = View.GONE
        } else {
            binding.title.visibility = View.VISIBLE
        }
        // A new adapter is set on every bind, so a recycled wrapper never shows rows left over
        // from the group it showed before.
        binding.gamesList.adapter =
            RVAdapter<ScheduleItem> { parent, viewType ->
                if (viewType == 2) {
                    // View type 2 inflates the UFC layout. Any other type falls through to the
                    // regular match row.
                    UfcItemViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.ufc_list_item,
                            parent,
                            false
                        )
                    )
                } else {
                    ScheduleItemModelViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.schedule_list_inner_list_item,
                            parent,
                            false
                        )
                    )
                }
            }.apply {
                // The new adapter starts empty, so the diff reports every item as an insert.
                setItems(
                    item.items
                )
                // Position is ignored, so all rows in a group share one type. For example, a
                // wrapper with viewType 2 shows only UfcItemViewHolder rows.
                getViewType = {
                    item.viewType
                }
            }
    }
}
