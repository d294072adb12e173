/*
 * A serializable street, zip and city value whose format() fills a text template by replacing
 * placeholder keys with the matching fields.
 */
package app.model

import java.io.Serializable

class Address(
    private val street: String,
    private val zip: String,
    private val city: String
) : Serializable {

    /**
     * Every occurrence of each key is replaced, and keys missing from the template are skipped,
     * e.g. "[ZIP] [CITY]" gives the zip, a space and the city.
     */
    fun format(format: String): String {
        var out = format
        out = out.replace(KEY_STREET, street)
        out = out.replace(KEY_ZIP, zip)
        out = out.replace(KEY_CITY, city)
        return out
    }

    companion object {
        const val KEY_STREET = "[STREET]"
        const val KEY_ZIP = "[ZIP]"
        const val KEY_CITY = "[CITY]"
    }
}
