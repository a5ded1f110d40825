package com.payu.crashlogger.request

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashRequestModelsTest {

    private fun device(model: String) = DeviceInfo().apply { b = "brand"; k = model; h = false }

    @Test
    fun eventIdIsDashlessUuidAndContextsCompareByValue() {
        val id = SessionId(null).toString()
        assertTrue(id, id.matches(Regex("[0-9a-f]{32}")))
        assertNotEquals(id, SessionId(null).toString())

        val contexts = CrashContexts(AppInfo("7", "app.main", "1.0"), device("m1"), OsInfo("6.1", "35"))
        val same = CrashContexts(AppInfo("7", "app.main", "1.0"), device("m1"), OsInfo("6.1", "35"))
        assertEquals(contexts, same)
        assertEquals(contexts.hashCode(), same.hashCode())
        assertNotEquals(contexts, CrashContexts(AppInfo("7", "app.main", "1.0"), device("m2"), OsInfo("6.1", "35")))

        val values = ExceptionValues(arrayListOf(CrashReportInfo().apply { a = "com.payu.upisdk"; d = "IllegalStateException" }))
        assertEquals(values, ExceptionValues(arrayListOf(values.values[0])))
        assertTrue(contexts.toString().startsWith("Contexts(app=App(app_build=7"))
    }
}
