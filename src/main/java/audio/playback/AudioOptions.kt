/*
 * Downsampling defaults to off; the getter returns the constructor flag unchanged.
 */
package audio.playback

/**
 * Audio path options of the setup: the downsampling processor caps high sample rates.
 */
data class AudioOptions(val downsamplingProcessor: Boolean = false) {
  fun isDownsamplingProcessorEnabled() = downsamplingProcessor
}
