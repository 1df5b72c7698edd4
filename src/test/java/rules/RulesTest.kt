/*
 * Checks the rule classes behind playback, browsing and artwork without a player: buffer
 * thresholds, the two audio processors, enum and rating mappers, artwork URIs and their file
 * allow-list, URI schemes, request-config merging, the retry policy and route matching. Each test
 * calls a class directly and asserts values at or next to its limits. ArtworkSecurityConfig and
 * the other mappers are shared singletons, so a test that reconfigures one puts it back at the
 * end.
 */
package rules

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.common.audio.AudioProcessor.AudioFormat
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo
import app.buffer.BufferConfig
import app.buffer.BufferLoadControl
import app.buffer.RequestConfigDataSource
import app.buffer.RetryLoadErrorPolicy
import app.buffer.DownsamplingAudioProcessor
import com.jalderix.nitro.garnerex.AndroidAudioContentType
import com.jalderix.nitro.garnerex.Browser
import com.jalderix.nitro.garnerex.HttpMethod
import com.jalderix.nitro.garnerex.PlaybackState
import com.jalderix.nitro.garnerex.RepeatMode
import com.jalderix.nitro.garnerex.RequestConfig
import com.jalderix.nitro.garnerex.StarRating
import com.jalderix.nitro.garnerex.Variant_HeartRating_ThumbsRating_StarRating_PercentageRating
import garnerex.support.ArtworkSecurityConfig
import garnerex.support.ArtworkUriBuilder
import garnerex.support.ContentTypeMapper
import garnerex.support.PlayingStateMapper
import garnerex.support.RatingMapper
import garnerex.support.RepeatModeMapper
import garnerex.support.UriSchemes
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules that playback, browsing and artwork rest on, without a player. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
  /**
   * Buffered time is given in ms and converted to µs for LoadControl.Parameters; the playback
   * position is 0 and playWhenReady is true.
   */
  private fun parameters(bufferedMs: Long, speed: Float = 1f, rebuffering: Boolean = false) = LoadControl.Parameters(
    PlayerId.UNSET, Timeline.EMPTY, LoadControl.EMPTY_MEDIA_PERIOD_ID, 0, bufferedMs * 1000, speed, true, rebuffering, C.TIME_UNSET, C.TIME_UNSET,
  )

  @Test
  fun bufferLoadControlThresholds() {
    // The asserts below show how these positional values act: loading stops at 20000 ms buffered,
    // playback starts at 2000 ms, or 4000 ms after rebuffering, and 3000 ms of back buffer is
    // kept.
    val control = BufferLoadControl(BufferConfig(1000, 20_000, 2000, 4000, 3000))
    // Loading continues only strictly below 20000 ms.
    assertTrue(control.shouldContinueLoading(parameters(19_999)))
    assertFalse(control.shouldContinueLoading(parameters(20_000)))
    assertFalse(control.shouldStartPlayback(parameters(1999)))
    assertTrue(control.shouldStartPlayback(parameters(2000)))
    // The start threshold grows with speed: 2000 × 1.5 = 3000 ms, so 2999 ms is too little.
    assertFalse(control.shouldStartPlayback(parameters(2999, speed = 1.5f)))
    // At half speed, 2000 ms buffered is still enough.
    assertTrue(control.shouldStartPlayback(parameters(2000, speed = 0.5f)))
    assertFalse(control.shouldStartPlayback(parameters(3999, rebuffering = true)))
    // The 3000 ms back buffer is returned in µs.
    assertEquals(3_000_000L, control.getBackBufferDurationUs(PlayerId.UNSET))
    control.resetConfig()
    assertEquals(BufferConfig(), control.config)
    // After the reset, the default config starts playback at 1000 ms buffered.
    assertTrue(control.shouldStartPlayback(parameters(1000)))
  }

  @Test
  fun theDownsamplerCapsTheRateAndPassesOthersThrough() {
    val processor = DownsamplingAudioProcessor()
    // A rate of 44.1 kHz passes through unchanged, so the processor stays inactive.
    assertEquals(44_100, processor.configure(AudioFormat(44_100, 1, C.ENCODING_PCM_16BIT)).sampleRate)
    assertFalse(processor.isActive)
    // 384 kHz is halved to 192 kHz, which turns the processor on.
    assertEquals(192_000, processor.configure(AudioFormat(384_000, 1, C.ENCODING_PCM_16BIT)).sampleRate)
    assertTrue(processor.isActive)
    // Media3 processors read PCM from buffers in native byte order.
    val input = ByteBuffer.allocateDirect(8).order(ByteOrder.nativeOrder())
    listOf(0, 1000, 2000, 3000).forEach { input.putShort(it.toShort()) }
    input.flip()
    processor.queueInput(input)
    val output = processor.output
    // Halving the rate keeps every other sample: 0, 1000, 2000, 3000 become 0 and 2000.
    assertEquals(listOf(0, 2000), (0 until output.remaining() / 2).map { output.getShort(it * 2).toInt() })
    processor.queueEndOfStream()
    assertTrue(processor.isEnded)
  }

  @Test
  fun theVolumeProcessorScalesAndClamps() {
    // VolumeAudioProcessor is reached by reflection, with its constructor made accessible.
    val processor = Class.forName("app.buffer.VolumeAudioProcessor").getDeclaredConstructor().apply { isAccessible = true }.newInstance()
      as androidx.media3.common.audio.BaseAudioProcessor
    processor.configure(AudioFormat(8000, 1, C.ENCODING_PCM_16BIT))
    // The flush after configure makes the configured format active before any input is queued.
    processor.flush()
    // setGainDb is looked up with a boxed Double parameter, hence javaObjectType.
    processor.javaClass.getMethod("setGainDb", Double::class.javaObjectType).invoke(processor, 6.0)
    val input = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).putShort(1000).putShort(30_000)
    input.flip()
    processor.queueInput(input)
    val output = processor.output
    // +6 dB is a factor of 10^(6/20) ≈ 1.995, so 1000 becomes 1995.
    assertEquals(1995, output.getShort(0).toInt())
    // 30000 × 1.995 ≈ 59850 is beyond the 16-bit range and is clamped to 32767.
    assertEquals(Short.MAX_VALUE, output.getShort(2))
  }

  @Test
  fun mappers() {
    // An unknown code such as 7 maps to OFF.
    assertEquals(RepeatMode.OFF, RepeatModeMapper.instance.toRepeatMode(7))
    // Every mode survives the round trip to its code and back.
    RepeatMode.values().forEach { assertEquals(it, RepeatModeMapper.instance.toRepeatMode(RepeatModeMapper.instance.toRepeatCode(it))) }
    assertEquals(C.AUDIO_CONTENT_TYPE_SONIFICATION, ContentTypeMapper.instance.toContentTypeCode(AndroidAudioContentType.SONIFICATION))
    assertEquals(C.AUDIO_CONTENT_TYPE_MUSIC, ContentTypeMapper.instance.toContentTypeCode(AndroidAudioContentType.MUSIC))
    // Buffering while playWhenReady is set counts as both playing and buffering.
    val buffering = PlayingStateMapper.instance.toPlayingState(true, PlaybackState.BUFFERING)
    assertTrue(buffering.playing && buffering.buffering)
    assertFalse(PlayingStateMapper.instance.toPlayingState(true, PlaybackState.ENDED).playing)
    // A StarRatingValue whose first argument is false maps to no rating.
    assertNull(RatingMapper.instance.toRating(media.StarRatingValue(false, 3.0)))
    // A Media3 rating of 4 out of 5 stars maps to StarRating(4.0).
    assertEquals(
      Variant_HeartRating_ThumbsRating_StarRating_PercentageRating.create(StarRating(4.0)),
      RatingMapper.instance.toRating(media.Rating.from(androidx.media3.common.StarRating(5, 4f))!!),
    )
  }

  @Test
  fun artworkUrisAndTheFilesTheyMayOpen() {
    val context = RuntimeEnvironment.getApplication()
    // A file URI is wrapped in the app's artwork content URI, with the source URL-encoded as src.
    val wrapped = ArtworkUriBuilder.instance.toArtworkUri("file:///music/a.png", context)
    assertEquals("content://${context.packageName}.garnerex.artwork/open?src=file%3A%2F%2F%2Fmusic%2Fa.png", wrapped)
    // Wrapping an already wrapped URI leaves it unchanged.
    assertEquals(wrapped, ArtworkUriBuilder.instance.toArtworkUri(wrapped, context))
    assertEquals("https://x/a.png", ArtworkUriBuilder.instance.toArtworkUri("https://x/a.png", context))
    assertEquals(Uri.parse("file:///music/a.png"), ArtworkUriBuilder.instance.extractFileSrc(Uri.parse(wrapped)))
    // extractFileSrc gives null when src is not a file URI.
    assertNull(ArtworkUriBuilder.instance.extractFileSrc(Uri.parse("content://x/open?src=https%3A%2F%2Fx")))

    val root = Files.createTempDirectory("art").toFile()
    // With no list, the cache directory and its subfolders are allowed.
    ArtworkSecurityConfig.instance.configure(context, null)
    assertTrue(ArtworkSecurityConfig.instance.isAllowedFile(File(context.cacheDir, "a/b.png"), context))
    // Matching is by path component, so the sibling folder cacheDir+"2" is refused.
    assertFalse(ArtworkSecurityConfig.instance.isAllowedFile(File(context.cacheDir.path + "2", "b.png"), context))
    // A list replaces the default, which is why the cache directory is refused below.
    ArtworkSecurityConfig.instance.configure(context, listOf("file://${root.path}"))
    assertTrue(ArtworkSecurityConfig.instance.isAllowedFile(File(root, "a.png"), context))
    assertTrue(ArtworkSecurityConfig.instance.isAllowedFile(File(root, "sub/a.png"), context))
    assertFalse(ArtworkSecurityConfig.instance.isAllowedFile(File(root.path + "2", "a.png"), context))
    assertFalse(ArtworkSecurityConfig.instance.isAllowedFile(File(context.cacheDir, "a.png"), context))
    // Restores the default so that later tests see the shared configuration unchanged.
    ArtworkSecurityConfig.instance.configure(context, null)
  }

  @Test
  fun uriSchemes() {
    // Scheme checks ignore case, data: URIs count as local, and a path without a scheme does not.
    assertTrue(UriSchemes.instance.isLocalUri("FILE:///a.wav"))
    assertTrue(UriSchemes.instance.isLocalUri("data:audio/wav;base64,AA=="))
    assertFalse(UriSchemes.instance.isLocalUri("/relative/a.wav"))
    assertFalse(UriSchemes.instance.isLocalUri("https://x/a.wav"))
    assertTrue(UriSchemes.instance.hasUriScheme("https://x"))
    assertFalse(UriSchemes.instance.hasUriScheme("/x"))
  }

  @Test
  fun requestConfigsMergeAndApplyToRequests() {
    // The asserts below show what the positional values hold: a base URL, headers, query
    // parameters and a user agent. The override adds a method, a path, a body and a content type.
    val base = RequestConfig(null, null, "https://api.example/v1/", mapOf("A" to "1", "B" to "1"), mapOf("k" to "v"), null, null, "Agent")
    // The override's values win key by key, so header B becomes 2 while A keeps 1.
    val merged = RequestConfigDataSource.merge(base, RequestConfig(HttpMethod.POST, "/tracks/1", null, mapOf("B" to "2"), null, "{}", "application/json", null))
    val spec = RequestConfigDataSource.apply(merged, DataSpec(Uri.parse("garnerex://track/1")))
    // The path joins the base URL, which ends in "/", with a single slash, and the query map is
    // appended; the request's own garnerex URI is replaced.
    assertEquals("https://api.example/v1/tracks/1?k=v", spec.uri.toString())
    assertEquals(DataSpec.HTTP_METHOD_POST, spec.httpMethod)
    assertEquals("{}", String(spec.httpBody!!))
    assertEquals(mapOf("A" to "1", "B" to "2", "Content-Type" to "application/json", "User-Agent" to "Agent"), spec.httpRequestHeaders)
    val absolute = RequestConfig(null, "https://cdn.example/a.mp3", "https://api.example", null, null, null, null, null)
    // An absolute path ignores the base URL.
    assertEquals("https://cdn.example/a.mp3", RequestConfigDataSource.uriOf(absolute, null).toString())
  }

  /**
   * Reports one IOException for the given task id and returns the retry delay.
   */
  private fun error(policy: RetryLoadErrorPolicy, taskId: Long = 1) =
    policy.getRetryDelayMsFor(LoadErrorInfo(LoadEventInfo(taskId, DataSpec(Uri.EMPTY), 0), MediaLoadData(C.DATA_TYPE_MEDIA), IOException("down"), 1))

  @Test
  fun retryPolicyLimitsWaitsAndRelease() {
    var online = true
    val failures = mutableListOf<Throwable>()
    val limited = RetryLoadErrorPolicy(2, null, { true }, { online }, { failures.add(it) })
    online = false
    // While offline the delay is 1000 ms and the attempt is not counted, so the online errors that
    // follow start again at 1000.
    assertEquals(1000L, error(limited))
    online = true
    // Delays double per attempt, and a third error is past the limit of 2, so TIME_UNSET means no
    // retry.
    assertEquals(listOf(1000L, 2000L, C.TIME_UNSET), (1..3).map { error(limited) })
    assertEquals(2, failures.size)
    // Attempts are counted per task id.
    assertEquals(1000L, error(limited, taskId = 2))
    // Concluding task 1 clears its count.
    limited.onLoadTaskConcluded(1)
    assertEquals(1000L, error(limited))
    limited.release()
    // After release, every error gives up.
    assertEquals(C.TIME_UNSET, error(limited, taskId = 3))
    val timed = RetryLoadErrorPolicy(null, 500, { true }, { true }, null)
    assertEquals(1000L, error(timed))
    org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(600))
    // Once the clock is 600 ms on, past the 500 ms limit, the policy gives up.
    assertEquals(C.TIME_UNSET, error(timed))
    // When the first predicate returns false, no error is retried.
    assertEquals(C.TIME_UNSET, error(RetryLoadErrorPolicy(null, null, { false }, { true }, null)))
    // With a minimum count of Int.MAX_VALUE, Media3 keeps retrying until this policy returns
    // TIME_UNSET.
    assertEquals(Int.MAX_VALUE, timed.getMinimumLoadableRetryCount(C.DATA_TYPE_MEDIA))
  }

  @Test
  fun routePatterns() {
    // :id captures one segment, percent-decoded.
    assertEquals(mapOf("id" to "a b"), Browser.paramsOf("/artists/:id", "/artists/a%20b"))
    assertEquals(emptyMap<String, String>(), Browser.paramsOf("/", "/"))
    // A path with extra segments or a different literal segment does not match and gives null.
    assertNull(Browser.paramsOf("/artists/:id", "/artists/1/albums"))
    assertNull(Browser.paramsOf("/artists/:id", "/albums/1"))
  }
}
