// Stand-in for Firebase Remote Config: no Firebase package is served here and Google's server can't
// be reached. Only the members MainActivity calls. The "server" is a properties file whose path the
// system property remoteconfig.values names; without one, or when it can't be read, fetch fails as
// it would offline.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.util.Properties

class FirebaseRemoteConfig private constructor() {

    private var fetched: Map<String, String>? = null
    private var active: Map<String, String> = emptyMap()
    private var defaults: Map<String, String> = emptyMap()

    /** Every fetch reads the file anew, so the fetch interval changes nothing here. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /**
     * The interval is ignored here, unlike Firebase, which skips the fetch and keeps cached values
     * while they are younger than it.
     */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> {
        val path = System.getProperty(VALUES_PROPERTY)
            ?: return Tasks.forException(FirebaseRemoteConfigException("No server: $VALUES_PROPERTY is not set"))
        return try {
            val values = Properties()
            File(path).reader(Charsets.UTF_8).use { values.load(it) }
            fetched = values.stringPropertyNames().associateWith { values.getProperty(it) }
            Tasks.forResult(null)
        } catch (e: Exception) {
            Tasks.forException(FirebaseRemoteConfigException("Fetch failed: ${e.message}"))
        }
    }

    /** Makes the last fetched values active; true when there were fetched values to activate. */
    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        active = values
        fetched = null
        return Tasks.forResult(true)
    }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults = defaults.mapValues { it.value.toString() }
        return Tasks.forResult(null)
    }

    companion object {
        const val VALUES_PROPERTY = "remoteconfig.values"
        private val defaultInstance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = defaultInstance
    }
}

class FirebaseRemoteConfigException(message: String) : Exception(message)

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
