/*
 * Holds one browser configuration in which every field may be null. The callback fields are stored
 * as Func_ wrapper types. A secondary constructor takes plain Kotlin lambdas and wraps each one.
 * The private static fromCpp builds an instance from values that are already wrapped.
 */
package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.Promise

/**
 * The primary constructor stores the two callbacks as wrapper objects, and null means that
 * callback is not set.
 */
data class NativeBrowserConfiguration(
  val path: String?,
  val request: TransformableRequestConfig?,
  val media: MediaRequestConfig?,
  val artwork: ArtworkRequestConfig?,
  val routes: Array<NativeRouteEntry>?,
  val singleTrack: Boolean?,
  val handleTrackLoad: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_void_____TrackLoadEvent?,
  val androidControllerOfflineError: Boolean?,
  val carPlayUpNextButton: Boolean?,
  val carPlayNowPlayingButtons: Array<CarPlayNowPlayingButton>?,
  val formatNavigationError: Func_std__shared_ptr_Promise_std__optional_FormattedNavigationError____FormatNavigationErrorParams?
) {
  /**
   * Kept from stripping and renaming by the annotations. A null lambda stays null through the
   * safe-call let. A non-null one is wrapped in its matching _java class before the primary
   * constructor gets it.
   */
  @DoNotStrip
  @Keep
  constructor(
    path: String?,
    request: TransformableRequestConfig?,
    media: MediaRequestConfig?,
    artwork: ArtworkRequestConfig?,
    routes: Array<NativeRouteEntry>?,
    singleTrack: Boolean?,
    handleTrackLoad: ((event: TrackLoadEvent) -> Promise<Promise<Unit>>)?,
    androidControllerOfflineError: Boolean?,
    carPlayUpNextButton: Boolean?,
    carPlayNowPlayingButtons: Array<CarPlayNowPlayingButton>?,
    formatNavigationError: ((params: FormatNavigationErrorParams) -> Promise<FormattedNavigationError?>)?
  ) : this(path, request, media, artwork, routes, singleTrack, handleTrackLoad?.let({ Func_std__shared_ptr_Promise_std__shared_ptr_Promise_void_____TrackLoadEvent_java(it) }), androidControllerOfflineError, carPlayUpNextButton, carPlayNowPlayingButtons, formatNavigationError?.let({ Func_std__shared_ptr_Promise_std__optional_FormattedNavigationError____FormatNavigationErrorParams_java(it) }))

  /**
   * fromCpp is static through JvmStatic and private, and its parameters follow the field order of
   * the primary constructor.
   */
  companion object {
    /**
     * Create a new instance of [NativeBrowserConfiguration].
     * Takes one parameter for every field in the struct.
     */
    @DoNotStrip
    @Keep
    @Suppress("KotlinJniMissingFunction")
    @JvmStatic
    private fun fromCpp(path: String?,
               request: TransformableRequestConfig?,
               media: MediaRequestConfig?,
               artwork: ArtworkRequestConfig?,
               routes: Array<NativeRouteEntry>?,
               singleTrack: Boolean?,
               handleTrackLoad: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_void_____TrackLoadEvent?,
               androidControllerOfflineError: Boolean?,
               carPlayUpNextButton: Boolean?,
               carPlayNowPlayingButtons: Array<CarPlayNowPlayingButton>?,
               formatNavigationError: Func_std__shared_ptr_Promise_std__optional_FormattedNavigationError____FormatNavigationErrorParams?): NativeBrowserConfiguration {
      // The callbacks already arrive as wrapper types, so they go straight to the primary
      // constructor with no re-wrapping.
      return NativeBrowserConfiguration(path, request, media, artwork, routes, singleTrack, handleTrackLoad, androidControllerOfflineError, carPlayUpNextButton, carPlayNowPlayingButtons, formatNavigationError)
    }
  }
}
