/*
 * Recognises payment card brands from a card number's digits and validates the card number, expiry
 * date and CVV against per-brand rules kept in the Cards enum. A number is first reduced to its
 * digits. getCardType then picks the first brand whose pattern matches, and validateCardNumber
 * checks that brand's allowed lengths and, when its luhn flag is set, the Luhn checksum. The CVV
 * check depends on the brand returned by getCardType.
 */
package com.sysarel.businesscomponents.util

import java.util.Calendar
import java.util.regex.Pattern

object CardValidator {

    private val DEFAULT_CARD_FORMAT = "(\\d{1,4})"

    /**
     * Declaration order matters because getCardType returns the first entry whose pattern matches:
     * "5012…" is taken by MAESTRO before MASTERCARD is tried, while "5412…" fails MAESTRO's
     * 5[06-9] and falls through to MASTERCARD.
     */
    enum class Cards constructor(
        val cardName: String,
        val pattern: String,
        val format: String,
        val cardLength: IntArray,
        val cvvLength: IntArray,
        val luhn: Boolean,
        val supported: Boolean
    ) {
        MAESTRO("Maestro", "^(5[06-9]|6[37])[0-9]{10,17}$", "(\\d{1,4})", intArrayOf(12, 13, 14, 15, 16, 17, 18, 19), intArrayOf(3), true, true),
        MASTERCARD("MasterCard", "^5[0-5][0-9]{14}$", "(\\d{1,4})", intArrayOf(16, 17), intArrayOf(3), true, true),
        DINERSCLUB("DinersClub", "^3(?:0[0-5]|[68][0-9])?[0-9]{11}$", "(\\d{1,4})(\\d{1,6})?(\\d{1,4})?", intArrayOf(14), intArrayOf(3), true, true),
        JCB("JCB", "^(?:2131|1800|35[0-9]{3})[0-9]{11}$", "(\\d{1,4})", intArrayOf(16), intArrayOf(3), true, true),
        UNIONPAY("UnionPay", "^(62[0-9]{14,17})$", "(\\d{1,4})", intArrayOf(16, 17, 18, 19), intArrayOf(3), false, false),
        DISCOVER("Discover", "^6(?:011|5[0-9]{2})[0-9]{12}$", "(\\d{1,4})", intArrayOf(16), intArrayOf(3), true, true),
        AMEX("AMEX", "^3[47][0-9]{13}$", "^(\\d{1,4})(\\d{1,6})?(\\d{1,5})?$", intArrayOf(15), intArrayOf(4), true, true),
        VISA("Visa", "^4[0-9]{12}(?:[0-9]{3})?$", "(\\d{1,4})", intArrayOf(13, 16), intArrayOf(3), true, true),
    }

    private fun sanitizeEntry(entry: String, isNumber: Boolean): String {
        // Card numbers keep only digits, while other entries lose only whitespace runs and
        // hyphens, so "4111-1111 1111" becomes "411111111111" either way.
        return if (isNumber) entry.replace("\\D".toRegex(), "") else entry.replace("\\s+|-".toRegex(), "")
    }

    fun getCardType(num: String): Cards? {
        val cardNum = sanitizeEntry(num, true)

        if (Pattern.matches("^(54)", cardNum) && cardNum.length > 16) {
            return Cards.MAESTRO
        }
        for (i in Cards.values().indices) {
            if (Pattern.matches(Cards.values()[i].pattern, cardNum)) {
                return Cards.values()[i]
            }
        }
        return null
    }

    /**
     * Luhn Algorithm.
     * Checks to see if the digits are valid.
     */
    private fun validateLuhnNumber(num: String): Boolean {
        if (num == "") {
            return false
        }
        val cardNum = sanitizeEntry(num, true)

        var sum = 0
        var alternate = false
        // Walks from the rightmost digit, doubling every second digit and subtracting 9 from
        // doubled values above 9; for "18" the 8 stays, the 1 becomes 2, the sum is 10, and the
        // number passes.
        for (i in cardNum.length - 1 downTo 0) {
            var n = Integer.parseInt(cardNum[i].toString())
            if (alternate) {
                n *= 2
                if (n > 9) {
                    n -= 9
                }
            }
            sum += n
            alternate = !alternate
        }
        return sum % 10 == 0
    }

    /**
     * Check to see if the length of the number is valid for the card and if the IIN is correct
     */
    fun validateCardNumber(num: String): Boolean {
        if (num == "") {
            return false
        }
        val cardNum = sanitizeEntry(num, true)

        // Sanitizing has left only digits, so this fails only when nothing was left, as for an
        // input of "--".
        if (Pattern.matches("^\\d+$", cardNum)) {
            val card = getCardType(cardNum)
            // A number must match a brand, have a length listed for that brand, and pass Luhn
            // unless the brand sets luhn to false, as UNIONPAY does.
            return if (card == null) {
                false
            } else if (!card.cardLength.any { it == cardNum.length }) {
                false
            } else !card.luhn || validateLuhnNumber(cardNum)

        } else {
            return false
        }
    }

    /**
     * Validate the Expiry Date
     */
    fun validateExpiryDate(month: Int, year: Int): Boolean {
        if (month < 1 || year < 1) {
            return false
        }

        val cal = Calendar.getInstance()
        val monthNow = cal.get(Calendar.MONTH) + 1
        var yearNow = cal.get(Calendar.YEAR)
        // Two-digit years are compared against the current year minus 2000, so an expiry year of
        // 25 checked in 2024 compares 25 with 24 and passes.
        if (year < 100) {
            yearNow -= 2000
        }
        // Within the current year the card stays valid through its expiry month; in any other year
        // the expiry year must be the later one.
        if (if (yearNow == year) monthNow <= month else yearNow < year) {
            return true
        }
        return false
    }

    /**
     * Validate the CVV Number
     */
    fun validateCVV(cvv: String, card: Cards?): Boolean {
        if (cvv == "" || card == null) {
            return false
        }
        // Only the length is compared, so "12a" passes for a brand with a three-digit CVV.
        for (cal in card.cvvLength) {
            if (cal == cvv.length) {
                return true
            }
        }
        return false
    }
}
