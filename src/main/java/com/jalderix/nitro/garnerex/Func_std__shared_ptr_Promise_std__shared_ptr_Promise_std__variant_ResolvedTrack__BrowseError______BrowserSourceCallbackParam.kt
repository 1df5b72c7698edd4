package com.jalderix.nitro.garnerex

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.Promise

/**
 * Represents the JS callback `(param: BrowserSourceCallbackParam) => Promise<ResolvedTrack | BrowseError>`.
 * This can be either called from JS, or to JS from C++/Swift.
 */
@DoNotStrip
@Keep
@Suppress(
  "RedundantVisibilityModifier", "ConvertSecondaryConstructorToPrimary",
  "CanBeParameter", "MemberVisibilityCanBePrivate", "LocalVariableName",
  "RedundantSuppression", "USELESS_CAST", "UNCHECKED_CAST", "FunctionName")
fun interface Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__variant_ResolvedTrack__BrowseError______BrowserSourceCallbackParam: (BrowserSourceCallbackParam) -> Promise<Promise<BrowseResult>> {
  /**
   * BrowseResult holds either a ResolvedTrack or a BrowseError, matching the union above; the
   * outer promise resolves with the inner one.
   */
  override fun invoke(param: BrowserSourceCallbackParam): Promise<Promise<BrowseResult>>
}
