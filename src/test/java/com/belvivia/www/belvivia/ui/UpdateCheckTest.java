package com.belvivia.www.belvivia.ui;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Test
    public void newerVersionDownloadsAndInstallsAfterStoragePermission() throws Exception {
        // setAppVersion(2) makes the server report a newer version, so MainActivity offers an
        // update on startup.
        TestSupport.server().setAppVersion(2);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The version check finishes later than setup, so the test waits for the dialog.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());

        TestSupport.click(dialog.findViewById(R.id.dialog_confirm));
        TestSupport.settle();
        // Confirming asks for storage write permission before downloading.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // The permission result is delivered by calling the callback directly after granting it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        // A one-element array lets the lambda keep the intent it finds.
        Intent[] install = new Intent[1];
        // Started activities are drained until a VIEW intent appears; anything else started first
        // is skipped.
        TestSupport.waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                install[0] = next; // the permission request may come before it
            }
            return install[0] != null;
        });
        // The install intent goes through the app's FileProvider to a file in the external cache
        // dir. Its bytes must equal what the server served.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("com.belvivia.www.belvivia.fileprovider", install[0].getData().getAuthority());
        File apk = new File(app.getExternalCacheDir(), install[0].getData().getLastPathSegment());
        assertEquals("PK stand-in apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void sameVersionShowsNothing() throws Exception {
        // At the server's default version, no dialog may appear once startup settles.
        TestSupport.server();
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.settle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
