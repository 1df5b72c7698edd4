/*
 * Builds the audio sink for a Media3 renderers factory by assembling a processor chain in which
 * optional downsampling runs before a volume processor. The volume processor is kept on the shared
 * effects object. It is created only when that field is still null and is reused on later sink
 * builds, so the holder of effects can adjust the live chain's gain.
 */
package app.buffer

import audio.playback.AudioOptions
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import android.content.Context

internal class ProcessorChainFactory(
    private val options: AudioOptions,
    private val effects: PlaybackEffects,
    context: Context,
) : DefaultRenderersFactory(context) {
    override fun buildAudioSink(
        context: Context,
        enableFloatOutput: Boolean,
        enableAudioTrackPlaybackParams: Boolean,
    ): AudioSink {
        val processors = mutableListOf<AudioProcessor>()
        // When enabled, downsampling runs before volume in the chain.
        if (options.isDownsamplingProcessorEnabled()) processors.add(DownsamplingAudioProcessor())
        if (effects.volumeProcessor == null) {
            effects.volumeProcessor = VolumeAudioProcessor()
        }
        // Reusing the stored instance keeps its gain when the sink is rebuilt, instead of
        // resetting to unity.
        processors.add(effects.volumeProcessor!!)
        return DefaultAudioSink.Builder(context)
            .setAudioProcessorChain(DefaultAudioSink.DefaultAudioProcessorChain(*processors.toTypedArray()))
            .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
            .build()
    }
}
