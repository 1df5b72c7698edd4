package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * HTTP request methods.
 */
@DoNotStrip
@Keep
enum class HttpMethod(@DoNotStrip @Keep val value: Int) {
  /**
   * HTTP GET request.
   */
  GET(0),
  /**
   * HTTP POST request.
   */
  POST(1),
  /**
   * HTTP PUT request.
   */
  PUT(2),
  /**
   * HTTP DELETE request.
   */
  DELETE(3),
  /**
   * HTTP PATCH request.
   */
  PATCH(4),
  /**
   * HTTP HEAD request.
   */
  HEAD(5),
  /**
   * HTTP OPTIONS request.
   */
  OPTIONS(6);

  /**
   * Each value is the integer exchanged with native code; changing or reusing a number breaks
   * matching on that side.
   */
  companion object
}
