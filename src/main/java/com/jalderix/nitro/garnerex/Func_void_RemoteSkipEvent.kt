package com.jalderix.nitro.garnerex

/**
 * Represents the JavaScript callback `(event: [RemoteSkipEvent]) => void`.
 *
 * A function that does not return any value.
 */
@Suppress(
  "RedundantUnitReturnType", "unused", "ArrayInDataClass", "RedundantVisibilityModifier", "UnnecessaryOptInAnnotation", "LocalVariableName"
)
/**
 * Being a fun interface, it accepts lambdas directly and also behaves as a (RemoteSkipEvent) ->
 * Unit.
 */
public fun interface Func_void_RemoteSkipEvent: (RemoteSkipEvent) -> Unit {
  public override fun invoke(event: RemoteSkipEvent): Unit
}
