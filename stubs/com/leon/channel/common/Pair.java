// Stand-in for VasDolly's pair (com.leon.channel.common.Pair; VasDolly is not served by any registry). Its fields
// a and b keep made-up names: the library's fields are private (getFirst()/getSecond() read them).
package com.leon.channel.common;

public final class Pair<A, B> {

    public final A a;
    public final B b;

    public Pair(A first, B second) {
        this.a = first;
        this.b = second;
    }
}
