package com.jalderix.nitro.garnerex

/**
 * Represents the JavaScript callback `(metadata: [TrackMetadata]) => void`.
 *
 * A function that does not return any value.
 */
@Suppress(
  "RedundantUnitReturnType", "unused", "ArrayInDataClass", "RedundantVisibilityModifier", "UnnecessaryOptInAnnotation", "LocalVariableName"
)
/**
 * Lambdas convert to this type, and instances remain usable as ordinary function values.
 */
public fun interface Func_void_TrackMetadata: (TrackMetadata) -> Unit {
  public override fun invoke(metadata: TrackMetadata): Unit
}
