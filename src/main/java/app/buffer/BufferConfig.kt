/*
 * Groups buffering durations in milliseconds; by default, the minimum and maximum buffer are both
 * 50000.
 */
package app.buffer

data class BufferConfig(
    val minBufferMs: Int = 50000,
    val maxBufferMs: Int = 50000,
    val bufferForPlaybackMs: Int = 1000,
    val bufferForPlaybackAfterRebufferMs: Int = 2000,
    val backBufferMs: Int = 0
)
