/*
 * Non-null title and message pair; its static fromCpp factory forwards both unchanged to the
 * constructor.
 */
package com.jalderix.nitro.garnerex

data class FormattedNavigationError(
  val title: String,
  val message: String
) {
  companion object {
    @JvmStatic
    private fun fromCpp(title: String, message: String): FormattedNavigationError {
      return FormattedNavigationError(title, message)
    }
  }
}
