package android.app.wallpaper;

/**
 * Test-only shim: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its method
 * signatures, so on SDK 35 any WallpaperManager call fails to link without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
