/*
 * Checks that WunderLogger passes each call to the LoggerProcessor method of the same level, with
 * text and throwable each in their place. Recorder writes a level letter, the text and the
 * throwable's message, so any missing part shows as null in the expected strings.
 */
package com.sysarel.lib_logger

import org.junit.Assert.assertEquals
import org.junit.Test

class WunderLoggerTest {

    private class Recorder : LoggerProcessor {
        val calls = mutableListOf<String>()
        override fun verbose(text: String?, throwable: Throwable?) { calls += "V $text ${throwable?.message}" }
        override fun debug(text: String?, throwable: Throwable?) { calls += "D $text ${throwable?.message}" }
        override fun info(text: String?, throwable: Throwable?) { calls += "I $text ${throwable?.message}" }
        override fun warning(text: String?, throwable: Throwable?) { calls += "W $text ${throwable?.message}" }
        override fun error(text: String?, throwable: Throwable?) { calls += "E $text ${throwable?.message}" }
    }

    @Test
    fun handsEachMessageToTheProcessorOfItsLevel() {
        val recorder = Recorder()
        val log = WunderLogger(recorder)
        val failure = IllegalStateException("locked")

        log.verbose("v")
        log.debug("d", failure)
        // Throwable only: the text reaches the processor as null.
        log.info(failure)
        // Throwable first and text second still arrive as text w and throwable locked.
        log.warning(failure, "w")
        log.error("e")

        assertEquals(listOf("V v null", "D d locked", "I null locked", "W w locked", "E e null"), recorder.calls)
    }
}
