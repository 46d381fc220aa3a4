/*
 * Computes value from init on the first read and returns the same result afterwards. The default
 * lazy mode synchronizes that first computation.
 */
package results

class LazyValue(init: () -> Any?) {
    val value: Any? by lazy(init)
}
