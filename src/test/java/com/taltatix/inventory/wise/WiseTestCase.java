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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The camera screens' device: Robolectric's camera shadow, holding the shot until the test hands
 * it the picture bytes, as the device would through the view's callback.
 */
@Config(shadows = WiseTestCase.HeldCamera.class)
public abstract class WiseTestCase extends AppTestCase {

    @Implements(Camera.class)
    public static class HeldCamera extends ShadowCamera {
        static Camera.PictureCallback shot;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            shot = jpeg;
        }
    }

    protected static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The preview surface comes up, then the user taps the shutter and the camera takes this picture. */
    protected static void shoot(Activity screen, int cameraView, int shutter, int picture) throws Exception {
        TextureView view = screen.findViewById(cameraView);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(null, view.getWidth(), view.getHeight());
        HeldCamera.shot = null;
        screen.findViewById(shutter).performClick();
        HeldCamera.shot.onPictureTaken(bytes(picture), null);
    }

    /** Whether a request is still under way (a progress dialog shows). */
    protected static boolean busy() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog instanceof android.app.ProgressDialog && dialog.isShowing();
    }

    /** Waits until the screen's panel shows and no request is under way. */
    protected static void waitForPanel(Activity screen, int panel) {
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

    protected static byte[] bytes(int drawable) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(drawable)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
