/*
 * Checks an email string against Android's built-in address pattern, answering false if that
 * pattern is unavailable.
 */
package com.sysarel.customcomponents.common

import android.util.Patterns

object Validator {
  fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS?.matcher(email)?.matches() ?: false
}
