package com.payu.crashlogger

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Build
import android.os.SystemClock
import android.util.Log
import com.payu.crashlogger.request.DeviceInfo
import java.util.Locale
import java.util.UUID

/**
 * Helpers of the crash reporter: SDK versions and packages, the anonymous user id, device details
 * and the collector a stored report is sent to.
 */
object CrashUtils {

    private const val TAG = "PAYU"
    private const val PREFS = "PAYU_CRASHLYTICS_APP_PREF"
    private const val KEY_USER_ID = "KEY_PAYU_USER_ID"

    /** The app, remembered when the SDK list is first asked for, to read the collector setting. */
    @Volatile
    private var appContext: Context? = null

    /** The PayU SDK packages whose frames make a crash worth reporting. */
    private val SDK_PACKAGES = listOf(
        "com.payu.upisdk", "com.payu.india", "com.payu.gpay", "com.payu.phonepe", "com.payu.olamoney",
        "com.payu.socketverification", "com.payu.custombrowser", "com.payu.otpassist", "com.payu.checkoutpro",
        "com.payu.ui", "com.payu.crashlogger", "com.payu.samsungpay", "com.payu.paymentparamhelper"
    )

    /** VERSION_NAME of the named BuildConfig class, or "" when that SDK is absent. */
    @JvmStatic
    fun getSdkVersion(buildConfigClass: String): String =
        try {
            // get(null) reads a static field; a missing class, a missing field or a non-string
            // value all give "".
            Class.forName(buildConfigClass).getField("VERSION_NAME").get(null) as? String ?: ""
        } catch (e: Exception) {
            ""
        }

    @JvmStatic
    fun getSdkPackageList(context: Context?): MutableList<String> {
        // Only the first non-null context is kept, and as its application context, so no activity
        // is held.
        if (appContext == null && context != null) {
            appContext = context.applicationContext
        }
        // Each call returns a fresh copy, so callers can change it without touching SDK_PACKAGES.
        return SDK_PACKAGES.toMutableList()
    }

    @JvmStatic
    fun log(message: String) {
        // Debug lines appear only when the PAYU tag is enabled at DEBUG level.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message)
        }
    }

    /** A random id made once per install, never a device identifier. */
    @JvmStatic
    fun getUserIdentifier(context: Context?): String {
        // With no context the result is "" and nothing is stored.
        val prefs = context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE) ?: return ""
        // The first call stores a new UUID; commit() writes it before the id is returned, and
        // later calls read it back.
        return prefs.getString(KEY_USER_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_USER_ID, it).commit()
        }
    }

    @JvmStatic
    fun getDeviceInfo(context: Context): DeviceInfo {
        val info = DeviceInfo()
        val memory = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?)?.getMemoryInfo(memory)
        // A null receiver returns the sticky battery broadcast without registering anything.
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val plugged = battery?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0
        val network = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.activeNetworkInfo
        // Boot time as epoch millis is now minus time since boot, e.g. 1_000_000 - 400_000 =
        // 600_000.
        info.a = (System.currentTimeMillis() - SystemClock.elapsedRealtime()).toString()
        info.b = Build.BRAND
        // Any EXTRA_PLUGGED value other than 0 (AC, USB, wireless) counts as charging.
        info.c = plugged != 0
        // Null when there is no active network.
        info.d = network?.typeName
        info.e = memory.availMem
        info.f = getUserIdentifier(context)
        info.g = Locale.getDefault().language
        info.h = memory.lowMemory
        info.i = Build.MANUFACTURER
        info.j = memory.totalMem
        info.k = Build.MODEL
        info.l = Build.ID
        info.m = Build.DEVICE
        return info
    }

    /** The collector URL from the app's meta-data payu_crash_collector_url, or null when unset. */
    @JvmStatic
    fun getCollectorUrl(): String? {
        // Null until getSdkPackageList has been given a context.
        val context = appContext ?: return null
        return try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("payu_crash_collector_url")
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
