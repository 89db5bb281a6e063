package com.otaliastudios.cameraview;

/** Stand-in for CameraView 1.x's Facing enum. */
public enum Facing {
    BACK, FRONT
}
