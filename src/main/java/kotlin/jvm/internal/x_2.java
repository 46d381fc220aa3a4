/*
 * Holds one mutable Object reference in field b, initially null.
 */
package kotlin.jvm.internal;

public final class x_2 {
    public Object b;
}
