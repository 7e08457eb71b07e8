package com.syledor.tools.net.forum;

/**
 * A fault answer of a forum's XML-RPC endpoint (a methodResponse holding a fault struct), thrown
 * by {@link XmlRpcCodec#decodeResponse}.
 */
public class XmlRpcFault extends Exception {

    private final int faultCode;
    private final String faultString;

    public XmlRpcFault(int faultCode, String faultString) {
        super(faultCode + ": " + faultString);
        this.faultCode = faultCode;
        this.faultString = faultString;
    }

    public int getFaultCode() {
        return faultCode;
    }

    public String getFaultString() {
        return faultString;
    }
}
