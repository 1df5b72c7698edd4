/*
 * Adapts a plain Kotlin lambda to the formatting interface by storing it and passing every invoke
 * call to it.
 */
package com.jalderix.nitro.garnerex

import com.jalderix.nitro.core.Promise

/**
 * Represents the JS function: `(params: FormatNavigationErrorParams) => Promise<std::optional<FormattedNavigationError>>`.
 * Backed by a Kotlin function.
 */
@Suppress("ClassName")
internal class Func_std__shared_ptr_Promise_std__optional_FormattedNavigationError____FormatNavigationErrorParams_java(
  private val function: ((FormatNavigationErrorParams) -> Promise<FormattedNavigationError?>)
): Func_std__shared_ptr_Promise_std__optional_FormattedNavigationError____FormatNavigationErrorParams {
  override fun invoke(params: FormatNavigationErrorParams): Promise<FormattedNavigationError?> {
    // Returns the lambda's Promise as is, so a null result or a thrown exception reaches the
    // caller unchanged.
    return this.function(params)
  }
}
