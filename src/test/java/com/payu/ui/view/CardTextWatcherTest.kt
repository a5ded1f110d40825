/*
 * Checks how CardTextWatcher formats card numbers and expiry dates and what it reports. Each field
 * gets a watcher whose callback records the field id with the formatted text, so the tests read
 * the last report after setText.
 */
package com.payu.ui.view

import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import com.payu.ui.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardTextWatcherTest {

    /**
     * groupSize counts the separator too. With 5, a space falls at every fifth character, giving
     * four digits then a space; with 3, the slash falls third, after the two month digits.
     */
    private fun field(id: Int, groupSize: Int, separator: Char, reported: MutableList<Pair<Int, String>>): EditText {
        val editText = EditText(RuntimeEnvironment.getApplication())
        editText.id = id
        editText.addTextChangedListener(CardTextWatcher(editText, groupSize, separator) { state, code -> reported.add(state to code) })
        return editText
    }

    @Test
    fun cardNumberIsGroupedAndReported() {
        val reported = mutableListOf<Pair<Int, String>>()
        val editText = field(ViewIds.et_add_card, 5, ' ', reported)
        editText.setText("41111111")
        assertEquals("4111 1111", editText.text.toString())
        assertEquals(ViewIds.et_add_card to "4111 1111", reported.last())
    }

    @Test
    fun amexNumberUsesFourSixFive() {
        val editText = field(ViewIds.et_add_card, 5, ' ', mutableListOf())
        editText.setText("378282246310005")
        // This 15-digit number starting with 37 is grouped 4-6-5 rather than by groupSize.
        assertEquals("3782 822463 10005", editText.text.toString())
    }

    @Test
    fun expiryGetsSlashAfterMonthAndRefusesBadMonth() {
        val reported = mutableListOf<Pair<Int, String>>()
        val editText = field(ViewIds.etExpiry, 3, '/', reported)
        editText.setText("123")
        assertEquals("12/3", editText.text.toString())
        assertEquals(ViewIds.etExpiry to "12/3", reported.last())
        val badMonth = field(ViewIds.etExpiry, 3, '/', reported)
        // A lone leading 2 is refused, and the field is left empty.
        badMonth.setText("2")
        assertEquals("", badMonth.text.toString())
    }
}
