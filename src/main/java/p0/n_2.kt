/*
 * Holds a target id c and its target data d, which start as 0 and null.
 */
package p0

class n_2 {
    var c = 0
    var d: U4.f0_2? = null
}
