// Stand-in for the AgentWeb library's indicator controller (obfuscated e.l.a.h0): holds the progress bar,
// null when the page has none.
package e.l.a;

public class h0 {

    public final k_2 a;

    public h0(k_2 indicator) {
        this.a = indicator;
    }
}
