/*
 * Holds the settings of one call that PayUNetworkHandler.executeApi turns into an HTTP request.
 * Unset fields keep the defaults below, so a caller need only set the URL and the type.
 */
package com.payu.otpassist.network;

import java.util.HashMap;

/**
 * One OTP Assist call: where, what body, its type (tags the answer), method, cookies, timeout in
 * seconds, content type and extra headers.
 */
public class PayUNetworkData {
    private String url;
    /**
     * Empty by default so a method that carries a body still sends one; executeApi also treats
     * null as empty.
     */
    private String request = "";
    /**
     * Not sent; executeApi hands it back with the answer so one listener can tell its calls apart.
     */
    private String type;
    /**
     * Compared with GET ignoring case; any other value is upper-cased and sent with a body, e.g.
     * "put" goes out as PUT.
     */
    private String requestType = "POST";
    /**
     * Sent as one Cookie header, and only when non-null and non-empty.
     */
    private String cookiesList;
    /**
     * Seconds allowed for the whole call, applied as the client's call timeout.
     */
    private long timeOut = 30L;
    private String contentType = "application/x-www-form-urlencoded";
    private HashMap<String, String> headers;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getCookiesList() {
        return cookiesList;
    }

    public void setCookiesList(String cookiesList) {
        this.cookiesList = cookiesList;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }
}
