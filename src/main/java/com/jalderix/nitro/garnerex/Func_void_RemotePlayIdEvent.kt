package com.jalderix.nitro.garnerex

/**
 * Represents the JavaScript callback `(event: [RemotePlayIdEvent]) => void`.
 *
 * A function that does not return any value.
 */
@Suppress(
  "RedundantUnitReturnType", "unused", "ArrayInDataClass", "RedundantVisibilityModifier", "UnnecessaryOptInAnnotation", "LocalVariableName"
)
/**
 * Lambdas convert to this fun interface; instances also serve as plain function values.
 */
public fun interface Func_void_RemotePlayIdEvent: (RemotePlayIdEvent) -> Unit {
  public override fun invoke(event: RemotePlayIdEvent): Unit
}
