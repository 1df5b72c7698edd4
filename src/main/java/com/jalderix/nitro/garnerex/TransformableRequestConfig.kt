/*
 * Describes an HTTP request whose nine fields are all nullable, including a transform callback
 * held in a function wrapper type. It can be built from a plain Kotlin lambda, which the secondary
 * constructor wraps, or from an already wrapped function through the primary constructor or the
 * static factory.
 */
package com.jalderix.nitro.garnerex

import com.jalderix.nitro.core.Promise

/**
 * A null transform stays null in both constructors. In the lambda form, the transform takes a
 * RequestConfig and an optional string map and returns a nested Promise of RequestConfig.
 */
data class TransformableRequestConfig(
  val transform: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____RequestConfig_std__optional_std__unordered_map_std__string__std__string__?,
  val method: HttpMethod?,
  val path: String?,
  val baseUrl: String?,
  val headers: Map<String, String>?,
  val query: Map<String, String>?,
  val body: String?,
  val contentType: String?,
  val userAgent: String?
) {
  // Wraps a Kotlin lambda into the native-callable function type
  constructor(
    transform: ((RequestConfig, Map<String, String>?) -> Promise<Promise<RequestConfig>>)?,
    method: HttpMethod?,
    path: String?,
    baseUrl: String?,
    headers: Map<String, String>?,
    query: Map<String, String>?,
    body: String?,
    contentType: String?,
    userAgent: String?
  ): this(transform?.let { Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____RequestConfig_std__optional_std__unordered_map_std__string__std__string___java(it) }, method, path, baseUrl, headers, query, body, contentType, userAgent)

  companion object {
    @Suppress("unused")
    @JvmStatic
    private fun fromCpp(transform: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____RequestConfig_std__optional_std__unordered_map_std__string__std__string__?, method: HttpMethod?, path: String?, baseUrl: String?, headers: Map<String, String>?, query: Map<String, String>?, body: String?, contentType: String?, userAgent: String?): TransformableRequestConfig {
      // Passing the already wrapped function selects the primary constructor, so the transform is
      // not wrapped a second time.
      return TransformableRequestConfig(transform, method, path, baseUrl, headers, query, body, contentType, userAgent)
    }
  }
}
