/** Stand-in for the sign-in SDK's utilities: the app's name from a context. */
package com.facebook.internal

import android.content.Context

object J_2 {
    fun m(context: Context) = context.applicationInfo.loadLabel(context.packageManager).toString()
}
