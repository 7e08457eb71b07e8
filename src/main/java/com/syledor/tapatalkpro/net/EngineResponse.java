package com.syledor.tapatalkpro.net;

/**
 * One reply of a forum's XML-RPC endpoint, as TapatalkEngine delivers it: the method that was
 * called, whether the call went through, the decoded value (HashMap for a struct, Object[] for an
 * array, Boolean, String, byte[] for base64, Integer, Date) and, for a failed call, the message
 * (the fault string or the network error).
 */
public class EngineResponse {

    private String method;
    private boolean success;
    private Object response;
    private Object parsedResponse;
    private String errorMessage;
    private int faultCode;
    /** True when the call failed before any reply arrived (no network, timeout). */
    private boolean networkError;

    public EngineResponse() {
    }

    public EngineResponse(String method, boolean success, Object response, String errorMessage) {
        this.method = method;
        this.success = success;
        this.response = response;
        this.errorMessage = errorMessage;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /** The decoded XML-RPC value of the reply. */
    public Object getResponse() {
        return response;
    }

    /**
     * With parsed true, the value a request made of the reply (a list of beans, for example) when
     * it set one; otherwise, and when none was set, the decoded XML-RPC value.
     */
    public Object getResponse(boolean parsed) {
        return parsed && parsedResponse != null ? parsedResponse : response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }

    public void setParsedResponse(Object parsedResponse) {
        this.parsedResponse = parsedResponse;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getFaultCode() {
        return faultCode;
    }

    public void setFaultCode(int faultCode) {
        this.faultCode = faultCode;
    }

    public boolean isNetworkError() {
        return networkError;
    }

    public void setNetworkError(boolean networkError) {
        this.networkError = networkError;
    }
}
