/*
 * Holds a listener's state in public fields. b() returns a function that, on every call, appends
 * [documents, first, a, argument] to the V_2's deliveries, so the three captured values repeat in
 * every entry.
 */
package u0;

import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function1;

public class u_2 {
    public Object a;
    public List<?> b;
    public Function1<Object, Object> d;
    public J0.K_2 e;
    public J0.K_2 f;

    public static Function1<Object, Object> b(m0.V_2 firestore, List<?> documents, J0.K_2 first, Object a) {
        return arg -> firestore.getDeliveries().add(Arrays.asList(documents, first, a, arg));
    }
}
