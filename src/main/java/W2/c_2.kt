/*
 * Font load callback: B receives the font bytes on success and C receives the throwable on
 * failure.
 */
package W2

interface c_2 {
    fun B(font: ByteArray)
    fun C(th: Throwable)
}
