// Stand-in for AgentWeb's event interceptor (com.just.agentweb.EventInterceptor; the library, com.just.agentweb, is not
// served by any registry): event() consumes a back press when it returns true.
package com.just.agentweb;

public interface EventInterceptor {

    boolean event();
}
