/*
 * A resource path held as segments. toString joins them with '/', so [rooms, a] prints rooms/a.
 */
package V4

class o_2(val segments: List<String>) {
    override fun toString() = segments.joinToString("/")
}
