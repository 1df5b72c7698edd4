/*
 * Bundles the parts of a media HTTP request: two optional callbacks, method, path, base URL,
 * headers, query map, body, content type and user agent. Kotlin callers can pass plain lambdas
 * through the secondary constructor, while native code builds instances through fromCpp with the
 * callbacks already wrapped. Every field is nullable, so any part may be left unset.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.Promise

/**
 * The primary constructor stores the wrapped callback objects as given. The secondary constructor
 * calls it after passing each non-null lambda to the matching _java class, and it keeps a null
 * lambda null.
 */
data class MediaRequestConfig(
  @Keep
  val resolve: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____Track?,
  @Keep
  val transform: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____RequestConfig_std__optional_std__unordered_map_std__string__std__string__?,
  val method: HttpMethod?,
  val path: String?,
  val baseUrl: String?,
  @Keep
  val headers: Map<String, String>?,
  @Keep
  val query: Map<String, String>?,
  val body: String?,
  val contentType: String?,
  val userAgent: String?
) {
  /**
   * Convenience constructor that wraps plain Kotlin lambdas into the native callback types.
   */
  constructor(
    resolve: ((Track) -> Promise<Promise<RequestConfig>>)?,
    transform: ((RequestConfig, Map<String, String>?) -> Promise<Promise<RequestConfig>>)?,
    method: HttpMethod?,
    path: String?,
    baseUrl: String?,
    headers: Map<String, String>?,
    query: Map<String, String>?,
    body: String?,
    contentType: String?,
    userAgent: String?
  ) : this(
    resolve?.let { Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____Track_java(it) },
    transform?.let { Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____RequestConfig_std__optional_std__unordered_map_std__string__std__string___java(it) },
    method,
    path,
    baseUrl,
    headers,
    query,
    body,
    contentType,
    userAgent
  )

  @DoNotStrip
  @Keep
  companion object {
    /**
     * Called from native code to build an instance.
     */
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      resolve: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____Track?,
      transform: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____RequestConfig_std__optional_std__unordered_map_std__string__std__string__?,
      method: HttpMethod?,
      path: String?,
      baseUrl: String?,
      headers: Map<String, String>?,
      query: Map<String, String>?,
      body: String?,
      contentType: String?,
      userAgent: String?
    ): MediaRequestConfig {
      // Arguments follow the primary constructor's parameter order, so adding or reordering a
      // field means updating this call, the fromCpp signature and the secondary constructor
      // together.
      return MediaRequestConfig(resolve, transform, method, path, baseUrl, headers, query, body, contentType, userAgent)
    }
  }
}
