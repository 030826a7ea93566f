// Stand-in for the XInstall SDK's install / wake-up data bean (com.xinstall.model.XAppData; the SDK is not served by
// any registry): the channel code, the custom data, the channel, the time span and the app key carried by an install
// or a wake-up link. Its setters and getTimeSpan() have the SDK's names; getUo/getCo/getAk are the
// stand-in's own (the SDK hands uo and co out through getExtraData()).
package com.xinstall.model;

public class XAppData {

    private String cci;
    private String uo;
    private String co;
    private String timeSpan;
    private String ak;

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
