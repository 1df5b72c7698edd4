package com.jalderix.nitro.garnerex

/**
 * Represents the JS callback `(metadata: NowPlayingMetadata) => void`.
 * This can be either a Kotlin lambda or a JS function.
 */
class Func_void_NowPlayingMetadata_java(private val function: (NowPlayingMetadata) -> Unit): Func_void_NowPlayingMetadata {
  /**
   * Straight pass-through to the lambda; its exceptions propagate to the caller.
   */
  override fun invoke(metadata: NowPlayingMetadata) {
    return function(metadata)
  }
}
