// Stand-in for AgentWeb's indicator controller (com.just.agentweb.IndicatorHandler; the library, com.just.agentweb, is
// not served by any registry): holds the progress bar (a, private in the library), null when the page has none.
package com.just.agentweb;

public class IndicatorHandler {

    public final BaseIndicatorSpec a;

    public IndicatorHandler(BaseIndicatorSpec indicator) {
        this.a = indicator;
    }
}
