/*
 * Because the class is sealed, a when over Idle, Loading and Ready needs no else branch.
 */
package app.state

/**
 * Each state is a singleton that prints as its simple class name.
 */
sealed class PlaybackState : NamedSingleton() {
    object Idle : PlaybackState()

    object Loading : PlaybackState()

    object Ready : PlaybackState()
}
