/*
 * Describes an RPC method by its full name and its request and response marshallers, and offers a
 * mutable Builder for it.
 */
package rpc

import marshalling.ProtoMarshaller

enum class RpcMethodType { SERVER_STREAMING }

class RpcMethod(
    val fullMethodName: String,
    val requestMarshaller: ProtoMarshaller<*>,
    val responseMarshaller: ProtoMarshaller<*>
) {
    class Builder {
        var type: RpcMethodType? = null
        var fullMethodName = ""
        var sampledToLocalTracing = false
        var requestMarshaller: ProtoMarshaller<*>? = null
        var responseMarshaller: ProtoMarshaller<*>? = null

        /**
         * Both marshallers must be set before build, or !! throws NullPointerException.
         */
        fun build() = RpcMethod(fullMethodName, requestMarshaller!!, responseMarshaller!!)
    }

    companion object {
        fun newBuilder() = Builder()

        /**
         * Joins service and method with a slash, so service S and method M give S/M.
         */
        fun fullMethodName(service: String, method: String) = "$service/$method"
    }
}
