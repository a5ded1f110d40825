/*
 * Tests two on-disk stores and the rules they keep. While the cross-process lock is held,
 * generatefid.lock cannot be locked again inside the same JVM. An installation saved under one app
 * name loads back field by field, while another app name finds no such record. Crash logs stored
 * as a JSON array in shared preferences are read out, and the stored value is cleared.
 */
package com.google.android.material.internal

import com.google.firebase.installations.local.b
import com.google.firebase.installations.local.d
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.OverlappingFileLockException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoresAndHeadersTest {

    @Test
    fun installationIsSavedAndLoadedUnderItsLock() {
        val app = RuntimeEnvironment.getApplication()
        val lock = q.createCrossProcessLock(app)!!
        val lockChannel = RandomAccessFile(File(app.filesDir, "generatefid.lock"), "rw").channel
        // Java raises OverlappingFileLockException when this JVM already holds a lock on the file,
        // which proves the lock is held at this point.
        assertThrows(OverlappingFileLockException::class.java) { lockChannel.tryLock() }
        q(com.google.firebase.g(app, "[DEFAULT]", "1:42:android:ab"))
            .saveInstallation(b("fid-1", d.REGISTERED, "auth", "refresh", 3600L, 1_700_000_000L, null))
        val loaded = q(com.google.firebase.g(app, "[DEFAULT]", "1:42:android:ab")).loadInstallation()
        lock.releaseLock()
        assertEquals("fid-1", loaded.a)
        assertEquals(d.REGISTERED, loaded.b)
        assertEquals("refresh", loaded.d_2)
        assertEquals(3600L, loaded.e_2)
        assertEquals(1_700_000_000L, loaded.f)
        assertNull(loaded.g)
        // Once releaseLock has run, the file can be locked again.
        lockChannel.tryLock()!!.release()
        lockChannel.close()
        // Another app instance keeps its own file.
        assertEquals(d.ATTEMPT_MIGRATION, q(com.google.firebase.g(app, "other", "1:42:android:ab")).loadInstallation().b)
    }

    @Test
    fun storedCrashLogsAreDrained() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("PAYU_CRASHLYTICS_APP_PREF", 0)
        prefs.edit().putString("KEY_PAYU_LOGS", "[{\"event_id\":\"e1\"},{\"event_id\":\"e2\"}]").commit()
        val logs = q(app, 10).drainLogs()!!
        assertEquals(2, logs.length())
        assertEquals("e2", logs.getJSONObject(1).getString("event_id"))
        // Reading the logs empties the stored value, so the next read at the line below returns an
        // empty array.
        assertEquals("", prefs.getString("KEY_PAYU_LOGS", null))
        assertEquals(0, q(app, 10).drainLogs()!!.length())
    }
}
