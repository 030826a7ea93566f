// Stand-in for the AgentWeb library's exception for an object that offers no JavaScript interface
// (obfuscated e.l.a.o0).
package e.l.a;

public class o0 extends RuntimeException {

    public o0(String message) {
        super(message);
    }
}
