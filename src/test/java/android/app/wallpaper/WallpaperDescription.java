// Host gap: Robolectric 4.18.1's wallpaper shadow names this API 36 class, which android-all 15
// lacks; an empty class lets WallpaperManager load under the test host.
package android.app.wallpaper;

public final class WallpaperDescription {
}
