/*
 * Wraps a country code and derives two values from it at construction: a display name in the
 * default locale and a two-symbol emoji string. Equality and hashing use only the code.
 */
package com.sysarel.businesscomponents.countrypicker

import java.util.Locale

data class CountryIso(val iso: String) {

    /**
     * Uses the default locale at construction time, so the name does not follow later locale
     * changes.
     */
    val name: String = Locale("", iso).displayCountry

    val flagEmoji: String = toFlagEmoji(iso)

    private fun toFlagEmoji(countryCode: String): String {
        if (countryCode.length != ISO_LENGTH) {
            return countryCode
        }

        val code = countryCode.uppercase()

        // Each uppercase letter is shifted by 0x1F1E6 - 0x41; for example, "us" becomes "US", and
        // 'U' (0x55) maps to 0x1F1FA.
        val firstLetter = Character.codePointAt(code, FIRST) - UNICODE_BLOCK1 + UNICODE_BLOCK2
        val secondLetter = Character.codePointAt(code, SECOND) - UNICODE_BLOCK1 + UNICODE_BLOCK2

        // Codes that are not two letters, such as "1A", are returned unchanged.
        return if (Character.isLetter(code[FIRST]) && Character.isLetter(code[SECOND])) {
            (String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter)))
        } else {
            countryCode
        }
    }

    override fun toString(): String {
        return "$flagEmoji  $name"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryIso) return false
        if (iso != other.iso) return false

        return true
    }

    override fun hashCode(): Int {
        return iso.hashCode()
    }

    companion object {
        private const val ISO_LENGTH = 2
        private const val FIRST = 0
        private const val SECOND = 1
        private const val UNICODE_BLOCK1 = 0x41
        private const val UNICODE_BLOCK2 = 0x1F1E6
    }
}
