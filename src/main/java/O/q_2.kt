/*
 * Holds one mutable Int, which U4.n_2 creates with the value 2.
 */
package O

class q_2(var a: Int)
