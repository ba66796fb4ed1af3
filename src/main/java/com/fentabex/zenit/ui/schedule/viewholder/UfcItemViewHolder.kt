/*
 * Shows one UFC event row. It uses team1Logo as the image and team1Name as the title, and it
 * ignores the second team fields.
 */
package com.fentabex.zenit.ui.schedule.viewholder

import android.view.View
import com.fentabex.zenit.data.model.ScheduleItem
import com.fentabex.zenit.databinding.UfcListItemBinding
import com.fentabex.zenit.util.BaseViewHolder
import com.bumptech.glide.Glide

class UfcItemViewHolder(itemView: View) : BaseViewHolder<ScheduleItem>(itemView) {

    override fun bind(item: ScheduleItem) {
        val binding = UfcListItemBinding.bind(itemView)
        Glide.with(itemView.context).load(item.team1Logo).into(binding.image)
        binding.title.text = item.team1Name
        // Time and place are joined with a newline so they appear on two lines in one text view.
        binding.data.text = "${item.time}\n${item.place}"
    }
}
