/*
 * Drives a camera screen that photographs a prescription, uploads it and, for printed
 * prescriptions, lets the user check and save the recognized fields. A click on one of two capture
 * buttons moves `mState` from `PREVIEW` through `TAKING`, `TAKEN` and `UPLOADING`. The state then
 * ends in `UPLOADED` or `UPLOAD_FAILED`, or goes on to `CONFIRM`, `SAVING_OCR` and `SAVED_OCR` or
 * `SAVED_OCR_FAILED`. Each transition is followed by `updateStatus`, which picks the result panel
 * from the state. Two `AsyncTask`s do the network calls and hand results back on the UI thread.
 */
package com.taltatix.inventory.wise.collect;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.taltatix.inventory.BuildConfig;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityWiseCollectPrescriptionBinding;
import com.taltatix.inventory.model.UserModel;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.RequestCodes;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.ActivityUtil;
import com.taltatix.inventory.wise.model.PrescriptionOcrModel;
import com.taltatix.inventory.wise.view.CameraSizesFitterBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class CollectPrescriptionActivity extends AppCompatActivity
        implements View.OnClickListener {

    public static final String TAG = CollectPrescriptionActivity.class.getSimpleName();
    private static final boolean SAVE_PICTURES = false;
    /**
     * Current step of the capture flow; it gates `takePicture` and `clickFinish` and selects what
     * `updateStatus` shows.
     */
    private volatile int mState = State.INIT;

    ActivityWiseCollectPrescriptionBinding mBinding;
    /**
     * JPEG bytes of the last shot, stored before the upload task starts because its background
     * method reads them from here.
     */
    byte[] mBmpData;
    Bitmap mPicture;
    /**
     * Null whenever no progress dialog is showing; `putPrescription` and `saveOcr` create one only
     * when this is null.
     */
    ProgressDialog mProgressDialog = null;
    final CameraSizesFitter mCameraSizesFitter = new CameraSizesFitter();
    /**
     * Set per shot before the upload task runs; the task sends it to the server and
     * `onPutPrescriptionOk` uses it to choose between finishing and the OCR confirmation.
     */
    boolean mIsOcr = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.initNoTitleBar(this);
        mBinding = ActivityWiseCollectPrescriptionBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initViews();
    }

    void initViews() {
        // Throws if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mBinding.handwrittenPrescription.setOnClickListener(this);
        mBinding.printedPrescription.setOnClickListener(this);
        mBinding.resultLayer.setOnClickListener(this);
        // The camera starts as soon as the views are wired, so the initial state comes from
        // whether the preview could open.
        startCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. On a grant the layout is inflated again and
        // `initViews` reruns, which retries `startCamera`; a denial leaves the existing
        // `NO_CAMERA` panel.
        if (requestCode == RequestCodes.RequestPermissions
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mBinding = ActivityWiseCollectPrescriptionBinding.inflate(getLayoutInflater());
            setContentView(mBinding.getRoot());
            initViews();
        }
    }

    void startCamera() {
        // A false return (camera unavailable) shows the permission panel through `updateStatus`.
        if (mBinding.pictureView.startCamera(mCameraSizesFitter)) {
            mState = State.PREVIEW;
        } else {
            mState = State.NO_CAMERA;
        }
        updateStatus(null);
    }

    void dismissProgress() {
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
        }
        // Resetting to null lets the next upload or save open a fresh dialog.
        mProgressDialog = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up-navigation closes the screen; the superclass result is still returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.handwrittenPrescription) {
            takePicture(false);
        } else if (v == mBinding.printedPrescription) {
            takePicture(true);
        } else if (v == mBinding.resultLayer) {
            clickFinish();
        }
    }

    /**
     * Tapping the result layer closes the screen only in end or error states. Taps during
     * `PREVIEW`, `TAKING`, `TAKEN`, `UPLOADING` or `SAVING_OCR` match no case and do nothing.
     */
    void clickFinish() {
        switch (mState) {
            case State.UPLOAD_FAILED:
            case State.UPLOAD_UNACCEPTABLE:
            case State.UPLOADED:
            case State.CONFIRM:
            case State.SAVED_OCR:
            case State.SAVED_OCR_FAILED:
            case State.NO_CAMERA:
            case State.NO_POS_SERVICE:
                finish();
                return;
        }
    }

    /**
     * `message` is used only by the error cases. A null or empty message keeps whatever text the
     * error view already holds. `SAVING_OCR` has no case, so the views stay as they were.
     */
    void updateStatus(String message) {
        switch (mState) {
            case State.SAVED_OCR: {
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                mBinding.resultSelector.selectChild(mBinding.resultUploaded);
                return;
            }
            case State.UPLOADED: {
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                mBinding.resultSelector.selectChild(mBinding.resultUploaded);
                return;
            }
            case State.UPLOAD_FAILED:
            case State.UPLOAD_UNACCEPTABLE:
            case State.SAVED_OCR_FAILED: {
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(message)) {
                    mBinding.errorMessage.setText(message);
                }
                mBinding.resultSelector.selectChild(mBinding.resultError);
                return;
            }
            case State.UPLOADING: {
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                // Shows the shot again, since `onTakePicture` may have set it before the panel
                // switched.
                mBinding.outputImage.setImageBitmap(mPicture);
                mBinding.resultSelector.selectChild(mBinding.resultUploading);
                return;
            }
            case State.NO_CAMERA: {
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                mBinding.resultSelector.selectChild(mBinding.resultRequirePermission);
                return;
            }
            case State.NO_POS_SERVICE: {
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(message)) {
                    mBinding.errorConnection.setText(message);
                }
                mBinding.resultSelector.selectChild(mBinding.resultRequireConnection);
                return;
            }
            case State.INIT:
            case State.PREVIEW:
            case State.TAKING:
            case State.TAKEN:
            case State.CONFIRM:
                mBinding.resultLayer.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * The `PREVIEW` guard makes a second tap, or a tap on the other button, ignored until the flow
     * restarts. `ocr` is true only for the printed-prescription button.
     */
    void takePicture(boolean ocr) {
        if (mState != State.PREVIEW) return;
        mState = State.TAKING;
        updateStatus(null);
        // The lambda captures `ocr` so the flag reaches the upload started from the camera
        // callback.
        mBinding.pictureView.take((data, camera) -> onTakePicture(data, camera, ocr));
    }

    /**
     * A decode failure is only logged; the raw bytes are still uploaded.
     */
    void onTakePicture(byte[] data, Camera camera, boolean isOcr) {
        try {
            mState = State.TAKEN;
            mBinding.resultLayer.setVisibility(View.VISIBLE);
            // If decoding fails this may leave `mPicture` null, and the image view is then
            // cleared.
            mPicture = BitmapFactory.decodeByteArray(data, 0, data.length);
            mBinding.outputImage.setImageBitmap(mPicture);
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateStatus(null);
        putPrescription(data, isOcr);
    }

    private void saveRawPicture(byte[] data) {
        savePicture(data);
    }

    /**
     * Writes to one fixed file name in the app's external files directory, overwriting the
     * previous shot; errors are only logged.
     */
    private void savePicture(byte[] data) {
        final File file = new File(getExternalFilesDir(null), "Prescription.jpg");
        try {
            final FileOutputStream out = new FileOutputStream(file);
            out.write(data);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The mode flag and bytes must be stored before `execute`, because `doInBackground` reads them
     * from the fields. The params order is user id, user name, real name, store number, matching
     * `params[0]` to `params[3]` in the task.
     */
    void putPrescription(byte[] data, boolean isOcr) {
        mState = State.UPLOADING;
        if (null == mProgressDialog) {
            mProgressDialog = LoadingDialog.showProgress(this, "正在上传处方，请稍候……");
        }
        mIsOcr = isOcr;
        mBmpData = data;
        final UserModel user = Global.getUser(this);
        new PutPrescriptionAsyncTask().execute(
                Global.getUserId(this),
                user.getUserName(),
                user.getName(),
                Global.getStoreNo(this)
        );
    }

    /**
     * Reads a raw resource into a buffer sized by `available()` and returns it Base64-encoded
     * without line breaks. Any exception yields an empty string.
     */
    String loadStub(int id) {
        try {
            InputStream inputStream = getResources().openRawResource(id);
            byte[] byteArray = new byte[inputStream.available()];
            inputStream.read(byteArray);
            return Base64.encodeToString(byteArray, Base64.NO_WRAP);
        } catch (Exception e) { e.printStackTrace(); }
        return "";
    }

    void onPutPrescriptionResp(ResponseEntity<PrescriptionOcrModel> resp) {
        // The dialog is dismissed first so it goes away on both success and failure.
        dismissProgress();
        if (resp.isSuccess()) {
            onPutPrescriptionOk(resp.getData());
        } else {
            onPutPrescriptionFailed(resp);
        }
    }

    void onPutPrescriptionFailed(ResponseEntity<PrescriptionOcrModel> resp) {
        mState = State.UPLOAD_FAILED;
        updateStatus(resp.getErrorMsg());
    }

    /**
     * Non-OCR uploads end here with `RESULT_OK`. OCR uploads need recognized data: null becomes
     * `UPLOAD_FAILED` with a fixed message. Otherwise store and user details from `Global` are
     * copied into the model before the user confirms it.
     */
    void onPutPrescriptionOk(PrescriptionOcrModel data) {
        if (!mIsOcr) {
            mState = State.UPLOADED;
            updateStatus(null);
            setResult(RESULT_OK);
            return;
        }
        if (null == data) {
            mState = State.UPLOAD_FAILED;
            updateStatus("电脑处方识别失败");
        } else {
            data.setStoreNo(Global.getStoreNo(this));
            data.setRealName(Global.getUser(this).getName());
            data.setUsername(Global.getUserName(this));
            confirm(data);
        }
    }

    /**
     * Re-shoot and cancel both go to `restart`, and only the positive button saves. The dialog is
     * filled after `show()` because `AlertDialog` builds its content views on show, and
     * `findViewById` would find nothing earlier.
     */
    void confirm(PrescriptionOcrModel data) {
        mState = State.CONFIRM;
        updateStatus(null);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("请确认电脑处方识别无误")
                .setIcon(R.drawable.ic_main_entry_prescription)
                .setView(R.layout.popup_wise_collect_prescription_ocr)
                .setNegativeButton("📷重拍", (dialogInterface, i) -> restart())
                .setPositiveButton("✔保存", (dialogInterface, i) -> saveOcr(data))
                .setOnCancelListener(dialogInterface -> restart())
            .create();
        dialog.show();
        updateConfirmDialog(dialog, data);
    }

    void updateConfirmDialog(AlertDialog dialog, PrescriptionOcrModel data) {
        display(dialog, R.id.name, data.getName());
        // Gender and age share one view, joined by a tab. Each empty part is replaced by the
        // placeholder on its own.
        display(dialog, R.id.gender, String.format("%s\t 年龄：%s",
                display(data.getGender()), display(data.getAge())));
        display(dialog, R.id.tel, data.getTel());
        display(dialog, R.id.address, data.getAddress());
        display(dialog, R.id.id_card, data.getIdCardNo());
        display(dialog, R.id.date, data.getDate());
        display(dialog, R.id.no, data.getNo());
        display(dialog, R.id.hospital, data.getHospital());
        display(dialog, R.id.doctor, data.getDoctor());
        display(dialog, R.id.diagnosis, data.getDiagnosis());
    }

    /**
     * Null or empty text becomes a visible placeholder, so blank OCR fields are shown rather than
     * left empty.
     */
    static String display(String text) {
        return TextUtils.isEmpty(text) ? "（空）" : text;
    }

    /**
     * A view id not found in the dialog layout is skipped silently.
     */
    static void display(AlertDialog dialog, int id, String text) {
        final TextView textView = dialog.findViewById(id);
        if (null != textView) {
            textView.setText(display(text));
        }
    }

    void restart() {
        ActivityUtil.finishAndRestart(this);
    }

    /**
     * The user id is set here, at save time, in addition to the fields copied in
     * `onPutPrescriptionOk`.
     */
    void saveOcr(PrescriptionOcrModel data) {
        data.setUserId(Global.getUserId(this));
        mState = State.SAVING_OCR;
        if (null == mProgressDialog) {
            mProgressDialog = LoadingDialog.showProgress(this, "正在保存处方，请稍候……");
        }
        new SavePrescriptionAsyncTask().execute(data);
    }

    void onSavePrescriptionResp(ResponseEntity<String> resp) {
        dismissProgress();
        if (resp.isSuccess()) {
            onSavePrescriptionOk(resp.getData());
        } else {
            onSavePrescriptionFailed(resp);
        }
    }

    void onSavePrescriptionFailed(ResponseEntity<String> resp) {
        // `updateStatus` shows the server's error text when it is non-empty.
        mState = State.SAVED_OCR_FAILED;
        updateStatus(resp.getErrorMsg());
    }

    void onSavePrescriptionOk(String data) {
        mState = State.SAVED_OCR;
        updateStatus(null);
        // Marks success for the calling activity; the screen closes only when the user taps the
        // result layer.
        setResult(RESULT_OK);
    }

    /**
     * An inner class, so it can read the activity's layout. Its `mPreview`/`mPicture` are the
     * inherited camera-size fields, which hide the activity's bitmap field.
     */
    class CameraSizesFitter extends CameraSizesFitterBase {
        private static final String TAG = "CollectPrescriptionActivity$CameraSizesFitter";

        @Override
        public boolean fitSizes(Camera.Parameters parameters) {
            super.fitSizes(parameters);
            // Width and height are swapped on purpose so they compare with camera sizes on the
            // same axes.
            mViewWidth = mBinding.picturePlaceholder.getHeight();
            mViewHeight = mBinding.picturePlaceholder.getWidth();
            if (!fit(parameters)) return false;
            // Centers the preview in the placeholder. For example, a view width of 1920 and a
            // preview width of 1280 give (1920 − 1280) / 2 = 320.
            mMarginTop = (mViewWidth - mPreview.width) / 2;
            mMarginLeft = (mViewHeight - mPreview.height) / 2;
            return true;
        }

        /**
         * Keeps only picture sizes that share a ratio with some preview size. It then keeps only
         * preview sizes that share a ratio with a remaining picture. For example, previews {4:3,
         * 16:9} and pictures {4:3, 1:1} reduce to one 4:3 entry in each list.
         */
        boolean fit(Camera.Parameters parameters) {
            final List<Camera.Size> origPictures = filterPictureSizes(parameters.getSupportedPictureSizes());
            final List<Camera.Size> origPreviews = filterPreviewSizes(parameters.getSupportedPreviewSizes());
            final List<Camera.Size> pictures = origPictures.stream().filter(picture ->
                    origPreviews.stream().anyMatch(preview -> matchRatio(picture, preview)))
                    .collect(Collectors.toList());
            final List<Camera.Size> previews = origPreviews.stream().filter(preview ->
                    pictures.stream().anyMatch(picture -> matchRatio(picture, preview)))
                    .collect(Collectors.toList());
            if (pictures.isEmpty() || previews.isEmpty())
                return fitDifferentRatios(previews, pictures) || fitSmaller(origPreviews, origPictures);
            return fitBest(previews, pictures) || fitSmaller(origPreviews, origPictures);
        }

        @Override
        protected boolean fitBest(List<Camera.Size> previews,
                                  List<Camera.Size> pictures) {
            final long numPreviews = previews.size();
            final long numPictures = pictures.size();

            // With a single candidate on one side it is taken as is. The other side gets the
            // largest picture or the smallest preview.
            if (numPreviews == 1 && numPictures == 1) {
                mPreview = previews.get(0);
                mPicture = pictures.get(0);
                return true;
            }
            if (numPreviews == 1) {
                mPreview = previews.get(0);
                mPicture = max(pictures.stream());
                return true;
            }
            if (numPictures == 1) {
                mPicture = pictures.get(0);
                mPreview = min(previews.stream());
                return true;
            }
            // With several of each, the preview is chosen by `minAspectRatioDistance`, then the
            // largest picture with the same ratio as that preview.
            mPreview = minAspectRatioDistance(previews.stream());
            mPicture = max(pictures.stream().filter(picture -> matchRatio(picture, mPreview)));
            return true;
        }

        @Override
        protected boolean fitDifferentRatios(List<Camera.Size> previews,
                                             List<Camera.Size> pictures) {
            Log.e(TAG, "fitSmaller NotImplemented");
            return false;
        }

        @Override
        protected boolean fitSmaller(List<Camera.Size> previews,
                                     List<Camera.Size> pictures) {
            Log.e(TAG, "fitSmaller NotImplemented");
            return false;
        }

    } //class CameraSizesFitter

    /**
     * Reads `mBmpData` and `mIsOcr` from the activity off the UI thread. When the `BuildConfig`
     * flag is set, a bundled raw resource is sent instead of the photo.
     */
    private class PutPrescriptionAsyncTask extends AsyncTask<String, Void, ResponseEntity<PrescriptionOcrModel>> {

        @Override
        protected ResponseEntity<PrescriptionOcrModel> doInBackground(String... params) {
            final String base64 = Base64.encodeToString(mBmpData, Base64.NO_WRAP);
            return CentralService.getInstance()
                    .putPrescription(params[0], params[1], params[2], //userId, username, realName
                            BuildConfig.USE_STUB_PICTURE ? loadStub(R.drawable.stub_idcard) : base64, mIsOcr, params[3]); //storeNo
        }

        @Override
        protected void onPostExecute(ResponseEntity<PrescriptionOcrModel> resp) {
            // Runs on the UI thread, so the callback may update views and state directly.
            onPutPrescriptionResp(resp);
        }
    }

    /**
     * Sends the confirmed model; the server's reply string is passed on to `onSavePrescriptionOk`.
     */
    private class SavePrescriptionAsyncTask extends AsyncTask<PrescriptionOcrModel, Void, ResponseEntity<String>> {

        @Override
        protected ResponseEntity<String> doInBackground(PrescriptionOcrModel... params) {
            return CentralService.getInstance()
                    .savePrescription(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> resp) {
            onSavePrescriptionResp(resp);
        }
    }

    /**
     * Plain int constants grouped in an annotation type. No state uses the value 4. `clickFinish`
     * treats `CONFIRM`, the `UPLOAD`/`SAVED` results and the two `NO_` states as end states.
     */
    @interface State {
        int INIT = 0;
        int PREVIEW = 1;
        int TAKING = 2;
        int TAKEN = 3;
        int UPLOADING = 5;
        int UPLOAD_FAILED = 6;
        int UPLOAD_UNACCEPTABLE = 7;
        int UPLOADED = 8;
        //below states only apply when isOcr = true
        int CONFIRM = 9; //Audit OCR content before saving
        int SAVING_OCR = 10;
        int SAVED_OCR = 11;
        int SAVED_OCR_FAILED = 12;

        int NO_POS_SERVICE = 98;
        int NO_CAMERA = 99;
    }

} //class CollectPrescriptionActivity
