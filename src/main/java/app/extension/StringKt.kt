/*
 * Produces lowercase hex with two digits per byte, so the default SHA-256 yields 64 characters; an
 * unknown algorithm name makes getInstance throw.
 */
@file:JvmName("StringKt")

package app.extension

import java.security.MessageDigest

// Hex-encoded digest of the string's UTF-8 bytes
fun String.hashString(algorithm: String = DEFAULT_ALGORITHM) =
    MessageDigest.getInstance(algorithm).digest(this.toByteArray())
        .fold(INITIAL_STRING) { str, it -> str + FORMAT_SPECIFIER.format(it) }

private const val DEFAULT_ALGORITHM = "SHA-256"
private const val INITIAL_STRING = ""
private const val FORMAT_SPECIFIER = "%02x"
