/*
 * Defines the abstract React Native bridge contract for the module registered under NAME.
 * Subclasses implement the four JS-callable methods and supply the constants map. The final emit
 * helpers forward named events to JavaScript through the event emitter callback inherited from the
 * base module. getConstants wraps the subclass map and, in debug or internal builds, checks its
 * keys against a fixed declared set before returning it.
 */
package com.renravex.missingcore.music.toys;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.build.ReactBuildConfig;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class NativeMusicGlyphToysSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "MusicGlyphToys";

  public NativeMusicGlyphToysSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public abstract void onCleanUp();

  @ReactMethod
  public abstract void setMatrixArtwork(String searchQuery);

  @ReactMethod
  public abstract void setUpToy();

  @ReactMethod
  public abstract void testEvent(String currentSong, String action1Label, String action2Label);

  /**
   * Each emit helper passes a fixed event name and its payload to the emitter callback, and
   * JavaScript listeners subscribe by that name.
   */
  protected final void emitOnLongPress(ReadableMap value) {
    mEventEmitterCallback.invoke("onLongPress", value);
  }

  protected final void emitOnMount(ReadableMap value) {
    mEventEmitterCallback.invoke("onMount", value);
  }

  protected final void emitOnShortPress(ReadableMap value) {
    mEventEmitterCallback.invoke("onShortPress", value);
  }

  protected final void emitOnTouchDown(ReadableMap value) {
    mEventEmitterCallback.invoke("onTouchDown", value);
  }

  protected final void emitOnTouchUp(ReadableMap value) {
    mEventEmitterCallback.invoke("onTouchUp", value);
  }

  protected abstract Map<String, Object> getTypedExportedConstants();

  @Override
  public final Map<String, Object> getConstants() {
    final Map<String, Object> constants = getTypedExportedConstants();
    // In debug or internal builds, check the exported constants against the declared spec.
    if (ReactBuildConfig.DEBUG || ReactBuildConfig.IS_INTERNAL_BUILD) {
      final Set<String> expectedConstantNames = new HashSet<>(Arrays.asList(
                  "DeviceInfo",
      "GlyphButtonEvent",
      "MatrixAction",
      "isDeviceSupported"));
      // Collects keys that the subclass returns but the spec does not declare. For example, an
      // extra key "Foo" leaves {"Foo"}, and the next check throws.
      final Set<String> constantDiff = new HashSet<>(constants.keySet());
      constantDiff.removeAll(expectedConstantNames);
      constantDiff.removeAll(new HashSet<String>());
      if (!constantDiff.isEmpty()) {
        throw new IllegalStateException(String.format("Native Module Flow doesn't declare constants: %s", constantDiff));
      }
      // Reuses the expected set to find declared names the subclass left out. For example,
      // returning only "DeviceInfo" leaves three names, which triggers the throw below.
      expectedConstantNames.removeAll(constants.keySet());
      if (!expectedConstantNames.isEmpty()) {
        throw new IllegalStateException(String.format("Native Module doesn't fill in constants: %s", expectedConstantNames));
      }
    }
    // Outside debug and internal builds, the map is returned without either check.
    return constants;
  }
}
