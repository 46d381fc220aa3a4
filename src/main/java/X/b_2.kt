/*
 * Finds the first content provider that answers the emoji font load intent and wraps its authority
 * in a Z.h_2. Returns null when no provider answers.
 */
package X

import android.content.Context
import android.content.Intent

object b_2 {
    fun i(context: Context): Z.h_2? {
        val provider = context.packageManager.queryIntentContentProviders(
            Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0
        ).firstOrNull()?.providerInfo ?: return null
        return Z.h_2(Z.u_2(context, provider.authority))
    }
}
