/*
 * Describes one stack frame as a JSON object for a crash report; inApp starts false and can be set
 * after the frame is built, since it is the only field that is not final.
 */
package com.cashfree.pg.cf_analytics.crash;

import com.cashfree.pg.base.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One frame of a reported stack trace; inApp marks frames of the SDK itself.
 */
public final class StackFrame implements JsonSerializable {

    public final String methodName;
    public final int lineNumber;
    public final String className;
    public final String fileName;
    public final String module;
    public boolean inApp;

    public StackFrame(String methodName, int lineNumber, String className, String fileName, String module) {
        this.methodName = methodName;
        this.lineNumber = lineNumber;
        this.className = className;
        this.fileName = fileName;
        this.module = module;
    }

    @Override
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            // org.json's put drops a key whose value is null, so a frame with a null method,
            // class, file or module has no such key. A JSONException leaves the keys written so
            // far, and the object is still returned.
            json.put("function", methodName);
            json.put("lineno", lineNumber);
            json.put("class", className);
            json.put("filename", fileName);
            json.put("module", module);
            json.put("in_app", inApp);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
