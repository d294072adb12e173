/*
 * Defines the six severities used by LogHandler. level is the logcat priority letter placed in its
 * filter, logLevelName is a readable label, and logEmoji is the matching icon.
 */
package com.sysarel.log

sealed class LogLevel(
    val level: String,
    val logLevelName: String,
    val logEmoji: LogEmoji
) {
    object Error : LogLevel("E", "Error", LogEmoji.Error)
    object Fatal : LogLevel("F", "Fatal", LogEmoji.Fatal)
    object Verbose : LogLevel("V", "Verbose", LogEmoji.Verbose)
    object Info : LogLevel("I", "Info", LogEmoji.Info)
    object Debug : LogLevel("D", "Debug", LogEmoji.Debug)
    object Warning : LogLevel("W", "Warning", LogEmoji.Warning)
}
