package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CameraView 1.x's CameraView (the served 2.x has another API, and a camera is a
 * device): a plain view that keeps flash, facing and white balance as state, and whose snapshot
 * is a JPEG of a plain grey frame of the view's size. Only the members the app calls.
 */
public class CameraView extends View {

    private final List<CameraListener> listeners = new ArrayList<>();
    private Flash flash = Flash.OFF;
    private Facing facing = Facing.BACK;
    private WhiteBalance whiteBalance = WhiteBalance.AUTO;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Flash getFlash() {
        return flash;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    public Facing getFacing() {
        return facing;
    }

    public Facing toggleFacing() {
        facing = facing == Facing.BACK ? Facing.FRONT : Facing.BACK;
        return facing;
    }

    public WhiteBalance getWhiteBalance() {
        return whiteBalance;
    }

    public void setWhiteBalance(WhiteBalance whiteBalance) {
        this.whiteBalance = whiteBalance;
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    /** No device to open, close or release. */
    public void start() {
    }

    public void stop() {
    }

    public void destroy() {
    }

    /** Hands every listener a JPEG of a plain frame of the view's size (64x48 before layout). */
    public void captureSnapshot() {
        Bitmap frame = Bitmap.createBitmap(getWidth() > 0 ? getWidth() : 64,
                getHeight() > 0 ? getHeight() : 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Every listener runs inside this call, before it returns, unlike the library, which
        // captures the preview frame on its camera thread and delivers onPictureTaken later on the
        // UI thread.
        for (CameraListener listener : listeners) {
            listener.onPictureTaken(jpeg.toByteArray());
        }
    }
}
