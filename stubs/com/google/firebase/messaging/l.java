// Stand-in for a firebase-messaging intent handler (R8 name l): a(intent) takes an intent handed to it; handled keeps them in order.
package com.google.firebase.messaging;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class l {
    public final List<Intent> handled = new ArrayList<>();

    public void a(Intent intent) {
        handled.add(intent);
    }
}
