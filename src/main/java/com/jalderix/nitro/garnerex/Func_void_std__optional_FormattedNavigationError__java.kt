package com.jalderix.nitro.garnerex

@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "RedundantVisibilityModifier",
)
/**
 * Represents the JavaScript callback `(formattedError: [FormattedNavigationError]?) => void`.
 * Backed by a Kotlin function.
 */
public class Func_void_std__optional_FormattedNavigationError__java(private val function: (formattedError: FormattedNavigationError?) -> Unit): Func_void_std__optional_FormattedNavigationError_ {
  /**
   * Null reaches the wrapped function untouched, so the lambda itself decides what a missing error
   * means.
   */
  override fun invoke(formattedError: FormattedNavigationError?) {
    return function(formattedError)
  }
}
