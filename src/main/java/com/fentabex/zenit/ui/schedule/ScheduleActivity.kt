/*
 * Hosts a tabbed ViewPager2 of schedule pages, one ScheduleFragment per sport. getSportByPosition
 * maps a page index to a sport label. That label is used both as the tab text and as the "type"
 * argument the fragment reads, so each tab and its page content stay in step.
 */
package com.fentabex.zenit.ui.schedule

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.fentabex.zenit.databinding.ActivityFragmentContainerBinding
import com.fentabex.zenit.ui.ViewPagerAdapter
import com.fentabex.zenit.ui.schedule.fragments.ScheduleFragment
import com.fentabex.zenit.util.ViewBindingPropertyDelegate
import com.google.android.material.tabs.TabLayoutMediator

class ScheduleActivity : AppCompatActivity() {

    private val binding by ViewBindingPropertyDelegate(ActivityFragmentContainerBinding::inflate)

    /**
     * Created on first use in onCreate; the factory builds a fresh fragment per position with its
     * sport label in the arguments.
     */
    private val viewPagerAdapter by lazy {
        ViewPagerAdapter(supportFragmentManager, lifecycle) { position ->
            ScheduleFragment().apply {
                arguments = Bundle().apply {
                    putString("type", getSportByPosition(position))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.apply {
            setNavigationOnClickListener {
                finish()
            }
        }

        binding.viewPager.apply {
            adapter = viewPagerAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getSportByPosition(position)
        }.attach()
    }

    /**
     * Positions 0 to 2 give the three sport labels; any other index yields an empty string.
     */
    fun getSportByPosition(position: Int): String {
        return when(position) {
            0 -> "Футбол"
            1 -> "Хоккей"
            2 -> "UFC"
            else -> ""
        }
    }
}
