/*
 * A mutation of document path a. A null value makes t_2 remove the document instead of writing it.
 */
package W4

class h_2(val a: String, val value: Map<String, Any?>?)
