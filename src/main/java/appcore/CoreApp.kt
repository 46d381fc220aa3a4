/*
 * Creates named app instances from their options and records each one in a shared registry keyed
 * by name.
 */
package appcore

import android.content.Context

class CoreAppOptions(
    val applicationId: String,
    val apiKey: String,
    val databaseUrl: String?,
    val gaTrackingId: String?,
    val gcmSenderId: String?,
    val storageBucket: String?,
    val projectId: String?
)

class CoreApp(val context: Context, val options: CoreAppOptions, val name: String) {
    companion object {
        val apps = HashMap<String, CoreApp>()

        /**
         * Creation and registration both happen under the registry's lock. A second app with the
         * same name replaces the first in apps.
         */
        fun initializeApp(context: Context, options: CoreAppOptions, name: String) =
            synchronized(apps) { CoreApp(context, options, name).also { apps[name] = it } }
    }
}
