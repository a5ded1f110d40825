package com.payu.india.Model;

/**
 * The status part of a PayU India API answer: code (0 for success), status text and result text.
 */
public class PostData {

    /**
     * 0 means success, and any other code is a failure. A fresh PostData has code 0, so it reads
     * as success until set.
     */
    private int code;
    private String status;
    private String result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
