package com.fentabex.zenit

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start (README), kept out of the test run: launches the launcher activity as a tap on
 * the app's icon would, opens the app's own screens that it starts, allows what it asks for, and
 * prints what is on screen.
 */
@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // This is the intent a tap on the launcher icon sends.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var front: Activity? = null
        while (intent != null) {
            val component = intent.component
            // Only the app's own activities are built; other intents are just printed.
            if (component?.packageName == app.packageName) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(component.className) as Class<Activity>
                // front is always the last activity run, and it is what gets printed at the end.
                front = Robolectric.buildActivity(type, intent).setup().get()
                shadowOf(Looper.getMainLooper()).idle()
            } else if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
                // Answered as a user who allows it.
                val request = shadowOf(front).lastRequestedPermission
                println("Asks for ${request.requestedPermissions.joinToString()}: allowed")
                shadowOf(app).grantPermissions(*request.requestedPermissions)
                // This relies on an activity having run before any permission request.
                front!!.onRequestPermissionsResult(
                    request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
                )
                shadowOf(Looper.getMainLooper()).idle()
            } else {
                println("Started, not run here: $intent ${intent.dataString ?: ""}")
            }
            // The loop ends when no activity was started by the previous step.
            intent = shadowOf(app).nextStartedActivity
        }
        println("Screen: ${front!!.javaClass.name}${if (front.isFinishing) " (finishing)" else ""}")
        printTexts(front.window.decorView)
    }

    private fun printTexts(view: View) {
        // isShown also skips views whose parents are hidden.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println("  ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
