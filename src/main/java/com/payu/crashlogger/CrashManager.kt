/*
 * Catches uncaught exceptions, keeps only those with a stack frame whose class name contains one
 * of the packages from CrashUtils.getSdkPackageList, and turns each one into a JSON crash event
 * that is appended to a saved array under the preference key KEY_PAYU_LOGS. init fills the version
 * tags, launches a PendingCrashLogTask on an IO coroutine for every saved entry, and then installs
 * the default uncaught-exception handler. init has to run before a crash, because the handler
 * reads appContext and skips serialization while it is null. handleUncaughtException walks the
 * cause chain and scans frames to fill a report object, which it then serializes. Whenever a
 * previous default handler existed, the crash is passed on to it exactly once, after any saving.
 * tags and crashInfo are object-wide state written by both init and the crash path.
 */
package com.payu.crashlogger

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.compose.runtime.l0
import androidx.compose.ui.graphics.vector.h
import androidx.compose.ui.text.font.o
import androidx.fragment.app.y
import androidx.media3.exoplayer.dash.manifest.t
import com.google.android.material.internal.q
import com.payu.crashlogger.request.CrashContexts
import com.payu.crashlogger.request.CrashDetails
import com.payu.crashlogger.request.CrashFlags
import com.payu.crashlogger.request.CrashReportInfo
import com.payu.crashlogger.request.NamedValue
import com.payu.crashlogger.request.ExceptionValues
import com.payu.crashlogger.request.AppInfo
import com.payu.crashlogger.request.OsInfo
import com.payu.crashlogger.request.SessionId
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Deque
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The application Context sits in a process-wide singleton, hence the lint suppression.
 */
@SuppressLint("StaticFieldLeak")
object CrashManager {
    /**
     * Stays null until init, and it is never cleared; while null, a matched crash is still scanned
     * but nothing is serialized or stored.
     */
    private var appContext: Context? = null
    /**
     * Keys are either short module names set in init or full package names. Values are version
     * strings. Each matched crash copies the whole map into the event's tags object.
     */
    private val tags = HashMap<String, String>()
    /**
     * Rebuilt on every matched crash while appContext is set. Otherwise it keeps whatever the last
     * build left, which is null before the first one.
     */
    private var crashInfo: CrashContexts? = null
    private val lock = ReentrantLock()
    /**
     * Used only by init, to run each saved log's PendingCrashLogTask off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO.plus(o(CoroutineExceptionHandler.Key, 1)))
    internal val pendingLogs = JSONArray()

    /**
     * The steps run in a fixed order: tags are filled first, then saved logs are launched, then
     * the handler is installed, so a crash inside init cannot reach the handler. Returns this so
     * calls can be chained.
     */
    @Throws(JSONException::class)
    fun init(context: Context): CrashManager {
        appContext = context

        // Reflection reads a static String field. A missing class or field, a null value, or a
        // non-String value all give "", so no tag is added.
        val sdkVersionCB =
            try {
                CrashManager::class.java.classLoader?.loadClass("com.payu.custombrowser.Bank")
                    ?.getField("Version")?.get(null) as? String ?: ""
            } catch (e: Exception) {
                ""
            }
        // Each known module is tagged only when its version is non-empty, so a module that is not
        // present leaves no key at all.
        if (!TextUtils.isEmpty(sdkVersionCB)) {
            tags["cb"] = sdkVersionCB
        }
        // Same pattern as above: the version is read from the named BuildConfig class and stored
        // under a short tag name instead of the package name.
        val sdkVersionUPISDK =
            CrashUtils.getSdkVersion("com.payu.upisdk.BuildConfig")
        if (!TextUtils.isEmpty(sdkVersionUPISDK)) {
            tags["upisdk"] = sdkVersionUPISDK
        }
        val sdkVersionPGSDK =
            CrashUtils.getSdkVersion("com.payu.india.BuildConfig")
        if (!TextUtils.isEmpty(sdkVersionPGSDK)) {
            tags["pgsdk"] = sdkVersionPGSDK
        }
        val sdkVersionGpay =
            CrashUtils.getSdkVersion("com.payu.gpay.BuildConfig")
        if (!TextUtils.isEmpty(sdkVersionGpay)) {
            tags["gpay"] = sdkVersionGpay
        }
        val sdkVersionPPay =
            CrashUtils.getSdkVersion("com.payu.phonepe.BuildConfig")
        if (!TextUtils.isEmpty(sdkVersionPPay)) {
            tags["phonepe"] = sdkVersionPPay
        }
        val sdkVersionOMoney =
            CrashUtils.getSdkVersion("com.payu.olamoney.BuildConfig")
        if (!TextUtils.isEmpty(sdkVersionOMoney)) {
            tags["olamoney"] = sdkVersionOMoney
        }
        val sdkVersionCoreNetwork =
            CrashUtils.getSdkVersion("com.payu.socketverification.BuildConfig")
        if (!TextUtils.isEmpty(sdkVersionCoreNetwork)) {
            tags["core-network"] = sdkVersionCoreNetwork
        }

        // Every listed package is tagged under its own name. Unlike the modules above, this has no
        // emptiness check, so an empty version is stored as well.
        val packageList = CrashUtils.getSdkPackageList(appContext)
        packageList.forEach {
            tags[it] = CrashUtils.getSdkVersion("$it.BuildConfig")
        }
        // The JSONArray returned by q.crashLogStore(it).drainLogs() holds events appended by
        // earlier crashes. Each element is cast to JSONObject, which is the shape
        // handleUncaughtException appends.
        appContext?.let {
            val jsonArray = q.crashLogStore(it).drainLogs()
            logLong("PAYU", "SharedPreference Saved!!!   Size${jsonArray?.length()}")
            // The test is on the array's string form, so an empty array "[]" passes it and the
            // loop below simply runs zero times.
            if (!jsonArray?.toString().isNullOrEmpty()) {
                jsonArray?.let {
                    for (index in 0 until jsonArray.length()) {
                        // Each saved event gets its own coroutine on scope, so they run
                        // independently of each other and of the rest of init.
                        scope.launch(block = PendingCrashLogTask(jsonArray.get(index) as JSONObject, null))
                    }
                }
            }
        }
        // The handler is installed last so that tags are complete before any crash can be handled.
        installExceptionHandler()
        return this
    }


    /**
     * Writes a long message to Log.v, split first at newlines and then into chunks of at most 4000
     * characters. Each chunk is written only if VERBOSE is loggable for the tag. A 9000-character
     * line with no newline logs the ranges 0–4000, 4000–8000 and 8000–9000. Two newlines in a row
     * log an empty string once.
     */
    private fun logLong(tag: String, message: String) {
        if (message.isEmpty()) return

        var pos = 0
        val length = message.length
        val maxLength = 4000

        while (pos < length) {
            // The chunk loop stops at the next newline, or at the end of the message when there is
            // none.
            var newline = message.indexOf('\n', pos)
            newline = if (newline == -1) length else newline

            do {
                val end = minOf(newline, pos + maxLength)
                if (Log.isLoggable(tag, Log.VERBOSE)) {
                    Log.v(tag, message.substring(pos, end))
                }
                pos = end
            } while (pos < newline)

            // Steps over the newline character itself, so newlines never appear in the logged
            // output.
            pos++
        }
    }


    @JvmStatic
    fun installExceptionHandler() {
        val currentHandler = Thread.getDefaultUncaughtExceptionHandler()
        // A second start keeps the handler installed by the first (another SDK's handler may sit over
        // it by then), so a crash is stored once.
        if (installedHandler != null) return
        // The captured previous handler is passed to handleUncaughtException as the handler to
        // forward to. When there was none, null is passed and nothing is forwarded.
        currentHandler?.let {
            Thread.setDefaultUncaughtExceptionHandler(
                Thread.UncaughtExceptionHandler { thread, throwable ->
                    handleUncaughtException(it, thread, throwable)
                }
            )
        } ?: kotlin.run {
            Thread.setDefaultUncaughtExceptionHandler(
                Thread.UncaughtExceptionHandler { thread, throwable ->
                    handleUncaughtException(null, thread, throwable)
                }
            )
        }
        // Records the wrapper just installed; this value is what the guard above checks on later
        // calls.
        installedHandler = Thread.getDefaultUncaughtExceptionHandler()
    }

    /**
     * Set once by the first install and never reset anywhere in this object.
     */
    private var installedHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Runs on the thread that called the default handler. It builds the report, saves it only when
     * a frame matches an SDK package, and then forwards to handler if that is non-null.
     */
    @JvmStatic
    fun handleUncaughtException(
        handler: Thread.UncaughtExceptionHandler?,
        t: Thread,
        e: Throwable,
    ) {
        // The thread name is logged only through CrashUtils.log. The serialized thread list is
        // built separately, from all live threads.
        val thread = t.getName()
        CrashUtils.log(thread)

        // Turns the cause chain into a list with the outermost exception first. seenExceptions
        // stops cycles: if A's cause is B and B's cause is A, the loop ends after two entries.
        fun from(throwable: Throwable): ExceptionValues {
            val causes: Deque<CrashReportInfo> = ArrayDeque()
            val seenExceptions: MutableSet<Throwable> = HashSet()
            var causedBy: Throwable? = throwable

            while (causedBy != null && seenExceptions.add(causedBy)) {
                val exceptionPackage = causedBy.javaClass.getPackage()
                val exceptionClassName = causedBy.javaClass.name
                // The thread id is taken from the thread running this code, which is not
                // necessarily t.
                val currentThread = Thread.currentThread()
                val exceptionThreadId = currentThread.id

                // Empty defaults mean the module, type and message serialize as "" instead of
                // being dropped when the package or message is missing.
                val causeInterface = CrashReportInfo()
                causeInterface.a = ""
                causeInterface.d = ""
                causeInterface.e = ""

                var exceptionTypeShort = exceptionClassName
                val exceptionMessage = causedBy.message
                // The package prefix is stripped from the class name. For example,
                // java.lang.IllegalStateException becomes IllegalStateException, and a nested
                // class keeps its Outer$Inner form. Without a package, the full name stays.
                if (exceptionPackage != null) {
                    exceptionTypeShort =
                        exceptionClassName.replace(
                            exceptionPackage.name + ".",
                            ""
                        )
                }

                val packageName = exceptionPackage?.name
                causeInterface.b = getStacktrace(causedBy)
                causeInterface.c = exceptionThreadId
                causeInterface.d = exceptionTypeShort
                packageName?.let {
                    causeInterface.a = it
                }
                if (exceptionMessage != null) {
                    causeInterface.e = exceptionMessage
                }
                // add appends at the tail, which keeps the outermost-first order when the list is
                // copied.
                causes.add(causeInterface)
                causedBy = causedBy.cause
            }
            // A copy of the deque is wrapped as a list for the report.
            return ExceptionValues(ArrayList(causes))
        }

        val exceptionValues = from(e)
        val crashReportModule = androidx.compose.material.A()

        // These empty defaults matter: the frame scan sets the field later written as release only
        // while it is still empty, so the first matching frame wins.
        crashReportModule.b = ""
        crashReportModule.d_2 = ""
        crashReportModule.e_2 = ""
        crashReportModule.f = ""
        crashReportModule.i = ""

        // Only a match found during the scan causes anything to be stored. Without one, the crash
        // is just forwarded.
        var isTagFind = false
        // Checks every cause in turn. The frame list comes from getStacktrace and is null when the
        // cause had no stack trace, in which case it is skipped.
        for (i in exceptionValues.values.indices) {
            val moduleName = exceptionValues.values[i].b?.a_3
            if (!moduleName.isNullOrEmpty()) {
                val moduleLastIndex = moduleName.indices
                if (moduleLastIndex.last >= 0) {
                    for (position in moduleName.indices) {

                        // This value is the frame's class name, copied from
                        // StackTraceElement.className in getStacktrace.
                        val classNamePath = moduleName[position].d
                        // stops at the first SDK package that matches this frame
                        run breaking1@{
                            // The SDK package list is fetched again for every frame.
                            val sdkPackageList: MutableList<String> =
                                CrashUtils.getSdkPackageList(
                                    appContext
                                )
                            sdkPackageList.forEach { sdkPackage ->
                                if (!sdkPackage.trim()
                                        .isBlank()
                                ) {
                                    val packageName = classNamePath?.trim()?.toString()
                                    packageName?.let {
                                        // A frame matches when its class name contains the SDK
                                        // package as a case-sensitive substring. Blank entries in
                                        // the list are skipped.
                                        if (!packageName.isBlank() && classNamePath != null &&
                                            classNamePath.contains(
                                                sdkPackage,
                                                false
                                            )
                                        ) {
                                            logLong(
                                                "PAYU",
                                                "Module Name ${moduleName[position].d}"
                                            )
                                            // Replaced with the first three dot-separated segments
                                            // of the class name, so a.b.c.D.E becomes a.b.c.
                                            moduleName[position].d?.let { className ->
                                                moduleName[position].e =
                                                    getPackageName(className)
                                            }

                                            if ((crashReportModule.f as String?)?.isEmpty() == true) {
                                                crashReportModule.l =
                                                    moduleName[position].e

                                                val result =
                                                    moduleName[position].e + "@" + CrashUtils.getSdkVersion(
                                                        "${moduleName[position].e}.BuildConfig"
                                                    )

                                                crashReportModule.f =
                                                    result
                                            }

                                            // A matched module that is not yet tagged is added
                                            // here, but only when its BuildConfig version is
                                            // non-empty.
                                            moduleName[position].e?.let { modulePackage ->
                                                if (!tags.containsKey(modulePackage)) {
                                                    val result =
                                                        CrashUtils.getSdkVersion("${moduleName[position].e}.BuildConfig")
                                                    CrashUtils.log("package ${moduleName[position].e}$result")
                                                    if (!TextUtils.isEmpty(result)) {
                                                        tags[modulePackage] =
                                                            result
                                                    }
                                                }
                                            }
                                            isTagFind = true
                                            // Taken from the first match only. It is replaced
                                            // later only if that first lookup returned null.
                                            if (crashReportModule.m == null) {
                                                crashReportModule.m =
                                                    readSentryUuid(moduleName[position].e.toString())
                                            }
                                            // This leaves the SDK-package loop for the current
                                            // frame only. The frame loop goes on, so later
                                            // matching frames can still add tags.
                                            return@breaking1
                                        }
                                    }
                                }
                            }
                        }

                        // Frame scanning ends once position reaches moduleLastIndex.last, even if
                        // later frames exist.
                        if (position == moduleLastIndex.last) {
                            break
                        }
                    }
                }
            }

        }


        // A crash with no SDK frame is neither stored nor logged; it is only passed to the
        // previous handler.
        if (!isTagFind) {
            if (handler != null) {
                handler.uncaughtException(t, e)
            }
            return
        } else {

            // Uses the default locale and time zone. The Z pattern letter writes a numeric offset
            // such as +0530.
            val sdf =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

            var timestamp = ""
            timestamp =
                sdf.format(Timestamp(System.currentTimeMillis()))

            val user = NamedValue()
            user.value = ""
            val userIdentifier = CrashUtils.getUserIdentifier(appContext)
            user.value = userIdentifier

            var threadData = l0(3)

            // Only each live thread's metadata is kept, not its stack. The running thread is added
            // if the snapshot left it out.
            val allStackTraces =
                Thread.getAllStackTraces()
            val currentThread = Thread.currentThread()
            var threadList: ArrayList<CrashFlags> = ArrayList()
            if (!allStackTraces.isNullOrEmpty()) {
                if (!allStackTraces.containsKey(currentThread)) {
                    allStackTraces[currentThread] = currentThread.stackTrace
                }

                for (entry in allStackTraces.entries) {
                    val thread = entry.key
                    val threadInfo = CrashFlags()
                    // Defaults are set before the real values, so the name and state strings are
                    // never left unset.
                    threadInfo.e = ""
                    threadInfo.f = -1
                    threadInfo.g = ""
                    threadInfo.e = thread.name
                    threadInfo.f = thread.priority
                    threadInfo.d = thread.id
                    threadInfo.c = thread.isDaemon
                    threadInfo.g = thread.state.name
                    // a marks the thread running this handler and b marks the main looper's
                    // thread. These are written out as "crashed" and "current".
                    threadInfo.a = thread === currentThread
                    threadInfo.b =
                        Looper.getMainLooper().thread.id == thread.id
                    threadList.add(threadInfo)
                }
            }

            threadData.b = threadList

            // App and OS details are rebuilt on every matched crash. If appContext is null, the
            // earlier crashInfo is left as it was.
            appContext?.let {
                val sdkVersion = Build.VERSION.SDK_INT.toString()
                val version = System.getProperty("os.version")?.toString() ?: ""
                val buildFingerPrint = Build.FINGERPRINT
                // The kernel version comes from the os.version system property, with "" when it is
                // absent, and the API level from SDK_INT.
                val deviceInfo = OsInfo(version, sdkVersion)

                val deviceInfoLabel =
                    CrashUtils.getDeviceInfo(it)

                // If the package lookup fails, the defaults stay in place; a null versionName also
                // becomes "0.0" when the AppInfo is built.
                var appVersion: String? = "0.0"
                var appVersionCode = 0
                try {
                    val packageInfo =
                        it.packageManager.getPackageInfo(it.packageName, 0)
                    appVersion = packageInfo.versionName
                    appVersionCode = packageInfo.versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }

                val appInfo = AppInfo(appVersionCode.toString(), it.packageName, appVersion ?: "0.0")
                crashInfo = CrashContexts(appInfo, deviceInfoLabel, deviceInfo)
            }

            // The report now has the causes, contexts, a snapshot of tags, threads, timestamp and
            // user. Event id, platform, level and SDK info follow.
            crashReportModule.c_2 = exceptionValues
            crashReportModule.a_3 = crashInfo
            crashReportModule.k = jmjou.c().apply { a = tags }
            crashReportModule.h = threadData
            crashReportModule.i = timestamp
            crashReportModule.j = user
            logLong("PAYU", "Release final ${crashReportModule.f}")

            // The event id is the string form of a new SessionId built with null.
            crashReportModule.b = SessionId(null).toString()
            crashReportModule.e_2 = "java"
            crashReportModule.d_2 = "fatal"

            //region: SDK info
            val sdkInfo = androidx.media3.exoplayer.dash.manifest.t()
            // The SDK name and version written into the event are the fixed values set here.
            crashReportModule.g = try {
                sdkInfo.c = "1.1.1012-SNAPSHOT"
                sdkInfo.b = "com.payu.crashlogger"
                sdkInfo
            } catch (e: Exception) {
                e.printStackTrace()
                sdkInfo
            }
        }


        // Serialization happens only with a Context, because reading and writing the saved logs
        // needs one.
        appContext?.let {
            val rootJSONObject = JSONObject()
            val userInfo = JSONObject()
            val jsonContexts = JSONObject()
            val jsonApps = JSONObject()
            val jsonDevice = JSONObject()
            val jsonOS = JSONObject()
            val jsonSDK = JSONObject()
            val threadsData = JSONObject()
            val exception = JSONObject()
            val maping = JSONObject()
            val crashingInfo: CrashContexts? =
                crashReportModule.a_3 as CrashContexts?
            val deviceInfo = crashingInfo?.device
            val osInfo = crashingInfo?.os


            // With org.json, putting a null value removes the key, so battery_level and any
            // missing device, app or OS value are left out of the event.
            jsonDevice.put("battery_level", null as Any?)
            jsonDevice.put("boot_time", deviceInfo?.a)
            jsonDevice.put("brand", deviceInfo?.b)
            jsonDevice.put(
                "charging",
                deviceInfo?.c
            )
            jsonDevice.put("connection_type", deviceInfo?.d)
            jsonDevice.put("free_memory", deviceInfo?.e)
            jsonDevice.put("id", deviceInfo?.f)
            jsonDevice.put("language", deviceInfo?.g)
            jsonDevice.put("low_memory", deviceInfo?.h)
            jsonDevice.put("manufacturer", deviceInfo?.i)
            jsonDevice.put("memory_size", deviceInfo?.j)
            jsonDevice.put("model", deviceInfo?.k)
            jsonDevice.put("model_id", deviceInfo?.l)
            jsonDevice.put("name", deviceInfo?.m)
            jsonApps.put(
                "app_build",
                crashingInfo?.app?.appBuild
            )
            jsonApps.put(
                "app_identifier",
                crashingInfo?.app?.appIdentifier
            )
            jsonApps.put(
                "app_version",
                crashingInfo?.app?.appVersion
            )
            // The build fingerprint and "Android" are written only when OS info was built.
            jsonOS.put("build", if (osInfo != null) Build.FINGERPRINT else null as Any?)
            jsonOS.put("kernel_version", osInfo?.kernelVersion)
            jsonOS.put("name", if (osInfo != null) "Android" else null as Any?)
            jsonOS.put("version", osInfo?.version)
            jsonContexts.put("app", jsonApps)
            jsonContexts.put("device", jsonDevice)
            jsonContexts.put("os", jsonOS)

            val sessionInfo: NamedValue? =
                crashReportModule.j as NamedValue?
            userInfo.put("id", sessionInfo?.a())

            rootJSONObject.put(
                "event_id",
                crashReportModule.b as String?
            )
            rootJSONObject.put(
                "timestamp",
                crashReportModule.i as String?
            )
            rootJSONObject.put(
                "release",
                crashReportModule.f as String?
            )
            rootJSONObject.put("level", crashReportModule.d_2 as String?)
            rootJSONObject.put("platform", crashReportModule.e_2 as String?)
            val sdkInfo: t? =
                crashReportModule.g as t?

            jsonSDK.put("version", sdkInfo?.c)
            jsonSDK.put("name", sdkInfo?.b)

            rootJSONObject.put("sdk", jsonSDK)
            rootJSONObject.put("user", userInfo)
            rootJSONObject.put("contexts", jsonContexts)

            val tags: HashMap<String, String> =
                (crashReportModule.k as jmjou.c?)?.a ?: HashMap<String, String>()
            // The copied tags gain source.sdk and source.sdk.version, which are omitted when null.
            // If app info is missing, merchant.package.version becomes the text "null@null".
            val jsonTag = JSONObject(tags)
            val sourceSdkTag = crashReportModule.l as String?
            jsonTag.put("source.sdk", sourceSdkTag)

            val sdkVersionTag =
                crashReportModule.f as String?
            jsonTag.put("source.sdk.version", sdkVersionTag)
            jsonTag.put("merchant.package", crashingInfo?.app?.appIdentifier)
            jsonTag.put(
                "merchant.package.version",
                "${crashingInfo?.app?.appIdentifier}@${crashingInfo?.app?.appVersion}"
            )
            rootJSONObject.put("tags", jsonTag)

            // Each thread is serialized on its own; a failure is logged and only that thread is
            // dropped.
            val finalThreadsList: List<CrashFlags> =
                (crashReportModule.h as l0?)?.b ?: ArrayList()
            val jsonThreads = JSONArray()
            for (a in finalThreadsList.indices) {
                try {
                    val jsonThread = JSONObject()
                    jsonThread.put("crashed", finalThreadsList[a].a)
                    jsonThread.put("current", finalThreadsList[a].b)
                    jsonThread.put("daemon", finalThreadsList[a].c)
                    jsonThread.put("id", finalThreadsList[a].d)
                    jsonThread.put("name", finalThreadsList[a].e)
                    jsonThread.put("priority", finalThreadsList[a].f)
                    jsonThread.put("state", finalThreadsList[a].g)
                    jsonThreads.put(jsonThread)
                } catch (e: Exception) {
                    y.x(e, StringBuilder("Exception"), "PAYU")
                }
            }
            threadsData.put("values", jsonThreads)
            rootJSONObject.put("threads", threadsData)

            val exceptionValues: ExceptionValues? =
                crashReportModule.c_2 as ExceptionValues?
            var exceptionValuesList: ArrayList<CrashReportInfo> = ArrayList()
            exceptionValuesList.addAll(exceptionValues?.values ?: ArrayList())
            val jsonEValues = JSONArray()
            for (b in exceptionValuesList.indices) {
                try {
                    val jsonValue = JSONObject()
                    jsonValue.put("module", exceptionValuesList[b].a)
                    jsonValue.put("value", exceptionValuesList[b].e)
                    jsonValue.put("thread_id", exceptionValuesList[b].c)
                    jsonValue.put("type", exceptionValuesList[b].d)
                    val jsonStackTrace = JSONObject()

                    val jsonFrames = JSONArray()
                    // The frames are reversed from the JVM order, so the throwing frame comes
                    // last. Every frame is marked in_app, and lineno is omitted when getStacktrace
                    // left it unset.
                    val finalStackTraceList: List<CrashDetails> =
                        exceptionValuesList[b].b?.a_3?.asReversed() ?: ArrayList()

                    for (c in finalStackTraceList.indices) {
                        val jsonFrame = JSONObject()
                        jsonFrame.put("native", finalStackTraceList[c].f)
                        jsonFrame.put("filename", finalStackTraceList[c].a)
                        jsonFrame.put("function", finalStackTraceList[c].b)
                        jsonFrame.put(
                            "in_app",
                            true
                        )
                        jsonFrame.put("lineno", finalStackTraceList[c].c)
                        jsonFrame.put("module", finalStackTraceList[c].d)
                        jsonFrames.put(jsonFrame)
                    }
                    jsonStackTrace.put("frames", jsonFrames)
                    jsonValue.put("stacktrace", jsonStackTrace)
                    jsonEValues.put(jsonValue)
                } catch (e: Exception) {
                    y.x(e, StringBuilder("Exception"), "PAYU")
                }
            }
            exception.put("values", jsonEValues)
            rootJSONObject.put("exception", exception)

            // A single proguard image is written. Its uuid comes from readSentryUuid and is
            // omitted when null.
            val arrayMapping = JSONArray()
            val mappingJSONObject = JSONObject()
            mappingJSONObject.put("type", "proguard")
            mappingJSONObject.put("uuid", crashReportModule.m as String?)
            arrayMapping.put(mappingJSONObject)

            maping.put("images", arrayMapping)
            rootJSONObject.put("debug_meta", maping)

            // The saved array is read again, the new event is appended, and the result is written
            // back with commit, which writes synchronously before the crash is forwarded. If no
            // array comes back, nothing is written.
            val jsonArray = q.crashLogStore(it).drainLogs()
            jsonArray?.put(rootJSONObject)
            logLong(
                "PAYU",
                "SharedPreference After saving JSON Array ${jsonArray?.length()}"
            )
            jsonArray?.let { savedLogs ->
                val preferences = q.crashLogStore(it)
                synchronized(preferences) {
                    val editor = preferences.secondary as SharedPreferences.Editor?
                    editor?.putString("KEY_PAYU_LOGS", savedLogs.toString())
                    editor?.commit()
                }
            }

            // Forwards after saving and returns, so the call at the end of the method does not run
            // a second time.
            if (handler != null) {
                handler.uncaughtException(t, e)
                return
            }
        }
        // Reached when appContext is null, or when it is set but handler is null. In the second
        // case the check fails and nothing is called.
        if (handler != null) {
            handler.uncaughtException(t, e)
        }
    }

    /**
     * Builds one frame record per non-null StackTraceElement. For a null or empty stack trace the
     * frame list ends up null, not empty, which the crash scan checks for.
     */
    private fun getStacktrace(throwable: Throwable): h {
        val stackTraceInterface = h()
        stackTraceInterface.a_3 = ArrayList()
        val stackTrace = throwable.stackTrace
        var frames: ArrayList<CrashDetails>? = null
        if (stackTrace != null && stackTrace.isNotEmpty()) {
            frames = ArrayList()
            for (element in stackTrace) {
                if (element != null) {
                    val frame = CrashDetails()
                    frame.a = ""
                    frame.b = ""
                    frame.d = ""
                    frame.e = ""
                    frame.d = element.className
                    frame.b = element.methodName
                    frame.a = element.className
                    // Negative line numbers, which the JVM uses for unknown or native frames,
                    // leave the line field unset.
                    if (element.lineNumber >= 0) {
                        frame.c = element.lineNumber
                    }
                    frame.f = element.isNativeMethod
                    frames.add(frame)
                }
            }
        }
        stackTraceInterface.a_3 = frames
        return stackTraceInterface
    }

    // first three segments of a class name, or "" when it has fewer
    private fun getPackageName(className: String): String {
        val parts = className.split(".")
        var packageName = ""
        if (parts.size > 2) {
            for (index in 0 until 3) {
                packageName += parts[index]
                if (index != 2) {
                    packageName += "."
                }
            }
        }
        return packageName
    }

    /**
     * Reads the app manifest meta-data value for the key "io.sentry.uuid." plus the module name.
     * It returns "" when the key is absent or the lookup throws, and null when there is no context
     * or no meta-data bundle.
     */
    private fun readSentryUuid(module: String?): String? {

        var sentryId: String? = ""
        try {
            val ai: ApplicationInfo? = appContext?.let {
                it.packageManager?.getApplicationInfo(
                    it.packageName, PackageManager.GET_META_DATA
                )
            }
            val bundle = ai?.metaData
            sentryId = bundle?.getString("io.sentry.uuid.$module", "")
        } catch (ne: PackageManager.NameNotFoundException) {
            CrashUtils.log(ne.message.toString())
        } catch (e: Exception) {
            CrashUtils.log(CrashUtils::class.java.canonicalName + "Exception " + e.message)
        }

        return sentryId
    }
}
