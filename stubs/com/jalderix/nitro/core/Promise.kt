// Stand-in for the Nitro runtime's Promise, which cannot be had under this name: a value that is
// resolved or rejected once, that callers chain on or await.
package com.jalderix.nitro.core

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class Promise<T> {
  private var settled = false
  private var result: Result<T>? = null
  private val listeners = mutableListOf<(Result<T>) -> Unit>()

  fun resolve(result: T) = settle(Result.success(result))

  fun reject(error: Throwable) = settle(Result.failure(error))

  private fun settle(outcome: Result<T>) {
    val waiting = synchronized(this) {
      if (settled) return
      settled = true
      result = outcome
      listeners.toList().also { listeners.clear() }
    }
    waiting.forEach { it(outcome) }
  }

  private fun listen(listener: (Result<T>) -> Unit): Promise<T> {
    val outcome = synchronized(this) { result ?: return this.also { listeners.add(listener) } }
    listener(outcome)
    return this
  }

  fun then(listener: (T) -> Unit): Promise<T> = listen { it.onSuccess(listener) }

  fun catch(listener: (Throwable) -> Unit): Promise<T> = listen { it.onFailure(listener) }

  suspend fun await(): T = suspendCancellableCoroutine { continuation ->
    listen { outcome -> outcome.fold({ continuation.resume(it) }, { continuation.resumeWithException(it) }) }
  }

  companion object {
    fun <T> resolved(result: T): Promise<T> = Promise<T>().apply { resolve(result) }

    fun <T> rejected(error: Throwable): Promise<T> = Promise<T>().apply { reject(error) }
  }
}
