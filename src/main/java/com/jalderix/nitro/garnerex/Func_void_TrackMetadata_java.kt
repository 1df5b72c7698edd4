package com.jalderix.nitro.garnerex

@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "RedundantVisibilityModifier",
)
/**
 * Represents the JavaScript callback `(metadata: [TrackMetadata]) => void`.
 * Backed by a Kotlin function.
 */
public class Func_void_TrackMetadata_java(private val function: (metadata: TrackMetadata) -> Unit): Func_void_TrackMetadata {
  /**
   * Pure pass-through: whatever the captured function returns or throws reaches the caller of
   * invoke unchanged.
   */
  override fun invoke(metadata: TrackMetadata) {
    return function(metadata)
  }
}
