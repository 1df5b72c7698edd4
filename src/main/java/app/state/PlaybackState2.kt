package app.state

/**
 * Each state is a singleton that prints as its simple class name.
 */
sealed class PlaybackState2 : NamedSingleton() {
    object Idle : PlaybackState2()

    object Loading : PlaybackState2()

    object Ready : PlaybackState2()
}
