/*
 * Lets Dart show, schedule, list and cancel local notifications and request the permissions they
 * need. zonedSchedule sets an AlarmManager alarm aimed at ScheduledNotificationReceiver, with the
 * notification id as request code, and saves the details in a JSON list in shared preferences.
 * loadScheduledNotifications and removeScheduledNotification read and rewrite that list, and
 * cancel undoes alarm, entry and any shown notification. The four permission requests share one
 * pending listener: startRequest claims it, and onRequestPermissionsResult or onActivityResult
 * hand the answer to finishRequest, which frees it. Notifications without their own icon fall back
 * to the default that initialize saves.
 */
package com.talralin.flutterlocalnotifications;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.talralin.flutterlocalnotifications.models.NotificationAction;
import com.talralin.flutterlocalnotifications.models.NotificationDetails;
import com.talralin.flutterlocalnotifications.models.styles.BigTextStyleInformation;
import com.talralin.flutterlocalnotifications.models.styles.DefaultStyleInformation;
import com.talralin.flutterlocalnotifications.models.styles.StyleInformation;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The local-notifications plug-in: Dart shows, schedules and cancels notifications over the method
 * channel, asks for the permissions they need (answered through c, d, e, f), and hears the taps on
 * action buttons over the actions event channel (a, filled by ActionBroadcastReceiver). Scheduled
 * notifications are saved as JSON (their style labelled by RuntimeTypeAdapterFactory) until
 * ScheduledNotificationReceiver shows them; an exact time that the platform refuses fails with h.
 */
public final class FlutterLocalNotificationsPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware,
        PluginRegistry.RequestPermissionsResultListener, PluginRegistry.ActivityResultListener {
    /**
     * Extra keys shared with ActionBroadcastReceiver and used on the alarm and launch intents;
     * PAYLOAD is also a key of the maps sent for pending requests.
     */
    static final String NOTIFICATION_ID = "notificationId";
    static final String ACTION_ID = "actionId";
    static final String PAYLOAD = "payload";

    /**
     * Private preferences file holding the default icon under DEFAULT_ICON and the scheduled list
     * under SCHEDULED_NOTIFICATIONS.
     */
    private static final String SHARED_PREFERENCES = "flutter_local_notifications_plugin";
    private static final String DEFAULT_ICON = "defaultIcon";
    private static final String SCHEDULED_NOTIFICATIONS = "scheduledNotifications";
    /**
     * Request codes that tell onRequestPermissionsResult and onActivityResult which request an
     * answer belongs to. Only NOTIFICATIONS_REQUEST_CODE goes through the runtime permission
     * dialog; the other three go through settings screens.
     */
    private static final int NOTIFICATIONS_REQUEST_CODE = 1;
    private static final int EXACT_ALARMS_REQUEST_CODE = 2;
    private static final int FULL_SCREEN_INTENT_REQUEST_CODE = 3;
    private static final int NOTIFICATION_POLICY_REQUEST_CODE = 4;

    private MethodChannel channel;
    private EventChannel actionsChannel;
    /**
     * Set in onAttachedToEngine. Channel methods use it rather than the activity, so every call
     * except a permission request that must open a screen works with no activity attached.
     */
    private Context applicationContext;
    /**
     * Null between detach and reattach; startRequest answers not granted while it is null.
     */
    private Activity mainActivity;
    // The request waiting for the user's answer; another request meanwhile is refused (k.a).
    private k permissionRequest;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        applicationContext = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(), "talralin.com/flutter/local_notifications");
        channel.setMethodCallHandler(this);
        actionsChannel = new EventChannel(binding.getBinaryMessenger(), "talralin.com/flutter/local_notifications/actions");
        // A handler that Dart listens to belongs to an earlier engine; one not listened to yet keeps
        // its queued taps for this engine's Dart.
        if (ActionBroadcastReceiver.actionEventSink == null || ActionBroadcastReceiver.actionEventSink.b != null) {
            // Example: once engine one's Dart listens, b is set, so engine two gets a fresh
            // handler and taps go to the newer engine from then on.
            ActionBroadcastReceiver.actionEventSink = new a();
        }
        // Set after the handler is settled, so the receiver and this channel refer to the same
        // object.
        actionsChannel.setStreamHandler(ActionBroadcastReceiver.actionEventSink);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // actionEventSink stays set, so taps received after this still reach it.
        channel.setMethodCallHandler(null);
        actionsChannel.setStreamHandler(null);
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        mainActivity = binding.getActivity();
        // Without these listeners the pending permission request never reaches finishRequest and
        // never gets its answer.
        binding.addRequestPermissionsResultListener(this);
        binding.addActivityResultListener(this);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // The listeners added earlier stay registered; onReattachedToActivityForConfigChanges adds
        // them to the new binding.
        mainActivity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        mainActivity = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Only h, thrown by zonedSchedule when an exact alarm is refused, becomes a Dart error
        // here; other exceptions leave this method.
        try {
            switch (call.method) {
                case "initialize":
                    initialize(call, result);
                    break;
                case "show":
                    show(call, result);
                    break;
                case "zonedSchedule":
                    zonedSchedule(call, result);
                    break;
                case "pendingNotificationRequests":
                    pendingNotificationRequests(result);
                    break;
                case "cancel":
                    // The id is unboxed further down, so a missing id throws NullPointerException.
                    cancel((Integer) call.argument("id"));
                    result.success(null);
                    break;
                case "cancelAll":
                    // Cancels each scheduled id so its alarm and saved entry go too. cancelAll
                    // then removes every shown notification, scheduled or not.
                    for (Integer id : new ArrayList<>(loadScheduledNotifications(applicationContext).keySet())) {
                        cancel(id);
                    }
                    notificationManager(applicationContext).cancelAll();
                    result.success(null);
                    break;
                case "areNotificationsEnabled":
                    result.success(notificationManager(applicationContext).areNotificationsEnabled());
                    break;
                case "requestNotificationsPermission":
                    // c, d, e and f each wrap the Dart result as the k listener the request
                    // answers. The answer may come later, from onRequestPermissionsResult or
                    // onActivityResult.
                    requestNotificationsPermission(new c(result));
                    break;
                case "requestExactAlarmsPermission":
                    requestExactAlarmsPermission(new d(result));
                    break;
                case "requestFullScreenIntentPermission":
                    requestFullScreenIntentPermission(new e(result));
                    break;
                case "requestNotificationPolicyAccess":
                    requestNotificationPolicyAccess(new f(result));
                    break;
                default:
                    result.notImplemented();
            }
        } catch (h refused) {
            // h carries its error code in a and its text as the exception message.
            result.error(refused.a, refused.getMessage(), null);
        }
    }

    /**
     * Arguments: "defaultIcon", the name of the drawable that notifications without their own icon
     * show.
     */
    private void initialize(MethodCall call, MethodChannel.Result result) {
        String defaultIcon = call.argument(DEFAULT_ICON);
        // Checked before saving, so a wrong name never becomes the stored default and any previous
        // default stays.
        if (drawableId(applicationContext, defaultIcon) == 0) {
            result.error("invalid_icon", "The resource " + defaultIcon + " could not be found. Please make sure it has been added as a drawable resource to your Android head project.", null);
            return;
        }
        // apply writes asynchronously, but later reads in this process already see the new value.
        preferences(applicationContext).edit().putString(DEFAULT_ICON, defaultIcon).apply();
        result.success(true);
    }

    /**
     * Arguments: as NotificationDetails.from reads them.
     */
    private void show(MethodCall call, MethodChannel.Result result) {
        NotificationDetails details = NotificationDetails.from((Map<String, Object>) call.arguments);
        // The icon is resolved up front so that a missing drawable fails this call instead of the
        // post inside showNotification.
        if (iconId(applicationContext, details) == 0) {
            result.error("invalid_icon", "The resource " + details.icon + " could not be found. Please make sure it has been added as a drawable resource to your Android head project.", null);
            return;
        }
        showNotification(applicationContext, details);
        result.success(null);
    }

    /**
     * Arguments: those of show, plus "scheduledDateTime" (local time, as 2026-12-14T09:00:00) in
     * "timeZoneName", and "scheduleMode": exact, exactAllowWhileIdle, alarmClock, inexact or
     * inexactAllowWhileIdle.
     */
    private void zonedSchedule(MethodCall call, MethodChannel.Result result) {
        NotificationDetails details = NotificationDetails.from((Map<String, Object>) call.arguments);
        if (iconId(applicationContext, details) == 0) {
            result.error("invalid_icon", "The resource " + details.icon + " could not be found. Please make sure it has been added as a drawable resource to your Android head project.", null);
            return;
        }
        // Parses a zone-free local time in the given zone. Example: 09:00:00 local in a zone at
        // UTC+2 becomes the instant 07:00 UTC. An unknown zone name falls back to GMT, as
        // TimeZone.getTimeZone does.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone((String) call.argument("timeZoneName")));
        try {
            details.scheduledTime = format.parse((String) call.argument("scheduledDateTime")).getTime();
        } catch (ParseException e) {
            result.error("invalid_date", e.getMessage(), null);
            return;
        }
        String scheduleMode = call.argument("scheduleMode");
        // Every mode not starting with inexact counts as exact, including alarmClock, so exact,
        // exactAllowWhileIdle and alarmClock all need the exact-alarm check below.
        details.exact = !scheduleMode.startsWith("inexact");
        AlarmManager alarmManager = alarmManager(applicationContext);
        // On API 31 and later an exact alarm needs the user's grant; without it the call fails
        // through h before any alarm is set.
        if (details.exact && Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
            throw new h();
        }
        // Only the id goes into the intent; the rest of the notification is kept in the saved list
        // below.
        Intent intent = new Intent(applicationContext, ScheduledNotificationReceiver.class).putExtra(NOTIFICATION_ID, details.id);
        // The request code is the notification id, so rescheduling an id updates the same alarm
        // and cancel can find it by id alone.
        PendingIntent alarm = PendingIntent.getBroadcast(applicationContext, details.id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Any mode other than the four named here, inexactAllowWhileIdle included, falls to
        // setAndAllowWhileIdle.
        switch (scheduleMode) {
            case "exact":
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, details.scheduledTime, alarm);
                break;
            case "exactAllowWhileIdle":
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, details.scheduledTime, alarm);
                break;
            case "alarmClock":
                alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(details.scheduledTime, alarm), alarm);
                break;
            case "inexact":
                alarmManager.set(AlarmManager.RTC_WAKEUP, details.scheduledTime, alarm);
                break;
            default:
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, details.scheduledTime, alarm);
        }
        // Saved after the alarm is set. A duplicate id replaces its earlier entry but keeps that
        // entry's place in the LinkedHashMap order.
        LinkedHashMap<Integer, NotificationDetails> scheduled = loadScheduledNotifications(applicationContext);
        scheduled.put(details.id, details);
        saveScheduledNotifications(applicationContext, scheduled);
        result.success(null);
    }

    private void pendingNotificationRequests(MethodChannel.Result result) {
        List<Map<String, Object>> requests = new ArrayList<>();
        // Lists only what is still in the saved list, in saved order; a notification shown with
        // show never appears here.
        for (NotificationDetails details : loadScheduledNotifications(applicationContext).values()) {
            Map<String, Object> request = new HashMap<>();
            request.put("id", details.id);
            request.put("title", details.title);
            request.put("body", details.body);
            request.put(PAYLOAD, details.payload);
            requests.add(request);
        }
        result.success(requests);
    }

    /** Cancels the notification, shown or scheduled. */
    private void cancel(Integer id) {
        Intent intent = new Intent(applicationContext, ScheduledNotificationReceiver.class);
        // Extras are left out because pending-intent matching ignores them, so the class and the
        // id as request code find the alarm set in zonedSchedule. FLAG_NO_CREATE returns null when
        // no such alarm exists.
        PendingIntent alarm = PendingIntent.getBroadcast(applicationContext, id, intent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (alarm != null) {
            alarmManager(applicationContext).cancel(alarm);
            // Cancelling the PendingIntent as well makes a later FLAG_NO_CREATE lookup for this id
            // return null.
            alarm.cancel();
        }
        // Runs whether or not an alarm was found, so a saved entry without an alarm is removed
        // too.
        removeScheduledNotification(applicationContext, id);
        notificationManager(applicationContext).cancel(id);
    }

    private void requestNotificationsPermission(k listener) {
        // Before API 33 there is no runtime permission; the answer is whether notifications are
        // currently enabled.
        if (Build.VERSION.SDK_INT < 33) {
            listener.b(notificationManager(applicationContext).areNotificationsEnabled());
            return;
        }
        if (applicationContext.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            listener.b(true);
            return;
        }
        // The dialog's answer arrives in onRequestPermissionsResult with
        // NOTIFICATIONS_REQUEST_CODE.
        if (startRequest(listener)) {
            mainActivity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, NOTIFICATIONS_REQUEST_CODE);
        }
    }

    private void requestExactAlarmsPermission(k listener) {
        if (Build.VERSION.SDK_INT < 31 || alarmManager(applicationContext).canScheduleExactAlarms()) {
            listener.b(true);
            return;
        }
        if (startRequest(listener)) {
            // The settings screen returns no grant result, so onActivityResult rechecks
            // canScheduleExactAlarms on return.
            mainActivity.startActivityForResult(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                    Uri.parse("package:" + applicationContext.getPackageName())), EXACT_ALARMS_REQUEST_CODE);
        }
    }

    private void requestFullScreenIntentPermission(k listener) {
        // Below API 34, full-screen intents need no grant, so the answer is true.
        if (Build.VERSION.SDK_INT < 34 || notificationManager(applicationContext).canUseFullScreenIntent()) {
            listener.b(true);
            return;
        }
        if (startRequest(listener)) {
            mainActivity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT,
                    Uri.parse("package:" + applicationContext.getPackageName())), FULL_SCREEN_INTENT_REQUEST_CODE);
        }
    }

    private void requestNotificationPolicyAccess(k listener) {
        // There is no runtime dialog for this access, so a user who lacks it is sent to the
        // settings screen.
        if (notificationManager(applicationContext).isNotificationPolicyAccessGranted()) {
            listener.b(true);
            return;
        }
        if (startRequest(listener)) {
            mainActivity.startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS), NOTIFICATION_POLICY_REQUEST_CODE);
        }
    }

    /**
     * False (and the listener refused) while another request waits for its answer; false (and the
     * listener told not granted) while no activity is attached.
     */
    private boolean startRequest(k listener) {
        // Example: a second requestExactAlarmsPermission while the notifications dialog is open
        // gets listener.a() at once, and the first request keeps waiting.
        if (permissionRequest != null) {
            listener.a();
            return false;
        }
        if (mainActivity == null) {
            listener.b(false);
            return false;
        }
        // Claimed only after both checks pass, so a refused or activity-less request never blocks
        // later ones.
        permissionRequest = listener;
        return true;
    }

    private void finishRequest(boolean granted) {
        // Cleared before the listener is called, so a request started from inside that listener is
        // not refused.
        k listener = permissionRequest;
        permissionRequest = null;
        listener.b(granted);
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Returning false leaves other request codes to other listeners and ignores an answer that
        // comes with no request pending.
        if (requestCode != NOTIFICATIONS_REQUEST_CODE || permissionRequest == null) {
            return false;
        }
        // An empty grantResults, as when the dialog is interrupted, counts as not granted.
        finishRequest(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        return true;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not read; each case reads the grant back from the system instead.
        if (permissionRequest == null) {
            return false;
        }
        switch (requestCode) {
            case EXACT_ALARMS_REQUEST_CODE:
                finishRequest(alarmManager(applicationContext).canScheduleExactAlarms());
                return true;
            case FULL_SCREEN_INTENT_REQUEST_CODE:
                finishRequest(notificationManager(applicationContext).canUseFullScreenIntent());
                return true;
            case NOTIFICATION_POLICY_REQUEST_CODE:
                finishRequest(notificationManager(applicationContext).isNotificationPolicyAccessGranted());
                return true;
            default:
                return false;
        }
    }

    /** Builds the notification and posts it; its channel is created first (API 26+). */
    static void showNotification(Context context, NotificationDetails details) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists keeps the user's settings for it, so the
            // importance given here only takes effect the first time. A null importance becomes
            // IMPORTANCE_DEFAULT.
            NotificationChannel notificationChannel = new NotificationChannel(details.channelId, details.channelName,
                    details.importance != null ? details.importance : NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(details.channelDescription);
            notificationManager(context).createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(context, details.channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        // setAutoCancel removes the notification when the user taps its content.
        builder.setSmallIcon(iconId(context, details))
                .setContentTitle(details.title)
                .setContentText(details.body)
                .setAutoCancel(true);
        // Any other style, DefaultStyleInformation or none, leaves the builder's default layout.
        if (details.styleInformation instanceof BigTextStyleInformation) {
            BigTextStyleInformation bigText = (BigTextStyleInformation) details.styleInformation;
            Notification.BigTextStyle style = new Notification.BigTextStyle().bigText(bigText.bigText);
            if (bigText.contentTitle != null) {
                style.setBigContentTitle(bigText.contentTitle);
            }
            if (bigText.summaryText != null) {
                style.setSummaryText(bigText.summaryText);
            }
            builder.setStyle(style);
        }
        // A tap opens the app with the payload.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // When the package has no launch intent, the notification gets no content intent.
        if (launchIntent != null) {
            launchIntent.putExtra(NOTIFICATION_ID, details.id).putExtra(PAYLOAD, details.payload);
            // The request code is the id, so each notification keeps its own payload;
            // FLAG_UPDATE_CURRENT refreshes the extras when an id is shown again.
            builder.setContentIntent(PendingIntent.getActivity(context, details.id, launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        if (details.actions != null) {
            for (int i = 0; i < details.actions.size(); i++) {
                NotificationAction action = details.actions.get(i);
                // Example: notification 3's actions 0 and 1 use request codes 3*16+0 = 48 and 49.
                Intent actionIntent = new Intent(context, ActionBroadcastReceiver.class)
                        .setAction(ActionBroadcastReceiver.ACTION_TAPPED)
                        .putExtra(NOTIFICATION_ID, details.id)
                        .putExtra(ACTION_ID, action.id)
                        .putExtra(PAYLOAD, details.payload);
                // One request code per notification and action, so that no action's intent
                // replaces another's.
                PendingIntent actionPendingIntent = PendingIntent.getBroadcast(context, details.id * 16 + i, actionIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // The action has no icon; its title is shown, and a tap goes to
                // ActionBroadcastReceiver.
                builder.addAction(new Notification.Action.Builder(null, action.title, actionPendingIntent).build());
            }
        }
        // Posting with an id already shown replaces that notification.
        notificationManager(context).notify(details.id, builder.build());
    }

    private static Gson gson() {
        // The labels let Gson write and read the StyleInformation field as its actual subtype;
        // only these two subtypes are registered.
        RuntimeTypeAdapterFactory styles = RuntimeTypeAdapterFactory.of(StyleInformation.class)
                .registerSubtype(DefaultStyleInformation.class)
                .registerSubtype(BigTextStyleInformation.class);
        return new GsonBuilder().registerTypeAdapterFactory(styles).create();
    }

    /** The scheduled notifications not shown yet, by id. */
    static LinkedHashMap<Integer, NotificationDetails> loadScheduledNotifications(Context context) {
        LinkedHashMap<Integer, NotificationDetails> scheduled = new LinkedHashMap<>();
        String json = preferences(context).getString(SCHEDULED_NOTIFICATIONS, null);
        if (json != null) {
            // Read as a list and keyed by id in stored order; saved JSON that Gson cannot parse
            // throws out of this call.
            List<NotificationDetails> list = gson().fromJson(json, new TypeToken<ArrayList<NotificationDetails>>() {
            }.getType());
            for (NotificationDetails details : list) {
                scheduled.put(details.id, details);
            }
        }
        return scheduled;
    }

    private static void saveScheduledNotifications(Context context, LinkedHashMap<Integer, NotificationDetails> scheduled) {
        // The whole list is rewritten on every change.
        String json = gson().toJson(new ArrayList<>(scheduled.values()), new TypeToken<ArrayList<NotificationDetails>>() {
        }.getType());
        preferences(context).edit().putString(SCHEDULED_NOTIFICATIONS, json).apply();
    }

    static void removeScheduledNotification(Context context, Integer id) {
        LinkedHashMap<Integer, NotificationDetails> scheduled = loadScheduledNotifications(context);
        // Writes only when the id was present, so removing an unknown id leaves the preferences
        // untouched.
        if (scheduled.remove(id) != null) {
            saveScheduledNotifications(context, scheduled);
        }
    }

    /** The notification's own icon, else the default one set by initialize; 0 for none. */
    private static int iconId(Context context, NotificationDetails details) {
        // The default is read from preferences each time, so a later initialize changes the icon
        // of notifications shown afterwards, scheduled ones included.
        String icon = details.icon != null ? details.icon : preferences(context).getString(DEFAULT_ICON, null);
        return drawableId(context, icon);
    }

    private static int drawableId(Context context, String name) {
        // getIdentifier returns 0 for an unknown name, and a null name also gives 0; callers treat
        // 0 as missing.
        return name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

    private static NotificationManager notificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
}
