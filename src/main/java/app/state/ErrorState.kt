/*
 * Fixed error states that print and hash by their class name.
 */
package app.state

sealed class ErrorState : NamedSingleton() {
    object Paused : ErrorState()

    object Stopped : ErrorState()

    object Ended : ErrorState()
}
