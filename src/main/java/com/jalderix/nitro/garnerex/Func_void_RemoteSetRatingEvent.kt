package com.jalderix.nitro.garnerex

/**
 * Represents the JavaScript callback `(event: [RemoteSetRatingEvent]) => void`.
 *
 * A function that does not return any value.
 */
@Suppress(
  "RedundantUnitReturnType", "unused", "ArrayInDataClass", "RedundantVisibilityModifier", "UnnecessaryOptInAnnotation", "LocalVariableName"
)
/**
 * Lambdas convert here directly; instances can be passed wherever a (RemoteSetRatingEvent) -> Unit
 * is expected.
 */
public fun interface Func_void_RemoteSetRatingEvent: (RemoteSetRatingEvent) -> Unit {
  public override fun invoke(event: RemoteSetRatingEvent): Unit
}
