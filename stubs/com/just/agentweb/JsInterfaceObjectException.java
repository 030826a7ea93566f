// Stand-in for AgentWeb's exception for an object that offers no JavaScript interface
// (com.just.agentweb.JsInterfaceObjectException; the library, com.just.agentweb, is not served by any registry).
package com.just.agentweb;

public class JsInterfaceObjectException extends RuntimeException {

    public JsInterfaceObjectException(String message) {
        super(message);
    }
}
