/*
 * Holds the application context, a shared custom auth domain map, bridge-side options whose fields
 * may be null, and an init result pairing an app name with its core options.
 */
package firebasecore

import android.content.Context
import appcore.CoreAppOptions

class CorePlugin(val applicationContext: Context) {
    companion object {
        /**
         * It lives in the companion object, so every plugin instance shares this one map.
         */
        val customAuthDomain = HashMap<String, String>()
    }
}

class PigeonOptions(
    val apiKey: String?,
    val appId: String?,
    val messagingSenderId: String? = null,
    val projectId: String? = null,
    val authDomain: String? = null,
    val databaseUrl: String? = null,
    val storageBucket: String? = null,
    val trackingId: String? = null
)

class AppInitResult(val name: String, val options: CoreAppOptions)
