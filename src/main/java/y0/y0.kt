/*
 * n_2 pairs two untyped values; o_2 is a functional callback taking two values and an optional
 * exception, so a lambda can supply it.
 */
package y0

class n_2(val a: Any?, val b: Any?)

fun interface o_2 {
    fun k(a: Any?, b: Any?, error: Exception?)
}
