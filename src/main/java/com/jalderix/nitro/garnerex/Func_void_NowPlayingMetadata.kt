package com.jalderix.nitro.garnerex

/**
 * Represents the JS callback `(metadata: NowPlayingMetadata) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
interface Func_void_NowPlayingMetadata: (NowPlayingMetadata) -> Unit {
  /**
   * Both the _java and _cxx implementations provide exactly this call.
   */
  override fun invoke(metadata: NowPlayingMetadata)
}
