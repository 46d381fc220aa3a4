/*
 * Holds one value, c, of any type.
 */
package m

class f_2(val c: Any?)
