package com.sysarel.businesscomponents.extension

import java.io.InputStream

/**
 * The whole stream read as UTF-8 text; the stream is closed afterwards.
 */
fun InputStream.getString(): String = bufferedReader(Charsets.UTF_8).use { it.readText() }
