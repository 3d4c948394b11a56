package com.velvoria.cynoren;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's wallpaper: keeps the bitmap it is given, which getBitmap reads back. Robolectric's
 * own WallpaperManager shadow needs a class that SDK 35's android-all lacks. Set for every run in
 * robolectric.properties.
 */
@Implements(WallpaperManager.class)
public class DeviceWallpaperManager {

    private Bitmap wallpaper;

    @Implementation
    protected void setBitmap(Bitmap fullImage) {
        wallpaper = fullImage;
    }

    @Implementation
    protected Bitmap getBitmap() {
        return wallpaper;
    }
}
