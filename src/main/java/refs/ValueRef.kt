/*
 * Holds one mutable value of any type, initially null.
 */
package refs

class ValueRef {
    var value: Any? = null
}
