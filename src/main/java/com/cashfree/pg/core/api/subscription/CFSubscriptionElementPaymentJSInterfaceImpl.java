/*
 * Receives messages from a page's JavaScript through two @JavascriptInterface methods and forwards
 * each parsed result to a CFSubscriptionInterface. onResponse and onStatus share one parser that
 * keeps only subscription_id. removeCallback detaches the target, after which incoming messages
 * are dropped.
 */
package com.cashfree.pg.core.api.subscription;

import android.webkit.JavascriptInterface;

import com.cashfree.pg.core.api.utils.CFSubscriptionResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "Android" bridge of the subscription page: the page posts the subscription's result (or a
 * status update) as JSON carrying its subscription_id, which goes to the screen's interface.
 */
public final class CFSubscriptionElementPaymentJSInterfaceImpl {

    public interface CFSubscriptionInterface {
        void onResponseReceived(CFSubscriptionResponse subscriptionResponse);

        void onSubscriptionStatus(CFSubscriptionResponse subscriptionResponse);
    }

    private CFSubscriptionInterface subscriptionInterface;

    public CFSubscriptionElementPaymentJSInterfaceImpl(CFSubscriptionInterface subscriptionInterface) {
        this.subscriptionInterface = subscriptionInterface;
    }

    @JavascriptInterface
    public void onResponse(String json) {
        // The field is read once into a local, so a removeCallback between the null check and the
        // call cannot null the target midway; JavaScript bridge calls do not arrive on the UI
        // thread.
        CFSubscriptionInterface target = subscriptionInterface;
        CFSubscriptionResponse response = parse(json);
        // Malformed JSON or a missing subscription_id makes parse return null, and the message is
        // then ignored.
        if (target != null && response != null) {
            target.onResponseReceived(response);
        }
    }

    @JavascriptInterface
    public void onStatus(String json) {
        CFSubscriptionInterface target = subscriptionInterface;
        CFSubscriptionResponse response = parse(json);
        if (target != null && response != null) {
            target.onSubscriptionStatus(response);
        }
    }

    public void removeCallback() {
        subscriptionInterface = null;
    }

    private static CFSubscriptionResponse parse(String json) {
        try {
            // getString throws when the key is absent, so only a message such as
            // {"subscription_id":"sub_1"} produces a response, here for sub_1.
            return new CFSubscriptionResponse(new JSONObject(json).getString("subscription_id"));
        } catch (JSONException e) {
            return null;
        }
    }
}
