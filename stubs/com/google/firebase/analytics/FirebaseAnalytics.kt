/** Stand-in for the Firebase Analytics SDK: the measurement service keeps user properties in memory. */
package com.google.firebase.analytics

class FirebaseAnalytics {
    val a = Measurement()

    class Measurement {
        val userProperties = HashMap<String, Any?>()

        fun zzk(origin: String?, name: String, value: Any?, fromApp: Boolean) {
            userProperties[name] = value
        }
    }
}
