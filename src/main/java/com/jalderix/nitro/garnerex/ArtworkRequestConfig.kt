/*
 * Bundles everything needed to describe an artwork request: two optional callbacks that take a
 * Track or MediaTransformParams and return a Promise of a Promise of RequestConfig, image query
 * params, and plain HTTP settings such as method, path, base URL, headers, query, body, content
 * type and user agent. Kotlin code can pass the callbacks as lambdas through the secondary
 * constructor, while native code goes through fromCpp with callbacks already in their wrapper
 * types.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.Promise

/**
 * Every field may be null; a null lambda given to the secondary constructor stays null rather than
 * being wrapped, and the callback fields hold only wrapper types.
 */
data class ArtworkRequestConfig(
  val resolve: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____Track?,
  val transform: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____MediaTransformParams?,
  val imageQueryParams: ImageQueryParams?,
  val method: HttpMethod?,
  val path: String?,
  val baseUrl: String?,
  val headers: Map<String, String>?,
  val query: Map<String, String>?,
  val body: String?,
  val contentType: String?,
  val userAgent: String?
) {
  // Wraps plain Kotlin lambdas into the callback types used by the primary constructor.
  @DoNotStrip
  @Keep
  constructor(
    resolve: ((Track) -> Promise<Promise<RequestConfig>>)?,
    transform: ((MediaTransformParams) -> Promise<Promise<RequestConfig>>)?,
    imageQueryParams: ImageQueryParams?,
    method: HttpMethod?,
    path: String?,
    baseUrl: String?,
    headers: Map<String, String>?,
    query: Map<String, String>?,
    body: String?,
    contentType: String?,
    userAgent: String?
  ): this(resolve?.let({ Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____Track_java(it) }), transform?.let({ Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____MediaTransformParams_java(it) }), imageQueryParams, method, path, baseUrl, headers, query, body, contentType, userAgent)

  companion object {
    // Called from native code.
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(resolve: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____Track?, transform: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____MediaTransformParams?, imageQueryParams: ImageQueryParams?, method: HttpMethod?, path: String?, baseUrl: String?, headers: Map<String, String>?, query: Map<String, String>?, body: String?, contentType: String?, userAgent: String?): ArtworkRequestConfig {
      // Forwards all eleven arguments unchanged and in field order.
      return ArtworkRequestConfig(resolve, transform, imageQueryParams, method, path, baseUrl, headers, query, body, contentType, userAgent)
    }
  }
}
