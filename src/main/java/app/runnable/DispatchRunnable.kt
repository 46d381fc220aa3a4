/*
 * Runs one deferred action chosen by the integer kind, casting the four untyped constructor values
 * to the argument types that action expects. Most kinds pass their values straight to a static
 * helper of an ad, billing or plugin library. The larger inline branches do the following: query
 * billing products through a reflective listener proxy; score a clicked view with a prediction
 * model; schedule a transport event; persist user metadata; build and send an aggregation query;
 * initialize a plugin app; answer aggregate and named-query requests; and forward a web resource
 * error over a message channel. No state changes between runs, and the caller must pair each kind
 * with values of matching types.
 */
package app.runnable

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.c5_2
import com.applovin.impl.fc
import com.applovin.impl.ka
import com.applovin.impl.la
import com.applovin.impl.sb
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinAd
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mr
import com.ironsource.nr
import com.ironsource.tr

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin

import java.io.File
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.Objects
import java.util.logging.Logger

import org.json.JSONObject

import analytics.AnalyticsPlugin
import appcore.CoreApp
import appcore.CoreAppOptions
import billing.BillingClientWrapper
import billing.ProductBillingClientWrapper
import billing.ProductType
import billing.ReflectionUtils
import channels.BasicChannel
import continuations.IndexedContinuation
import conversion.PigeonParser
import core.QueryClient
import core.QueryModel
import core.TaskListener
import crashguard.CrashGuard
import delivery.ScheduleCallback
import errors.ErrorFactory
import events.EventProcessor
import firebasecore.AppInitResult
import firebasecore.CorePlugin
import firebasecore.PigeonOptions
import firestoreapi.AggregateFieldSpec
import firestoreapi.AggregateQueryHandle
import firestoreapi.AggregateSnapshot
import firestoreapi.AverageAggregate
import firestoreapi.CountAggregate
import firestoreapi.ErrorCode
import firestoreapi.FieldPaths
import firestoreapi.NamedQueryLookup
import firestoreapi.QueryResult
import firestoreapi.ServerException
import firestoreapi.StoredQuery
import firestoreapi.SumAggregate
import firestoreplugin.FirestoreBridgePlugin
import firestoreplugin.PigeonAggregateQuery
import firestoreplugin.PigeonAggregateResult
import firestoreplugin.PigeonAggregateSource
import firestoreplugin.PigeonAggregateType
import firestoreplugin.PigeonAppInfo
import firestoreplugin.PigeonQueryOptions
import firestoreplugin.PigeonResult
import marshalling.ProtoMarshaller
import metadata.UserMetadata
import model.ModelManager
import persistence.EventStore
import persistence.ResultContinuation
import proto.AggregationMessage
import proto.AggregationRequest
import proto.AggregationResponse
import proto.AvgMessage
import proto.CountMessage
import proto.FieldReferenceMessage
import proto.Shared
import proto.StructuredAggregationQueryMessage
import proto.SumMessage
import proxy.ListenerInvocationHandler
import refs.ValueRef
import remote.CallCompletionListener
import results.LazyValue
import results.Outcome
import rpc.RpcMethod
import rpc.RpcMethodType
import scheduling.EventScheduler
import scheduling.ScheduledWork
import suggestions.FeatureExtractor
import suggestions.PredictionHistory
import suggestions.SuggestionClickListener
import transport.Event
import transport.EventContext
import upload.DecoratingBackend
import webview.ChannelReply
import webview.IndexedCallback
import webview.WebViewClientHost
import webview.WebViewClientImpl
import workers.IndexedRunnable

/**
 * Runs one of several deferred actions; [kind] selects the action and the four
 * values are its arguments.
 */
class DispatchRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Runnable {
    /**
     * Values of kind outside 0 to 28 fall through to the else branch, which treats the four values
     * as web view error data. Casts run inside each branch and mostly outside its try blocks, so a
     * value of the wrong type throws ClassCastException out of run.
     */
    override fun run() {
        when (kind) {
            // The argument order differs from the constructor order: second is the handler, and
            // only the request's payload is passed on, not the request itself.
            0 -> (second as DispatchHandler).handle(
                (first as DispatchRequest).payload,
                third as DispatchOptions,
                fourth as DispatchListener
            )

            // Kinds 1 through 7 only cast the four values and pass them to a static helper; run
            // adds no logic, so any failure comes from the helper itself.
            1 -> c5_2.b(
                first as c5_2,
                second as com.applovin.impl.adview.a_2,
                third as Activity,
                fourth as String
            )

            2 -> fc.H(
                first as AppLovinAdViewEventListener,
                second as AppLovinAd,
                third as AppLovinAdView,
                fourth as AppLovinAdViewDisplayErrorCode
            )

            // The third value is passed without a cast, so any type is accepted for that position.
            3 -> la.b(
                first as la,
                second as ka,
                third,
                fourth as List<*>
            )

            // The arguments are reordered here: third and fourth go before second, unlike the
            // constructor order.
            4 -> sb.a(
                first as sb,
                third as Context,
                fourth as AppLovinFullscreenAdViewObserver,
                second as ViewGroup
            )

            // The second value may be null; the cast to a nullable File lets null through to the
            // helper.
            5 -> com.applovin.impl.sdk.c_2.b(
                first as com.applovin.impl.sdk.c_2,
                second as File?,
                third as com.applovin.impl.sdk.c_2.c_3,
                fourth as com.applovin.impl.sdk.c_2.a_2
            )

            // Both the second and fourth values are cast to nullable types, so null strings or
            // URIs reach the helper unchanged.
            6 -> ImageViewUtils.d(
                first as com.applovin.impl.sdk.j_2,
                second as String?,
                third as ImageView,
                fourth as Uri?
            )

            7 -> com.applovin.impl.v_2.a(
                first as com.applovin.impl.v_2,
                second as com.applovin.impl.v_2.b_2,
                third as String,
                fourth as String
            )

            8 -> {
                val wrapper = first as BillingClientWrapper
                val completionHandler = second as Runnable
                val skuType = third as ProductType
                val skuIDs = fourth as List<String>
                // The whole query is skipped when the guard reports the wrapper class as crashing.
                // Any throwable from the steps below, including reflection errors, is handed to
                // the guard against the class rather than escaping run.
                if (!CrashGuard.isObjectCrashing(BillingClientWrapper::class.java)) {
                    try {
                        val listenerClass = wrapper.responseListenerClass
                        // The listener interface is only known at runtime as a Class, so a dynamic
                        // proxy implements it. Its callbacks go to ListenerInvocationHandler,
                        // which is given the wrapper and the completion handler.
                        val listenerProxy = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf<Class<*>>(listenerClass),
                            ListenerInvocationHandler(wrapper, completionHandler)
                        )
                        val params = wrapper.paramsFactory.createParams(skuType, skuIDs)
                        val clientClass = wrapper.billingClientClass
                        val queryMethod: Method = wrapper.queryMethod
                        // billingClient stays null when the wrapper instance is marked crashing or
                        // its getter throws, and that value is what is passed as the receiver
                        // below.
                        var billingClient: Any? = null
                        if (!CrashGuard.isObjectCrashing(wrapper)) {
                            try {
                                billingClient = wrapper.billingClient
                            } catch (th: Throwable) {
                                CrashGuard.handleThrowable(wrapper, th)
                            }
                        }
                        // Invokes queryMethod on billingClient with the params and the proxy.
                        // Completion is reported only through the proxy's handler, not by this
                        // call's return value.
                        ReflectionUtils.invokeMethod(
                            clientClass,
                            queryMethod,
                            billingClient,
                            params,
                            listenerProxy
                        )
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(BillingClientWrapper::class.java, th)
                    }
                }
            }

            9 -> {
                val wrapper = first as ProductBillingClientWrapper
                val completionHandler = second as Runnable
                val productType = third as ProductType
                val productIds = fourth as List<String>
                // This branch differs from kind 8 in two ways: the handler receives the completion
                // handler wrapped in a one-element array, and nothing is queried when
                // createQueryParams returns null.
                if (!CrashGuard.isObjectCrashing(ProductBillingClientWrapper::class.java)) {
                    try {
                        val listenerClass = wrapper.responseListenerClass
                        val listenerProxy = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf<Class<*>>(listenerClass),
                            ListenerInvocationHandler(wrapper, arrayOf<Any?>(completionHandler))
                        )
                        val params = wrapper.createQueryParams(productType, productIds)
                        // A null params value ends the branch quietly, with no call made and
                        // nothing reported to the guard.
                        if (params != null) {
                            val clientClass = wrapper.billingClientClass
                            val queryMethod: Method = wrapper.queryMethod
                            var billingClient: Any? = null
                            if (!CrashGuard.isObjectCrashing(wrapper)) {
                                try {
                                    billingClient = wrapper.billingClient
                                } catch (th: Throwable) {
                                    CrashGuard.handleThrowable(wrapper, th)
                                }
                            }
                            ReflectionUtils.invokeMethod(
                                clientClass,
                                queryMethod,
                                billingClient,
                                params,
                                listenerProxy
                            )
                        }
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(ProductBillingClientWrapper::class.java, th)
                    }
                }
            }

            10 -> {
                val viewData = first as JSONObject
                val buttonText = second as String
                val listener = third as SuggestionClickListener
                val pathID = fourth as String
                // The guard can disable this branch for the listener class. The inner catch below
                // silently drops every Exception, so only non-Exception throwables reach the
                // guard.
                if (!CrashGuard.isObjectCrashing(SuggestionClickListener::class.java)) {
                    try {
                        try {
                            // The app name is lowercased with the default locale before it is used
                            // as input to both feature builders.
                            val appName = com.facebook.internal.J_2.m(com.facebook.s_2.a())
                                .lowercase(Locale.getDefault())
                            val denseFeatures = FeatureExtractor.getDenseFeatures(appName, viewData)
                            val textFeature = FeatureExtractor.getTextFeature(buttonText, listener.screenName, appName)
                            // When the dense features cannot be built, nothing is predicted or
                            // recorded for this click.
                            if (denseFeatures != null) {
                                // One row of dense features and one text feature go to the model,
                                // so only the first entry of the returned predictions is read.
                                val predictions = ModelManager.predict(
                                    2,
                                    arrayOf<FloatArray>(denseFeatures),
                                    arrayOf(textFeature)
                                )
                                if (predictions != null) {
                                    val prediction = predictions[0]
                                    // Every prediction is recorded against pathID, including
                                    // "other". Only predictions other than "other" are passed on
                                    // to EventProcessor, together with the button text and
                                    // features.
                                    PredictionHistory.addPrediction(pathID, prediction)
                                    if (prediction != "other") {
                                        EventProcessor.processPrediction(
                                            prediction,
                                            buttonText,
                                            denseFeatures
                                        )
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(SuggestionClickListener::class.java, th)
                    }
                }
            }

            11 -> {
                val scheduler = first as EventScheduler
                val context = second as EventContext
                val callback = third as ScheduleCallback
                val event = fourth as Event
                val logger: Logger = EventScheduler.LOGGER
                try {
                    // The backend is looked up by the context's backend name. If no backend is
                    // registered under that name, the callback gets an IllegalArgumentException
                    // and nothing is stored.
                    val backend = scheduler.backendRegistry.get(context.backendName)
                    if (backend == null) {
                        val message = "Transport backend '" + context.backendName + "' is not registered"
                        logger.warning(message)
                        callback.onSchedule(IllegalArgumentException(message))
                    } else {
                        // The event is decorated by the backend before it is stored, so the stored
                        // event is the decorated one and not the one passed in.
                        val decoratedEvent = (backend as DecoratingBackend).decorate(event)
                        val guard = scheduler.guard
                        val work = ScheduledWork(0, scheduler, context, decoratedEvent)
                        (guard as EventStore).runCriticalSection(work)
                        callback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Any exception from the lookup, decoration or storing step is logged and
                    // passed to the callback instead of escaping run.
                    logger.warning("Error scheduling event " + e.message)
                    callback.onSchedule(e)
                }
            }

            12 -> {
                val metadata = first as UserMetadata
                val sessionId = second as String
                val map = third as Map<String, String>
                val entries = fourth as List<String>
                // The three writes are independent. The user id is written only when its reference
                // is non-null, and an empty map or empty list skips its write, so a run with no
                // data writes nothing.
                if (metadata.userId.reference != null) {
                    metadata.store.writeUserId(
                        sessionId,
                        metadata.userId.reference
                    )
                }
                if (!map.isEmpty()) {
                    metadata.store.writeKeyData(sessionId, map, false)
                }
                if (!entries.isEmpty()) {
                    metadata.store.writeEntries(sessionId, entries)
                }
            }

            13 -> {
                val client = first as QueryClient
                val query = second as QueryModel
                val aggregateFields = third as List<AggregateFieldSpec>
                val taskCompletionSource = fourth as TaskCompletionSource<Any?>
                // When the remote store cannot use the network, no request is built and the task
                // fails at once with an UNAVAILABLE ServerException.
                val networkStore = client.componentProvider.remoteStore
                val task: Task<*>
                if (networkStore.canUseNetwork) {
                    val datastore = networkStore.datastore
                    val serializer = datastore.serializer
                    // The query's target is built lazily and cached on the query.
                    val target = synchronized(query) {
                        if (query.target == null) {
                            query.target = query.toTarget(query.orderBy)
                        }
                        query.target
                    }
                    // The encoded target gives both the structured query that the aggregations
                    // wrap and the parent resource path used in the request.
                    val queryTarget = serializer.encodeQueryTarget(target)
                    val aliasMap = HashMap<String, String>()
                    val queryBuilder = StructuredAggregationQueryMessage.newBuilder()
                    queryBuilder.setStructuredQuery(queryTarget.getStructuredQuery())
                    val aggregations = ArrayList<AggregationMessage>()
                    val seenAliases = HashSet<String>()
                    var index = 1
                    for (aggregateField in aggregateFields) {
                        // Each alias is sent once, under a generated "aggregate_N" key.
                        if (seenAliases.contains(aggregateField.alias)) {
                            continue
                        }
                        val alias = aggregateField.alias
                        seenAliases.add(alias)
                        val key = "aggregate_" + index
                        // aliasMap is the only place that links each generated key back to the
                        // caller's alias, and it is handed to the continuation below.
                        aliasMap[key] = alias
                        val aggregationBuilder = AggregationMessage.newBuilder()
                        val fieldBuilder = FieldReferenceMessage.newBuilder()
                        // A field reference is built for every entry, but only sum and average
                        // attach it; a count ignores it.
                        fieldBuilder.setFieldPath(aggregateField.getFieldPath())
                        val fieldReference = fieldBuilder.build()
                        if (aggregateField is CountAggregate) {
                            aggregationBuilder.setCount(CountMessage.getDefaultInstance())
                        } else if (aggregateField is SumAggregate) {
                            val sumBuilder = SumMessage.newBuilder()
                            sumBuilder.setField(fieldReference)
                            aggregationBuilder.setSum(sumBuilder.build())
                        } else {
                            if (aggregateField !is AverageAggregate) {
                                // An aggregate of any other type throws out of run, because this
                                // branch has no try block; the caller's task source is then never
                                // completed.
                                throw RuntimeException("Unsupported aggregation")
                            }
                            val avgBuilder = AvgMessage.newBuilder()
                            avgBuilder.setField(fieldReference)
                            aggregationBuilder.setAvg(avgBuilder.build())
                        }
                        aggregationBuilder.setAlias(key)
                        aggregations.add(aggregationBuilder.build())
                        index++
                    }
                    queryBuilder.addAllAggregations(aggregations)
                    val aggregationQuery = queryBuilder.build()
                    val requestBuilder = AggregationRequest.newBuilder()
                    requestBuilder.setParent(queryTarget.getParent())
                    requestBuilder.setStructuredAggregationQuery(aggregationQuery)
                    val channel = datastore.channel
                    // Double-checked lazy creation of the shared descriptor for the
                    // server-streaming RunAggregationQuery call. The second read inside the lock
                    // makes sure only one thread builds it and the others reuse it.
                    var method = Shared.runAggregationQueryMethod
                    if (method == null) {
                        synchronized(Shared::class.java) {
                            method = Shared.runAggregationQueryMethod
                            if (method == null) {
                                val builder = RpcMethod.newBuilder()
                                builder.type = RpcMethodType.SERVER_STREAMING
                                builder.fullMethodName = RpcMethod.fullMethodName(
                                    "google.firestore.v1.Firestore",
                                    "RunAggregationQuery"
                                )
                                builder.sampledToLocalTracing = true
                                val requestDefault = AggregationRequest.getDefaultInstance()
                                // Both marshallers are built from the default message instances,
                                // which tell them which proto types to encode and decode.
                                builder.requestMarshaller = ProtoMarshaller(requestDefault)
                                val responseDefault = AggregationResponse.getDefaultInstance()
                                builder.responseMarshaller = ProtoMarshaller(responseDefault)
                                method = builder.build()
                                Shared.runAggregationQueryMethod = method
                            }
                        }
                    }
                    val request = requestBuilder.build()
                    val source = TaskCompletionSource<Any?>()
                    // Once the client call is created, CallCompletionListener runs on the async
                    // queue's executor with the request and completes source.
                    channel.callProvider.createClientCall(method).addOnCompleteListener(
                        channel.asyncQueue.executor,
                        CallCompletionListener(channel, source, request, 2)
                    )
                    // The raw response is mapped on the datastore's worker queue, with aliasMap
                    // passed along so results can be matched to the generated keys.
                    task = source.task.continueWith(
                        datastore.workerQueue.executor,
                        IndexedContinuation(26, datastore, aliasMap)
                    )
                } else {
                    task = Tasks.forException<Any?>(
                        ServerException("Failed to get result from server.", ErrorCode.UNAVAILABLE)
                    )
                }
                // Success and failure both complete the caller's taskCompletionSource through a
                // TaskListener, so the caller sees one outcome from either path.
                task.addOnSuccessListener(TaskListener(taskCompletionSource))
                    .addOnFailureListener(TaskListener(taskCompletionSource))
            }

            14 -> IronSourceNativeAdAdapter.a(
                first as IronSourceNativeAdAdapter,
                second as JSONObject,
                third as NativeAdSmashListener,
                fourth as String
            )

            15 -> LevelPlayNativeAd.b(
                first as LevelPlayNativeAd,
                second as AdapterNativeAdData,
                third as AdapterNativeAdViewBinder,
                fourth as AdInfo
            )

            16 -> tr.h(
                first as Context,
                second as mr,
                third as nr,
                fourth as Context
            )

            17 -> com.vungle.ads.internal.r0_2.a(
                first as Context,
                second as String,
                third as com.vungle.ads.internal.r0_2,
                fourth as LazyValue
            )

            18 -> com.vungle.ads.internal.load.e_2.a(
                first as File,
                second as com.vungle.ads.internal.load.e_2,
                third as com.vungle.ads.internal.downloader.p_2,
                fourth as com.vungle.ads.internal.load.j_2
            )

            19 -> com.vungle.ads.internal.load.n_2.b(
                first as File,
                second as File,
                third as ValueRef,
                fourth as File
            )

            20 -> com.vungle.ads.internal.load.n_2.a(
                first as com.vungle.ads.internal.downloader.d_2,
                second as com.vungle.ads.internal.downloader.p_2,
                third as ValueRef,
                fourth as File
            )

            21 -> {
                val plugin = first as AnalyticsPlugin
                val name = second as String
                val value = third as String
                val taskCompletionSource = fourth as TaskCompletionSource<Any?>
                try {
                    val analytics: FirebaseAnalytics = plugin.analytics
                    // A success completes the source with null, and any exception from the call
                    // completes it with that exception instead.
                    analytics.a.zzk(null, name, value, false)
                    taskCompletionSource.setResult(null)
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }

            22 -> {
                val corePlugin = first as CorePlugin
                val options = second as PigeonOptions
                val appName = third as String
                val taskCompletionSource = fourth as TaskCompletionSource<Any?>
                try {
                    // checkNotEmpty throws for a null or empty value, which skips initialization
                    // and fails the source through the catch below.
                    val apiKey = Preconditions.checkNotEmpty(options.apiKey, "ApiKey must be set.")
                    val applicationId = Preconditions.checkNotEmpty(options.appId, "ApplicationId must be set.")
                    val appOptions = CoreAppOptions(
                        applicationId,
                        apiKey,
                        options.databaseUrl,
                        options.trackingId,
                        options.messagingSenderId,
                        options.storageBucket,
                        options.projectId
                    )
                    try {
                        // Looper.prepare throws when the thread already has a looper; that
                        // exception is ignored, so either way the thread has a looper before
                        // initialization.
                        Looper.prepare()
                    } catch (unused: Exception) {
                    }
                    // A custom auth domain is recorded under the app name before the app is
                    // initialized; without one, the map is left unchanged.
                    val authDomain = options.authDomain
                    if (authDomain != null) {
                        CorePlugin.customAuthDomain.put(appName, authDomain)
                    }
                    // The app is created with the plugin's application context and the options
                    // built above, under the given app name.
                    val app = CoreApp.initializeApp(corePlugin.applicationContext, appOptions, appName)
                    val source = TaskCompletionSource<Any?>()
                    FlutterFirebasePlugin.cachedThreadPool.execute(IndexedRunnable(23, corePlugin, app, source))
                    // Tasks.await blocks this thread until the pool task finishes, and it throws
                    // if called on the main thread. Either failure lands in the catch and fails
                    // taskCompletionSource.
                    taskCompletionSource.setResult(Tasks.await(source.task) as AppInitResult?)
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }

            23 -> {
                val aggregateQuery = first as AggregateQueryHandle
                val source = second as PigeonAggregateSource
                val queries = third as List<PigeonAggregateQuery>
                val result = fourth as PigeonResult
                try {
                    // Only the SERVER source is accepted. Any other value is
                    // reported as an IllegalArgumentException through reportError.
                    if (source != PigeonAggregateSource.SERVER) {
                        // The thrown exception is caught below and reported through reportError,
                        // so the fetch never starts.
                        throw IllegalArgumentException("Unknown AggregateSource value: " + source)
                    }
                    // The thread blocks until the fetch finishes; a failed fetch surfaces from
                    // Tasks.await as an exception and is reported through reportError.
                    val snapshot = Tasks.await(aggregateQuery.fetch()) as AggregateSnapshot?
                    val responses = ArrayList<PigeonAggregateResult>()
                    // One result is appended per requested query, in request order. A query whose
                    // type matches none of the three branches adds no entry.
                    for (query in queries) {
                        when (query.type) {
                            PigeonAggregateType.COUNT -> {
                                val type = PigeonAggregateType.COUNT
                                // A count result carries no field name, and the count is converted
                                // to a Double for the reply.
                                val count = snapshot!!.getCount().toDouble()
                                val response = PigeonAggregateResult()
                                response.setType(type)
                                response.field = null
                                response.value = count
                                responses.add(response)
                            }

                            PigeonAggregateType.SUM -> {
                                val type = PigeonAggregateType.SUM
                                val fieldName = query.field
                                // The requested field is parsed from a dot-separated path and
                                // looked up under the alias "sum". A missing value fails
                                // requireNonNull, and the resulting exception is reported.
                                val sum = snapshot!!.getValue(SumAggregate(FieldPaths.fromDotSeparatedPath(fieldName), "sum"))
                                Objects.requireNonNull(sum)
                                val total = (sum as Number).toDouble()
                                val response = PigeonAggregateResult()
                                response.setType(type)
                                response.field = query.field
                                response.value = total
                                responses.add(response)
                            }

                            PigeonAggregateType.AVERAGE -> {
                                val type = PigeonAggregateType.AVERAGE
                                val fieldName = query.field
                                val number = snapshot!!.getAverage(
                                    AverageAggregate(FieldPaths.fromDotSeparatedPath(fieldName), "average")
                                )
                                // Unlike a missing sum, a null average is passed through as a null
                                // value and is not treated as an error.
                                val average = number?.toDouble()
                                val response = PigeonAggregateResult()
                                response.setType(type)
                                response.field = query.field
                                response.value = average
                                responses.add(response)
                            }
                        }
                    }
                    result.success(responses)
                } catch (e: Exception) {
                    Shared.reportError(result, e)
                }
            }

            24 -> {
                val appInfo = first as PigeonAppInfo
                val queryName = second as String
                val result = third as PigeonResult
                val options = fourth as PigeonQueryOptions
                try {
                    val firestore: FirebaseFirestore = FirestoreBridgePlugin.getFirestore(appInfo)
                    // The thread blocks while the named query is looked up. A failed lookup throws
                    // from Tasks.await and is reported through reportError.
                    val storedQuery = Tasks.await(
                        (firestore.k.o(NamedQueryLookup(queryName, 0)) as Task<Any?>)
                            .continueWith(ResultContinuation(firestore, 8))
                    ) as StoredQuery?
                    if (storedQuery == null) {
                        result.error(NullPointerException("Named query has not been found. Please check it has been loaded properly via loadBundle()."))
                    } else {
                        // The stored query is loaded from the parsed source, and the snapshot is
                        // converted with the parsed server-timestamp behavior.
                        val snapshot = PigeonParser.toQuerySnapshot(
                            Tasks.await(storedQuery.load(PigeonParser.parseSource(options.source))) as QueryResult?,
                            PigeonParser.parseServerTimestampBehavior(options.serverTimestampBehavior)
                        )
                        result.success(snapshot)
                    }
                } catch (e: Exception) {
                    Shared.reportError(result, e)
                }
            }

            25 -> {
                first as WebViewClientHost
                // This action has no usable body and always fails.
                throw NullPointerException()
            }

            26 -> {
                first as WebViewClientHost
                throw NullPointerException()
            }

            27 -> {
                first as WebViewClientHost
                throw NullPointerException()
            }

            28 -> {
                first as WebViewClientHost
                throw NullPointerException()
            }

            else -> {
                val client = first as WebViewClientImpl
                val webView = second as WebView
                val request = third as WebResourceRequest
                val error = fourth as WebResourceError
                // The callback receives the outcome of the forwarded error, either a local failure
                // or the channel's reply.
                val callback = IndexedCallback(5)
                val api = client.api
                val registrar = api.registrar
                // While calls to Dart are ignored, no message is sent; the callback gets an
                // "ignore-calls-error" failure right away instead.
                if (registrar.ignoreCallsToDart) {
                    val failure = ErrorFactory.create("ignore-calls-error", "Calls to Dart are being ignored.", "")
                    callback.invoke(Outcome(failure))
                } else {
                    val messenger = registrar.binaryMessenger
                    val codec = registrar.getCodec()
                    // The client, web view, request and error are sent as one argument list.
                    // ChannelReply is given the same channel name so the reply is read against
                    // that channel.
                    BasicChannel(
                        messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError",
                        codec,
                        null
                    ).send(
                        Shared.argumentList(client, webView, request, error),
                        ChannelReply(
                            callback,
                            "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError",
                            13
                        )
                    )
                }
            }
        }
    }
}
