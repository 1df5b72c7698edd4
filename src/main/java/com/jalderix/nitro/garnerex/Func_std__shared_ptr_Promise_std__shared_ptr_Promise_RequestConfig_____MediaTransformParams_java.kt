/*
 * Wraps a Kotlin lambda so it satisfies the media transform interface, passing each invoke call to
 * the stored function.
 */
package com.jalderix.nitro.garnerex

import com.jalderix.nitro.core.Promise

/**
 * Represents the JS function: `(params: MediaTransformParams) => Promise<std::shared_ptr<Promise<RequestConfig>>>`.
 * Backed by a Kotlin function.
 */
@Suppress("ClassName")
internal class Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____MediaTransformParams_java(
  private val function: ((MediaTransformParams) -> Promise<Promise<RequestConfig>>)
): Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____MediaTransformParams {
  override fun invoke(params: MediaTransformParams): Promise<Promise<RequestConfig>> {
    // Nothing is unwrapped here; the nested Promise is returned exactly as the lambda built it.
    return this.function(params)
  }
}
