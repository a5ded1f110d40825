/*
 * Runs IconContentLambda in a headless Compose composition and uses StandInCalls to check which
 * function it calls and with what arguments. Setting the content records a first call with the
 * modifier and 0. Invalidating the whole composition and sending one frame records a second call
 * with the modifier, 1, and a Composer that is not inserting. The applier ignores all node
 * changes, because only the recorded calls are checked. The composition, the recomposer and the
 * loop job are shut down at the end, in that order.
 */
package com.stripe.android.financialconnections.features.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.compose.runtime.AbstractApplier;
import androidx.compose.runtime.BroadcastFrameClock;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionKt;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.n;

import com.stripe.android.StandInCalls;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IconContentLambdaTest {

    @Test
    public void recomposesIntoInstitutionIconWithModifierAndChanged() {
        // An empty subclass of n serves as the modifier; the assertions check only that this same
        // instance is passed through.
        n modifier = new n() {
        };
        // A headless composition: the recomposer runs on the test thread and recomposes on each frame.
        BroadcastFrameClock clock = new BroadcastFrameClock(null);
        // With the unconfined dispatcher, the recompose loop starts on the test thread and resumes
        // on whichever thread wakes it, so no extra thread or dispatcher has to be driven.
        CoroutineContext context = Dispatchers.getUnconfined().plus(clock);
        Recomposer recomposer = new Recomposer(context);
        Job loop = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context), context, CoroutineStart.DEFAULT,
                (scope, continuation) -> recomposer.runRecomposeAndApplyChanges(continuation));
        // Every applier method is empty, so no node tree is built; that is enough because the test
        // reads only the recorded calls.
        Composition composition = CompositionKt.Composition(new AbstractApplier<Object>(new Object()) {
            @Override
            public void insertTopDown(int index, Object instance) {
            }

            @Override
            public void insertBottomUp(int index, Object instance) {
            }

            @Override
            public void remove(int index, int count) {
            }

            @Override
            public void move(int from, int to, int count) {
            }

            @Override
            protected void onClear() {
            }
        }, recomposer);
        // Cleared after setup, so the size check below counts only this composition's calls.
        StandInCalls.calls.clear();

        composition.setContent(new IconContentLambda(modifier, 0, 0));
        StandInCalls.Call first = StandInCalls.last();
        assertEquals("InstitutionIconKt.a", first.target);
        assertSame(modifier, first.args.get(0));
        assertEquals(0, first.args.get(1));

        // The runtime re-enters the composable through the scope it stored: a new IconContentLambda
        // carrying the composable's changed flags (0 | 1).
        ((ControlledComposition) composition).invalidateAll();
        // The recomposer waits on this clock; one frame lets it run the invalidated work.
        clock.sendFrame(1L);
        StandInCalls.Call again = StandInCalls.last();
        // Two calls in all: one from the first composition and one from the single recomposition.
        assertEquals(2, StandInCalls.calls.size());
        assertEquals("InstitutionIconKt.a", again.target);
        assertSame(modifier, again.args.get(0));
        assertEquals(1, again.args.get(1));
        // getInserting being false shows the second call reuses the existing composition rather
        // than composing it fresh.
        assertEquals(false, ((Composer) again.args.get(2)).getInserting());
        // Disposing first and then cancelling the recomposer and its loop job ends the coroutine,
        // so nothing keeps running after the test.
        composition.dispose();
        recomposer.cancel();
        loop.cancel(null);
    }
}
