/*
 * Decides at start-up whether to open a remote web page or hand over to MenuActivity. On the first
 * launch it fetches a "url" value from Firebase Remote Config, caches it in private
 * SharedPreferences and shows it. Later launches reuse the cached value, or go straight to the
 * menu if none was ever saved. On Android 13 and up, a missing notification permission is
 * requested first, and the page opens whatever the answer. Pages open in a Chrome Custom Tab, or
 * in the embedded WebView when that intent can't be handled, and the activity finishes once the
 * user comes back from a tab.
 */
package com.fentabex.zenit

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.fentabex.zenit.databinding.ActivityMainBinding
import com.fentabex.zenit.ui.MenuActivity
import com.fentabex.zenit.util.ViewBindingPropertyDelegate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import java.util.Locale

class MainActivity : AppCompatActivity() {

    private val binding by ViewBindingPropertyDelegate(ActivityMainBinding::inflate)

    /**
     * Shared by onCreate and the asynchronous Remote Config callbacks, which write the fetched URL
     * through it.
     */
    internal var editor: SharedPreferences.Editor? = null
    /**
     * Set only after a Custom Tab launch succeeds; onResume reads it to close this activity.
     */
    private var isTabsOpened = false
    private var sharedPreferences: SharedPreferences? = null
    /**
     * The Custom Tab intent is pinned to this package, so if it isn't installed the launch throws
     * and the WebView fallback is used.
     */
    private var package_name: String = "com.android.chrome"
    /**
     * Holds the fetched URL so the permission launcher's callback can open it after the
     * asynchronous fetch.
     */
    var launchUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        sharedPreferences = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        editor = sharedPreferences!!.edit()
        // Defaults to true when the key is absent, so a fresh install takes the Remote Config
        // path.
        var isFirstOpenApp = sharedPreferences?.getBoolean("isFirstOpenApp", true) ?: true
        var prevUrl = sharedPreferences?.getString("url", null)
        // Registered unconditionally here because launchers must be registered before the activity
        // starts; the callback ignores isGranted and opens the page either way.
        val requestPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean ->
                showWebContent(launchUrl)
            }

        // On first launch the target URL comes from Remote Config and is cached for later launches
        if (isFirstOpenApp) {
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = remoteConfigSettings {
                // A zero interval together with fetch(0) makes every fetch go to the server
                // instead of a cached result.
                minimumFetchIntervalInSeconds = 0
            }
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings).addOnSuccessListener {
                firebaseRemoteConfig.fetch(0)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            firebaseRemoteConfig.activate()
                                .addOnSuccessListener { result->
                                    val url = firebaseRemoteConfig.getString("url")
                                    // An empty value means the server had none (the default is
                                    // ""). Nothing is saved, so prevUrl stays null and later
                                    // launches also go to the menu.
                                    if (url.isEmpty()) {
                                        finish()
                                        startActivity(Intent(this, MenuActivity::class.java))
                                    } else {
                                        // Set before the permission request, because the launcher
                                        // callback reads launchUrl and not url.
                                        launchUrl = url
                                        editor!!.putString("url", url).apply()
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            if (ContextCompat.checkSelfPermission(
                                                    this,
                                                    POST_NOTIFICATIONS
                                                ) != PackageManager.PERMISSION_GRANTED
                                            ) {
                                                requestPermissionLauncher.launch(
                                                    POST_NOTIFICATIONS
                                                )
                                            } else {
                                                showWebContent(url)
                                            }
                                        } else {
                                            showWebContent(url)
                                        }
                                    }
                                }
                                .addOnFailureListener { e ->
                                    e.printStackTrace()
                                    finish()
                                    startActivity(Intent(this, MenuActivity::class.java))
                                }
                        } else {
                            finish()
                            startActivity(Intent(this, MenuActivity::class.java))
                        }
                    }
            }
                .addOnFailureListener { e ->
                    e.printStackTrace()
                    finish()
                    startActivity(Intent(this, MenuActivity::class.java))
                }
            // Runs as soon as the fetch chain is queued, not after it completes.
            firebaseRemoteConfig.setDefaultsAsync(mapOf("url" to ""))
        } else if (prevUrl != null) {
            // prevUrl is already non-null here; it is read again with "" as the default, so the !!
            // below holds.
            prevUrl = sharedPreferences?.getString("url", "")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // A second launcher whose callback captures prevUrl instead of launchUrl;
                    // registering it is allowed because this still runs inside onCreate.
                    registerForActivityResult(
                        ActivityResultContracts.RequestPermission()
                    ) { isGranted: Boolean ->
                        showWebContent(prevUrl!!)
                    }.launch(POST_NOTIFICATIONS)
                } else {
                    showWebContent(prevUrl!!)
                }
            } else {
                showWebContent(prevUrl!!)
            }
        } else {
            finish()
            startActivity(Intent(this, MenuActivity::class.java))
        }
        // Runs synchronously, before the fetch finishes. If the fetch fails, this launch shows the
        // menu, and the next launch finds the flag false and no saved url, so it shows the menu
        // again.
        editor?.putBoolean("isFirstOpenApp", false)?.apply()
    }

    internal fun showWebContent(url: String) {
        try {
            val customTabsIntent = CustomTabsIntent.Builder()
                .build()
            customTabsIntent.intent.setPackage(package_name)
            // Throws ActivityNotFoundException when the pinned browser can't handle the intent;
            // the catch then loads the page in the WebView.
            customTabsIntent.launchUrl(this, Uri.parse(url))
            isTabsOpened = true
        } catch (e: ActivityNotFoundException) {
            loadWebView(url)
        }
    }

    private fun getDeviceLocale(): String {
        val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Uppercases with Locale.ROOT so the result doesn't depend on the device language, for
        // example "de" becomes "DE".
        return tm.networkCountryIso.uppercase(Locale.ROOT)
    }

    private fun loadWebView(url: String) {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.databaseEnabled = true
        // Every navigation is reloaded in this same WebView, and returning true stops the system
        // from also handling it.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                view?.loadUrl(request?.url.toString())

                return true
            }
        }

        binding.webView.loadUrl(url)
    }

    override fun onBackPressed() {
        // Back first walks the WebView history. When no page was loaded there, canGoBack is false
        // and the default back behaviour runs.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the Custom Tab resumes this activity, which then closes instead of
        // staying on screen.
        if (isTabsOpened) {
            finish()
        }
    }
}
