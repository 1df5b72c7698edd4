/*
 * Forwards replay gain in decibels to the held volume processor; while none is held, the call does
 * nothing.
 */
package app.buffer

/**
 * Effects that outlive one audio sink: the volume processor that replay gain goes through.
 */
internal class PlaybackEffects {
  var volumeProcessor: VolumeAudioProcessor? = null

  fun setReplayGainDb(db: Double?) {
    volumeProcessor?.setGainDb(db)
  }
}
