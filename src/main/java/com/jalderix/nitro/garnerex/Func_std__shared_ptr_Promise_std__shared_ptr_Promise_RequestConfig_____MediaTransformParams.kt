/*
 * Single-method interface, also a Kotlin function type, that maps MediaTransformParams to a
 * Promise resolving to another Promise of RequestConfig, so callers await twice.
 */
package com.jalderix.nitro.garnerex

import com.jalderix.nitro.core.Promise

/**
 * Represents the JS function: `(params: MediaTransformParams) => Promise<std::shared_ptr<Promise<RequestConfig>>>`.
 */
fun interface Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____MediaTransformParams: (MediaTransformParams) -> Promise<Promise<RequestConfig>> {
  override fun invoke(params: MediaTransformParams): Promise<Promise<RequestConfig>>
}
