// Stand-in for the AgentWeb library's log settings (obfuscated e.l.a.d): a_4 = the prefix of its log tags.
package e.l.a;

public final class d {

    public static String a_4 = " agentweb - ";

    private d() {
    }
}
