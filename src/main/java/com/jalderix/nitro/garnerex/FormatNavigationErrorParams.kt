/*
 * Bundles a NavigationError, its default formatted form and a path into the single argument taken
 * by the error-formatting function interface.
 */
package com.jalderix.nitro.garnerex

data class FormatNavigationErrorParams(
  val error: NavigationError,
  val defaultFormatted: FormattedNavigationError,
  val path: String
) {
  companion object {
    @JvmStatic
    private fun fromCpp(error: NavigationError, defaultFormatted: FormattedNavigationError, path: String): FormatNavigationErrorParams {
      return FormatNavigationErrorParams(error, defaultFormatted, path)
    }
  }
}
