/*
 * Wraps a FirebaseAnalytics instance for the plugin to use.
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsPlugin(val analytics: FirebaseAnalytics)
