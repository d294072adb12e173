/*
 * Gives each log severity a fixed emoji string, built by passing an integer to toStringEmoji; each
 * LogLevel refers to one of these.
 */
package com.sysarel.log

import com.sysarel.log.extension.toStringEmoji

sealed class LogEmoji(val emoji: String) {
    object Fatal : LogEmoji(128165.toStringEmoji())
    object Error : LogEmoji(128721.toStringEmoji())
    object Warning : LogEmoji(128310.toStringEmoji())
    object Debug : LogEmoji(9725.toStringEmoji())
    object Info : LogEmoji(128311.toStringEmoji())
    object Verbose : LogEmoji(128307.toStringEmoji())
}
