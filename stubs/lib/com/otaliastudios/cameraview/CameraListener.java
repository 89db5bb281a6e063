package com.otaliastudios.cameraview;

/** Stand-in for CameraView 1.x's CameraListener: only the picture callback the app overrides. */
public abstract class CameraListener {

    public void onPictureTaken(byte[] jpeg) {
    }
}
