package com.jalderix.nitro.garnerex

/**
 * Represents the JavaScript callback `(event: [RemoteSeekEvent]) => void`.
 *
 * A function that does not return any value.
 */
@Suppress(
  "RedundantUnitReturnType", "unused", "ArrayInDataClass", "RedundantVisibilityModifier", "UnnecessaryOptInAnnotation", "LocalVariableName"
)
public fun interface Func_void_RemoteSeekEvent: (RemoteSeekEvent) -> Unit {
  /**
   * This override only names the parameter; each implementation supplies the behaviour.
   */
  public override fun invoke(event: RemoteSeekEvent): Unit
}
