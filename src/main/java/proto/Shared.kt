/*
 * Shares the aggregation RPC method across threads through a volatile field, forwards errors to a
 * result callback, and packs four values into a list in argument order.
 */
package proto

import firebasecore.ResultCallback
import rpc.RpcMethod

object Shared {
    @Volatile
    var runAggregationQueryMethod: RpcMethod? = null

    fun reportError(result: ResultCallback, e: Throwable) = result.error(e)

    fun argumentList(client: Any?, webView: Any?, request: Any?, error: Any?) = listOf(client, webView, request, error)
}
