package com.jalderix.nitro.garnerex

@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "RedundantVisibilityModifier",
)
/**
 * Represents the JavaScript callback `(metadata: [TimedMetadata]) => void`.
 * Backed by a Kotlin function.
 */
public class Func_void_TimedMetadata_java(private val function: (metadata: TimedMetadata) -> Unit): Func_void_TimedMetadata {
  /**
   * Forwards the metadata untouched; the wrapped function decides threading and error handling
   * entirely.
   */
  override fun invoke(metadata: TimedMetadata) {
    return function(metadata)
  }
}
