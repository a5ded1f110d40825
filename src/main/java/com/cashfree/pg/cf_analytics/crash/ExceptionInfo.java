/*
 * Turns one exception of a crash into a JSON object holding its type, message, module, thread id
 * and handled flag. It also adds a frames array, built by asking each element of frames to render
 * itself.
 */
package com.cashfree.pg.cf_analytics.crash;

import com.cashfree.pg.base.JsonSerializable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One exception of a crash's cause chain, with its frames (outermost call first).
 */
public final class ExceptionInfo implements JsonSerializable {

    public final String type;
    public final String message;
    public final String module;
    public final List frames;
    public final long threadId;
    /**
     * Starts true and, unlike the other fields, can change after construction; toJSON writes
     * whatever it holds when called.
     */
    public boolean handled = true;

    public ExceptionInfo(String type, String message, String module, List frames, long threadId) {
        this.type = type;
        this.message = message;
        this.module = module;
        this.frames = frames;
        this.threadId = threadId;
    }

    @Override
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        // A JSONException stops the puts where it occurs, and the partly filled object is still
        // returned.
        try {
            json.put("type", type);
            // The message goes out under the key value.
            json.put("value", message);
            json.put("module", module);
            json.put("thread_id", threadId);
            json.put("handled", handled);
            JSONArray frameArray = new JSONArray();
            for (Object frame : frames) {
                // The cast requires each element of frames to be a StackFrame.
                frameArray.put(((StackFrame) frame).toJSON());
            }
            json.put("frames", frameArray);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
