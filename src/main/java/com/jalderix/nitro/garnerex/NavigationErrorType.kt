/*
 * Navigation failure kinds, each paired with a fixed integer code, 0 through 4.
 */
package com.jalderix.nitro.garnerex

import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
enum class NavigationErrorType(val value: Int) {
  CONTENT_NOT_FOUND(0),
  NETWORK_ERROR(1),
  HTTP_ERROR(2),
  CALLBACK_ERROR(3),
  UNKNOWN_ERROR(4);

  companion object
}
