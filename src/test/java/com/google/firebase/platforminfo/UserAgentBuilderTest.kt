package com.google.firebase.platforminfo

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserAgentBuilderTest {

    @Test
    fun userAgentJoinsOwnThenRegisteredVersions() {
        val registry = TaggedHolder(0)
        val builder = UserAgentBuilder(linkedSetOf(LibraryVersion("fire-core", "20.1"), LibraryVersion("kotlin", "2.2")), registry)
        assertEquals("fire-core/20.1 kotlin/2.2", builder.getUserAgent())

        @Suppress("UNCHECKED_CAST")
        (registry.value as MutableSet<LibraryVersion>).add(LibraryVersion("fire-installations", "17.0"))
        assertEquals("fire-core/20.1 kotlin/2.2 fire-installations/17.0", builder.getUserAgent())
    }
}
