package com.jalderix.nitro.garnerex

/**
 * Represents the JavaScript callback `(event: [RemotePlaySearchEvent]) => void`.
 *
 * A function that does not return any value.
 */
@Suppress(
  "RedundantUnitReturnType", "unused", "ArrayInDataClass", "RedundantVisibilityModifier", "UnnecessaryOptInAnnotation", "LocalVariableName"
)
/**
 * Any matching lambda converts to this interface, and instances can be invoked like ordinary
 * functions.
 */
public fun interface Func_void_RemotePlaySearchEvent: (RemotePlaySearchEvent) -> Unit {
  public override fun invoke(event: RemotePlaySearchEvent): Unit
}
