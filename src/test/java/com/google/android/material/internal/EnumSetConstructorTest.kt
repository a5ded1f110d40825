package com.google.android.material.internal

import com.google.gson.reflect.TypeToken
import com.nimbusds.jose.shaded.gson.j
import java.util.EnumSet
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EnumSetConstructorTest {

    @Test
    fun buildsAnEmptyEnumSetOfTheTypeArgumentAndRefusesRawTypes() {
        @Suppress("UNCHECKED_CAST")
        val set = c(object : TypeToken<EnumSet<TimeUnit>>() {}.type, 0).d() as EnumSet<TimeUnit>
        assertTrue(set.isEmpty())
        set.add(TimeUnit.SECONDS)
        assertEquals(setOf(TimeUnit.SECONDS), set)
        assertThrows(j::class.java) { c(EnumSet::class.java, 0).d() }
    }
}
