/*
 * Robolectric tests that drive ad-network callbacks through the two dispatch runnables, each run
 * synchronously with a kind number. They check the fields, views, files and listener calls the
 * dispatch leaves behind. Listener calls land in got in the order they happen.
 */
package ads

import android.app.Activity
import android.view.View
import android.widget.*
import androidx.constraintlayout.widget.ConstraintLayout
import com.applovin.adview.*
import com.applovin.impl.*
import com.applovin.impl.sdk.c_2
import com.applovin.sdk.*
import com.google.android.gms.ads.nativead.*
import com.ironsource.*
import com.ironsource.adapters.ironsource.nativeAd.*
import com.ironsource.mediationsdk.ads.nativead.*
import com.ironsource.mediationsdk.ads.nativead.interfaces.*
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.*
import com.ironsource.mediationsdk.adunit.adapter.utility.*
import com.vungle.ads.internal.downloader.*
import com.vungle.ads.internal.load.*
import com.vungle.ads.internal.r0_2
import java.io.File
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config

/**
 * Here the kind goes last; in t it goes first. r needs four values and t needs three; fewer throws
 * ArrayIndexOutOfBoundsException.
 */
private fun r(k: Int, vararg v: Any?) = app.runnable.DispatchRunnable(v[0], v[1], v[2], v[3], k).run()
private fun t(k: Int, vararg v: Any?) = app.tasks.DispatchRunnable(k, v[0], v[1], v[2]).run()

/**
 * The hdpi qualifier sets density 1.5, so in nativeAd 40 dp becomes 60 px, and the expected 36 px
 * height equals 24 dp.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "hdpi")
class AdsTest {
    val c = RuntimeEnvironment.getApplication()
    // A temp file holding "z"; appLovin expects that text back as String(h.a), and vungle expects
    // it in the file left in x.
    val f = File.createTempFile("ads", "").apply { writeText("z") }
    val got = ArrayList<Any?>()
    @Test fun appLovin() {
        val v = com.applovin.impl.adview.a_2(); val g = FrameLayout(c); val o = AppLovinFullscreenAdViewObserver()
        val h = c_2.a_2(); val w = ImageView(c); val e = AppLovinAdViewDisplayErrorCode.UNSPECIFIED; val k = ka(); val b = v_2.b_2()
        t(16, v, "x", "y"); r(1, c5_2(), v, Activity(), "z"); r(4, sb(), g, c, o); r(3, la(), k, 7, listOf(1))
        r(5, c_2(), f, c_2.c_3(), h); r(6, com.applovin.impl.sdk.j_2(), f.path, w, null); r(7, v_2(), b, "p", "q")
        r(2, object : AppLovinAdViewEventListener {
            override fun adFailedToDisplay(ad: AppLovinAd, adView: AppLovinAdView, code: AppLovinAdViewDisplayErrorCode) { got.add(code) }
        }, AppLovinAd(), AppLovinAdView(), e)
        t(17, com.applovin.impl.sdk.network.b_2(), com.applovin.impl.sdk.network.d_2("u"), object : AppLovinPostbackListener {
            override fun onPostbackSuccess(url: String) { got.add(url) }
        })
        // Both lists pair up by position: first nine values read from changed objects, then got's
        // two listener entries. The error code comes before the postback URL because r(2) runs
        // before t(17).
        assertEquals(listOf("z", "y", g.getChildAt(0), "z", true, 7, listOf(1), "p", "q", e, "u"),
            listOf(v.b, v.c, o.view, String(h.a!!), w.drawable != null, k.a, k.b, b.a, b.b) + got)
    }
    @Test fun ironSource() {
        val x = nr(); val m = mr(); val a = Activity()
        // org.json accepts the unquoted key and value, so the listener receives the title "T".
        r(14, IronSourceNativeAdAdapter(), JSONObject("{title:T}"), object : NativeAdSmashListener {
            override fun onNativeAdLoaded(adData: AdapterNativeAdData, viewBinder: AdapterNativeAdViewBinder) { got.add(adData.title) }
        }, "u")
        val n = LevelPlayNativeAd(); val i = AdInfo()
        r(15, n, AdapterNativeAdData(""), AdapterNativeAdViewBinder(), i); r(16, c, m, x, a)
        // List + flattens the iterable x.a into c, m and a, while n.info adds a single element,
        // the AdInfo.
        assertEquals(listOf("T", c, m, a, i), got + x.a + n.info)
    }
    @Test fun vungle() {
        val o = r0_2(); val e = e_2(); val p = p_2(); val j = j_2(); val x = refs.ValueRef(); val d = d_2()
        r(17, c, "k", o, results.LazyValue { 5 }); r(18, f, e, p, j); r(20, d, p, x, f); r(19, f, f.parentFile, x, File("o"))
        // Expected in order: "k" maps to the lazy 5, j.a is f, e.a and d.a both hold p, p.a is f,
        // and the file in x reads "z".
        assertEquals(listOf(5, f, listOf(p), listOf(p), f, "z"), listOf(o.a["k"], j.a, e.a, d.a, p.a, (x.value as File).readText()))
    }
    @Test fun nativeAd() {
        val l = AdLayoutHelper(); val v = ImageView(c).apply { layoutParams = ConstraintLayout.LayoutParams(0, 0); visibility = View.GONE }
        t(14, L6.p_2("", mapOf("size" to 40)), v, l)
        // The view starts at 0 by 0 and GONE; a size of 40 at density 1.5 gives a width of 60 and
        // makes the view visible.
        assertEquals(listOf(60, View.VISIBLE), listOf(v.layoutParams.width, v.visibility))
        t(14, L6.p_2("", null), v, l)
        // The loader reports through the s_2 callback: got receives the method name, then one
        // argument map built from the media content plus the extra placement.
        t(15, NativeAdLoader(L6.s_2 { got.add(it.method); got.add(it.arguments) }), NativeAd(MediaContent(true, 3f)), mapOf("placement" to "p"))
        assertEquals(listOf(36, "mediaData", mapOf("hasMedia" to true, "duration" to 3f, "placement" to "p")),
            listOf(v.layoutParams.height) + got)
    }
}
