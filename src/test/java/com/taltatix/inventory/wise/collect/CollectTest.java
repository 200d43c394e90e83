/*
 * Robolectric tests for picture collection: an ID card is shot, cropped and uploaded, and a
 * prescription is either uploaded as shot (handwritten) or read by OCR first (printed), with a
 * dialog to retake or save. The shutter passed to shoot picks the path, since
 * handwritten_prescription and printed_prescription are separate buttons on the same screen.
 * Results are checked in server.data lists, comparing the posted Base64 text with the Base64 of
 * the drawable's own PNG bytes.
 */
package com.taltatix.inventory.wise.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.taltatix.inventory.R;
import com.taltatix.inventory.main.MainActivity;
import com.taltatix.inventory.wise.WiseTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CollectTest extends WiseTestCase {

    /**
     * NO_WRAP gives one line without breaks, so it can be compared with the posted text character
     * for character.
     */
    static String base64(int drawable) throws Exception {
        return Base64.encodeToString(bytes(drawable), Base64.NO_WRAP);
    }

    /** The clerk takes an ID card; the cropped picture is uploaded for the store. */
    @Test
    public void idCardIsCroppedAndUploaded() throws Exception {
        grantCamera();
        MainActivity main = startAs("clerk01", "store123");
        main.findViewById(R.id.cell_wise_collect_id_card).performClick();
        CollectIdCardActivity idCard = follow(main, CollectIdCardActivity.class);
        shoot(idCard, R.id.picture_view, R.id.ok_button, R.drawable.stub_idcard);
        waitForPanel(idCard, R.id.result_uploaded);
        JSONObject posted = server.data.list("idCards").getJSONObject(0);
        assertEquals("S001", posted.getString("storeNo"));
        assertEquals("1001", posted.getString("userId"));
        assertFalse(posted.getString("base64Bmp").isEmpty());
        // It differs from the raw picture's Base64, so what was uploaded is the cropped image, not
        // the bytes shot.
        assertNotEquals(base64(R.drawable.stub_idcard), posted.getString("base64Bmp"));
    }

    CollectPrescriptionActivity openPrescription() {
        MainActivity main = startAs("clerk01", "store123");
        main.findViewById(R.id.cell_wise_collect_prescription).performClick();
        return follow(main, CollectPrescriptionActivity.class);
    }

    /** A handwritten prescription is uploaded as it is, without OCR. */
    @Test
    public void handwrittenIsUploadedAsItIs() throws Exception {
        grantCamera();
        CollectPrescriptionActivity prescription = openPrescription();
        shoot(prescription, R.id.picture_view, R.id.handwritten_prescription, R.drawable.stub_face);
        waitForPanel(prescription, R.id.result_uploaded);
        JSONObject posted = server.data.list("prescriptions").getJSONObject(0);
        // Equal to the raw PNG's Base64, so the handwritten path uploads the bytes unchanged.
        assertEquals(base64(R.drawable.stub_face), posted.getString("base64Bmp"));
        assertFalse(posted.getBooleanValue("ocr"));
        // No confirmation dialog appears on the handwritten path.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    /** A printed one goes through OCR: its fields show for confirmation; retaking restarts, saving keeps them. */
    @Test
    public void printedIsReadByOcrThenRetakenAndSaved() throws Exception {
        grantCamera();
        CollectPrescriptionActivity prescription = openPrescription();
        AlertDialog confirm = printed(prescription);
        assertEquals("张三", ((TextView) confirm.findViewById(R.id.name)).getText().toString());
        assertEquals("男\t 年龄：45", ((TextView) confirm.findViewById(R.id.gender)).getText().toString());
        assertEquals("上呼吸道感染", ((TextView) confirm.findViewById(R.id.diagnosis)).getText().toString());

        // The negative button retakes: the screen finishes, and the test follows the new
        // CollectPrescriptionActivity that it started.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitUntil(prescription::isFinishing);
        CollectPrescriptionActivity retaken = follow(prescription, CollectPrescriptionActivity.class);
        // The second printed shot is confirmed with the positive button, which saves.
        printed(retaken).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForPanel(retaken, R.id.result_uploaded);
        JSONObject saved = server.data.list("savedPrescriptions").getJSONObject(0);
        assertEquals("RX20261201001", saved.getString("no"));
        assertEquals("S001", saved.getString("storeNo"));
        assertEquals("1001", saved.getString("userId"));
        // Both printed shots posted their picture, the retaken one too, while only the confirmed
        // one reached savedPrescriptions.
        assertEquals(2, server.data.list("prescriptions").size());
    }

    /** A printed picture that OCR can't read is refused with the app's message. */
    @Test
    public void unreadablePrintedIsRefused() throws Exception {
        grantCamera();
        CollectPrescriptionActivity prescription = openPrescription();
        // stub_face through the printed path yields no fields, and the screen shows its own
        // message rather than a server one.
        shoot(prescription, R.id.picture_view, R.id.printed_prescription, R.drawable.stub_face);
        waitForPanel(prescription, R.id.result_error);
        assertEquals("电脑处方识别失败", text(prescription, R.id.error_message));
    }

    static AlertDialog printed(CollectPrescriptionActivity prescription) throws Exception {
        // stub_idcard is the picture that yields the fields the tests assert.
        shoot(prescription, R.id.picture_view, R.id.printed_prescription, R.drawable.stub_idcard);
        // The wait needs both the AlertDialog and no progress dialog, since busy reads only the
        // latest dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !busy());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
