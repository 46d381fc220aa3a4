/*
 * Backs a dynamic proxy for billing response listeners. When the proxied callback fires, it stores
 * the result list on the wrapper, as purchases for a product type or as details when no type is
 * given, and then runs the completion.
 */
package proxy

import billing.ProductType
import e3.g_2
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class ListenerInvocationHandler(
    private val wrapper: g_2,
    private val type: ProductType?,
    private val completion: Runnable
) : InvocationHandler {
    constructor(wrapper: g_2, completion: Runnable) : this(wrapper, null, completion)
    /**
     * The type comes from the second-to-last argument and the completion from the last. With one
     * argument, getOrNull(-1) gives a null type, and an empty array makes last() throw.
     */
    constructor(wrapper: g_2, args: Array<out Any?>) :
        this(wrapper, args.getOrNull(args.size - 2) as ProductType?, args.last() as Runnable)

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        // Methods declared by Object are skipped and return null without touching any results.
        if (method.declaringClass != Any::class.java) {
            // The listener's second argument is the result list, and null becomes an empty list.
            val results = args!![1] as List<*>? ?: emptyList<Any>()
            // A later callback for the same type replaces its purchases, while details keep
            // accumulating.
            if (type == null) wrapper.details.addAll(results) else wrapper.purchases[type] = results
            completion.run()
        }
        return null
    }
}
