/*
 * Installs itself as the process-wide default uncaught-exception handler and keeps the previous
 * handler so it can chain to it. When enabled, it turns the throwable and each of its causes into
 * ExceptionInfo records with reversed stack frames. A fatal CrashReport is sent through
 * AnalyticsService only if some frame's class name contains com.cashfree.pg and a session id is
 * set. Afterwards the saved handler runs, or the process exits when there was none.
 */
package com.cashfree.pg.cf_analytics;

import com.cashfree.pg.base.JsonSerializable;
import com.cashfree.pg.cf_analytics.crash.CrashReport;
import com.cashfree.pg.cf_analytics.crash.ExceptionInfo;
import com.cashfree.pg.cf_analytics.crash.Severity;
import com.cashfree.pg.cf_analytics.crash.StackFrame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Starts false, so no report is built until a caller sets it. Chaining to the saved handler
     * happens either way.
     */
    public boolean enabled = false;
    public String sessionId;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * The constructor replaces the default handler, so a second instance would save the first one
     * as its defaultHandler and chain to it.
     */
    public CrashHandler() {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        if (enabled) {
            long id = thread.getId();
            ArrayList exceptions = new ArrayList();
            boolean hasSdkFrame = false;
            // walks the cause chain, outermost exception first
            Throwable current = th;
            while (current != null) {
                ArrayList frames = new ArrayList();
                for (StackTraceElement stackTraceElement : current.getStackTrace()) {
                    String className = stackTraceElement.getClassName();
                    StackFrame stackFrame = new StackFrame(

                            stackTraceElement.getMethodName(),
                            stackTraceElement.getLineNumber(),
                            className,
                            stackTraceElement.getFileName(),
                            className.substring(0, Math.max(0, className.lastIndexOf('.')))
                    );

                    if (className.contains("com.cashfree.pg")) {
                        stackFrame.inApp = true;
                        hasSdkFrame = true;
                    }
                    frames.add(stackFrame);
                }

                // The frames are reversed so that the most recent call, which is element 0 of
                // getStackTrace, ends up last. The culprit below reads that last frame.
                Collections.reverse(frames);
                String simpleName = current.getClass().getSimpleName();
                String message = current.getMessage();
                Package exceptionPackage = current.getClass().getPackage();
                exceptions.add(

                        new ExceptionInfo(simpleName, message, (exceptionPackage != null) ? exceptionPackage.getName() : "unknown", frames, id)
                );
                current = current.getCause();
            }
            if (hasSdkFrame && sessionId != null) {
                // The chain is walked from outermost to root cause, so for A caused by B the list
                // is [A, B]. Only B, the last entry, is marked unhandled.
                int lastIndex = exceptions.size() - 1;
                ((ExceptionInfo) exceptions.get(lastIndex)).handled = false;
                String session = sessionId;
                JSONArray jSONArray = new JSONArray();
                Iterator iterator = exceptions.iterator();
                while (iterator.hasNext()) {
                    jSONArray.put(((JsonSerializable) iterator.next()).toJSON());
                }
                String exceptionsJson = jSONArray.toString();
                String level = Severity.fatal.name();
                // Example: if the root cause's last frame is method bar in class Foo, the culprit
                // becomes "Foo in bar". When that cause has no frames, the fixed text stays.
                String culprit = "Unknown culprit - No stack traces available";
                ExceptionInfo exceptionInfo = (ExceptionInfo) exceptions.get(lastIndex);
                int frameCount = exceptionInfo.frames.size();
                if (frameCount > 0) {
                    StackFrame lastFrame = (StackFrame) exceptionInfo.frames.get(frameCount - 1);
                    culprit = lastFrame.className + " in " + lastFrame.methodName;
                }

                CrashReport crashReport = new CrashReport(session, exceptionsJson, level, culprit, System.currentTimeMillis());
                AnalyticsService.instance.report(crashReport, null);
            }
        }

        // This runs whether or not reporting was enabled, so the previously installed handler
        // still receives every crash.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
        } else {
            System.exit(10);
        }
    }
}
