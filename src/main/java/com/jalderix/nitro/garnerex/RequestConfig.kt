package com.jalderix.nitro.garnerex

import com.facebook.proguard.annotations.DoNotStrip

/**
 * A JNI wrapper for 'RequestConfig'.
 */
@DoNotStrip
data class RequestConfig(val method: HttpMethod?, val path: String?, val baseUrl: String?, val headers: Map<String, String>?, val query: Map<String, String>?, val body: String?, val contentType: String?, val userAgent: String?) {
  /**
   * Every field may be null and is stored unchanged, with no defaults filled in here.
   */
  companion object {
    // Entry point used by native code to build the config.
    @JvmStatic
    @DoNotStrip
    private fun fromCpp(method: HttpMethod?, path: String?, baseUrl: String?, headers: Map<String, String>?, query: Map<String, String>?, body: String?, contentType: String?, userAgent: String?): RequestConfig {
      // Data class equality compares the headers and query maps by content.
      return RequestConfig(method, path, baseUrl, headers, query, body, contentType, userAgent)
    }
  }
}
