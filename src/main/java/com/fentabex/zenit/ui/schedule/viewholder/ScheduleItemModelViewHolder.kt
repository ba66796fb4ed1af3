/*
 * Shows one match row from a ScheduleItem: both team names and logos, the result text and the time
 * after a "Дата:" label. ScheduleWrapperViewHolder creates this holder for every view type other
 * than 2.
 */
package com.fentabex.zenit.ui.schedule.viewholder

import android.view.View
import com.fentabex.zenit.data.model.ScheduleItem
import com.fentabex.zenit.databinding.ScheduleListInnerListItemBinding
import com.fentabex.zenit.util.BaseViewHolder
import com.bumptech.glide.Glide

class ScheduleItemModelViewHolder(itemView: View) : BaseViewHolder<ScheduleItem>(itemView) {

    override fun bind(item: ScheduleItem) {
        // The binding is looked up again from the already inflated itemView on every bind and is
        // not kept between binds.
        val binding = ScheduleListInnerListItemBinding.bind(itemView)
        binding.teamFirstName.text = item.team1Name
        binding.teamSecondName.text = item.team2Name
        binding.matchResult.text = item.result
        // The result text is set, but the view is hidden on every bind.
        binding.matchResult.visibility = View.GONE
        binding.time.text = "Дата: ${item.time}"
        // Glide loads each logo from the item's value into its icon view.
        Glide.with(binding.root.context).load(item.team1Logo).into(binding.teamFirstIcon)
        Glide.with(binding.root.context).load(item.team2Logo).into(binding.teamSecondIcon)
    }
}
