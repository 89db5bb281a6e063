/*
 * Robolectric tests of the share-and-save screen. Before each test an 8x8 PNG is written into the
 * app's external files directory, and the screen is launched with that path and a hashtag as
 * extras. Saving must move the file into a "Comedy Champion" folder under the public Pictures
 * directory, named IMG_ plus eight and six digits and ending in .jpg, and then show a toast.
 * Sharing must start a chooser that wraps an ACTION_SEND with the photo as EXTRA_STREAM. After a
 * save, the stream must point at the moved copy.
 */
package com.zalrador.comedychampion.ui.selfie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.zalrador.comedychampion.AppTestBase;
import com.zalrador.comedychampion.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

public class SelfieShareSaveActivityTest extends AppTestBase {

    private File photo;
    private SelfieShareSaveActivity screen;

    @Before
    public void openWithAPhoto() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "selfie.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Any valid image will do here. The quality of 100 is ignored for PNG, which is
            // lossless.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen = launch(SelfieShareSaveActivity.class, new Intent(RuntimeEnvironment.getApplication(), SelfieShareSaveActivity.class)
                .putExtra(SelfieShareSaveActivity.FILE_PATH, photo.getPath())
                .putExtra(SelfieShareSaveActivity.HASH_TAG, "funny"));
    }

    @Test
    public void saveMovesThePhotoIntoPictures() {
        screen.findViewById(R.id.ivSaveToDevice).performClick();

        // listFiles gives null if the folder was never made, so a failed save shows up here as a
        // NullPointerException rather than as a length mismatch.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Comedy Champion").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("IMG_\\d{8}_\\d{6}\\.jpg"));
        // The source must be gone, because saving moves the file rather than copying it.
        assertFalse(photo.exists());
        assertEquals("Successfully saved to device.", toastText());
    }

    @Test
    public void shareAfterSaveSendsTheSavedPhoto() {
        screen.findViewById(R.id.ivSaveToDevice).performClick();
        screen.findViewById(R.id.ivShare).performClick();

        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Comedy Champion").listFiles()[0];
        // As in the chooser test, the started Intent wraps the send Intent. Its stream must name
        // the moved file, not the deleted original.
        Intent send = nextStarted(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareWithoutFacebookOffersAChooser() {
        // With no save first, the stream points at the original file in the app's external files
        // directory.
        screen.findViewById(R.id.ivShare).performClick();

        Intent chooser = nextStarted(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(photo), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
