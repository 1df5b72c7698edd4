/*
 * Describes a navigation failure by its error kind, a message, and an optional status code with a
 * success flag. fromCpp builds one from those four values.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

data class NavigationError(
  val code: NavigationErrorType,
  val message: String,
  val statusCode: Double?,
  val statusCodeSuccess: Boolean?
) {
  companion object {
    @JvmStatic
    @Keep
    @DoNotStrip
    private fun fromCpp(code: NavigationErrorType, message: String, statusCode: Double?, statusCodeSuccess: Boolean?): NavigationError {
      return NavigationError(code, message, statusCode, statusCodeSuccess)
    }
  }
}
