/*
 * Six spring presets, default, fast and slow, each for spatial and for effects use.
 */
package unnamed;

public enum SpringSpeedPreset {
    DefaultSpatial,
    FastSpatial,
    SlowSpatial,
    DefaultEffects,
    FastEffects,
    SlowEffects
}
