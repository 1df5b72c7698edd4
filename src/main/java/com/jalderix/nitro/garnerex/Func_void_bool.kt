package com.jalderix.nitro.garnerex

/**
 * Represents the JavaScript callback `(enabled: Boolean) => void`.
 *
 * A function that does not return any value.
 */
@Suppress(
  "RedundantUnitReturnType", "unused", "ArrayInDataClass", "RedundantVisibilityModifier", "UnnecessaryOptInAnnotation", "LocalVariableName"
)
/**
 * The enabled flag is non-null; implementations see only true or false.
 */
public fun interface Func_void_bool: (Boolean) -> Unit {
  public override fun invoke(enabled: Boolean): Unit
}
