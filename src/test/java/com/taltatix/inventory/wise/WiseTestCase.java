/*
 * Helpers for the camera screens' tests: a Camera shadow that keeps the JPEG callback instead of
 * taking a picture, plus steps that grant permissions, set a location fix, wait for results and
 * drive a screen from preview to shot. shoot joins them: it raises the TextureView's surface
 * callback so the screen can open its camera, clears the held callback, clicks the shutter, then
 * hands a drawable's PNG bytes to the callback that click left behind. The held callback is one
 * static field, so shoot needs the click to reach Camera.takePicture synchronously; otherwise its
 * last step throws NullPointerException.
 */
package com.taltatix.inventory.wise;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.view.TextureView;

import com.taltatix.inventory.AppTestCase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;


/**
 * The camera screens' device: Robolectric's camera shadow, holding the shot until the test hands
 * it the picture bytes, as the device would through the view's callback.
 */
@Config(shadows = WiseTestCase.HeldCamera.class)
public abstract class WiseTestCase extends AppTestCase {

    @Implements(Camera.class)
    public static class HeldCamera extends ShadowCamera {
        /**
         * Static so shoot can reach it without the shadow instance; there is one for the whole
         * JVM, which is why shoot clears it before each click.
         */
        static Camera.PictureCallback shot;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Shutter and raw callbacks are dropped, so the screen gets only the onPictureTaken
            // call the test makes later.
            shot = jpeg;
        }
    }

    protected static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The preview surface comes up, then the user taps the shutter and the camera takes this picture. */
    protected static void shoot(Activity screen, int cameraView, int shutter, int picture) throws Exception {
        TextureView view = screen.findViewById(cameraView);
        // Robolectric makes no surface, so the listener is called by hand, with a null
        // SurfaceTexture and the view's current size.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(null, view.getWidth(), view.getHeight());
        HeldCamera.shot = null;
        screen.findViewById(shutter).performClick();
        // The camera argument is null, and the bytes are the drawable's PNG file even though this
        // is the jpeg callback.
        HeldCamera.shot.onPictureTaken(bytes(picture), null);
    }

    /** Whether a request is still under way (a progress dialog shows). */
    protected static boolean busy() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A dismissed progress dialog, any other kind of dialog, or no dialog at all (null fails
        // instanceof) all read as idle.
        return dialog instanceof android.app.ProgressDialog && dialog.isShowing();
    }

    /** Waits until the screen's panel shows and no request is under way. */
    protected static void waitForPanel(Activity screen, int panel) {
        // isShown is false while any ancestor is hidden, so a panel inside a hidden container
        // keeps the wait going.
        waitUntil(() -> screen.findViewById(panel).isShown() && !busy());
    }

    /** The signed-in user registers the stub face from the main screen's portrait popup. */
    protected static com.taltatix.inventory.wise.attendance.SetFaceActivity registerFace(com.taltatix.inventory.main.MainActivity main) throws Exception {
        main.findViewById(com.taltatix.inventory.R.id.portrait_icon).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.taltatix.inventory.R.id.set_face).performClick();
        com.taltatix.inventory.wise.attendance.SetFaceActivity face = follow(main, com.taltatix.inventory.wise.attendance.SetFaceActivity.class);
        shoot(face, com.taltatix.inventory.R.id.face_view, com.taltatix.inventory.R.id.ok_button, com.taltatix.inventory.R.drawable.stub_face);
        waitForPanel(face, com.taltatix.inventory.R.id.result_uploaded);
        return face;
    }

    /** The device's location fix, with the location permission granted. */
    protected static void placeDevice(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Location location = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // Set for the GPS provider only; a screen asking another provider for its last known
        // location gets nothing from this.
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, location);
    }

    protected static String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    /** The picture the camera takes: the placeholder image's own bytes (as in src/main/res, not as packaged). */
    protected static byte[] bytes(int drawable) throws Exception {
        String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(drawable);
        // The path is relative to the working directory, so tests must run from the module folder;
        // R.drawable.stub_face, for example, gives the entry name stub_face and reads
        // src/main/res/drawable/stub_face.png.
        return java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/res/drawable", name + ".png"));
    }
}
