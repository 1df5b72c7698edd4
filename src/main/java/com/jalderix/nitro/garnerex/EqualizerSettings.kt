/*
 * Immutable snapshot of equalizer state: per-band levels and center frequencies, the band level
 * limits, an enabled flag, and preset names with an optional active preset.
 */
package com.jalderix.nitro.garnerex

/**
 * The data-class equals compares the array fields by reference, so two settings with the same band
 * contents are still unequal.
 */
data class EqualizerSettings(
  val activePreset: String?,
  val bandCount: Double,
  val bandLevels: DoubleArray,
  val centerBandFrequencies: DoubleArray,
  val enabled: Boolean,
  val lowerBandLevelLimit: Double,
  val presets: Array<String>,
  val upperBandLevelLimit: Double
) {
  companion object {
    @JvmStatic
    private fun fromCpp(activePreset: String?, bandCount: Double, bandLevels: DoubleArray, centerBandFrequencies: DoubleArray, enabled: Boolean, lowerBandLevelLimit: Double, presets: Array<String>, upperBandLevelLimit: Double): EqualizerSettings {
      return EqualizerSettings(activePreset, bandCount, bandLevels, centerBandFrequencies, enabled, lowerBandLevelLimit, presets, upperBandLevelLimit)
    }
  }
}
