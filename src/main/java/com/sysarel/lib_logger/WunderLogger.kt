/*
 * Logging facade that forwards every call to the injected LoggerProcessor, which decides where
 * messages go. Each level has overloads that take either text or a throwable first, so callers can
 * pass either one alone or both. Every overload reorders its arguments into the processor's
 * text-then-throwable form.
 */
package com.sysarel.lib_logger

/**
 * Holds no state besides the processor, so swapping DefaultLoggerProcessor for
 * TimberLoggerProcessor changes the output target without touching callers.
 */
class WunderLogger(private val loggerProcessor: LoggerProcessor) {

    fun verbose(throwable: Throwable, text: String? = null) {
        loggerProcessor.verbose(text, throwable)
    }

    fun verbose(text: String, throwable: Throwable? = null) {
        loggerProcessor.verbose(text, throwable)
    }

    fun debug(throwable: Throwable, text: String? = null) {
        loggerProcessor.debug(text, throwable)
    }

    fun debug(text: String, throwable: Throwable? = null) {
        loggerProcessor.debug(text, throwable)
    }

    fun info(throwable: Throwable, text: String? = null) {
        loggerProcessor.info(text, throwable)
    }

    fun info(text: String, throwable: Throwable? = null) {
        loggerProcessor.info(text, throwable)
    }

    fun warning(throwable: Throwable, text: String? = null) {
        loggerProcessor.warning(text, throwable)
    }

    fun warning(text: String, throwable: Throwable? = null) {
        loggerProcessor.warning(text, throwable)
    }

    fun error(throwable: Throwable, text: String? = null) {
        loggerProcessor.error(text, throwable)
    }

    fun error(text: String, throwable: Throwable? = null) {
        loggerProcessor.error(text, throwable)
    }

    /**
     * For a one-argument call, Kotlin prefers these single-argument forms over the defaulted ones
     * because they need no default values. Each passes an explicit null to reach the matching
     * two-argument version.
     */
    fun verbose(text: String) = verbose(text, null)

    fun verbose(throwable: Throwable) = verbose(throwable, null)

    fun debug(text: String) = debug(text, null)

    fun debug(throwable: Throwable) = debug(throwable, null)

    fun info(text: String) = info(text, null)

    fun info(throwable: Throwable) = info(throwable, null)

    fun warning(text: String) = warning(text, null)

    fun warning(throwable: Throwable) = warning(throwable, null)

    fun error(text: String) = error(text, null)

    fun error(throwable: Throwable) = error(throwable, null)
}
