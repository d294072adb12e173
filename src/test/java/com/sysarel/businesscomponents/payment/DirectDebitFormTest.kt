/*
 * Drives the direct-debit form's fields and checks, after every change, whether the add button is
 * enabled and what state the IBAN field is in. setUp queues an empty OK list before building the
 * activity, so any request made while the form is built gets an answer. The form is then set as
 * the activity's content, and its fields are found by id.
 */
package com.sysarel.businesscomponents.payment

import com.sysarel.businesscomponents.HostActivity
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.TestBackend
import com.sysarel.businesscomponents.payment.card.CreateDirectDebit
import com.sysarel.customcomponents.button.FleetButton
import com.sysarel.customcomponents.edittext.FleetEditText
import com.sysarel.testing.EntryPointApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The SEPA form: the add button needs an account holder and an IBAN that passes the IBAN check
 * (country format and check digits).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EntryPointApplication::class)
class DirectDebitFormTest {

    private val backend = TestBackend()
    private lateinit var holder: FleetEditText
    private lateinit var iban: FleetEditText
    private lateinit var add: FleetButton

    @Before
    fun setUp() {
        backend.start()
        backend.enqueue(200, """{"status": "OK", "data": []}""")
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val form = CreateDirectDebit(activity)
        activity.setContentView(form)
        holder = form.findViewById(R.id.directDebitAccountHolder)
        iban = form.findViewById(R.id.directDebitIBAN)
        add = form.findViewById(R.id.addDirectDebitButton)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun onlyAValidIbanWithAnAccountHolderEnablesAddingTheDebit() {
        // Each assertion follows its assignment directly, so setting text in code runs the same
        // validation as typing.
        holder.text = "Ada Lovelace"

        // A German IBAN written in groups with spaces is accepted.
        iban.text = "DE89 3704 0044 0532 0130 00"
        assertTrue(add.isEnabled)
        assertEquals(FleetEditText.State.NORMAL, iban.state)

        // one digit off: the check digits no longer match
        iban.text = "DE89 3704 0044 0532 0130 01"
        assertFalse(add.isEnabled)
        // A failing IBAN both disables the button and puts the field in the ERROR state.
        assertEquals(FleetEditText.State.ERROR, iban.state)

        // A Dutch IBAN with letters in its bank part also passes.
        iban.text = "NL91 ABNA 0417 1643 00"
        assertTrue(add.isEnabled)

        holder.text = ""
        // The same valid IBAN is assigned again after clearing the holder: the button still
        // depends on the holder too.
        iban.text = "NL91 ABNA 0417 1643 00"
        assertFalse(add.isEnabled)

        // the holder typed after a valid IBAN
        holder.text = "Ada Lovelace"
        // Validation also runs when the holder changes, not only when the IBAN does.
        assertTrue(add.isEnabled)
    }
}
