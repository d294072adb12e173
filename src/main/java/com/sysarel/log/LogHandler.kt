/*
 * Captures the device's logcat output into six bounded in-memory buffers, one per severity.
 * startLogger must be called first: it creates the buffers, clears logcat, then starts one
 * background coroutine for each entry in logLevels. Each coroutine runs its own filtered logcat
 * process and appends every line to the buffer for its level. Writers and getLogsAsString lock on
 * the LogHandler object; getLogs returns a buffer without taking that lock.
 */
package com.sysarel.log

import com.sysarel.log.LogMessage.DebugMessage
import com.sysarel.log.LogMessage.ErrorMessage
import com.sysarel.log.LogMessage.FatalMessage
import com.sysarel.log.LogMessage.InfoMessage
import com.sysarel.log.LogMessage.VerboseMessage
import com.sysarel.log.LogMessage.WarningMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object LogHandler {

    private const val NEW_LINE = "\n"
    private const val LOG_COMMAND = "logcat"
    private const val LOG_COMMAND_CLEAR = "-c"
    private const val LOG_COMMAND_FILTER_ALL = "*:"
    private const val LOG_HEADER = "--------- beginning"

    /**
     * Assigned only in startLogger, so reading any of these buffers earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var errors: CircularArray<ErrorMessage>
    private lateinit var verbose: CircularArray<VerboseMessage>
    private lateinit var fatal: CircularArray<FatalMessage>
    private lateinit var warnings: CircularArray<WarningMessage>
    private lateinit var debug: CircularArray<DebugMessage>
    private lateinit var info: CircularArray<InfoMessage>

    /**
     * Read once by startLogger; removing a level beforehand leaves its buffer empty, and changes
     * made afterwards do not affect readers already running.
     */
    val logLevels = mutableListOf<LogLevel>(
        LogLevel.Fatal,
        LogLevel.Error,
        LogLevel.Debug,
        LogLevel.Warning,
        LogLevel.Verbose,
        LogLevel.Info
    )

    fun startLogger(maxEntries: Int) {
        errors = CircularArray(maxEntries)
        verbose = CircularArray(maxEntries)
        fatal = CircularArray(maxEntries)
        warnings = CircularArray(maxEntries)
        debug = CircularArray(maxEntries)
        info = CircularArray(maxEntries)
        // Empties the existing logcat buffer so the readers started next mostly see new entries
        // rather than old history.
        Runtime.getRuntime().exec("$LOG_COMMAND $LOG_COMMAND_CLEAR")
        logLevels.forEach { logLevel ->
            startLogging(logLevel)
        }
    }

    /**
     * Returns the buffer's own live list, not a copy; reader coroutines keep mutating it while
     * holding the LogHandler lock.
     */
    fun getLogs(logLevel: LogLevel) =
        when (logLevel) {
            is LogLevel.Error -> errors.items
            is LogLevel.Verbose -> verbose.items
            is LogLevel.Fatal -> fatal.items
            is LogLevel.Info -> info.items
            is LogLevel.Debug -> debug.items
            is LogLevel.Warning -> warnings.items
        }


    /**
     * Returns logs as a single string (seperated by newline)
     */
    fun getLogsAsString(logLevel: LogLevel) = synchronized(LogHandler) { getLogs(logLevel).joinToString(NEW_LINE) { it.message } }

    /**
     * Each launch lives in GlobalScope and runs until the logcat output stream ends; nothing here
     * keeps a handle to cancel it.
     */
    private fun startLogging(logLevel: LogLevel, backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO) {
        GlobalScope.launch(backgroundDispatcher) {
            // The "*:X" filter sets a minimum priority for every tag. For example, Warning runs
            // "logcat *:W", which also emits E and F lines, so each buffer holds its own level and
            // everything more severe.
            val process = Runtime.getRuntime().exec("$LOG_COMMAND $LOG_COMMAND_FILTER_ALL${logLevel.level}")
            process.inputStream.bufferedReader().useLines { linesSequence ->
                linesSequence.forEach { line ->
                    synchronized(LogHandler) {
                        // Drops logcat's buffer-separator lines, which contain LOG_HEADER, so that
                        // only real log entries are stored.
                        if (!line.contains(LOG_HEADER)) {
                            when (logLevel) {
                                is LogLevel.Error -> errors.add(ErrorMessage(line))
                                is LogLevel.Verbose -> verbose.add(VerboseMessage(line))
                                is LogLevel.Fatal -> fatal.add(FatalMessage(line))
                                is LogLevel.Info -> info.add(InfoMessage(line))
                                is LogLevel.Debug -> debug.add(DebugMessage(line))
                                is LogLevel.Warning -> warnings.add(WarningMessage(line))
                                else -> {/* do nothing */
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
