/*
 * s_2 wraps each method call and its arguments in a p_2 and passes it to the handler, and p_2.a
 * reads one argument by key.
 */
package L6

class p_2(val method: String, val arguments: Any?) {
    /**
     * Null arguments give null, and arguments that are not a map make the cast throw
     * ClassCastException.
     */
    fun a(key: String): Any? = (arguments as Map<*, *>?)?.get(key)
}

class s_2(private val handler: (p_2) -> Unit) {
    fun a(method: String, arguments: Any?, result: Any?) = handler(p_2(method, arguments))
}
