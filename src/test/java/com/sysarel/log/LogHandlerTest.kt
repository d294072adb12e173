/*
 * Checks that CircularArray drops its oldest entry, and that LogHandler, once started, collects
 * the device log in the background and filters it per level. The test keeps logging a debug line
 * and an error line until LogHandler holds them. It then polls each level's view, since collection
 * runs off the test thread. The Debug view holds both lines, while Error and Info hold only the
 * error line.
 */
package com.sysarel.log

import android.app.Application
import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogHandlerTest {

    @Test
    fun circularArrayDropsItsOldestEntryWhenFull() {
        // Capacity 2: the third add pushes out a, the oldest item.
        val array = CircularArray<String>(2)
        array.add("a")
        array.add("b")
        array.add("c")
        assertEquals(listOf("b", "c"), array.items)
    }

    @Test
    fun keepsEachLinePerLevelFilterFromTheLog() {
        // Collection starts before anything is logged, and the lines below are picked up later.
        LogHandler.startLogger(50)
        // logcat -c runs on its own, so lines logged before it has run may be cleared: log until seen
        val end = System.currentTimeMillis() + 20_000
        // Both lines are logged again every 500 ms, for up to 20 seconds, until the debug line
        // shows up.
        while (!LogHandler.getLogsAsString(LogLevel.Debug).contains("D/LogHandlerTest: door state") &&
            System.currentTimeMillis() < end) {
            Log.e("LogHandlerTest", "engine failure")
            Log.d("LogHandlerTest", "door state")
            Thread.sleep(500)
        }

        awaitLine(LogLevel.Debug, "D/LogHandlerTest: door state")
        awaitLine(LogLevel.Debug, "E/LogHandlerTest: engine failure")
        awaitLine(LogLevel.Error, "E/LogHandlerTest: engine failure")
        awaitLine(LogLevel.Info, "E/LogHandlerTest: engine failure")
        // door state is a debug line, below both the Error and the Info level.
        assertFalse(LogHandler.getLogsAsString(LogLevel.Error).contains("door state"))
        assertFalse(LogHandler.getLogsAsString(LogLevel.Info).contains("door state"))
        // The Error view's entries are all typed as ErrorMessage.
        assertTrue(LogHandler.getLogs(LogLevel.Error).all { it is LogMessage.ErrorMessage })
    }

    /**
     * Waits up to 10 seconds for the line, then asserts with a message that names the level and
     * the line.
     */
    private fun awaitLine(level: LogLevel, line: String) {
        val end = System.currentTimeMillis() + 10_000
        while (!LogHandler.getLogsAsString(level).contains(line) && System.currentTimeMillis() < end) {
            Thread.sleep(50)
        }
        assertTrue("${level.logLevelName} lacks \"$line\"", LogHandler.getLogsAsString(level).contains(line))
    }
}
