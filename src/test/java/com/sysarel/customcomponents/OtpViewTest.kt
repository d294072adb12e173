/*
 * Checks OtpView's six digit fields, found by the tags "editText0" to "editText5". Entering a
 * digit moves focus to the next field, filling the last field calls lastDigitTyped once, and
 * getText joins the fields in order. A further test checks that each field keeps a single digit.
 */
package com.sysarel.customcomponents

import android.app.Application
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.sysarel.customcomponents.otpview.OtpView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtpViewTest {

    @Test
    fun typingEachDigitMovesOnAndTheLastOneCompletesTheCode() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val otp = OtpView(activity)
        activity.setContentView(otp)
        var completed = 0
        otp.lastDigitTyped = { completed++ }

        "48213".forEachIndexed { i, digit -> otp.findViewWithTag<EditText>("editText$i").setText(digit.toString()) }
        assertTrue(otp.findViewWithTag<EditText>("editText5").isFocused)
        assertEquals(0, completed)
        otp.findViewWithTag<EditText>("editText5").setText("7")

        assertEquals(1, completed)
        assertEquals("482137", otp.getText())
    }

    @Test
    fun aSecondDigitInAFilledFieldReplacesTheFirst() {
        val otp = OtpView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        val field = otp.findViewWithTag<EditText>("editText0")
        field.setText("3")
        // Appending to a filled field keeps only the new digit, so a field never holds two.
        field.append("7")
        assertEquals("7", field.text.toString())
    }
}
