/*
 * Models one log entry as a closed set of six severity kinds. Each kind is a data class that takes
 * only the message text and passes its emoji from LogEmoji and its display color to the sealed
 * base, so callers can read any entry through the shared fields; ErrorMessage keeps the default
 * color.
 */
package com.sysarel.log

import java.util.Date

sealed class LogMessage(
        val emoji: String? = null,
        val date: Date? = null,
        val color: Long = 0xFFFF0000,//Default color is red
        val message: String
) {

    data class ErrorMessage(val logMessage: String) :
            LogMessage(LogEmoji.Error.emoji, message = logMessage)

    data class DebugMessage(val logMessage: String) :
            LogMessage(LogEmoji.Debug.emoji, color = 0xFF444444, message = logMessage)

    data class VerboseMessage(val logMessage: String) :
            LogMessage(LogEmoji.Verbose.emoji, color = 0xFF000000, message = logMessage)

    data class WarningMessage(val logMessage: String) :
            LogMessage(LogEmoji.Warning.emoji, color = 0xFFFFFF00, message = logMessage)

    data class InfoMessage(val logMessage: String) :
            LogMessage(LogEmoji.Info.emoji, color = 0xFF0000FF, message = logMessage)

    data class FatalMessage(val logMessage: String) :
            LogMessage(LogEmoji.Fatal.emoji, color = 0xFFFF8000, message = logMessage)
}
