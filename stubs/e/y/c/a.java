// Stand-in for the XInstall SDK's install / wake-up data bean (obfuscated e.y.c.a): the channel code,
// the custom data, the channel, the time span and the app key carried by an install or a wake-up link.
package e.y.c;

public class a {

    private String cci;
    private String uo;
    private String co;
    private String timeSpan;
    private String ak;

    public String getCci() {
        return cci;
    }

    public void setCci(String cci) {
        this.cci = cci;
    }

    public String getUo() {
        return uo;
    }

    public void setUo(String uo) {
        this.uo = uo;
    }

    public String getCo() {
        return co;
    }

    public void setCo(String co) {
        this.co = co;
    }

    public String getTimeSpan() {
        return timeSpan;
    }

    public void setTimeSpan(String timeSpan) {
        this.timeSpan = timeSpan;
    }

    public String getAk() {
        return ak;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }
}
