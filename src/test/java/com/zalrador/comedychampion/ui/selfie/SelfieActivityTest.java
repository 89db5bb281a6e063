/*
 * Robolectric tests of the selfie screen. Camera and storage permissions are granted before each
 * test, then SelfieActivity is launched and the test waits until its frame list fills from the
 * backend. The tests then press the capture and flash buttons and check the toast, the next Intent
 * or the CameraView state. A capture needs a frame chosen and an external directory added first,
 * because the combined picture is written to a file whose path goes to SelfieShareSaveActivity as
 * an extra. A failing frames request must show as a toast.
 */
package com.zalrador.comedychampion.ui.selfie;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Flash;
import com.zalrador.comedychampion.AppTestBase;
import com.zalrador.comedychampion.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

public class SelfieActivityTest extends AppTestBase {

    /**
     * Granted before any launch, so the activity already holds both permissions when it starts.
     */
    @Before
    public void grantCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private SelfieActivity launchWithFrames() {
        SelfieActivity selfie = launch(SelfieActivity.class);
        RecyclerView frames = selfie.findViewById(R.id.rvFrameList);
        // Child 1 is clicked by the capture test, and it only exists once both frames are bound.
        waitFor("the stub's frames", () -> frames.getChildCount() == 2);
        return selfie;
    }

    @Test
    public void captureCombinesThePictureWithTheChosenFrame() throws Exception {
        SelfieActivity selfie = launchWithFrames();

        // A capture before any frame is chosen is refused with a toast.
        selfie.findViewById(R.id.ivCameraCapture).performClick();
        assertEquals("Please select the frame", toastText());

        RecyclerView frames = selfie.findViewById(R.id.rvFrameList);
        frames.getChildAt(1).performClick();
        // The chosen frame's image arrives after the click. Capturing before
        // getSelectedFrameBitmap is set would give the no-frame toast again.
        waitFor("the frame image", () -> selfie.getSelectedFrameBitmap() != null);
        // A phone has external media storage; Robolectric has none until one is added.
        ShadowEnvironment.addExternalDir("sdcard");
        selfie.findViewById(R.id.ivCameraCapture).performClick();

        Intent next = nextStarted(selfie);
        assertEquals(SelfieShareSaveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("#GrinmarkStage,#TeamMira", next.getStringExtra(SelfieShareSaveActivity.HASH_TAG));
        File photo = new File(next.getStringExtra(SelfieShareSaveActivity.FILE_PATH));
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(photo)) {
            assertEquals(4, in.read(head));
        }
        // These are the first four bytes of the PNG file signature, so the combined picture is
        // written as PNG.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
        // The frame (24x24 in the stub) is stretched over the picture, which has the camera view's size.
        Bitmap saved = BitmapFactory.decodeFile(photo.getPath());
        CameraView camera = selfie.findViewById(R.id.cameraView);
        // Without this check, a camera view no larger than the 24-pixel frame could pass the two
        // size checks even if the frame were saved unscaled.
        assertTrue(camera.getWidth() > 24);
        assertEquals(camera.getWidth(), saved.getWidth());
        assertEquals(camera.getHeight(), saved.getHeight());
    }

    @Test
    public void flashButtonCyclesOffOnAuto() {
        // This test doesn't wait for the frames, because the flash state doesn't depend on them.
        SelfieActivity selfie = launch(SelfieActivity.class);
        CameraView camera = selfie.findViewById(R.id.cameraView);

        // The flash starts at OFF, so three clicks walk ON, AUTO and back to OFF.
        selfie.findViewById(R.id.ivCameraFlash).performClick();
        assertEquals(Flash.ON, camera.getFlash());
        selfie.findViewById(R.id.ivCameraFlash).performClick();
        assertEquals(Flash.AUTO, camera.getFlash());
        selfie.findViewById(R.id.ivCameraFlash).performClick();
        assertEquals(Flash.OFF, camera.getFlash());
    }

    @Test
    public void serverErrorIsShown() {
        // This is set before launch, so the activity's first frames request already gets code 500
        // with this message. The toast shows the message after the "ERROR : " prefix.
        backend.failWith(500, "Frames unavailable");

        launch(SelfieActivity.class);

        waitFor("the error toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals("ERROR : Frames unavailable", toastText());
    }
}
