/*
 * Packs one deferred action into a Runnable: the constructor records an integer kind and three
 * untyped argument slots, and run() switches on kind to cast those slots and perform the matching
 * action. The branches cover emoji font loader setup, fragment transition steps, Firestore query,
 * write and bundle work, Crashlytics non-fatal logging, ad view sizing and media reporting,
 * purchase queries through reflection, and login result handling. The instance holds no mutable
 * state, and each branch reads only its own three slots and objects reachable from them. Any kind
 * without its own branch, 11 included, falls to the last branch, which runs a Callable returning a
 * Task and feeds its outcome into a TaskCompletionSource.
 */
package app.tasks

import F0.H_2
import F0.Q_2

import J0.G_2
import J0.K_2
import J0.P_2

import P4.L_2
import P4.W_2

import S4.E_2
import S4.J_2

import U4.F_2
import U4.f0_2

import ads.AdLayoutHelper
import ads.NativeAdLoader

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.C0_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.p0_2
import androidx.fragment.app.u0_2
import androidx.fragment.app.w0_2

import c4.N_2
import c4.S_2

import com.applovin.sdk.AppLovinPostbackListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

import m0.V_2

import t0.M_2
import t0.b0_2
import t0.l0_2

/**
 * The meaning and type of primary, secondary and tertiary depend entirely on kind; each branch
 * casts them with as, so a slot holding the wrong type makes run() throw ClassCastException before
 * that branch does any work.
 */
class DispatchRunnable(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The emoji font loader is set up with the given executor; any failure, including
                // a missing font provider, is reported to the callback and the executor is shut
                // down.
                val emojiCompat: m.f_2 = primary as m.f_2
                val metadataRepoLoaderCallback: W2.c_2 = secondary as W2.c_2
                val executor: ThreadPoolExecutor = tertiary as ThreadPoolExecutor
                try {
                    // A null config is turned into a RuntimeException inside the try, so it
                    // reaches the same catch as every other failure.
                    val fontRequestConfig: Z.h_2 = X.b_2.i(emojiCompat.c as Context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val fontProviderHelper: Z.u_2 = fontRequestConfig.a
                    // The executor is assigned while holding the lock on fontProviderHelper.f, so
                    // other code synchronizing on that object sees either the old or the new
                    // value, never a partial update.
                    synchronized(fontProviderHelper.f) {
                        fontProviderHelper.h = executor
                    }
                    val loaderCallback = Z.o_2(metadataRepoLoaderCallback, executor)
                    fontRequestConfig.a.e(loaderCallback)
                } catch (th: Throwable) {
                    // On failure the callback receives the Throwable first, and only then is the
                    // executor shut down, so nothing further is queued on it.
                    metadataRepoLoaderCallback.C(th)
                    executor.shutdown()
                }
            }

            1 -> {
                val container: ViewGroup = primary as ViewGroup
                val view: View? = secondary as View?
                val info: androidx.fragment.app.f_2 = tertiary as androidx.fragment.app.f_2
                // The view transition on the container is ended before the info object's
                // completion call runs.
                container.endViewTransition(view)
                info.c.a.c(info)
            }

            2 -> {
                val exitingFragment: C0_2 = primary as C0_2
                val firstOutFragment: C0_2 = secondary as C0_2
                val transitioning: androidx.fragment.app.o_2 = tertiary as androidx.fragment.app.o_2
                val exitingFragment1: Fragment = exitingFragment.c
                val firstOutFragment1: Fragment = firstOutFragment.c
                val isBack: Boolean = transitioning.o
                val sharedElementNames = transitioning.n

                val sharedElementState: u0_2 = p0_2.a

                if(isBack){
                    (firstOutFragment1.getEnterTransitionCallback())
                }else{
                    (exitingFragment1.getEnterTransitionCallback())
                }

            }

            3 -> {
                // fragmentManager is cast but not passed on; the static w0_2.g receives only the
                // bounds and the view.
                val fragmentManager: w0_2 = primary as w0_2
                val view: View? = secondary as View?
                val bounds: Rect = tertiary as Rect
                w0_2.g(bounds, view)
            }

            4 -> {
                val source: b0_2 = primary as b0_2
                val snapshot: N_2 = secondary as N_2
                val keys: K_2? = tertiary as K_2?
                val documents = snapshot.t0()
                val v = source.c as u0.v_2
                val firestore: V_2 = v.i
                val h: u0.u_2 = v.f
                h.b = S_2.j(documents)
                if(!documents.isEmpty()){
                    h.e = documents.get(0)
                    // keys must be non-null whenever documents is non-empty, or the !! throws
                    // NullPointerException.
                    h.f = keys!!
                }
                // h.d is created once, on the first call, from the firestore instance and h's
                // current fields, and is reused on later runs.
                if(h.d == null){
                    h.d = u0.u_2.b(firestore, h.b, h.e, h.a)
                }
                h.d((firestore as M_2).l())
            }

            5 -> {
                val delegate: n.t_2 = primary as n.t_2
                val requestFailedInfo: Pair<*, *> = secondary as Pair<*, *>
                val exception: Exception? = tertiary as Exception?
                val v = (delegate.d as l0_2).h
                // The Pair's first element must be a non-null Int and its second a K_2 or null;
                // any other content fails the cast.
                val id: Int = requestFailedInfo.first as Int
                val predecessor: K_2? = requestFailedInfo.second as K_2?
                (v as u0.v_2).k(id, predecessor, exception)
            }

            6 -> {
                val delegate: n.t_2 = primary as n.t_2
                // Kinds 6 and 13 make the same call with the same argument types.
                val request: m0.s_2? = secondary as m0.s_2?
                val pendingRequest: t0.i_2? = tertiary as t0.i_2?
                delegate.I(request, pendingRequest)
            }

            7 -> {
                val event: y0.n_2 = primary as y0.n_2
                val listener: y0.o_2 = secondary as y0.o_2
                val th: Exception? = tertiary as Exception?
                listener.k(event.a, event.b, th)
            }

            8 -> {
                val loader: F0.f_2 = primary as F0.f_2
                val downloadId: String? = secondary as String?
                val endResult: F0.e_2 = tertiary as F0.e_2
                // The download id is stored on the downloader before the result is examined, so it
                // is set even when no model comes back.
                val downloader: F0.v_2 = loader.d.c as F0.v_2
                downloader.c = downloadId
                val model: Q_2? = endResult.f()
                val engine: F0.y_2 = downloader.d
                // Only a non-null model is stored, under its policy id, and marks the engine with
                // x = true; engine.v() runs in both cases.
                if(model != null){
                    val manager: F0.q_2 = engine.f
                    val policyId: Int = endResult.b()
                    manager.l.d.put(policyId, model)
                    engine.x = true
                }
                engine.v()
            }

            9 -> {
                val driver: H_2 = primary as H_2
                val byteArray: ByteArray? = secondary as ByteArray?
                try {
                    driver.b.write(byteArray)
                } catch (exc: Exception) {
                    // Write failures are ignored.
                }
            }

            10 -> {
                val dataProvider: P_2 = primary as P_2
                // The response is given the provider's two fields together with the request, which
                // may be null.
                val response: J0.Q_2 = secondary as J0.Q_2
                val request: G_2? = tertiary as G_2?
                response.e(dataProvider.a, dataProvider.b, request)
            }

            12 -> {
                val reflectionTransitionImpl: P0.f_2 = primary as P0.f_2
                val listener: P0.B_2 = secondary as P0.B_2
            }

            13 -> {
                val delegate: n.t_2 = primary as n.t_2
                val request: m0.s_2? = secondary as m0.s_2?
                val pendingRequest: t0.i_2? = tertiary as t0.i_2?
                delegate.I(request, pendingRequest)
            }

            14 -> {
                val call: L6.p_2 = primary as L6.p_2
                val bannerSlot: ImageView = secondary as ImageView
                val layoutHelper: AdLayoutHelper = tertiary as AdLayoutHelper
                // The size argument is read from the call as an Int in dp; when it is missing both
                // sides default to 24.
                val size = call.a("size") as Int?
                val layoutParams: ViewGroup.LayoutParams = bannerSlot.getLayoutParams()
                val bannerLayout: ConstraintLayout.LayoutParams = (layoutParams as ConstraintLayout.LayoutParams)
                val widthDp: Int = size ?: 24
                val heightDp: Int = size ?: 24
                // Dp are converted to pixels with the system display density and truncated by
                // toInt; for example, 25 dp at density 2.625 gives 65.625, stored as 65, while the
                // 24 dp default at density 2.0 gives 48.
                bannerLayout.width = (widthDp * Resources.getSystem().displayMetrics.density).toInt()
                bannerLayout.height =
                    (heightDp * Resources.getSystem().displayMetrics.density).toInt()
                // The slot is made visible and given the new params, then requestLayout asks for a
                // layout pass so the new size is applied.
                bannerSlot.setVisibility(View.VISIBLE)
                bannerSlot.setLayoutParams(bannerLayout)
                bannerSlot.requestLayout()
                // The requested size and the resulting pixel width and height are logged at error
                // level under the tag SIZE.
                Log.e(
                    "SIZE",
                    size.toString() + " -- " + bannerLayout.width + " " + bannerLayout.height
                )
            }

            15 -> {
                val loader: NativeAdLoader = primary as NativeAdLoader
                val nativeAd: NativeAd? = secondary as NativeAd?
                val node: Map<String, *>? = tertiary as Map<String, *>?
                val channel: L6.s_2? = loader.channel
                channel?.a(
                    "mediaData", mapOf(
                        kotlin.Pair(
                            "hasMedia",
                            nativeAd?.getMediaContent()?.hasVideoContent()
                        ), kotlin.Pair(
                            "duration",
                            nativeAd?.getMediaContent()?.getDuration()
                        ), kotlin.Pair(
                            "placement", node?.get("placement")
                        )
                    ), null
                )
            }

            16 -> {
                // The AppLovin ad view object and two nullable strings are forwarded unchanged to
                // the static n.
                com.applovin.impl.adview.a_2.n(
                    primary as com.applovin.impl.adview.a_2,
                    secondary as String?,
                    tertiary as String?
                )
            }

            17 -> {
                // The AppLovin network object, an optional request and an optional postback
                // listener are forwarded unchanged to the static f.
                com.applovin.impl.sdk.network.b_2.f(
                    primary as com.applovin.impl.sdk.network.b_2,
                    secondary as com.applovin.impl.sdk.network.d_2?,
                    tertiary as AppLovinPostbackListener?
                )
            }

            18 -> {
                val wrapperHolder: kotlin.jvm.internal.x_2 = primary as kotlin.jvm.internal.x_2
                val billingClientVersion: e3.q_2 = secondary as e3.q_2
                val ctx: Context = tertiary as Context
                // Same guard as above. A failure in the subscription call is handed to
                // CrashGuard.handleThrowable.
                if (!crashguard.CrashGuard.isObjectCrashing(e3.f_2::class.java)) {
                    try {
                        val billingClientWrapper: e3.g_2 = wrapperHolder.b as e3.g_2
                        // The subscription product type is used, and the callback is built from
                        // the billing client version, the context and the constant 1.
                        billingClientWrapper.a(billing.ProductType.SUBS, e3.e_2(billingClientVersion, ctx, 1))
                    } catch (th: Throwable) {
                        crashguard.CrashGuard.handleThrowable(e3.f_2::class.java, th)
                    }
                }
            }

            19 -> {
                val wrapper: billing.BillingClientWrapper = primary as billing.BillingClientWrapper
                val productType: billing.ProductType = secondary as billing.ProductType
                val completionHandler: Runnable = tertiary as Runnable
                // When CrashGuard.isObjectCrashing reports the class, nothing is done. Any Throwable in
                // the body goes to CrashGuard.handleThrowable instead of escaping run().
                if (!crashguard.CrashGuard.isObjectCrashing(billing.BillingClientWrapper::class.java)) {
                    try {
                        val listenerClass: Class<*> = wrapper.purchasesResponseListenerClass
                        // The dynamic proxy implements listenerClass, so callbacks on it are
                        // routed to the ListenerInvocationHandler together with productType and
                        // completionHandler.
                        val listener = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            proxy.ListenerInvocationHandler(wrapper, productType, completionHandler)
                        )
                        // Reflection reaches the billing client class and its purchase query
                        // method through the wrapper, so neither is referenced as a type here.
                        val clientClass: Class<*> = wrapper.billingClientClass
                        val method: Method = wrapper.queryPurchasesMethod
                        // client stays null if the wrapper itself is flagged as crashing or if
                        // reading billingClient throws; the query is then attempted with a null
                        // receiver.
                        var client: Any? = null
                        if (!crashguard.CrashGuard.isObjectCrashing(wrapper)) {
                            try {
                                client = wrapper.billingClient
                            } catch (th: Throwable) {
                                crashguard.CrashGuard.handleThrowable(wrapper, th)
                            }
                        }
                        // The product type's string value and the proxy listener are the two
                        // arguments passed to the query method.
                        billing.ReflectionUtils.invokeMethod(clientClass, method, client, productType.type, listener)
                    } catch (th: Throwable) {
                        crashguard.CrashGuard.handleThrowable(billing.BillingClientWrapper::class.java, th)
                    }
                }
            }

            20 -> {
                val wrapper: billing.ProductBillingClientWrapper = primary as billing.ProductBillingClientWrapper
                val productType: billing.ProductType = secondary as billing.ProductType
                val completionHandler: Runnable = tertiary as Runnable
                // Same guard and error routing as kind 19, with ProductBillingClientWrapper as the
                // class checked and reported.
                if (!crashguard.CrashGuard.isObjectCrashing(billing.ProductBillingClientWrapper::class.java)) {
                    try {
                        val listenerClass: Class<*> = wrapper.purchasesResponseListenerClass
                        val classLoader = listenerClass.classLoader
                        val interfaces = arrayOf(listenerClass)
                        // Unlike kind 19, the handler receives productType and completionHandler
                        // packed in one array.
                        val handlerArgs = arrayOf<Any>(productType, completionHandler)
                        // handlerArgs carries productType and completionHandler into the
                        // ListenerInvocationHandler for the proxied listener.
                        val listener = Proxy.newProxyInstance(
                            classLoader,
                            interfaces,
                            proxy.ListenerInvocationHandler(wrapper, handlerArgs)
                        )
                        val clientClass: Class<*> = wrapper.billingClientClass
                        val method: Method = wrapper.queryPurchasesMethod
                        var client: Any? = null
                        // A wrapper flagged as crashing, or a throwing getter, leaves client null,
                        // exactly as in kind 19.
                        if (!crashguard.CrashGuard.isObjectCrashing(wrapper)) {
                            try {
                                client = wrapper.billingClient
                            } catch (th: Throwable) {
                                crashguard.CrashGuard.handleThrowable(wrapper, th)
                            }
                        }
                        // The query arguments come from wrapper.queryPurchasesParams(productType),
                        // not from the raw type string used by kind 19.
                        billing.ReflectionUtils.invokeMethod(clientClass, method, client, wrapper.queryPurchasesParams(productType), listener)
                    } catch (th: Throwable) {
                        crashguard.CrashGuard.handleThrowable(billing.ProductBillingClientWrapper::class.java, th)
                    }
                }
            }

            21 -> {
                val handler = primary as com.facebook.login.a_2
                val request = secondary as com.facebook.login.p_2
                val values = tertiary as Bundle
                try {
                    // The values are processed with j first, and only if that succeeds is the
                    // request finished with them; if j or the successful q throws n_2, the request
                    // is finished once more with the exception instead.
                    handler.j(values, request)
                    handler.q(request, values, null)
                } catch (exception: com.facebook.n_2) {
                    handler.q(request, null, exception)
                }
            }

            22 -> {
                val handler = primary as com.facebook.login.y_2
                val request = secondary as com.facebook.login.p_2
                val extras = tertiary as Bundle
                try {
                    // If j or r throws, the matching catch finishes the request with error details
                    // in place of a result.
                    handler.j(extras, request)
                    handler.r(extras, request)
                } catch (exception: com.facebook.u_2) {
                    // For u_2 the code, message and text all come from the wrapped error object.
                    val error: com.facebook.q_2 = exception.b
                    handler.q(request, error.f, error.c(), error.c.toString())
                } catch (exception: com.facebook.n_2) {
                    // For n_2 only the exception's message is passed; the other two error fields
                    // are null.
                    handler.q(request, null, exception.message, null)
                }
            }

            23 -> {
                val worker = primary as w4.r_2
                val throwable = secondary as Throwable?
                val keys = tertiary as Map<*, *>?
                val controller: w4.m_2 = worker.h
                // The current thread and time are taken before any checks, so the event records
                // the thread that runs this task.
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val handler: w4.t_2? = controller.n
                // Writing goes ahead when no handler exists or its e flag is false; a set flag
                // drops the event silently.
                if (handler == null || !handler.e.get()) {
                    // Milliseconds are turned into whole seconds by integer division, for example
                    // 12345678 ms becomes 12345 s.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId: String? = controller.e()
                    if (sessionId == null) {
                        // Without an open session the event is not stored; only a warning is
                        // logged.
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.",
                            null
                        )
                    } else {
                        val eventKeys = y4.c_2(sessionId, timestampSeconds, keys)
                        val sessionReporter: C4.c_2 = controller.m
                        val message = "Persisting non-fatal event for session " + sessionId
                        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        // The event is recorded with type error and false as the final argument.
                        sessionReporter.q(throwable, thread, "error", eventKeys, false)
                    }
                }
            }

            24 -> {
                val listener = primary as S4.f_2
                val value = secondary
                val error = tertiary as L_2?
                if (!listener.c) {
                    listener.b.a(value, error)
                }
            }

            25 -> {
                val client = primary as S4.w_2
                val mutations = secondary as List<W4.h_2>
                val source = tertiary as TaskCompletionSource<Any?>?
                val syncEngine: J_2 = client.i
                // g is passed the operation name writeMutations before the local write starts.
                syncEngine.g("writeMutations")
                val localStore: U4.n_2 = syncEngine.b
                val date = Date()
                val localWriteTime = com.google.firebase.Timestamp(date)
                // Keys are collected in a HashSet, so two mutations on the same key contribute it
                // once.
                val keys = HashSet<Any?>()
                for (mutation in mutations) {
                    keys.add(mutation.a)
                }
                val writeTask = com.applovin.impl.sdk.t_2(localStore, keys, mutations, localWriteTime)
                // The write runs inside the local store's named operation and returns a result
                // carrying the batch id in a and changes in b.
                val result = localStore.a.Z("Locally write mutations", writeTask) as U4.h_2
                val batchId = result.a
                val pendingCallbacks = syncEngine.l
                // Callbacks are grouped per syncEngine.o, and the inner map is created on first
                // use so the first write for that key does not fail.
                var callbacks = pendingCallbacks.get(syncEngine.o) as MutableMap<Any?, Any?>?
                if (callbacks == null) {
                    callbacks = HashMap()
                    pendingCallbacks.put(syncEngine.o, callbacks)
                }
                // The completion source is registered under its batch id before h and c.c() run,
                // so it is already present when those calls execute.
                callbacks.put(batchId, source)
                syncEngine.h(result.b, null)
                syncEngine.c.c()
            }

            26 -> {
                val client = primary as S4.w_2
                val queryName = secondary as String?
                val source = tertiary as TaskCompletionSource<Any?>
                val localStore: U4.n_2 = client.g
                // The name is looked up in a local store operation; an unknown name gives null,
                // and the source completes with null instead of failing.
                val lookup = u0.j_2(24, localStore, queryName)
                val namedQuery = localStore.a.Z("Get named query", lookup) as R4.j_2?
                if (namedQuery != null) {
                    val bundledQuery: R4.i_2 = namedQuery.b
                    val target: S4.K_2 = bundledQuery.a
                    val path: V4.o_2 = target.d
                    val limit: Long = target.f
                    // The limit type comes from the bundled query, while path, filters, ordering,
                    // limit and bounds come from its target.
                    val limitType: Int = bundledQuery.b
                    val collectionGroup: String? = target.e
                    val filters = target.c
                    val orderBy = target.b
                    val startAt: S4.g_2? = target.g
                    val endAt: S4.g_2? = target.h
                    // The saved target is rebuilt into a query object, which completes the source.
                    source.setResult(E_2(path, collectionGroup, filters, orderBy, limit, limitType, startAt, endAt))
                } else {
                    source.setResult(null)
                }
            }

            27 -> {
                val client = primary as S4.w_2
                val bundleReader = secondary as R4.f_2
                val task = tertiary as P4.V_2
                val syncEngine: J_2 = client.i
                val localStore: U4.n_2 = syncEngine.b
                try {
                    try {
                        // The metadata element is read only once; the reader keeps it in c and
                        // counts bytes in e from 0 after it.
                        var metadata: R4.e_2? = bundleReader.c
                        if (metadata == null) {
                            val element = bundleReader.c()
                            if (element !is R4.e_2) {
                                bundleReader.a("Expected first element in bundle to be a metadata object")
                                // A first element that is not metadata is reported to the reader
                                // and then a NullPointerException is thrown, which the catch below
                                // turns into a failed task.
                                throw NullPointerException()
                            }
                            metadata = element
                            bundleReader.c = metadata
                            bundleReader.e = 0L
                        }
                        // When c returns true the elements are not read, and the task is completed
                        // at once with the full counts from the metadata.
                        if (!localStore.c(metadata)) {
                            val totalDocuments = metadata.d
                            val totalBytes = metadata.e
                            // The initial progress reports 0 documents and 0 bytes out of the
                            // metadata totals, with 2 as the last value.
                            task.c(W_2(0, totalDocuments, 0L, totalBytes, null, 2))
                            val bundleLoader = R4.d_2(localStore, metadata)
                            var lastBytesRead = 0L
                            while (true) {
                                // The reader needs its metadata before the next element can be read.
                                if (bundleReader.c == null) {
                                    val first = bundleReader.c()
                                    if (first !is R4.e_2) {
                                        bundleReader.a("Expected first element in bundle to be a metadata object")
                                        throw NullPointerException()
                                    }
                                    bundleReader.c = first
                                    bundleReader.e = 0L
                                }
                                // The loop ends when the reader returns null for the next element.
                                val element = bundleReader.c() ?: break
                                val bytesRead = bundleReader.e
                                // The loader receives only the bytes read since the previous
                                // element; for example, counters of 100 then 250 give deltas of
                                // 100 and 150.
                                val progress = bundleLoader.a(element, bytesRead - lastBytesRead)
                                // The loader returns progress only for some elements; a null
                                // result means nothing is reported for this one.
                                if (progress != null) {
                                    task.c(progress)
                                }
                                lastBytesRead = bytesRead
                            }
                            // Changes from the loader are applied to the engine before the bundle
                            // is saved and success is reported.
                            syncEngine.h(bundleLoader.b(), null)
                            val saveBundle = com.facebook.appevents.i_2(28, localStore, metadata)
                            localStore.a.a0("Save bundle", saveBundle)
                            val documentCount = metadata.d
                            val byteCount = metadata.e
                            // The final progress has complete counts equal to the totals, with 3
                            // as the last value.
                            task.b(W_2(documentCount, documentCount, byteCount, byteCount, null, 3))
                        } else {
                            val documentCount = metadata.d
                            val byteCount = metadata.e
                            task.b(W_2(documentCount, documentCount, byteCount, byteCount, null, 3))
                        }
                    } catch (exception: Exception) {
                        com.facebook.appevents.h_2.y(2, "Firestore", "Loading bundle failed : %s", exception)
                        // Any Exception during loading fails the task with an INVALID_ARGUMENT
                        // error that wraps the cause.
                        task.a(L_2("Bundle failed to load", P4.K_2.INVALID_ARGUMENT, exception))
                    }
                } finally {
                    try {
                        // The finally block closes the reader's stream whether loading succeeded,
                        // failed or threw a non-Exception Throwable; a close error is only logged.
                        bundleReader.b.close()
                    } catch (exception: IOException) {
                        com.facebook.appevents.h_2.y(2, "SyncEngine", "Exception while closing bundle", exception)
                    }
                }
            }

            28 -> {
                val localStore: U4.n_2 = primary as U4.n_2
                val request: p0.n_2 = secondary as p0.n_2
                val target: S4.K_2? = tertiary as S4.K_2?
                val ref: O.q_2 = localStore.m
                // Target ids advance by two on each allocation, so an id of 4 is used now and the
                // next request gets 6, keeping all ids of the same parity.
                val watchId: Int = ref.a
                ref.a = watchId + 2
                request.c = watchId
                val persistence = localStore.a.K()
                val sequence: Long = persistence.g()
                // The target is paired with its id, the persistence layer's current sequence
                // number and the LISTEN purpose, then stored on the request and handed to
                // localStore.i.
                val watchTarget = f0_2(target, watchId, sequence, F_2.LISTEN)
                request.d = watchTarget
                localStore.i.y(watchTarget)
            }

            else -> {
                val callable: Callable<*> = primary as Callable<*>
                val executor: Executor = secondary as Executor
                val source: TaskCompletionSource<Any?> = tertiary as TaskCompletionSource<Any?>
                try {
                    (callable.call() as Task<Any?>)
                        .continueWith(executor, S4.v_2(source))
                } catch (exception: Exception) {
                    // An exception thrown by the Callable, including a ClassCastException when it
                    // returns something other than a Task, is set on the source directly.
                    source.setException(exception)
                } catch (th: Throwable) {
                    // Throwables that are not Exceptions are wrapped in an IllegalStateException,
                    // because the completion source only accepts Exception values.
                    source.setException(IllegalStateException("Unhandled throwable in callTask.", th))
                }
            }
        }
    }
}
