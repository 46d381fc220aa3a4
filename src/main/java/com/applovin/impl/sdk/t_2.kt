package com.applovin.impl.sdk

import java.util.concurrent.Callable

class t_2(val a: U4.n_2, val b: Set<Any?>, val c: List<W4.h_2>, val d: h4.o_2) : Callable<U4.h_2> {
    override fun call(): U4.h_2 {
        a.batches.add(d to c)
        for (x in c) if (x.b == null) a.documents.remove(x.a) else a.documents[x.a] = x.b
        return U4.h_2(a.batches.size, b.associateWith { a.documents[it as String] })
    }
}
