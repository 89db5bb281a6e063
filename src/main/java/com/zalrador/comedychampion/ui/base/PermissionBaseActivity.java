/*
 * Base activity that requests a set of runtime permissions and tells subclasses when the grant
 * state changes. onCreate loads the permission list and records whether all of it is held.
 * onPostCreate either starts a request or reports true at once. onResume compares the current
 * state with the recorded one so that a change is reported. onRequestPermissionsResult shows a
 * snackbar on the first refusal and otherwise records and reports success. Subclasses override
 * getPermissionsToRequest to change the list and onHasPermissionsChanged to react.
 */
package com.zalrador.comedychampion.ui.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;

import io.reactivex.annotations.NonNull;

public class PermissionBaseActivity extends BaseActivity {

    /**
     * Request code that ties results to requests made here; onRequestPermissionsResult ignores
     * results carrying any other code.
     */
    final int CAMERA_STORAGE_PERMISSION = 2053;
    private boolean hadPermissions;
    private String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getPermissionsToRequest();
        // Must run after permissions is set, since hasPermissions treats a null list as fully
        // granted.
        hadPermissions = hasPermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up a change in grant state since the last check, such as one made in system
        // settings, and reports it only when it differs from the recorded value.
        boolean has = hasPermissions();
        if (has != hadPermissions) {
            hadPermissions = has;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                onHasPermissionsChanged(has);
            }
        }
    }

    protected String[] getPermissionsToRequest() {
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has stored the list. Below Android M hasPermissions is always true,
        // so only the callback happens.
        if (!hasPermissions()) {
            requestPermissions();
        } else {
            onHasPermissionsChanged(true);
        }
    }

    /**
     * Returns false at the first permission not granted. Below Android M, or with a null or empty
     * list, it returns true without asking the platform.
     */
    private boolean hasPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissions != null) {
                for (String p : permissions) {
                    if (checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Private no-argument overload. The call inside is Activity's two-argument version, which asks
     * for all listed permissions at once; below M or with a null list nothing happens.
     */
    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissions != null) {
                requestPermissions(permissions, CAMERA_STORAGE_PERMISSION);
            }
        }
    }

    /**
     * Callback for when the set of ungranted permissions change.
     *
     * @param hasPermissions true if there are no ungranted permissions
     */
    protected void onHasPermissionsChanged(boolean hasPermissions) {
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request arrives with empty arrays and counts as cancelled.
        if (requestCode == CAMERA_STORAGE_PERMISSION && grantResults.length > 0) {
            // Stops at the first refusal: one snackbar is shown and the method returns without
            // calling onHasPermissionsChanged or updating hadPermissions.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // True when the user refused but may still be asked, so OK simply asks again.
                    // Otherwise the platform would deny a new request without showing it, so the
                    // action opens this app's details page in system settings.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        getSnackBar("You need to enable camera and storage permission for this features.").setAction("OK", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requestPermissions();
                            }
                        }).show();
                    } else {
                        getSnackBar("Please enable camera and storage permission for the features").setAction("Go to Settings", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent settings = new Intent();
                                settings.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // Builds a package URI from this app's package name, the data
                                // ACTION_APPLICATION_DETAILS_SETTINGS uses to pick the app.
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                settings.setData(uri);
                                startActivity(settings);
                            }
                        }).show();
                    }
                    return;
                }
            }
            // Recorded before the callback, so the onResume that follows the permission dialog
            // sees no change and does not report true a second time.
            hadPermissions = true;
            onHasPermissionsChanged(true);
        }
    }
}
