/*
 * Robolectric tests for billing queries and login results, run through the same two dispatch
 * runnables. The BillingClient holds one subscription purchase, gold, and catalogues gold as subs
 * and gem as inapp. count tracks how often a dispatch ran its completion runnable.
 */
package billing

import android.os.Bundle
import com.android.billingclient.api.*
import com.facebook.login.*
import crashguard.CrashGuard
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BillingLoginTest {
    fun t(kind: Int, a: Any?, b: Any?, c: Any?) = app.tasks.DispatchRunnable(kind, a, b, c).run()
    fun r(kind: Int, a: Any?, b: Any?, c: Any?, d: Any?) = app.runnable.DispatchRunnable(a, b, c, d, kind).run()
    val gold = Purchase("""{"productId":"gold"}""")
    val client = BillingClient().apply { purchases["subs"] = listOf(gold); catalogue["gold"] = "subs"; catalogue["gem"] = "inapp" }
    var done = 0
    val count = Runnable { done++ }

    @Test fun subscriptionsQueriedBehindCrashGuard() {
        val wrapper = BillingClientWrapper(client)
        val holder = kotlin.jvm.internal.x_2().apply { b = wrapper }
        val ctx = RuntimeEnvironment.getApplication()
        t(18, holder, e3.q_2.V2_V4, ctx)
        assertEquals(mapOf(ProductType.SUBS to listOf(gold)), wrapper.purchases)
        // A holder without a wrapper makes the dispatch fail inside CrashGuard, which flags
        // e3.f_2; the failure does not propagate out of run.
        t(18, kotlin.jvm.internal.x_2(), e3.q_2.V2_V4, ctx)
        assertTrue(CrashGuard.isObjectCrashing(e3.f_2::class.java))
        wrapper.purchases.clear()
        // Once the class is flagged, even a valid holder is skipped, so purchases stay empty.
        t(18, holder, e3.q_2.V2_V4, ctx)
        assertTrue(wrapper.purchases.isEmpty())
    }

    @Test fun purchasesQueriedThroughSkuWrapper() {
        val wrapper = BillingClientWrapper(client)
        t(19, wrapper, ProductType.INAPP, count)
        assertEquals(1, done)
        // The client has no inapp purchases, so the list is empty, yet the completion still ran
        // once.
        assertEquals(listOf<Any>(), wrapper.purchases[ProductType.INAPP])
    }

    @Test fun purchasesQueriedThroughProductWrapper() {
        val wrapper = ProductBillingClientWrapper(client)
        t(20, wrapper, ProductType.SUBS, count)
        assertEquals(1, done)
        assertEquals(listOf(gold), wrapper.purchases[ProductType.SUBS])
    }

    @Test fun skuDetailsQueried() {
        val wrapper = BillingClientWrapper(client)
        r(8, wrapper, count, ProductType.INAPP, listOf("gold", "gem"))
        assertEquals(1, done)
        // The client answers only ids whose catalogue type matches, so gold, listed as subs, is
        // dropped.
        assertEquals(listOf("gem"), wrapper.details.map { (it as SkuDetails).sku })
    }

    @Test fun productDetailsQueriedOnlyWithIds() {
        val wrapper = ProductBillingClientWrapper(client)
        // An empty id list skips both the query and the completion, leaving done at 0.
        r(9, wrapper, count, ProductType.SUBS, listOf<String>())
        assertEquals(0, done)
        r(9, wrapper, count, ProductType.SUBS, listOf("gold", "gem"))
        assertEquals(1, done)
        assertEquals(listOf("gold"), wrapper.details.map { (it as ProductDetails).productId })
    }

    @Test fun suggestedEventPredicted() {
        com.facebook.s_2.context = RuntimeEnvironment.getApplication()
        // Replaces model slot 2: it returns "purchase" when the first text contains "buy", which
        // the lowercased text feature does for the button "Buy".
        model.ModelManager.models[2] = { _, texts -> arrayOf(if ("buy" in texts[0]) "purchase" else "other") }
        val view = JSONObject("""{"view":{"text":"Buy now"}}""")
        val listener = suggestions.SuggestionClickListener("Shop")
        r(10, view, "Buy", listener, "p1")
        r(10, view, "Close", listener, "p2")
        // A JSON with no "view" yields no dense features, so p3 gets no prediction and nothing is
        // logged.
        r(10, JSONObject(), "Buy", listener, "p3")
        assertEquals(mapOf("p1" to "purchase", "p2" to "other"), suggestions.PredictionHistory.predictions)
        // Only the purchase is logged, paired with its button text; "other" is recorded but not
        // logged.
        assertEquals(listOf("purchase" to "Buy"), events.EventProcessor.logged)
    }

    @Test fun loginFinishedFromResult() {
        val ok = Bundle().apply { putString("token", "t") }
        val request = p_2()
        t(21, a_2(), request, ok)
        assertSame(ok, request.outcome)
        t(21, a_2(), request, Bundle().apply { putString("error", "denied") })
        // An "error" entry replaces the bundle with a com.facebook.n_2 carrying that text.
        assertEquals("denied", (request.outcome as com.facebook.n_2).message)
    }

    @Test fun loginFinishedFromExtras() {
        val request = p_2()
        val failed = Bundle().apply { putInt("error_code", 190); putString("error_type", "OAuth"); putString("error_message", "expired") }
        t(22, y_2(), request, failed)
        // The numeric error code becomes a string, listed after the type and the message.
        assertEquals(listOf("OAuth", "expired", "190"), request.outcome)
        val ok = Bundle()
        t(22, y_2(), request, ok)
        assertSame(ok, request.outcome)
    }
}
