/*
 * Robolectric tests of MainActivity's launch path. serve writes Remote Config values to a
 * temporary properties file and points FirebaseRemoteConfig.VALUES_PROPERTY at it before each
 * launch. The tests cover: first launch keeps the url, asks for notifications, then opens the url
 * in a browser intent; an empty or absent url leads to MenuActivity; when no activity resolves,
 * the url loads in the WebView; later launches reuse the kept url. State is shared through the
 * app's private preferences and the recorded started intents.
 */
package com.fentabex.zenit

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.fentabex.zenit.ui.MenuActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is the preferences file named after the package; the tests read and clear its url and
     * isFirstOpenApp keys directly.
     */
    private val preferences = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)

    /** Puts the values on the Remote Config stand-in's server. */
    private fun serve(values: String) {
        // Each call writes a fresh temporary file and repoints the property, so a later serve
        // replaces the values the next launch sees.
        val file = File.createTempFile("values", ".properties").apply { writeText(values) }
        System.setProperty(FirebaseRemoteConfig.VALUES_PROPERTY, file.path)
    }

    /**
     * setup drives the activity to resumed. Idling the main looper afterwards lets work posted
     * there run before any assertion.
     */
    private fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Each nextStartedActivity read removes the intent it returns, so every call sees only the
     * intents started since the previous call.
     */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    private fun assertOpensInChrome(url: String, intent: Intent) {
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse(url), intent.data)
        // The intent must name this browser package, not leave the choice of app open.
        assertEquals("com.android.chrome", intent.`package`)
    }

    @Test
    fun firstLaunchKeepsTheUrlAsksForNotificationsThenOpensItInChrome() {
        serve("url=https://one.example/")
        val main = launch().get()

        assertEquals("https://one.example/", preferences.getString("url", null))
        assertFalse(preferences.getBoolean("isFirstOpenApp", true))
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The one start recorded so far is the permission request itself; the url opens only after
        // it is answered.
        assertEquals(1, started().size)

        // A denied answer still opens the url, so the outcome of the request doesn't change what
        // follows.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertOpensInChrome("https://one.example/", started().single())
    }

    @Test
    fun anEmptyOrMissingUrlOpensTheMenuAndKeepsNothing() {
        // An empty url value and a missing url key must both lead to the menu. Preferences are
        // cleared each round so one round's state can't reach the next.
        for (values in listOf("url=", "other=https://one.example/")) {
            preferences.edit().clear().commit()
            serve(values)
            val main = launch().get()

            assertTrue(main.isFinishing)
            assertEquals(listOf(MenuActivity::class.java.name), started().map { it.component?.className })
            assertEquals(null, preferences.getString("url", null))
        }
    }

    @Test
    fun withoutChromeTheUrlLoadsInTheWebViewWhichKeepsLinksAndWalksBackFirst() {
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        // Granting the permission skips the request. With checkActivities(true), starting an
        // intent that no activity resolves throws, which makes the browser appear absent and
        // forces the WebView fallback.
        shadowOf(app).checkActivities(true)
        serve("url=https://one.example/")
        val main = launch().get()
        val webView = main.findViewById<WebView>(R.id.web_view)

        assertEquals("https://one.example/", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(webView.settings.domStorageEnabled)
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://two.example/")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Returning true while the new url loads in the same WebView shows that a tapped link
        // stays inside it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))
        assertEquals("https://two.example/", shadowOf(webView).lastLoadedUrl)

        // Robolectric's WebView loads nothing: the pages enter its history as a real one's would.
        shadowOf(webView).pushEntryToHistory("https://one.example/")
        shadowOf(webView).pushEntryToHistory("https://two.example/")
        // With two history entries, the first back press goes back in the WebView and keeps the
        // activity. After that step no earlier entry remains, so the second press finishes the
        // activity.
        main.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun laterLaunchesOpenTheKeptUrlWithoutFetchingOrElseTheMenu() {
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        serve("url=https://one.example/")
        launch()
        assertOpensInChrome("https://one.example/", started().single())

        shadowOf(app).denyPermissions(POST_NOTIFICATIONS)
        // The second launch serves a different url yet must open the first, which shows the kept
        // url is used without fetching again.
        serve("url=https://two.example/")
        val later = launch().get()
        // Denying the permission made this launch ask again; a granted answer then opens the kept
        // url.
        val request = shadowOf(later).lastRequestedPermission
        assertEquals(1, started().size)
        later.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertOpensInChrome("https://one.example/", started().single())

        // Removing only url leaves isFirstOpenApp false, so this launch takes the later-launch
        // path and, with nothing kept, opens the menu.
        preferences.edit().remove("url").commit()
        assertTrue(launch().get().isFinishing)
        assertEquals(listOf(MenuActivity::class.java.name), started().map { it.component?.className })
    }

    @Test
    fun comingBackFromTheTabClosesMainActivity() {
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        serve("url=https://one.example/")
        val main = launch()
        assertFalse(main.get().isFinishing)

        // Pausing and resuming mimics returning from the opened tab, and that resume must finish
        // MainActivity.
        main.pause().resume()
        assertTrue(main.get().isFinishing)
    }
}
