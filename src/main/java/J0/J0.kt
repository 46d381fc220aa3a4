/*
 * Declares two marker classes, a two-value holder, and a callback that takes two values and an
 * optional G_2 request.
 */
package J0

class K_2

class G_2

class P_2(val a: Any?, val b: Any?)

fun interface Q_2 {
    fun e(a: Any?, b: Any?, request: G_2?)
}
