// Stand-in for the AgentWeb library's event interceptor (obfuscated e.l.a.c0): a() consumes a back
// press when it returns true.
package e.l.a;

public interface c0 {

    boolean a();
}
