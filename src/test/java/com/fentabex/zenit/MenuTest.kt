/*
 * Checks that MainActivity, launched with no Remote Config values file set, finishes and starts
 * only MenuActivity. It then builds the menu from that intent and checks that its forecasts and
 * schedule buttons each start their own screen.
 */
package com.fentabex.zenit

import android.os.Looper
import android.view.View
import com.fentabex.zenit.ui.MenuActivity
import com.fentabex.zenit.ui.forecasts.ForecastsActivity
import com.fentabex.zenit.ui.schedule.ScheduleActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuTest {

    @Test
    fun launchWithoutRemoteConfigEndsOnTheMenuWhoseButtonsOpenTheScreens() {
        // Clearing the property leaves no values to read, so the config yields no url.
        System.clearProperty(FirebaseRemoteConfig.VALUES_PROPERTY)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(main.isFinishing)
        val menuIntent = shadowOf(main).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, menuIntent.component?.className)
        // A null second read proves exactly one activity was started.
        assertNull(shadowOf(main).nextStartedActivity)

        // The menu is built from the very intent MainActivity sent, as the system would launch it.
        val menu = Robolectric.buildActivity(MenuActivity::class.java, menuIntent).setup().get()
        menu.findViewById<View>(R.id.forecasts_btn).performClick()
        assertEquals(ForecastsActivity::class.java.name, shadowOf(menu).nextStartedActivity.component?.className)
        menu.findViewById<View>(R.id.schedule_btn).performClick()
        assertEquals(ScheduleActivity::class.java.name, shadowOf(menu).nextStartedActivity.component?.className)
    }
}
