package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Stand-in for CameraView 1.x's CameraUtils: decodes the picture bytes with BitmapFactory. */
public class CameraUtils {

    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * Calls back at once on the calling thread with BitmapFactory's plain decode, unlike the
     * library, which decodes on a background thread, applies the EXIF orientation and then calls
     * back on the original thread.
     */
    public static void decodeBitmap(byte[] source, BitmapCallback callback) {
        callback.onBitmapReady(BitmapFactory.decodeByteArray(source, 0, source.length));
    }
}
