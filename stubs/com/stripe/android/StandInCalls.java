// Stand-in support for the Stripe Android SDK (served only as an AAR): the log that every Stripe stand-in writes the call it was given to.
package com.stripe.android;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public final class StandInCalls {
    public static final List<Call> calls = Collections.synchronizedList(new ArrayList<>());

    private StandInCalls() {
    }

    public static Object record(String target, Object... args) {
        calls.add(new Call(target, Arrays.asList(args)));
        return Unit.INSTANCE;
    }

    public static Call last() {
        return calls.get(calls.size() - 1);
    }

    public static final class Call {
        public final String target;
        public final List<Object> args;

        Call(String target, List<Object> args) {
            this.target = target;
            this.args = args;
        }

        @Override
        public String toString() {
            return target + args;
        }
    }
}
