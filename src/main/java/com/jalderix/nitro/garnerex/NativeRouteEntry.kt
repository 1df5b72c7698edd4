/*
 * Holds one route's settings: a path, optional browse and search handlers with their request
 * configs, a static browse result, and media and artwork configs. Both handlers are stored as
 * callback holder objects. The secondary constructor builds these holders from lambdas, while
 * fromCpp takes holders that already exist.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.Promise

/**
 * As a data class, equals, hashCode and copy cover all eight fields, including the two callback
 * holders.
 */
data class NativeRouteEntry(
  val path: String,
  val browseCallback: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__variant_ResolvedTrack__BrowseError______BrowserSourceCallbackParam?,
  val browseConfig: TransformableRequestConfig?,
  val browseStatic: ResolvedTrack?,
  val searchCallback: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__vector_Track______SearchParams?,
  val searchConfig: TransformableRequestConfig?,
  val media: MediaRequestConfig?,
  val artwork: ArtworkRequestConfig?
) {
  /* wraps plain Kotlin lambdas into their JNI callback holders */
  constructor(path: String, browseCallback: ((BrowserSourceCallbackParam) -> Promise<Promise<BrowseResult>>)?, browseConfig: TransformableRequestConfig?, browseStatic: ResolvedTrack?, searchCallback: ((SearchParams) -> Promise<Promise<Array<Track>>>)?, searchConfig: TransformableRequestConfig?, media: MediaRequestConfig?, artwork: ArtworkRequestConfig?): this(path, browseCallback?.let({
    // let runs only when browseCallback is non-null, so a null lambda becomes a null holder rather
    // than a holder that wraps nothing.
    Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__variant_ResolvedTrack__BrowseError______BrowserSourceCallbackParam_java(it)
  }), browseConfig, browseStatic, searchCallback?.let({
    // The search lambda follows the same rule: null stays null, and a lambda is wrapped exactly
    // once.
    Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__vector_Track______SearchParams_java(it)
  }), searchConfig, media, artwork)

  companion object {
    // @JvmStatic exposes fromCpp as a static method on NativeRouteEntry. @Keep and @DoNotStrip
    // stop shrinkers from removing or renaming it, even though it is private and nothing in Kotlin
    // calls it.
    @JvmStatic
    @Keep
    @DoNotStrip
    private fun fromCpp(path: String, browseCallback: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__variant_ResolvedTrack__BrowseError______BrowserSourceCallbackParam?, browseConfig: TransformableRequestConfig?, browseStatic: ResolvedTrack?, searchCallback: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__vector_Track______SearchParams?, searchConfig: TransformableRequestConfig?, media: MediaRequestConfig?, artwork: ArtworkRequestConfig?): NativeRouteEntry {
      // The arguments are already holder types, so this call resolves to the primary constructor
      // and nothing is wrapped a second time.
      return NativeRouteEntry(path, browseCallback, browseConfig, browseStatic, searchCallback, searchConfig, media, artwork)
    }
  }
}
