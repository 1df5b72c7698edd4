/*
 * Resamples PCM audio above 192000 Hz down to exactly 192000 Hz inside a Media3 audio pipeline.
 * configure decides once per format whether the processor is active and fixes speedFactor and
 * bytesPerSample. queueInput then turns each whole input buffer into interpolated output frames,
 * appending them to any output that getOutput has not yet taken. getOutput hands that buffer over
 * and leaves EMPTY_BUFFER behind, which isEnded reads together with the end-of-stream flag. flush
 * drops pending output, and reset also clears the formats, which makes isActive false again.
 */
package app.buffer

import androidx.media3.common.C
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.AudioProcessor.AudioFormat
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * A custom AudioProcessor that caps the sample rate at 192000 Hz, resampling
 * higher-rate input with linear interpolation.
 */
class DownsamplingAudioProcessor : AudioProcessor {
    /**
     * Set only when configure accepts the format; readSample and writeSample read its encoding and
     * frame size from it.
     */
    private var inputAudioFormat: AudioFormat = AudioFormat.NOT_SET
    private var outputAudioFormat: AudioFormat = AudioFormat.NOT_SET
    /**
     * Raised by queueEndOfStream and cleared by flush.
     */
    private var inputEnded = false
    private var outputBuffer: ByteBuffer = AudioProcessor.EMPTY_BUFFER

    /**
     * Input frames per output frame; it is 1.0 while the processor is inactive.
     */
    private var speedFactor: Double = 1.0
    private var bytesPerSample: Int = 0

    /**
     * Only 16-bit PCM or float input above 192000 Hz turns the processor on. All other input
     * passes through unchanged, with the processor inactive.
     */
    override fun configure(inputAudioFormat: AudioFormat): AudioFormat {
        if (inputAudioFormat.encoding !in SUPPORTED_ENCODINGS) {
            reset()
            return inputAudioFormat
        }

        // Guards the division by channelCount a few lines below.
        val channelCount = inputAudioFormat.channelCount
        if (channelCount <= 0) {
            reset()
            return inputAudioFormat
        }

        // With 384000 Hz input, speedFactor below is 2.0, so every other input frame becomes one
        // output frame.
        val maxAudioTrackRate = 192000

        // Number of input frames consumed per output frame
        this.speedFactor = inputAudioFormat.sampleRate.toDouble() / maxAudioTrackRate
        // Computed before the rate check, but reset() sets it back to 0 on pass-through.
        this.bytesPerSample = inputAudioFormat.bytesPerFrame / channelCount

        // If the input rate is already at or below the max, no need for this processor
        if (inputAudioFormat.sampleRate <= maxAudioTrackRate) {
            reset()
            return inputAudioFormat
        }

        this.inputAudioFormat = inputAudioFormat
        // Only the rate changes; channel count and encoding carry over, so the frame size is the
        // same on both sides.
        this.outputAudioFormat =
            AudioFormat(
                maxAudioTrackRate,
                inputAudioFormat.channelCount,
                inputAudioFormat.encoding,
            )
        return this.outputAudioFormat
    }

    /**
     * Active only after configure accepted a rate above 192000 Hz.
     */
    override fun isActive(): Boolean = outputAudioFormat != AudioFormat.NOT_SET

    override fun queueInput(inputBuffer: ByteBuffer) {
        if (!inputBuffer.hasRemaining() || !isActive()) {
            // Moving the position to the limit tells the caller the buffer was consumed, even
            // though nothing was read.
            inputBuffer.position(inputBuffer.limit())
            return
        }

        // Slicing makes absolute reads start at the input's current position, whatever it was.
        val originalInput = inputBuffer.slice().order(NATIVE_ORDER)
        // Integer division drops a trailing partial frame.
        val inputFrameCount = originalInput.remaining() / inputAudioFormat.bytesPerFrame
        if (inputFrameCount == 0) {
            inputBuffer.position(inputBuffer.limit())
            return
        }

        // With 352800 Hz input, speedFactor is 1.8375, so 1000 input frames give ceil(544.2) = 545
        // output frames. At least one frame is always written.
        val outputFrameCount = maxOf(1, ceil(inputFrameCount / speedFactor).toInt())
        val outputSizeBytes = outputFrameCount * inputAudioFormat.bytesPerFrame

        // Allocated at the exact output size, so writeSample never finds this buffer full here.
        var currentOutputBuffer = ByteBuffer.allocateDirect(outputSizeBytes).order(NATIVE_ORDER)
        for (i in 0 until outputFrameCount) {
            // Each call starts sourcePosition at 0, so every buffer is resampled on its own and
            // nothing is carried to the next call. With speedFactor 1.8375, output frame 3 reads
            // position 5.5125: index1 is 5, index2 is 6 and fraction is about 0.51.
            val sourcePosition = i * speedFactor
            val index1 = minOf(inputFrameCount - 1, sourcePosition.toInt())
            // On the last input frame there is no next frame, so it interpolates with itself.
            val index2 = if (index1 < inputFrameCount - 1) index1 + 1 else index1
            val fraction = (sourcePosition - index1).toFloat()

            for (c in 0 until inputAudioFormat.channelCount) {
                val s1 = readSample(originalInput, index1, c)
                val s2 = if (index1 == index2) s1 else readSample(originalInput, index2, c)
                // Linear interpolation: a fraction of 0.25 gives three quarters of s1 plus one
                // quarter of s2.
                writeSample(currentOutputBuffer, s1 + (s2 - s1) * fraction)
            }
        }

        currentOutputBuffer.flip() // Prepares the buffer for reading (getOutput)

        // If there's already output, concatenate, otherwise set as the new buffer
        outputBuffer =
            if (outputBuffer.hasRemaining()) {
                // Output not yet taken by getOutput is kept ahead of the new frames.
                concatBuffers(outputBuffer, currentOutputBuffer)
            } else {
                currentOutputBuffer
            }

        inputBuffer.position(inputBuffer.limit()) // Consume all input
    }

    // Helper for concatenating ByteBuffers
    private fun concatBuffers(
        buffer1: ByteBuffer,
        buffer2: ByteBuffer,
    ): ByteBuffer {
        // require is inline, so these returns leave concatBuffers early: an empty side yields the
        // other buffer.
        require(buffer1.hasRemaining()) { return buffer2 }
        require(buffer2.hasRemaining()) { return buffer1 }

        // Both put calls advance the source buffers to their limits, leaving them drained.
        val totalCapacity = buffer1.remaining() + buffer2.remaining()
        return ByteBuffer
            .allocateDirect(totalCapacity)
            .order(NATIVE_ORDER)
            .apply {
                put(buffer1) // Put data from buffer1
                put(buffer2) // Put data from buffer2
                flip() // Flip for reading
            }
    }

    /**
     * Only marks the end: queueInput already wrote all output for its input, so nothing is left to
     * produce here.
     */
    override fun queueEndOfStream() {
        inputEnded = true
    }

    /**
     * The caller owns the returned buffer; the next queueInput starts a new one instead of
     * appending to it.
     */
    override fun getOutput(): ByteBuffer {
        val result = outputBuffer
        outputBuffer = AudioProcessor.EMPTY_BUFFER // Clear the buffer after retrieving it
        return result
    }

    /**
     * Compared by reference. getOutput and flush store this exact instance, which marks the output
     * as drained.
     */
    override fun isEnded(): Boolean = inputEnded && outputBuffer == AudioProcessor.EMPTY_BUFFER

    /**
     * Keeps the configured formats, so the processor stays active after a flush.
     */
    override fun flush() {
        outputBuffer = AudioProcessor.EMPTY_BUFFER
        inputEnded = false
    }

    /**
     * Clearing outputAudioFormat is what turns isActive false.
     */
    override fun reset() {
        flush()
        inputAudioFormat = AudioFormat.NOT_SET
        outputAudioFormat = AudioFormat.NOT_SET
        speedFactor = 1.0
        bytesPerSample = 0
    }

    private fun readSample(
        buffer: ByteBuffer,
        frameIndex: Int,
        channelIndex: Int,
    ): Float {
        // For stereo 16-bit input, bytesPerFrame is 4 and bytesPerSample is 2, so frame 3, channel
        // 1 starts at byte 14.
        val position = frameIndex * inputAudioFormat.bytesPerFrame + channelIndex * bytesPerSample
        // A read past the buffer yields silence rather than throwing.
        require(position >= 0 && position + bytesPerSample <= buffer.limit()) { return 0.0f }

        return when (inputAudioFormat.encoding) {
            // Dividing by 32768 maps 16-bit samples into [-1, 1).
            C.ENCODING_PCM_16BIT -> buffer.getShort(position) / 32768.0f
            C.ENCODING_PCM_FLOAT -> buffer.getFloat(position)
            else -> 0.0f
        }
    }

    private fun writeSample(
        buffer: ByteBuffer,
        sample: Float,
    ) {
        // Clamping keeps the scaled value within 16-bit range: 1.0 becomes 32767 and -1.0 becomes
        // -32767.
        val finalSample = sample.coerceIn(-1.0f, 1.0f)
        // With no room left, the sample is dropped.
        require(buffer.remaining() >= bytesPerSample) { return }

        when (inputAudioFormat.encoding) {
            C.ENCODING_PCM_16BIT ->
                buffer.putShort((finalSample * 32767.0f).roundToInt().coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt()).toShort())
            C.ENCODING_PCM_FLOAT -> buffer.putFloat(finalSample)
        }
    }

    companion object {
        /**
         * These are the only two encodings that readSample and writeSample can convert.
         */
        private val SUPPORTED_ENCODINGS = setOf(C.ENCODING_PCM_FLOAT, C.ENCODING_PCM_16BIT)
        /**
         * Input slices and output buffers both use the platform's native byte order.
         */
        private val NATIVE_ORDER: ByteOrder = ByteOrder.nativeOrder()
    }
}
