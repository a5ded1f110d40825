/*
 * Bundles many unrelated deferred tasks into one Runnable: the constructor stores a target object
 * and an integer action type, and run() switches on that type, casts the target to the class that
 * branch expects and acts on it. The branches cover reporting payment results and closing web
 * activities, rebuilding toolbar menus, auto-scrolling lists, peeking drawers, biometric resets,
 * reference-queue cleanup, RPC and binding timeouts, wake-lock release, and socket timeout,
 * reconnect, upgrade and ping steps. Only the caller pairs a type with a target, and a mismatched
 * pair throws ClassCastException when run. The one-argument constructor fixes type 9 and holds its
 * argument weakly.
 */
package com.payu.otpassist.javascriptinterface;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.I;
import androidx.appcompat.app.T;
import androidx.appcompat.view.menu.n;
import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.appcompat.widget.G0;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.w0;
import androidx.appcompat.widget.y0;
import androidx.biometric.F;
import androidx.biometric.O;
import androidx.biometric.x;
import androidx.core.widget.e;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.drawerlayout.widget.d;
import androidx.drawerlayout.widget.f;
import androidx.media3.exoplayer.audio.o;

import com.baseflow.geolocator.location.g;
import com.google.android.gms.cloudmessaging.k;
import com.google.android.gms.common.api.internal.r;
import com.google.android.gms.common.api.internal.z;
import com.google.android.gms.tasks.i;
import com.google.android.material.progressindicator.c;
import com.payu.custombrowser.widgets.SnoozeLoaderView;
import com.payu.custombrowser.widgets.WidgetTask;
import com.payu.gpay.intent.CallbackTimer;
import com.payu.gpay.intent.GPayJsInterface;
import com.payu.india.Model.ResourceCleaner;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.payu.phonepe.PayUPhonePeActivity;
import com.payu.phonepe.PhonePeLogger;
import com.payu.phonepe.PhonePeSession;
import com.payu.phonepe.javascript.PhonePeJavascriptBridge;
import com.payu.socketverification.socket.SocketHandler;
import com.payu.socketverification.socketclient.client.ClientTask;
import com.payu.socketverification.socketclient.client.ConnectTimeoutTask;
import com.payu.socketverification.socketclient.client.EngineSocket;
import com.payu.socketverification.socketclient.client.SocketManager;
import com.payu.socketverification.socketclient.engineio.client.ReadyState;
import com.payu.socketverification.socketclient.engineio.client.SocketTask;
import com.payu.socketverification.socketclient.engineio.client.Transport;
import com.payu.socketverification.socketclient.engineio.client.UpgradeState;
import com.payu.socketverification.socketclient.engineio.client.UpgradeTask;
import com.payu.socketverification.socketclient.engineio.parser.Packet;
import com.payu.socketverification.socketclient.thread.BackgroundThread;
import com.payu.upisdk.upi.UiTask;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs one of several deferred actions on a target object; the action type selects which.
 */
public final class DeferredAction implements Runnable {
    /**
     * Selects the branch in run(); any value without its own case, including anything above 28 or
     * below 0, falls to the default ping branch.
     */
    public final int actionType;
    /**
     * Object the chosen branch works on; its runtime class must match that branch's cast, and for
     * type 9 it is a WeakReference rather than the object itself.
     */
    public final Object target;

    /**
     * Holds the object weakly so this pending action does not keep it reachable; if it is
     * collected before run(), branch 9 does nothing.
     */
    public DeferredAction(x viewModel) {
        this.actionType = 9;
        this.target = new WeakReference(viewModel);
    }

    /**
     * Each branch returns on its own; branch 14 loops until interrupted and branch 11 reposts
     * itself, so one instance may run many times.
     */
    @Override
    public final void run() {
        // Loop counter used only by branch 12 when it dispatches cancel events to every child.
        int i = 0;
        Boolean bool = null;
        switch (this.actionType) {
            case 0:
                g errorLogger = g.e_2;
                PayUOtpAssistWebInterface webInterface = (PayUOtpAssistWebInterface) this.target;
                // Results are reported only while the activity exists and is neither finishing nor
                // destroyed, so a post that arrives after teardown does nothing.
                if (webInterface.activity != null) {
                    Activity webActivity = webInterface.activity;
                    if (!(webActivity == null ? null : Boolean.valueOf(webActivity.isFinishing()))) {
                        Activity webActivity2 = webInterface.activity;
                        if (!(webActivity2 == null ? bool : Boolean.valueOf(webActivity2.isDestroyed()))) {
                            // Success or failure picks which callback method receives the merchant
                            // response and the payment response; when no callback is registered
                            // the case is only logged.
                            if (webInterface.isSuccessTransaction()) {
                                PayUOtpAssistCallback callback = android.support.v4.media.session.a.a_3;
                                if (callback != null) {
                                    callback.onPaymentSuccess(webInterface.merchantResponse, webInterface.getPayuReponse());
                                } else {
                                    errorLogger.k("Class Name: " + DeferredAction.class.getCanonicalName()
                                            + "PayUOtpAssistCallback is null, Please provide a non-null callback object");
                                }
                            } else {
                                PayUOtpAssistCallback callback = android.support.v4.media.session.a.a_3;
                                if (callback != null) {
                                    callback.onPaymentFailure(webInterface.merchantResponse, webInterface.getPayuReponse());
                                } else {
                                    errorLogger.k("Class Name: " + DeferredAction.class.getCanonicalName()
                                            + "PayUOtpAssistCallback is null, Please provide a non-null callback object");
                                }
                            }
                            // The activity is finished after reporting in both cases, so the
                            // callback sees the result before the screen closes.
                            Activity webActivity3 = webInterface.activity;
                            if (webActivity3 != null) {
                                webActivity3.finish();
                            }
                        }
                    }
                }
                return;
            case 1:
                I appCompatDelegate = (I) this.target;
                // Feature 0 is the options panel, feature 108 the support action bar
                if ((appCompatDelegate.Z & 1) != 0) {
                    appCompatDelegate.x(0);
                }
                if ((appCompatDelegate.Z & 0x1000) != 0) {
                    appCompatDelegate.x(108);
                }
                // Both the pending flag and the bit mask are reset after handling, so only bits
                // set later trigger the next run.
                appCompatDelegate.Y = false;
                appCompatDelegate.Z = 0;
                return;
            case 2:
                T toolbarActionBar = (T) this.target;
                Window.Callback windowCallback = toolbarActionBar.b;
                Menu menu = toolbarActionBar.A();
                n menuBuilder;
                if (menu instanceof n) {
                    menuBuilder = (n) menu;
                } else {
                    menuBuilder = null;
                }
                // w() before and v() in the finally block bracket the rebuild, so v() still runs
                // when the window callback throws.
                if (menuBuilder != null) {
                    menuBuilder.w();
                }
                try {
                    menu.clear();
                    // The menu is rebuilt through the window callback as panel 0; if either
                    // creating or preparing it returns false, it is cleared again so no partial
                    // items remain.
                    if (!windowCallback.onCreatePanelMenu(0, menu) || !windowCallback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.v();
                    }
                }
                return;
            case 3:
                ActionBarOverlayLayout overlayLayout = (ActionBarOverlayLayout) this.target;
                overlayLayout.b();
                // After b(), child d slides up by its full height, e.g. a 56-pixel view ends at
                // translationY -56, with x as the listener and the animator kept in w.
                overlayLayout.w = overlayLayout.d.animate().translationY(-overlayLayout.d.getHeight()).setListener(overlayLayout.x);
                return;
            case 4:
                // Stops the parent of d from intercepting touch events, so the current gesture
                // stays with that view; without a parent nothing happens.
                ViewParent parent = ((y0) this.target).d.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return;
            case 5:
                // Hides the list selection and requests layout only when the drop-down list c
                // exists.
                w0 dropDownList = ((G0) this.target).c;
                if (dropDownList != null) {
                    dropDownList.setListSelectionHidden(true);
                    dropDownList.requestLayout();
                }
                return;
            case 6:
                ((SearchView) this.target).s();
                return;
            case 7:
                ((Toolbar) this.target).v();
                return;
            case 8:
                ((androidx.biometric.n) this.target).u.t = false;
                return;
            case 9:
                // If the referent was already collected nothing happens; otherwise its flag m is
                // cleared.
                Reference reference = (WeakReference) this.target;
                if (reference.get() != null) {
                    ((x) reference.get()).m = false;
                    return;
                }
                return;
            case 10:
                F fingerprintFragment = (F) this.target;
                // Without a context the prompt string cannot be loaded, so the reset is skipped
                // with a warning.
                Context context = fingerprintFragment.getContext();
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
                    return;
                }
                // Sets state 1 on v, then shows the touch-sensor prompt text from resources.
                fingerprintFragment.v.d(1);
                fingerprintFragment.v.c(context.getString(O.fingerprint_dialog_touch_sensor));
                return;
            case 11:
                e autoScrollHelper = (e) this.target;
                w0 listView = autoScrollHelper.c;
                androidx.core.widget.a scroller = autoScrollHelper.a;
                // o marks an active scroll; when false the runnable ends without reposting itself.
                if (autoScrollHelper.o) {
                    // On the first run after m is set, timing starts: start and last-frame times
                    // become now, g becomes -1 so the end-time check below passes, and h becomes
                    // 0.5.
                    if (autoScrollHelper.m) {
                        autoScrollHelper.m = false;
                        scroller.e_2 = AnimationUtils.currentAnimationTimeMillis();
                        scroller.g = -1;
                        scroller.f = scroller.e_2;
                        scroller.h = 0.5f;
                    }
                    // Scrolling continues while no end time is set (g <= 0) or now has not passed
                    // g plus i, and e() returns true; otherwise o is cleared and the loop stops.
                    if (scroller.g <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.g + ((long) scroller.i)) {
                        if (autoScrollHelper.e()) {
                            // The first active frame sends one ACTION_CANCEL (action 3) to the
                            // list so its own touch handling stops before programmatic scrolling
                            // starts.
                            if (autoScrollHelper.n) {
                                autoScrollHelper.n = false;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                MotionEvent cancelTouch = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                                listView.onTouchEvent(cancelTouch);
                                cancelTouch.recycle();
                            }
                            // f is still zero only when timing was never initialised, which throws
                            // instead of computing a delta.
                            if (scroller.f != 0) {
                                long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                                float rampValue = scroller.a(currentAnimationTimeMillis);
                                long elapsed = currentAnimationTimeMillis - scroller.f;
                                scroller.f = currentAnimationTimeMillis;
                                // The factor 4r - 4r squared is 0 at r=0 and r=1 and peaks at 1
                                // when r=0.5; e.g. 16 ms elapsed, r=0.5 and d=2 give a scroll of
                                // 32.
                                float scrollDelta = ((float) elapsed) * (((-4.0f * rampValue) * rampValue) + (4.0f * rampValue)) * scroller.d;
                                autoScrollHelper.q.scrollListBy((int) scrollDelta);
                                // Reposting on the next animation frame forms the scroll loop; f
                                // updated above makes the next elapsed time cover one frame.
                                listView.postOnAnimation(this);
                                return;
                            }
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                    }
                    autoScrollHelper.o = false;
                    return;
                }
                return;
            case 12:
                f dragCallback = (f) this.target;
                DrawerLayout drawerLayout = dragCallback.d;
                // Gravity 3 is Gravity.LEFT and 5 is Gravity.RIGHT; o from b sets how many pixels
                // of the drawer are shown.
                int edgeSize = dragCallback.b.o;
                int gravity = dragCallback.a;
                int isLeftEdge;
                if (gravity == 3) {
                    isLeftEdge = 1;
                } else {
                    isLeftEdge = 0;
                }
                View drawerView;
                int left;
                if (isLeftEdge != 0) {
                    drawerView = drawerLayout.d(3);
                    // The target left edge leaves edgeSize pixels visible: a 300-pixel left drawer
                    // with edgeSize 20 goes to -280, and on the right in a 1080-wide layout the
                    // drawer goes to 1060.
                    left = (drawerView != null ? -drawerView.getWidth() : 0) + edgeSize;
                } else {
                    drawerView = drawerLayout.d(5);
                    left = drawerLayout.getWidth() - edgeSize;
                }
                // Moves only a drawer that is further hidden than the target and for which f()
                // returns 0.
                if (drawerView != null && (isLeftEdge != 0 && drawerView.getLeft() < left || isLeftEdge == 0 && drawerView.getLeft() > left)
                        && drawerLayout.f(drawerView) == 0) {
                    d layoutParams = (d) drawerView.getLayoutParams();
                    // Moves the drawer through b.s to the target left, sets flag c on its layout
                    // params, redraws, and passes the opposite-side drawer to b().
                    dragCallback.b.s(drawerView, left, drawerView.getTop());
                    layoutParams.c = true;
                    drawerLayout.invalidate();
                    View otherDrawer = drawerLayout.d(gravity == 3 ? 5 : 3);
                    if (otherDrawer != null) {
                        drawerLayout.b(otherDrawer);
                    }
                    // Only on the first peek every child receives an ACTION_CANCEL event so
                    // touches in progress are dropped; r then stays true and later peeks skip
                    // this.
                    if (!drawerLayout.r) {
                        long uptimeMillis2 = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis2, uptimeMillis2, 3, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        while (i < childCount) {
                            drawerLayout.getChildAt(i).dispatchTouchEvent(cancelEvent);
                            i++;
                        }
                        cancelEvent.recycle();
                        drawerLayout.r = true;
                        return;
                    }
                    return;
                }
                return;
            case 13:
                com.bumptech.glide.n requestManager = (com.bumptech.glide.n) this.target;
                requestManager.c_2.a(requestManager);
                return;
            case 14:
                ResourceCleaner resourceCleaner = (ResourceCleaner) this.target;
                // Runs until interrupted; each remove() blocks until a reference is enqueued.
                while (true) {
                    try {
                        // Each dequeued reference is passed to cleanupReference; the cast requires
                        // every reference in the queue to be of that engine type.
                        resourceCleaner.cleanupReference((com.bumptech.glide.load.engine.b) ((ReferenceQueue) resourceCleaner.referenceQueue).remove());
                    } catch (InterruptedException interrupted) {
                        // Restores the interrupt flag before leaving so the owning thread can
                        // still see it.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 15:
                // Fails the pending task with a TIMEOUT IOException; the warning is logged only
                // when c() returns true.
                if (((i) this.target).c(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 16:
                k connection = (k) this.target;
                // The state is read under the connection's own lock, and if it is still 1 the
                // connection is failed with a binding-timeout message.
                synchronized (connection) {
                    if (connection.a_3 == 1) {
                        connection.a("Timed out while binding");
                    }
                }
                return;
            case 17:
                ((r) this.target).e();
                return;
            case 18:
                ((z) this.target).m.c(new com.google.android.gms.common.a(4));
                return;
            case 19:
                com.google.android.gms.stats.a wakeLock = (com.google.android.gms.stats.a) this.target;
                // Under lock a_3, a lock that b() reports as held is released by d(); if it still
                // reports held, c_2 is set to 1 and e() is called.
                synchronized (wakeLock.a_3) {
                    if (wakeLock.b()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.j).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.d();
                        if (wakeLock.b()) {
                            wakeLock.c_2 = 1;
                            wakeLock.e();
                        }
                    }
                }
                return;
            case 20:
                c progressIndicator = (c) this.target;
                if (progressIndicator.d_2 > 0) {
                    SystemClock.uptimeMillis();
                }
                // Made visible whether or not d_2 is positive.
                progressIndicator.setVisibility(View.VISIBLE);
                return;
            case 21:
                ((SnoozeLoaderView) this.target).invalidate();
                return;
            case 22:
                GPayJsInterface paymentHandler = (GPayJsInterface) ((CallbackTimer) this.target).instance;
                Activity activity = paymentHandler.activity;
                if (activity != null && !activity.isFinishing() && !paymentHandler.activity.isDestroyed()) {
                    paymentHandler.finishWithResult();
                }
                return;
            case 23:
                try {
                    PayUPhonePeActivity payUPhonePeActivity = (PayUPhonePeActivity) this.target;
                    payUPhonePeActivity.getApplicationContext();
                    // Logs whether the back-button post answered HTTP 200; any exception is
                    // printed and swallowed so this branch never throws.
                    if (org.bouncycastle.pqc.crypto.cmce.e.e(org.bouncycastle.pqc.crypto.cmce.e.g()).getResponseCode() == 200) {
                        PhonePeLogger.log("BackButtonClick - Successful post to Paytxn");
                    } else {
                        PhonePeLogger.log("BackButtonClick - UnSuccessful post to Paytxn");
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 24:
                PhonePeJavascriptBridge bridge = (PhonePeJavascriptBridge) this.target;
                Activity activity2 = bridge.activity;
                if (activity2 != null && !activity2.isFinishing() && !bridge.activity.isDestroyed()) {
                    // Only Boolean.TRUE counts as success, so a null or false value reports
                    // failure; the activity is finished after either report.
                    if (Boolean.TRUE.equals(bridge.success)) {
                        PhonePeSession.SINGLETON.getCallback().onPaymentOptionSuccess(bridge.payload, bridge.result);
                    } else {
                        PhonePeSession.SINGLETON.getCallback().onPaymentOptionFailure(bridge.payload, bridge.result);
                    }
                    bridge.activity.finish();
                    return;
                }
                return;
            case 25:
                SocketHandler socketHandler = (SocketHandler) this.target;
                Activity activity3 = socketHandler.activity;
                if (activity3 != null && !activity3.isFinishing() && !socketHandler.activity.isDestroyed()) {
                    // Hands the work to the UI thread of a still-alive activity by wrapping this
                    // action in a UiTask with code 18.
                    socketHandler.activity.runOnUiThread(new UiTask(this, 18));
                    return;
                }
                return;
            case 26:
                ConnectTimeoutTask timeoutTask = (ConnectTimeoutTask) this.target;
                SocketManager.logger.fine(String.format("connect attempt timed out after %d", new Object[]{Long.valueOf(timeoutTask.timeout)}));
                // Destroys the open handle, queues socket task 4 on the background thread, then
                // emits error on the socket and connect_timeout with the timeout on the manager.
                timeoutTask.openHandle.destroy();
                EngineSocket engineSocket = timeoutTask.socket;
                BackgroundThread.execute(new SocketTask(engineSocket, 4));
                engineSocket.emit("error", new o("timeout"));
                timeoutTask.manager.emitEvent("connect_timeout", new Object[]{Long.valueOf(timeoutTask.timeout)});
                return;
            case 27:
                SocketManager socketManager = (SocketManager) ((WidgetTask) this.target).target;
                // The attempt count is read once and sent with both events; skipReconnect is
                // checked again after they are emitted, before the reconnect task is queued.
                if (!socketManager.skipReconnect) {
                    SocketManager.logger.fine("attempting reconnect");
                    int attempts = socketManager.backoff.attempts;
                    socketManager.emitEvent("reconnect_attempt", new Object[]{Integer.valueOf(attempts)});
                    socketManager.emitEvent("reconnecting", new Object[]{Integer.valueOf(attempts)});
                    if (!socketManager.skipReconnect) {
                        com.google.android.material.chip.f reconnectCallback = new com.google.android.material.chip.f(this, 6);
                        BackgroundThread.execute(new ClientTask(0, socketManager, reconnectCallback));
                        return;
                    }
                    return;
                }
                return;
            case 28:
                UpgradeState upgradeState = (UpgradeState) ((UpgradeTask) this.target).target;
                // Upgrade proceeds only if no failure was flagged and the socket is not CLOSED.
                if (!upgradeState.failed[0] && ReadyState.CLOSED != upgradeState.socket.readyState) {
                    EngineSocket.logger.fine("changing transport and sending upgrade packet");
                    // Cleanup runs first, then the socket switches transport, the transport sends
                    // a single upgrade packet on the background thread, upgrade is emitted, the
                    // pending transport is cleared, upgrading is reset and flush() runs.
                    upgradeState.cleanup[0].run();
                    EngineSocket.setTransport(upgradeState.socket, upgradeState.transport[0]);
                    Packet[] upgradePackets = new Packet[]{new Packet("upgrade", null)};
                    Transport transport = upgradeState.transport[0];
                    BackgroundThread.execute(new ClientTask(1, transport, upgradePackets));
                    upgradeState.socket.emit("upgrade", upgradeState.transport[0]);
                    upgradeState.transport[0] = null;
                    EngineSocket upgradedSocket = upgradeState.socket;
                    upgradedSocket.upgrading = false;
                    upgradedSocket.flush();
                    return;
                }
                return;
            default:
                // Sends a ping as task 2, then replaces any pending timeout timer with a new one
                // that runs task 0 after the delay.
                EngineSocket pingSocket = ((SocketTask) this.target).socket;
                EngineSocket.logger.fine("writing ping packet - expecting pong within " + pingSocket.pingTimeout + "ms");
                BackgroundThread.execute(new SocketTask(pingSocket, 2));
                long delay = pingSocket.pingTimeout;
                Future future = pingSocket.pingTimeoutTimer;
                if (future != null) {
                    future.cancel(false);
                }
                // A non-positive pingTimeout falls back to interval plus timeout, e.g. interval
                // 25000 and timeout 0 gives a 25000 ms delay.
                if (delay <= 0) {
                    delay = pingSocket.pingInterval + pingSocket.pingTimeout;
                }
                ScheduledExecutorService scheduledExecutorService = pingSocket.heartbeatScheduler;
                // The scheduler is recreated when absent or shut down, since a shut-down executor
                // rejects new schedules.
                if (scheduledExecutorService == null || scheduledExecutorService.isShutdown()) {
                    pingSocket.heartbeatScheduler = Executors.newSingleThreadScheduledExecutor();
                }
                pingSocket.pingTimeoutTimer = pingSocket.heartbeatScheduler.schedule(new SocketTask(pingSocket, 0), delay, TimeUnit.MILLISECONDS);
                return;
        }
    }

    /**
     * Type and target are stored without checks; the caller must pass a target matching that
     * type's cast.
     */
    public DeferredAction(Object obj, int i) {
        this.actionType = i;
        this.target = obj;
    }
}
