/*
 * Scales 16-bit or float PCM by a linear gain as a Media3 audio processor, rejecting other
 * encodings and passing the format through unchanged. queueInput fills an output buffer the same
 * size as the input, copying directly at unity gain and otherwise clamping each scaled sample to
 * its encoding's range. setGainDb converts decibels to that gain and flushes pending data when the
 * value changes.
 */
package app.buffer

import androidx.media3.common.C
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.BaseAudioProcessor
import java.nio.ByteBuffer
import kotlin.math.pow

internal class VolumeAudioProcessor : BaseAudioProcessor() {
    companion object {
        private val SUPPORTED_ENCODINGS = setOf(C.ENCODING_PCM_16BIT, C.ENCODING_PCM_FLOAT)
    }

    private var gain: Float = 1f

    override fun onConfigure(inputAudioFormat: AudioProcessor.AudioFormat): AudioProcessor.AudioFormat {
        if (inputAudioFormat.encoding !in SUPPORTED_ENCODINGS) {
            throw AudioProcessor.UnhandledAudioFormatException(inputAudioFormat)
        }
        return inputAudioFormat
    }

    override fun queueInput(inputBuffer: ByteBuffer) {
        val position = inputBuffer.position()
        val limit = inputBuffer.limit()
        val remaining = limit - position
        val buffer = replaceOutputBuffer(remaining)

        if (gain == 1f) {
            // Fast path: just copy
            buffer.put(inputBuffer.slice())
        } else {
            when (inputAudioFormat.encoding) {
                C.ENCODING_PCM_16BIT -> applyGainShort(inputBuffer, buffer)
                C.ENCODING_PCM_FLOAT -> applyGainFloat(inputBuffer, buffer)
                else -> {
                    // Should not reach here due to onConfigure() validation; consume the
                    // input without producing output
                    inputBuffer.position(limit)

                    return
                }
            }
        }

        // Flipping makes the written samples readable downstream, and moving the input position to
        // its limit marks the input as fully consumed.
        buffer.flip()
        inputBuffer.position(limit)
    }

    private fun applyGainShort(
        input: ByteBuffer,
        output: ByteBuffer,
    ) {
        val sampleCount = input.remaining() / 2
        for (i in 0 until sampleCount) {
            val sample = input.short
            // Clamping stops overflow from wrapping around: at gain 2, a sample of 20000 becomes
            // 40000 and is clamped to 32767.
            val scaled = (sample * gain).toInt().coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt())
            output.putShort(scaled.toShort())
        }
    }

    private fun applyGainFloat(
        input: ByteBuffer,
        output: ByteBuffer,
    ) {
        val sampleCount = input.remaining() / 4
        for (i in 0 until sampleCount) {
            val sample = input.float
            output.putFloat((sample * gain).coerceIn(-1f, 1f))
        }
    }

    fun setGainDb(db: Double?) {
        // Null means unity, and otherwise the gain is 10^(dB/20), so 6 dB gives about 1.995 and
        // -20 dB gives 0.1.
        val newGain = if (db == null) 1f else 10f.pow(db.toFloat() / 20f)
        if (newGain == gain) return
        gain = newGain
        flush()
    }
}
