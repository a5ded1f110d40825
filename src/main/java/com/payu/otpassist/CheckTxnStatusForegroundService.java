/*
 * Keeps the transaction-status poll running as a foreground service, so it can continue while the
 * app is in the background. A START_API_CALL intent posts the ongoing notification, resets
 * TxnStatusApi's shared counters and schedules StatusPollTask on a fresh Timer. A STOP_SERVICE
 * intent, sent by TxnStatusApi.stopService, removes the notification and stops the service.
 */
package com.payu.otpassist;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.q;

import com.talralin.flutterlocalnotifications.b;
import com.payu.otpassist.apis.StatusPollTask;
import com.payu.otpassist.apis.TxnStatusApi;

import java.util.Timer;

public final class CheckTxnStatusForegroundService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        // The service is only started, never bound, so no binder is returned.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Notification channels exist only on API 26 and above, and there one must be registered
        // before startForeground posts a notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = b.w();
            b.B(channel);
            b.D(channel);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one with no action, falls through to START_NOT_STICKY and nothing is
        // done.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                case "com.payu.otpassist.START_API_CALL": {
                    Intent notificationIntent = new Intent(this, PayUOtpAssistActivity.class);
                    // Tapping the notification opens PayUOtpAssistActivity. FLAG_IMMUTABLE is
                    // required for PendingIntents on API 31 and above, and FLAG_UPDATE_CURRENT
                    // refreshes an existing one with request code 0.
                    PendingIntent pendingIntent =
                            PendingIntent.getActivity(
                                    this,
                                    0,
                                    notificationIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    q notificationBuilder = new q(this, "CheckTxnStatusChannel");
                    notificationBuilder.e = q.b(getString(OtpStrings.payu_processing_your_payment));
                    notificationBuilder.f = q.b(getString(OtpStrings.payu_please_wait));
                    notificationBuilder.G.icon = OtpDrawables.payu_otp_pay_u_logo;
                    notificationBuilder.g = pendingIntent;
                    notificationBuilder.c(2, false);
                    notificationBuilder.k = -1;
                    Notification notification = notificationBuilder.a();

                    // The service is launched with startForegroundService, so it must call
                    // startForeground promptly or the system stops it. Id 1 is reused on every
                    // start, so a restart replaces the same notification.
                    startForeground(1, notification);
                    try {
                        TxnStatusApi txnStatusApi = TxnStatusApi.instance;
                        // A new Timer replaces the shared one. The first poll runs after 10 s and
                        // then every 10 s until TxnStatusApi.fail cancels it.
                        // A new poll starts with fresh counters, and the timer it replaces is
                        // stopped rather than leaked.
                        TxnStatusApi.tickCount = 0;
                        TxnStatusApi.retryCount = 0;
                        if (TxnStatusApi.timer != null) {
                            TxnStatusApi.timer.cancel();
                        }
                        TxnStatusApi.timer = new Timer();
                        TxnStatusApi.timer.scheduleAtFixedRate(new StatusPollTask(), 10_000L, 10_000L);
                    } catch (Exception e) {
                        Log.e("chekTxnApi", " chekTxnApi Error calling API: " + e.getMessage());
                    }
                    break;
                }
                case "com.payu.otpassist.STOP_SERVICE":
                    // Passing true removes the notification together with the foreground state.
                    stopForeground(true);
                    stopSelf();
                    break;
            }
        }
        // If the process is killed, the service is not recreated, so a lost poll is not resumed.
        return START_NOT_STICKY;
    }
}
