package com.otaliastudios.cameraview;

/** Stand-in for CameraView 1.x's Flash enum. */
public enum Flash {
    OFF, ON, AUTO, TORCH
}
