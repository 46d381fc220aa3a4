/*
 * Robolectric tests of assorted dispatch kinds run through app.tasks.DispatchRunnable with the
 * kind first. They cover emoji font loading, fragment transition helpers, listener state, callback
 * hand-offs, model storage, stream writing and WebView errors sent to Dart. Callbacks append to
 * got in call order.
 */
package misc

import android.content.Intent
import android.content.pm.*
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.webkit.*
import android.widget.FrameLayout
import app.runnable.*
import java.io.*
import java.util.concurrent.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

private fun t(k: Int, vararg v: Any?) = app.tasks.DispatchRunnable(k, v[0], v[1], v[2]).run()

@RunWith(RobolectricTestRunner::class)
class MiscTest {
    val c = RuntimeEnvironment.getApplication()
    val got = ArrayList<Any?>()
    fun add(vararg v: Any?) { got.addAll(v) }

    @Test fun emojiFont() {
        val cb = object : W2.c_2 { override fun B(font: ByteArray) = add(font.toList()); override fun C(th: Throwable) = add(th) }
        fun pool() = ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue())
        var e = pool()
        t(0, m.f_2(c), cb, e)
        // With no font provider registered, the callback receives a RuntimeException and the
        // executor is shut down at once.
        assertTrue(got[0] is RuntimeException && e.isShutdown)
        val i = ResolveInfo().apply { providerInfo = ProviderInfo().apply { authority = "fonts" } }
        // Registers a provider with authority fonts and the stream it serves, so the next load
        // succeeds with the single byte 7.
        shadowOf(c.packageManager).addResolveInfoForIntent(Intent("androidx.content.action.LOAD_EMOJI_FONT"), i)
        shadowOf(c.contentResolver).registerInputStream(Uri.parse("content://fonts/emojicompat-emoji-font"), ByteArrayInputStream(byteArrayOf(7)))
        e = pool()
        t(0, m.f_2(c), cb, e)
        assertFalse(e.isShutdown)
        // The load finishes on the pool thread, so shutting down and awaiting termination makes
        // got[1] ready before the check.
        e.shutdown(); e.awaitTermination(5, TimeUnit.SECONDS)
        assertEquals(listOf<Byte>(7), got[1])
    }

    @Test fun fragments() {
        val g = FrameLayout(c); val v = View(c)
        // Removing v during a started view transition keeps g drawing it; by the time the listener
        // runs, v.parent is null.
        g.addView(v); g.startViewTransition(v); g.removeView(v)
        val info = androidx.fragment.app.f_2(androidx.fragment.app.f_2.Operation { add(it, v.parent) })
        t(1, g, v, info)
        assertEquals(listOf(info, null), got)
        v.layout(5, 7, 35, 47); val rect = Rect()
        t(3, androidx.fragment.app.w0_2(), v, rect)
        // layout(5, 7, 35, 47) gives a 30 by 40 view, and the expected rect starts at 0, 0 with
        // that size.
        assertEquals(Rect(0, 0, 30, 40), rect)
    }

    @Test fun listenerState() {
        val fs = t0.M_2(); val h = u0.u_2(); val v = u0.v_2(fs, h); val d = listOf(J0.K_2()); val k = J0.K_2()
        t(4, t0.b0_2(v), c4.N_2(d), k)
        val f = h.d
        t(4, t0.b0_2(v), c4.N_2(listOf()), null)
        // The second dispatch, with no documents, sets b to an empty list but keeps e, f and the
        // callback from the first.
        assertEquals(listOf<Any>(), h.b); assertSame(d[0], h.e); assertSame(k, h.f); assertSame(f, h.d)
        // The first callback runs twice, with 0 then 1, and each entry repeats the captured
        // documents, first and null.
        assertEquals(listOf(listOf(d, d[0], null, 0), listOf(d, d[0], null, 1)), fs.deliveries)
    }

    @Test fun handOffs() {
        val v = u0.v_2(m0.V_2(), u0.u_2()); val s = n.t_2(t0.l0_2(v)); val k = J0.K_2(); val x = IOException()
        t(5, s, android.util.Pair(3, k), x)
        assertEquals(listOf(Triple(3, k, x)), v.failed)
        val q = m0.s_2(); val p = t0.i_2(); val g = J0.G_2()
        t(6, s, q, p); t(13, s, null, null)
        // handled keeps both pairs in order, nulls included.
        assertEquals(listOf(Pair(q, p), Pair(null, null)), s.handled)
        t(7, y0.n_2("a", 1), y0.o_2 { a, b, e -> add(a, b, e) }, x)
        t(10, J0.P_2("p", 2), J0.Q_2 { a, b, r -> add(a, b, r) }, g)
        val o = DispatchOptions(); val l = object : DispatchListener {}
        // Kind 0 of app.runnable.DispatchRunnable passes the request's body, the options and the
        // listener to the handler.
        app.runnable.DispatchRunnable(DispatchRequest("body"), DispatchHandler { p, q, r -> add(p, q, r) }, o, l, 0).run()
        assertEquals(listOf("a", 1, x, "p", 2, g, "body", o, l), got)
    }

    @Test fun modelAndDriver() {
        val e = F0.y_2(F0.q_2()); val v = F0.v_2(e); val m = F0.Q_2()
        t(8, F0.f_2(F0.f_2.Source(v)), "d1", F0.e_2(null, 4))
        // A null model stores nothing under index 4 and leaves x false, yet still counts as
        // finished.
        assertTrue(v.c == "d1" && !e.x && e.f.l.d.isEmpty() && e.finished == 1)
        t(8, F0.f_2(F0.f_2.Source(v)), "d2", F0.e_2(m, 4))
        // A model is stored under the index given in e_2, here 4.
        assertTrue(e.f.l.d[4] === m && e.x && e.finished == 2)
        val b = ByteArrayOutputStream()
        t(9, F0.H_2(b), byteArrayOf(1, 2), null)
        assertEquals(2, b.size())
        // An unconnected PipedOutputStream throws IOException on write; the test passes only
        // because run does not let it escape.
        t(9, F0.H_2(PipedOutputStream()), byteArrayOf(1), null)
    }

    @Test fun webErrorToDart() {
        val dart = io.flutter.embedding.engine.dart.DartMessenger(); val reg = webview.ProxyApiRegistrar(dart)
        val rq = java.lang.reflect.Proxy.newProxyInstance(c.classLoader, arrayOf(WebResourceRequest::class.java)) { _, _, _ -> null }
        val er = object : WebResourceError() { override fun getErrorCode() = 1; override fun getDescription() = "x" }
        val cl = webview.WebViewClientImpl(webview.WebViewClientHost(reg)); val w = WebView(c)
        fun run() = app.runnable.DispatchRunnable(cl, w, rq, er, 29).run()
        reg.ignoreCallsToDart = true; run()
        reg.ignoreCallsToDart = false; run()
        dart.handlers["dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError"] = { add(it); listOf("bad", "no page", null) }
        run()
        // The registrar's identity ids persist between calls, so the four arguments are 0 to 3
        // whichever call first encoded them. Only the third call reached the handler.
        assertEquals(listOf(listOf(0L, 1L, 2L, 3L)), got)
        // Log messages in call order: the ignored call, the channel error for the missing handler,
        // then the handler's error message.
        assertEquals(listOf("Calls to ", "Unable to", "no page"), ShadowLog.getLogsForTag("WebViewClient").map { it.msg.take(9) })
    }
}
