package com.jalderix.nitro.garnerex

/**
 * Represents the JavaScript callback `(data: [RepeatModeChangedEvent]) => void`.
 *
 * A function that does not return any value.
 */
@Suppress(
  "RedundantUnitReturnType", "unused", "ArrayInDataClass", "RedundantVisibilityModifier", "UnnecessaryOptInAnnotation", "LocalVariableName"
)
public fun interface Func_void_RepeatModeChangedEvent: (RepeatModeChangedEvent) -> Unit {
  /**
   * Unlike the event callbacks, the parameter here is named data; overrides keep that name.
   */
  public override fun invoke(data: RepeatModeChangedEvent): Unit
}
