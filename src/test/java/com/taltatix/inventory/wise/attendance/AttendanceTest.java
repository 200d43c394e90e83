/*
 * Robolectric tests for attendance: clocking in through the face screen with a location fix and a
 * remark, being stopped without a fix or by an unregistered face, and editing a remark in the
 * history list. Each test signs in through startAs, drives the screens by clicks, and checks both
 * what the screens show and what server.data holds afterwards. openAttendance follows the main
 * screen's cell to AttendanceActivity; attend starts the face screen for a result and shoots the
 * stub_face drawable on it.
 */
package com.taltatix.inventory.wise.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.taltatix.inventory.R;
import com.taltatix.inventory.main.MainActivity;
import com.taltatix.inventory.wise.WiseTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class AttendanceTest extends WiseTestCase {

    AttendanceActivity openAttendance(MainActivity main) {
        main.findViewById(R.id.cell_wise_attendance).performClick();
        return follow(main, AttendanceActivity.class);
    }

    AttendanceByFaceActivity attend(AttendanceActivity attendance) throws Exception {
        attendance.findViewById(R.id.attend).performClick();
        // The face screen is started for a result, which Robolectric only records, so it is built
        // here from the recorded intent; its result reaches attendance only through returnResult.
        AttendanceByFaceActivity byFace = Robolectric.buildActivity(AttendanceByFaceActivity.class,
                startedForResult(attendance, AttendanceByFaceActivity.class).intent).setup().get();
        shoot(byFace, R.id.face_view, R.id.ok_button, R.drawable.stub_face);
        return byFace;
    }

    /** The clerk clocks in by face where the device is, and the remark goes on that record. */
    @Test
    public void clockInByFaceWithRemark() throws Exception {
        grantCamera();
        placeDevice(31.2304, 121.4737);
        MainActivity main = startAs("clerk01", "store123");
        // The face must be registered first; without it the face screen refuses the face, as the
        // next test shows.
        registerFace(main);
        AttendanceActivity attendance = openAttendance(main);
        assertEquals("中山路店", text(attendance, R.id.store_name));
        // The address is the device's fix, not a street address, and longitude comes first, the
        // reverse of placeDevice's argument order.
        assertEquals("[121.4737, 31.2304]", text(attendance, R.id.address));
        ((EditText) attendance.findViewById(R.id.remark)).setText("外出送货");

        // The remark is typed before attend, and the record checked below carries it.
        AttendanceByFaceActivity byFace = attend(attendance);
        waitForPanel(byFace, R.id.result_attendance_ok);
        // startsWith allows more text after the user name.
        assertTrue(text(byFace, R.id.recognized_user).startsWith("clerk01"));
        // The face screen's result is delivered by hand; the success toast waited for next appears
        // only after attendance has it.
        returnResult(attendance, byFace);
        waitUntil(() -> "打卡成功，备注已保存".equals(ShadowToast.getTextOfLatestToast()));

        // Takes the first entry, so the checks rely on the clock-in being the first record in the
        // list.
        JSONObject record = server.data.list("attendanceRecords").getJSONObject(0);
        assertEquals("clerk01", record.getString("userName"));
        assertEquals("[121.4737, 31.2304]", record.getString("address"));
        assertEquals("外出送货", record.getString("remark"));
        // The record separates date and time with a space while the screen shows them on two
        // lines, so the space becomes a newline before comparing.
        assertEquals(record.getString("time").replace(' ', '\n'), text(byFace, R.id.attendance_time));
    }

    /** Without a location fix nobody clocks in; an unregistered face is refused with the server's message. */
    @Test
    public void noLocationOrUnknownFaceGivesNoRecord() throws Exception {
        grantCamera();
        MainActivity main = startAs("clerk01", "store123");
        AttendanceActivity attendance = openAttendance(main);
        // With no location fix the click shows a toast instead of opening the face screen.
        attendance.findViewById(R.id.attend).performClick();
        assertEquals("无法定位，请打开定位后刷新", ShadowToast.getTextOfLatestToast());
        // Drains every activity started for a result until null and checks that none of them is
        // the face screen.
        for (ShadowActivity.IntentForResult s; (s = shadowOf(attendance).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(AttendanceByFaceActivity.class.getName(), s.intent.getComponent().getClassName());
        }

        placeDevice(31.2304, 121.4737);
        // The fix is placed after the screen opened, so refresh_location is clicked to read it.
        attendance.findViewById(R.id.refresh_location).performClick();
        AttendanceByFaceActivity byFace = attend(attendance);
        // This test never registers a face, so recognition fails and the server's message is
        // shown.
        waitForPanel(byFace, R.id.error_attendance);
        assertEquals("人脸识别失败：未登记的人脸", text(byFace, R.id.error_attendance));
        assertTrue(server.data.list("attendanceRecords").isEmpty());
    }

    /** The history lists the clerk's records; a row's remark is edited and saved. */
    @Test
    public void historyRemarkIsEditedAndSaved() {
        // The record goes straight into server.data before any screen opens and is kept as a
        // reference, so the saved remark can later be read from this same object.
        JSONObject record = new JSONObject();
        record.put("sid", "S-1");
        record.put("time", "2026-12-14 08:59:00");
        record.put("userName", "clerk01");
        record.put("realName", "王小明");
        record.put("address", "[121.4737, 31.2304]");
        server.data.list("attendanceRecords").add(record);
        AttendanceActivity attendance = openAttendance(startAs("clerk01", "store123"));
        // The menu handler is called directly with a RoboMenuItem carrying the item's id.
        attendance.onOptionsItemSelected(new RoboMenuItem(R.id.attendance_history));
        AttendanceHistoryActivity history = follow(attendance, AttendanceHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.rcv);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1 && !busy());
        // The RecyclerView creates view holders only once measured and laid out; 320 by 480 gives
        // the single row room.
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 480);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2026-12-14 08:59:00", ((android.widget.TextView) row.findViewById(R.id.time)).getText().toString());

        row.performClick();
        EditText edit = row.findViewById(R.id.remark_edit);
        edit.requestFocus();
        edit.setText("迟到：地铁故障");
        history.onOptionsItemSelected(new RoboMenuItem(R.id.attendance_history_save));
        // The wait reads the object added above, so the save must change that same record in
        // server.data, not add a new one.
        waitUntil(() -> "迟到：地铁故障".equals(record.getString("remark")) && !busy());
        assertTrue(server.calls.contains("user/UpdateSignRecordRemark"));
    }
}
