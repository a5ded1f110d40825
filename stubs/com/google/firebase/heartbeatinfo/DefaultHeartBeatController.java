// Stand-in for Firebase's heartbeat controller: keeps the app's heartbeats (the dates the app ran,
// under the user agent it ran with) in the DataStore named FirebaseHeartBeat<persistence key>,
// through the heartbeat store m. registerHeartBeat stores today's date (i, tag 0);
// getHeartBeatsHeader reads them for a request header and then keeps only today's (j, tag 0).
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.b;
import androidx.datastore.preferences.core.e;

import com.google.firebase.platforminfo.UserAgentBuilder;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DefaultHeartBeatController {
    private final m store = new m();
    private final DataStore dataStore;
    private final UserAgentBuilder userAgent;

    public DefaultHeartBeatController(Context context, String persistenceKey, UserAgentBuilder userAgent) {
        this.dataStore = new DataStore(new androidx.compose.animation.core.g(19, context,
                new androidx.datastore.preferences.a("FirebaseHeartBeat" + persistenceKey)));
        this.userAgent = userAgent;
    }

    public void registerHeartBeat() throws IOException {
        String agent = userAgent.getUserAgent();
        dataStore.edit(new i(store, store.b(System.currentTimeMillis()), agent, new e(agent), 0));
    }

    /** The stored dates per user agent, and the count and last date. */
    public b getHeartBeats() throws IOException {
        return dataStore.getData();
    }

    /** JSON of each user agent's dates, or null when none is stored. */
    public String getHeartBeatsHeader() throws IOException {
        // Plain JSON of agent to dates here; Firebase's header adds a version and sends it gzipped
        // and Base64-encoded.
        JSONObject heartbeats = new JSONObject();
        try {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) dataStore.getData().a()).entrySet()) {
                if (entry.getValue() instanceof Set) {
                    heartbeats.put(((e) entry.getKey()).a, new JSONArray((Set<?>) entry.getValue()));
                }
            }
        } catch (JSONException ex) {
            throw new IOException(ex);
        }
        if (heartbeats.length() == 0) {
            return null;
        }
        dataStore.edit(new j(store, 0));
        return heartbeats.toString();
    }
}
