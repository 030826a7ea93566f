// Stand-in for SmartRefreshLayout 1.x's util PathParser.PathDataNode (obfuscated e.r.a.b.k.c.a; the library is not
// served by any registry): one command of SVG path data with its numbers.
package e.r.a.b.k.c;

public class a {
    /** The command letter, e.g. 'M', 'l' or 'z'. */
    public char type;
    public float[] params;

    public a(char type, float[] params) {
        this.type = type;
        this.params = params;
    }
}
