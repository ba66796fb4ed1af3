/*
 * Shows a tabbed forecasts screen with one ForecastsFragment page per sport inside a ViewPager2.
 * The lazily built adapter gives each page a "type" argument from getSportByPosition.
 * TabLayoutMediator labels each tab with the same function, so a tab's title always matches its
 * page's argument. The toolbar's navigation button finishes the activity.
 */
package com.fentabex.zenit.ui.forecasts

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.fentabex.zenit.databinding.ActivityFragmentContainerBinding
import com.fentabex.zenit.ui.ViewPagerAdapter
import com.fentabex.zenit.ui.forecasts.forecasts.ForecastsFragment
import com.fentabex.zenit.util.ViewBindingPropertyDelegate
import com.google.android.material.tabs.TabLayoutMediator

class ForecastsActivity : AppCompatActivity() {
    private val binding by ViewBindingPropertyDelegate(ActivityFragmentContainerBinding::inflate)

    private val viewPagerAdapter: ViewPagerAdapter by lazy {
        ViewPagerAdapter(supportFragmentManager, lifecycle, { position ->
            ForecastsFragment().apply {
                arguments = Bundle().apply {
                    // This string must match a branch of ForecastsFragment.getUrlByType. For
                    // example, position 1 gives "Хоккей", which selects the hockey forecasts URL.
                    putString("type", getSportByPosition(position))
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.viewPager.apply {
            adapter = viewPagerAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
        }
        binding.toolbar.title = "Прогнозы"
        // The mediator is attached only after the ViewPager2 has its adapter, because
        // TabLayoutMediator.attach fails on a pager with no adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getSportByPosition(position)
        }.attach()
    }

    /**
     * Any position other than 0 to 2 gives an empty string, which the fragment turns into an empty
     * URL.
     */
    private fun getSportByPosition(position: Int): String = when (position) {
        0 -> "Футбол"
        1 -> "Хоккей"
        2 -> "UFC"
        else -> ""
    }
}
