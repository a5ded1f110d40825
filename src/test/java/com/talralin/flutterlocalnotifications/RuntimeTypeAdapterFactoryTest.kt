/*
 * Registers a Gson RuntimeTypeAdapterFactory for a small Style hierarchy. It checks that a subtype
 * written as Style gets its label under kind, and that the JSON reads back into the labelled
 * subtype.
 */
package com.talralin.flutterlocalnotifications

import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RuntimeTypeAdapterFactoryTest {

    open class Style
    class BigText(val text: String) : Style()
    class Inbox(val lines: List<String>) : Style()

    @Test
    fun subtypesRoundTripThroughTheirLabel() {
        val gson = GsonBuilder().registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.of(Style::class.java, "kind")
                .registerSubtype(BigText::class.java, "BigText")
                .registerSubtype(Inbox::class.java, "Inbox")
        ).create()

        /**
         * Passing Style as the type is what routes the write through the factory and adds the
         * label.
         */
        val json = gson.toJson(Inbox(listOf("a", "b")), Style::class.java)
        assertEquals("{\"kind\":\"Inbox\",\"lines\":[\"a\",\"b\"]}", json)

        val back = gson.fromJson(json, Style::class.java)
        assertEquals(listOf("a", "b"), (back as Inbox).lines)
        /**
         * The label can come after the fields and still selects BigText.
         */
        assertEquals("x", (gson.fromJson("{\"text\":\"x\",\"kind\":\"BigText\"}", Style::class.java) as BigText).text)
    }
}
