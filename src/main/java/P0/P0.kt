/*
 * Declares two classes, f_2 and B_2, that have no state or behavior.
 */
package P0

class f_2

class B_2
