/*
 * Backend contract that WunderLogger forwards to, with one method per level taking optional text
 * and an optional throwable.
 */
package com.sysarel.lib_logger

interface LoggerProcessor {

    fun verbose(text: String?, throwable: Throwable?)

    fun debug(text: String?, throwable: Throwable?)

    fun info(text: String?, throwable: Throwable?)

    fun warning(text: String?, throwable: Throwable?)

    fun error(text: String?, throwable: Throwable?)
}
