package com.sysarel.payment.extension

import com.google.gson.Gson
import java.math.BigInteger
import java.security.MessageDigest
import org.jsoup.Jsoup

fun String.generateSHA256(): String {
    val digest = MessageDigest.getInstance("SHA-256")
    // Uses the platform default charset, so the hash depends on it for non-ASCII text.
    val bytes = this.toByteArray()
    digest.update(bytes)
    val hash = digest.digest()
    // Pads to twice the digest length (64 hex chars for SHA-256) so leading zero bytes are kept;
    // BigInteger(1, …) treats the hash as positive.
    return String.format("%0" + (hash.size * 2) + "x", BigInteger(1, hash))
}

// Takes the first "{...}" block from the matching HTML elements' data and deserializes it.
inline fun <reified T : Any> String.parseHtmlJson(gson: Gson, htmlTag: String = "script", javascriptVariable: String = "") =
        Jsoup.parse(this).getElementsByTag(htmlTag).filter {
            it.data().contains(javascriptVariable, ignoreCase = true)
        }.map {
            it.data()
        }.map {
            // Cuts from the first "{" to its matching "}", so nested objects are kept; a missing
            // brace makes substring throw.
            val start = it.indexOf("{")
            var depth = 0
            var end = -1
            for (i in start until it.length) {
                if (it[i] == '{') depth++
                else if (it[i] == '}' && --depth == 0) { end = i; break }
            }
            it.substring(start, end + 1)
        }.first().run {
            gson.fromJson(this, T::class.java)
        }
