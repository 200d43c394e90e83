package com.taltatix.inventory.wise.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.taltatix.inventory.R;
import com.taltatix.inventory.main.LoginActivity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.wise.WiseTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.central.CentralServer;

public class FaceTest extends WiseTestCase {
    LoginActivity mLogin;

    /** The clerk registers a face from the portrait popup, then signs in again by that face. */
    @Test
    public void setFaceThenLoginByFace() throws Exception {
        grantCamera();
        registerFace(startAs("clerk01", "store123"));
        assertEquals("S001", server.data.find("faces", "userId", "1001").getString("departmentId"));
        assertFalse(server.data.user("clerk01").getString("pictureUrl").isEmpty());

        Global.clear(RuntimeEnvironment.getApplication());
        LoginByFaceActivity face = loginByFace();
        waitUntil(face::isFinishing);
        returnResult(mLogin, face);
        waitUntil(mLogin::isFinishing);
        assertTrue(Global.isLogin(mLogin));
        assertEquals("clerk01", Global.getUserName(mLogin));
        assertTrue(server.calls.contains("user/loginByFace"));
    }

    /** A face nobody registered is refused with the server's message, and nobody is signed in. The device's only camera faces front. */
    @Test
    public void unrecognisedFaceIsRefused() throws Exception {
        grantCamera();
        android.hardware.Camera.CameraInfo front = new android.hardware.Camera.CameraInfo();
        front.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, front);
        LoginByFaceActivity face = loginByFace();
        assertEquals(0, org.robolectric.shadows.ShadowCamera.getLastOpenedCameraId());
        waitForPanel(face, R.id.result_error);
        assertEquals("人脸识别失败：未登记的人脸", ((TextView) face.findViewById(R.id.error_message)).getText().toString());
        assertFalse(server.calls.contains("user/loginByFace"));
        assertFalse(Global.isLogin(face));
    }

    /** A recognised face whose sign-in the server refuses shows the server's message, and nobody is signed in. */
    @Test
    public void refusedSignInByFaceShowsTheMessage() throws Exception {
        grantCamera();
        registerFace(startAs("clerk01", "store123"));
        Global.clear(RuntimeEnvironment.getApplication());
        server.on("user/loginByFace", body -> {
            throw new CentralServer.Fault("账号已停用");
        });
        LoginByFaceActivity face = loginByFace();
        waitForPanel(face, R.id.result_error);
        assertEquals("账号已停用", ((TextView) face.findViewById(R.id.error_message)).getText().toString());
        assertFalse(Global.isLogin(face));
    }

    /** From the app's start: the login screen's face button, and the stub face in front of the camera. */
    LoginByFaceActivity loginByFace() throws Exception {
        mLogin = Robolectric.buildActivity(LoginActivity.class, startedForResult(startApp(), LoginActivity.class).intent).setup().get();
        mLogin.findViewById(R.id.login_by_face).performClick();
        LoginByFaceActivity face = Robolectric.buildActivity(LoginByFaceActivity.class,
                startedForResult(mLogin, LoginByFaceActivity.class).intent).setup().get();
        shoot(face, R.id.face_view, R.id.ok_button, R.drawable.stub_face);
        return face;
    }
}
