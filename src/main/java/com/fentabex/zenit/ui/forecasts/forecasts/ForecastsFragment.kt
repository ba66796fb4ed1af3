/*
 * Shows one sport's forecasts as a vertical list. The sport comes from the "type" argument, which
 * is mapped to a ForecastsParser URL. The page is parsed off the main thread, and the result is
 * posted back to the UI thread. There it switches between the list and the empty placeholder and
 * hides the progress bar. The binding and the RecyclerView adapter are both created lazily, and
 * the adapter is attached in onViewCreated before loading starts.
 */
package com.fentabex.zenit.ui.forecasts.forecasts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentabex.zenit.R
import com.fentabex.zenit.data.model.ForecastModelItem
import com.fentabex.zenit.data.parser.forecasts.ForecastsParser
import com.fentabex.zenit.databinding.FragmentListBinding
import com.fentabex.zenit.ui.forecasts.viewholder.ForecastItemViewHolder
import com.fentabex.zenit.util.RVAdapter
import com.fentabex.zenit.util.ViewBindingPropertyDelegate
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForecastsFragment : Fragment() {
    internal val binding by ViewBindingPropertyDelegate(FragmentListBinding::inflate)

    /**
     * The view type is ignored, so every row inflates forecast_item_layout into a
     * ForecastItemViewHolder.
     */
    internal val rvAdapter: RVAdapter<ForecastModelItem> by lazy {
        RVAdapter<ForecastModelItem>(
            onCreateVH = { parent, _ ->
                ForecastItemViewHolder(
                    layoutInflater.inflate(R.layout.forecast_item_layout, parent, false)
                )
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemsRv.apply {
            adapter = rvAdapter
            layoutManager = LinearLayoutManager(context)
        }
        binding.progressBar.visibility = View.VISIBLE
        // The parse runs on the IO dispatcher in a scope not tied to the fragment's lifecycle, so
        // it keeps running after the view is destroyed, and its result is then dropped. A page that
        // can't be fetched or read is printed and leaves the progress bar showing.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            // A missing argument becomes "", and getUrlByType maps that to an empty URL.
            val type = arguments?.getString("type") ?: ""
            ForecastsParser.parseForecasts(
                url = getUrlByType(type),
                onLoaded = { result ->
                    activity?.runOnUiThread {
                        if (view == null) return@runOnUiThread
                        // An empty result hides the list and shows the empty placeholder.
                        // Otherwise the list is made visible and the adapter receives the parsed
                        // items.
                        if (result.isEmpty()) {
                            binding.itemsRv.visibility = View.GONE
                            binding.empty.visibility = View.VISIBLE
                        } else {
                            binding.itemsRv.visibility = View.VISIBLE
                            binding.empty.visibility = View.GONE
                            rvAdapter.setItems(result)
                        }
                        // The progress bar is hidden in both branches, but only once onLoaded has
                        // been called.
                        binding.progressBar.visibility = View.GONE
                    }
                }
            )
        }
    }

    /**
     * These keys must match the strings from ForecastsActivity.getSportByPosition. Any other type
     * gives an empty URL.
     */
    private fun getUrlByType(type: String): String = when (type) {
        "Футбол" -> ForecastsParser.FOOTBALL_FORECASTS_URL
        "Хоккей" -> ForecastsParser.HOCKEY_FORECASTS_URL
        "UFC" -> ForecastsParser.UFC_FORECASTS_URL
        else -> ""
    }
}
