/*
 * Reads the bytes the stream reports as available into one buffer and decodes them with the
 * platform default charset.
 */
@file:JvmName("StringKt")

package com.sysarel.common.extension

import java.io.InputStream

fun InputStream.getJsonString(): String {
    val size: Int = available()
    val buffer = ByteArray(size)
    read(buffer, 0, size)
    return String(buffer)
}
