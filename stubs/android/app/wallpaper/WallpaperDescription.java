// Stand-in for an Android 16 class that Robolectric's wallpaper shadow names and android-all 15
// lacks; without it WallpaperManager.getInstance fails under Robolectric.
package android.app.wallpaper;

/**
 * No members, unlike the Android 16 class, which has a Builder.
 */
public final class WallpaperDescription {
}
