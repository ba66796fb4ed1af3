/*
 * FragmentStateAdapter that hands fragment creation to a lambda the caller supplies.
 */
package com.fentabex.zenit.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val onCreateFragment: (position: Int) -> Fragment,
) : FragmentStateAdapter(fm, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return onCreateFragment(position)
    }

    override fun getItemCount(): Int {
        // The count is fixed at three, so the lambda only ever gets positions 0, 1 and 2.
        return 3
    }
}
