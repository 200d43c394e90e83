/*
 * Tests the report of differences found at inspection: openReport goes from the receipt screen's
 * inspection tab through the inspection detail to the update screen that lists difference rows.
 * Tapping a row opens a reason dialog, which the helpers fill in order: reason picks the spinner
 * entry, takePhoto or pickPhoto adds an image, and send confirms and uploads. The setup in device
 * prepares storage and permissions that the photo steps rely on. The index and detail fields keep
 * the earlier screens so submitReport can pass results back up to the receipt screen.
 */
package com.taltatix.inventory.ui.store.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.receipt.activity.ReceiptDifferenceDetailActivity;
import com.taltatix.inventory.ui.store.receipt.activity.ReceiptHistoryListActivity;
import com.taltatix.inventory.ui.store.receipt.activity.ReceiptIndexActivity;
import com.taltatix.inventory.ui.store.receipt.activity.ReceiptInspectionDetailActivity;
import com.taltatix.inventory.ui.store.receipt.activity.ReceiptInspectionUpdateActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/** The differences of box W01C000000006 (goods 1001003: 2 shipped, 1 received), with reasons and photos. */
public class ReportTest extends ReceiptTestCase {

    /**
     * Set by openReport, or by differenceSheetDetail for index alone.
     */
    private ReceiptIndexActivity index;
    private ReceiptInspectionDetailActivity detail;

    /**
     * The device: storage mounted with its public folders inside, camera and storage allowed. Each
     * test has new folders, so FileProvider forgets the roots it found for an earlier test.
     */
    @Before
    public void device() throws Exception {
        // The public directories are set to the external storage root, so folders such as Pictures
        // lie inside it; the camera path and the gallery file below both rely on this.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The field is private and static, so it is read through reflection with a null instance,
        // and getDeclaredField throws if it is absent.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Mounted storage is needed before the app writes its photo file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Granting both permissions in advance lets the photo actions start their intents without
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Row 1 of the inspection tab is box W01C000000006; tv_right on its detail sends
     * InspectReportDiff and then opens the update screen, whose difference data is awaited.
     */
    private ReceiptInspectionUpdateActivity openReport() {
        index = openReceipt();
        calls("StoreReceive/GetReceivingList", () -> click(index, R.id.tv_un_inspected));
        clickRow(index.findViewById(R.id.list_store_receiving_index), 1);
        detail = follow(index, ReceiptInspectionDetailActivity.class);
        waitFor("StoreReceive/GetInspectionDetailData", 1);
        calls("StoreReceive/InspectReportDiff", () -> click(detail, R.id.tv_right));
        ReceiptInspectionUpdateActivity update = follow(detail, ReceiptInspectionUpdateActivity.class);
        waitFor("StoreReceive/GetInspectReportDiffData", 1);
        return update;
    }

    /**
     * Encodes a blank 40 by 30 RGB image as PNG, so the app gets bytes it can decode as a real
     * picture.
     */
    private static byte[] picture() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Adds a photo in the open reason dialog: the camera writes it to the file the app hands over. */
    private void takePhoto(Activity activity, View reason) throws Exception {
        reason.findViewById(R.id.tv_receiver_difference_add_photo).performClick();
        dialog().findViewById(R.id.photograph).performClick();
        // The photograph choice starts the camera for a result; its output URI names the app's
        // FileProvider and a path under the external root.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.taltatix.inventory.fileprovider", output.getAuthority());
        assertEquals("/external/Pictures/nbinpic/UserIcon.png", output.getPath());
        // The test plays the camera's part, writing the picture to the file behind that URI.
        File photo = new File(Environment.getExternalStorageDirectory(), "Pictures/nbinpic/UserIcon.png");
        try (OutputStream os = new FileOutputStream(photo)) {
            os.write(picture());
        }
        // The result carries no data, so the app must read the photo from the file it handed over;
        // the intent passed back matches the started request.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /** Adds a photo in the open reason dialog, picked from the gallery. */
    private void pickPhoto(Activity activity, View reason) throws Exception {
        reason.findViewById(R.id.tv_receiver_difference_add_photo).performClick();
        dialog().findViewById(R.id.photo).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The picked file lies in the public Pictures folder, which is new in each test, so its
        // parent is created first.
        File picked = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "gallery.png");
        picked.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(picked)) {
            os.write(picture());
        }
        // The gallery's answer carries the picked file as a file URI in its data.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    /** Chooses a reason in the open reason dialog, waiting for the spinner to report it. */
    private static void reason(View reason, int position) {
        ((Spinner) reason.findViewById(R.id.spinner_content)).setSelection(position);
        // setSelection is handled later on the looper, so the test waits for the spinner to report
        // the position and then idles 100 ms so the selection's UI changes are done.
        waitUntil(() -> ((Spinner) reason.findViewById(R.id.spinner_content)).getSelectedItemPosition() == position);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Sends the open reason dialog's reason and photos. */
    private void send(View reason) {
        // The send button asks for confirmation first, and only the confirm sends the reason and
        // photos.
        reason.findViewById(R.id.btn_store_receiving_sucess).performClick();
        assertEquals("是否提交图片及差异原因", text(dialog(), R.id.tv_dialog_message));
        calls("StoreReceive/SubmitInspectReportDiffReason", ReceiptTestCase::confirm);
        assertEquals("上报单品原因成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Finds a receipt line record in the server data by its id.
     */
    private JSONObject line(String id) {
        return server.data.find("receiptLines", "id", id);
    }

    /** A row's reason "other" needs a remark and a photo; photos come from the camera and the gallery. */
    @Test
    public void reasonWithRemarkAndPhotos() throws Exception {
        ReceiptInspectionUpdateActivity update = openReport();
        ListView rows = update.findViewById(R.id.list_store_receiving_update_right);
        assertEquals(1, rows.getAdapter().getCount());
        // 1 received minus 2 shipped gives -1, shown with four decimals.
        assertEquals("-1.0000", text(row(rows, 0), R.id.tv_receiver_difference_num));
        clickRow(rows, 0);
        View reason = dialog();
        // Position 8 is "other" and is stored as reason 9 below.
        reason(reason, 8);
        // The remark is checked first, then the photos, so each press meets one refusal in that
        // order.
        reason.findViewById(R.id.btn_store_receiving_sucess).performClick();
        assertEquals("原因填写其他，请输入备注信息", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.et_receving_remark_error)).setText("外箱受潮");
        reason.findViewById(R.id.btn_store_receiving_sucess).performClick();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        // Each photo slot stays hidden until a photo fills it: the first after the camera, the
        // second after the gallery.
        assertEquals(View.GONE, reason.findViewById(R.id.tv_receiver_difference_one_photo).getVisibility());
        takePhoto(update, reason);
        assertEquals(View.VISIBLE, reason.findViewById(R.id.tv_receiver_difference_one_photo).getVisibility());
        pickPhoto(update, reason);
        assertEquals(View.VISIBLE, reason.findViewById(R.id.tv_receiver_difference_two_photo).getVisibility());
        send(reason);

        // The row shows the remark, and the line record holds the reason code, the remark and both
        // photos.
        assertEquals("外箱受潮", text(row(rows, 0), R.id.tv_receiver_difference_remark));
        assertEquals("9", line("L9").getString("diffReason"));
        assertEquals("外箱受潮", line("L9").getString("commonReason"));
        assertEquals(2, line("L9").getJSONArray("photos").size());
    }

    /** A row with a reason shows what was reported, with its photos; "modify" opens the reason again. */
    @Test
    public void viewReportedDifference() throws Exception {
        ReceiptInspectionUpdateActivity update = openReport();
        ListView rows = update.findViewById(R.id.list_store_receiving_update_right);
        clickRow(rows, 0);
        View reason = dialog();
        // Position 1 is shown later as the reason, and with one photo only the first slot is
        // visible.
        reason(reason, 1);
        pickPhoto(update, reason);
        send(reason);

        // The dialog from before stays the latest until the new one shows, so the test waits for
        // the latest dialog to change.
        Dialog before = ShadowDialog.getLatestDialog();
        clickRow(rows, 0);
        waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        View shown = dialog();
        assertEquals("原因：少货", text(shown, R.id.tv_receving_warehouse_name));
        assertEquals("物流处理意见：无", text(shown, R.id.tv_receving_warehouse_remark));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.tv_receiver_difference_one_photo).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.tv_receiver_difference_two_photo).getVisibility());
        assertTrue(((android.widget.ImageView) shown.findViewById(R.id.tv_receiver_difference_one_photo)).getDrawable() != null);
        // The stored URL of the first photo ends with a file name built from the line id and index
        // 0.
        assertTrue(line("L9").getJSONArray("uploadPhotoUrl").getString(0).endsWith("/files/diff-L9-0.jpg"));

        // Modify asks for confirmation, then replaces the view with an editable reason dialog that
        // has the spinner.
        shown.findViewById(R.id.btn_store_receiving_modify).performClick();
        confirm();
        assertNotSame(shown, dialog());
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.spinner_content).getVisibility());
    }

    /** "Add": goods not in the box become difference rows. */
    @Test
    public void addGoodsNotInTheBox() {
        ReceiptInspectionUpdateActivity update = openReport();
        // On the update screen tv_right fetches the goods that are not in the box, 3 here, into a
        // choice dialog.
        calls("StoreReceive/GetNewlyAddInspectReportDiffData", () -> click(update, R.id.tv_right));
        View add = dialog();
        ListView goods = add.findViewById(R.id.list_store_receiving);
        assertEquals(3, goods.getAdapter().getCount());
        // With nothing chosen, OK is refused with a toast.
        add.findViewById(R.id.btn_store_receiving_sucess).performClick();
        assertEquals("请选择商品内容", ShadowToast.getTextOfLatestToast());
        assertEquals("1001005", text(row(goods, 1), R.id.tv_receiver_shop_name));
        clickRow(goods, 1);
        // Choosing row 1 and pressing OK sends the new difference, after which the difference data
        // is loaded a second time.
        calls("StoreReceive/NewlyAddInspectReportDiffData", () -> add.findViewById(R.id.btn_store_receiving_sucess).performClick());
        waitFor("StoreReceive/GetInspectReportDiffData", 2);

        assertEquals("新增差异成功", ShadowToast.getTextOfLatestToast());
        ListView rows = update.findViewById(R.id.list_store_receiving_update_left);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("1001005", text(row(rows, 1), R.id.tv_warehousing_shop_code));
        // The newest receipt line is the added one; it belongs to the box and carries an uploader
        // name.
        JSONObject added = (JSONObject) server.data.list("receiptLines").get(server.data.list("receiptLines").size() - 1);
        assertEquals("W01C000000006", added.getString("containerNo"));
        assertEquals("王小明", added.getString("uploadName"));
    }

    /** Submit: every row needs a reason; the sheet then shows on the differences tab and in the history. */
    @Test
    public void submitReport() throws Exception {
        ReceiptInspectionUpdateActivity update = openReport();
        // Commit is refused while a row has no reason, and the toast names that row's goods code.
        click(update, R.id.btn_receiver_commit);
        assertEquals("请填写商品编号1001003差异原因", ShadowToast.getTextOfLatestToast());
        clickRow(update.findViewById(R.id.list_store_receiving_update_right), 0);
        View reason = dialog();
        // Position 2 is stored as the remark text shown on rows, checked below after the submit.
        reason(reason, 2);
        takePhoto(update, reason);
        send(reason);
        click(update, R.id.btn_receiver_commit);
        calls("StoreReceive/SubmitInspectReportDiffData", ReceiptTestCase::confirm);
        assertEquals("提交差异成功", ShadowToast.getTextOfLatestToast());
        // A successful submit closes the update screen.
        assertTrue(update.isFinishing());
        assertEquals("破损", line("L9").getString("commonReason"));

        // Results are handed back from update to detail, then from detail to index, in that order,
        // and the index then reloads.
        returnResult(detail, update);
        returnResult(index, detail);
        ListView list = index.findViewById(R.id.list_store_receiving_index);
        // The reload is asynchronous: the inspection tab drops to 1 box, and the differences tab
        // then lists 2 sheets with this box first.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        click(index, R.id.tv_un_difference);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("箱号：W01C000000006", text(row(list, 0), R.id.tv_receving_cake_code));

        click(index, R.id.tv_right);
        ReceiptHistoryListActivity history = follow(index, ReceiptHistoryListActivity.class);
        // The history screen lists 3 entries, this box at row 1.
        waitUntil(() -> ((ListView) history.findViewById(R.id.list_receipt_history)).getAdapter().getCount() == 3);
        assertEquals("箱号：W01C000000006", text(row(history.findViewById(R.id.list_receipt_history), 1), R.id.tv_receving_cake_code));
    }

    /** Two differing batches of one goods: each reason stays on its own row, and the report is submitted. */
    @Test
    public void reasonsOfTwoBatchesOfOneGoods() throws Exception {
        // A copy of line L9 with its own id and batch is added before openReport, so the update
        // screen loads two rows for the same goods.
        JSONObject second = (JSONObject) line("L9").clone();
        server.data.list("receiptLines").add(second.fluentPut("id", "L12").fluentPut("batchNo", "B240909"));
        ReceiptInspectionUpdateActivity update = openReport();
        ListView rows = update.findViewById(R.id.list_store_receiving_update_right);
        // Row 1 is filled before row 0 to show that each reason stays on the row that was tapped.
        for (int position : new int[]{1, 0}) {
            clickRow(rows, position);
            View reason = dialog();
            reason(reason, 2);
            pickPhoto(update, reason);
            send(reason);
            assertEquals("破损", text(row(rows, position), R.id.tv_receiver_difference_remark));
        }
        click(update, R.id.btn_receiver_commit);
        calls("StoreReceive/SubmitInspectReportDiffData", ReceiptTestCase::confirm);
        assertEquals("提交差异成功", ShadowToast.getTextOfLatestToast());
    }

    /** A difference sheet's detail, from the differences tab, is edited the same way. */
    @Test
    public void differenceSheetDetail() throws Exception {
        // The differences tab starts with one sheet, whose row shows its report time.
        index = openReceipt();
        ListView list = index.findViewById(R.id.list_store_receiving_index);
        click(index, R.id.tv_un_difference);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("上报时间：2026-12-01 16:20:00", text(row(list, 0), R.id.tv_receving_cake_num));
        clickRow(list, 0);
        ReceiptDifferenceDetailActivity sheet = follow(index, ReceiptDifferenceDetailActivity.class);
        waitFor("StoreReceive/GetInspectReportDiffData", 1);
        ListView rows = sheet.findViewById(R.id.list_store_receiving_update_right);
        assertEquals("少货", text(row(rows, 0), R.id.tv_receiver_difference_remark));

        clickRow(rows, 0);
        // The row tap both fetches the difference detail and opens a dialog, so the test waits for
        // the call and for a showing dialog.
        waitUntil(() -> count("StoreReceive/GetReceiveDiffDetailData") == 1 && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("原因：少货", text(dialog(), R.id.tv_receving_warehouse_name));
        dialog().findViewById(R.id.btn_store_receiving_modify).performClick();
        confirm();
        View reason = dialog();
        reason(reason, 2);
        pickPhoto(sheet, reason);
        send(reason);
        assertEquals("破损", text(row(rows, 0), R.id.tv_receiver_difference_remark));
        // Line L11 of this sheet now holds reason 3, position 2 plus one, and the one picked
        // photo.
        assertEquals("3", line("L11").getString("diffReason"));
        assertEquals(1, line("L11").getJSONArray("photos").size());

        click(sheet, R.id.btn_receiver_commit);
        calls("StoreReceive/SubmitInspectReportDiffData", ReceiptTestCase::confirm);
        assertEquals("提交差异成功", ShadowToast.getTextOfLatestToast());
    }
}
