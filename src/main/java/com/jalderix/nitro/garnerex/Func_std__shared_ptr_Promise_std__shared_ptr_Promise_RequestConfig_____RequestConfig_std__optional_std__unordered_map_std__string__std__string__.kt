package com.jalderix.nitro.garnerex

import com.jalderix.nitro.core.Promise

/**
 * Represents the JS function: `(request: RequestConfig, routeParams: Dictionary<string, string> | undefined) => Promise<std::shared_ptr<Promise<RequestConfig>>>`.
 */
fun interface Func_std__shared_ptr_Promise_std__shared_ptr_Promise_RequestConfig_____RequestConfig_std__optional_std__unordered_map_std__string__std__string__: (RequestConfig, Map<String, String>?) -> Promise<Promise<RequestConfig>> {
  /**
   * routeParams may be null when no parameters apply, so implementations must handle that case.
   */
  override fun invoke(request: RequestConfig, routeParams: Map<String, String>?): Promise<Promise<RequestConfig>>
}
