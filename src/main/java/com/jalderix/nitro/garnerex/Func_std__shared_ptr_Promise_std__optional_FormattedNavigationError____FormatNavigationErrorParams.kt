/*
 * Single-method interface that also extends the Kotlin function type, so instances are called like
 * lambdas and return a Promise of a possibly null FormattedNavigationError.
 */
package com.jalderix.nitro.garnerex

import com.jalderix.nitro.core.Promise

/**
 * Represents the JS function: `(params: FormatNavigationErrorParams) => Promise<std::optional<FormattedNavigationError>>`.
 */
fun interface Func_std__shared_ptr_Promise_std__optional_FormattedNavigationError____FormatNavigationErrorParams: (FormatNavigationErrorParams) -> Promise<FormattedNavigationError?> {
  override fun invoke(params: FormatNavigationErrorParams): Promise<FormattedNavigationError?>
}
