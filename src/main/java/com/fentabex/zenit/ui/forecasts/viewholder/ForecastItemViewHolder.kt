/*
 * Fills one forecast row: Glide loads both team icons asynchronously from a fixed host joined to
 * the item's relative paths, and the text fields are copied from the item unchanged.
 */
package com.fentabex.zenit.ui.forecasts.viewholder

import android.view.View
import com.fentabex.zenit.data.model.ForecastModelItem
import com.fentabex.zenit.databinding.ForecastItemLayoutBinding
import com.fentabex.zenit.util.BaseViewHolder
import com.bumptech.glide.Glide

class ForecastItemViewHolder(itemView: View) : BaseViewHolder<ForecastModelItem>(itemView) {
    override fun bind(item: ForecastModelItem) {
        // Binds the holder's existing view instead of inflating, so each bind reuses it.
        val binding = ForecastItemLayoutBinding.bind(itemView)
        Glide.with(itemView.context).load("https://vprognoze.ru" + item.teamFirstIcon).into(binding.teamFirstIcon)
        Glide.with(itemView.context).load("https://vprognoze.ru" + item.teamSecondIcon).into(binding.teamSecondIcon)
        binding.title.text = item.title
        binding.teamFirstName.text = item.teamFirstName
        binding.teamSecondName.text = item.teamSecondName
        binding.forecast.text = item.prediction
        binding.forecastDescription.text = item.predictionDescription
    }
}
