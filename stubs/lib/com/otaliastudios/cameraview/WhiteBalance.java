package com.otaliastudios.cameraview;

/** Stand-in for CameraView 1.x's WhiteBalance enum: only the value the app sets. */
public enum WhiteBalance {
    AUTO
}
