/*
 * Menu screen whose two buttons each start another activity, one for forecasts and one for the
 * schedule.
 */
package com.fentabex.zenit.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fentabex.zenit.databinding.ActivityMenuBinding
import com.fentabex.zenit.ui.forecasts.ForecastsActivity
import com.fentabex.zenit.ui.schedule.ScheduleActivity
import com.fentabex.zenit.util.ViewBindingPropertyDelegate

class MenuActivity : AppCompatActivity() {

    private val binding: ActivityMenuBinding by ViewBindingPropertyDelegate(ActivityMenuBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view comes from the binding delegate. The click listeners are attached to its
        // buttons after it is set as the content.
        setContentView(binding.root)

        binding.forecastsBtn.setOnClickListener {
            startActivity(Intent(this, ForecastsActivity::class.java))
        }

        binding.scheduleBtn.setOnClickListener {
            startActivity(Intent(this, ScheduleActivity::class.java))
        }
    }
}
