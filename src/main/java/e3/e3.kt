/*
 * g_2 is the shared base of the billing wrappers. It loads the BillingClient and
 * PurchasesResponseListener classes by reflection and holds purchases by product type plus a flat
 * details list. e_2 only logs, and only for kind 1.
 */
package e3

import android.content.Context
import android.util.Log
import billing.ProductType
import billing.ReflectionUtils.getClass

abstract class g_2(val billingClient: Any) {
    val billingClientClass = getClass("BillingClient")
    val purchasesResponseListenerClass = getClass("PurchasesResponseListener")
    val purchases = HashMap<ProductType, List<*>>()
    val details = ArrayList<Any?>()

    abstract fun a(type: ProductType, completion: Runnable)
}

class f_2

enum class q_2 { V2_V4, V5_V7 }

class e_2(private val version: q_2, private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        // The message names the billing client version and the app's package.
        if (kind == 1) Log.d("e3", "Subscription purchases queried (billing client $version, ${context.packageName})")
    }
}
