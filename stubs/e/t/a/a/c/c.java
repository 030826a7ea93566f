// Stand-in for the VasDolly channel reader's pair (obfuscated e.t.a.a.c.c).
package e.t.a.a.c;

public final class c<A, B> {

    public final A a;
    public final B b;

    public c(A first, B second) {
        this.a = first;
        this.b = second;
    }
}
