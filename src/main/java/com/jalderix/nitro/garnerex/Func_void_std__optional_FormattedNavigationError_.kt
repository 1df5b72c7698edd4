package com.jalderix.nitro.garnerex

/**
 * Represents the JavaScript callback `(formattedError: [FormattedNavigationError]?) => void`.
 *
 * A function that does not return any value.
 */
@Suppress(
  "RedundantUnitReturnType", "unused", "ArrayInDataClass", "RedundantVisibilityModifier", "UnnecessaryOptInAnnotation", "LocalVariableName"
)
public fun interface Func_void_std__optional_FormattedNavigationError_: (FormattedNavigationError?) -> Unit {
  /**
   * Null is a valid argument, so implementations must handle the case where no error is given.
   */
  public override fun invoke(formattedError: FormattedNavigationError?): Unit
}
