package com.jalderix.nitro.garnerex

/**
 * Represents the JavaScript callback `(metadata: [TimedMetadata]) => void`.
 *
 * A function that does not return any value.
 */
@Suppress(
  "RedundantUnitReturnType", "unused", "ArrayInDataClass", "RedundantVisibilityModifier", "UnnecessaryOptInAnnotation", "LocalVariableName"
)
/**
 * Any (TimedMetadata) -> Unit lambda converts to this interface through SAM conversion.
 */
public fun interface Func_void_TimedMetadata: (TimedMetadata) -> Unit {
  public override fun invoke(metadata: TimedMetadata): Unit
}
