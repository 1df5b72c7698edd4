package com.jalderix.nitro.garnerex

/**
 * Represents the JavaScript callback `(volume: Double) => void`.
 *
 * A function that does not return any value.
 */
@Suppress(
  "RedundantUnitReturnType", "unused", "ArrayInDataClass", "RedundantVisibilityModifier", "UnnecessaryOptInAnnotation", "LocalVariableName"
)
/**
 * No range is enforced here; any Double, including NaN or infinity, reaches implementations.
 */
public fun interface Func_void_double: (Double) -> Unit {
  public override fun invoke(volume: Double): Unit
}
