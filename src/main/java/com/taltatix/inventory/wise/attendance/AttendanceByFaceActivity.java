/*
 * Takes a face photo from the camera preview, crops it to the on-screen envelope, and sends it
 * with the attendance location and device details to be recognized and recorded. The
 * AttendanceModel comes in as JSON in the launching intent. mState, one of the State constants,
 * decides which result panel updateStatus shows. Control runs from okButton to takePicture, then
 * to the camera callback onTakePicture, then to CropAsyncTask, recognize, RecognitionAsyncTask and
 * finally onRecognizeFaceResp. The nested CameraSizesFitter picks preview and picture sizes with
 * matching ratios, and doCrop later reads its preview size to scale the crop.
 */
package com.taltatix.inventory.wise.attendance;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.databinding.ActivityWiseAttendanceByFaceBinding;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.ui.RequestCodes;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.ActivityUtil;
import com.taltatix.inventory.wise.attendance.model.AttendanceModel;
import com.taltatix.inventory.wise.attendance.model.AttendanceRecord;
import com.taltatix.inventory.wise.attendance.model.AttendanceRequest;
import com.taltatix.inventory.wise.view.CameraSizesFitterBase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Acts as the click listener for both okButton and the result overlay, and onClick tells them
 * apart by view identity.
 */
public class AttendanceByFaceActivity extends AppCompatActivity implements View.OnClickListener{
    public static final String TAG = "AttendanceByFaceActivity";
    ActivityWiseAttendanceByFaceBinding mBinding;
    /**
     * JPEG bytes of the cropped face, written by CropAsyncTask on its background thread; it stays
     * null if compression fails or cropping throws, and then no recognition request is sent.
     */
    byte[] mCrop;
    /**
     * Full decoded camera photo; doCrop cuts the face region out of it.
     */
    Bitmap mPicture;
    Bitmap mCropPicture;

    /**
     * Current step of the capture flow. updateStatus reads it to pick a panel and clickFinish
     * reads it to decide whether tapping the overlay closes the screen.
     */
    private volatile int mState = State.INIT;
    /**
     * At most one loading dialog exists at a time: recognize creates it only when this is null,
     * and dismissProgress clears it.
     */
    ProgressDialog mProgressDialog = null;

    /**
     * The same instance is passed to faceView.startCamera and later queried by doCrop, so the crop
     * scale matches the preview size the camera actually uses.
     */
    final CameraSizesFitter mCameraSizesFitter = new CameraSizesFitter();
    AttendanceModel mAttendance;

    /**
     * Serializes the attendance as JSON under the "Attendance" key, the same key onCreate parses
     * and onRecognizeOk echoes back in the result.
     */
    public static Intent newIntent(Context context, AttendanceModel attendance) {
        return new Intent(context, AttendanceByFaceActivity.class)
                .putExtra("Attendance", JSON.toJSONString(attendance));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.initNoTitleBar(this);

        mBinding = ActivityWiseAttendanceByFaceBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mAttendance = JSON.parseObject(getIntent().getStringExtra("Attendance"), AttendanceModel.class);
        initViews();
    }

    void initViews() {
        // Throws NullPointerException if the activity has no support action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        mBinding.okButton.setOnClickListener(this);
        mBinding.resultLayer.setOnClickListener(this);

        // Runs last so both click listeners are wired before any state change shows the overlay.
        startCamera();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a granted permission the layout is inflated again and initViews reruns, which
        // replaces mBinding and retries starting the camera.
        if (requestCode == RequestCodes.RequestPermissions && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mBinding = ActivityWiseAttendanceByFaceBinding.inflate(getLayoutInflater());
            setContentView(mBinding.getRoot());
            initViews();
        }
    }

    void startCamera() {
        boolean ok = mBinding.faceView.startCamera(mCameraSizesFitter);
        if (ok) {
            mState = State.PREVIEW;
        } else {
            mState = State.NO_CAMERA;
        }
        updateStatus(null);
    }

    void dismissProgress() {
        if (mProgressDialog != null) mProgressDialog.dismiss();
        mProgressDialog = null;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home button finishes the activity, and the event is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        if (view == mBinding.okButton) {
            takePicture();
        } else if (view == mBinding.resultLayer) {
            clickFinish();
        }
    }

    void clickFinish() {
        // Only the error and final states close the screen; taps during TAKING, CROPPING,
        // RECOGNIZING or RECOGNIZED fall to default and are ignored.
        switch (mState) {
            case State.NO_CAMERA:
            case State.NO_SETTINGS:
            case State.NO_POS_SERVICE:
            case State.UPLOAD_UNACCEPTABLE:
            case State.RECOGNIZE_FAILED:
            case State.UNRECOGNIZED:
            case State.ATTENDANCE_OK:
            case State.ATTENDANCE_FAILED: {
                finish();
                break;
            }
            default: break;
        }
    }

    /**
     * Int constants used as mState values: 0 to 11 follow the capture flow, while 97 to 99 are
     * setup problems that stop it.
     */
    @interface State {
        int INIT = 0;
        int PREVIEW = 1;
        int TAKING = 2;
        int TAKEN = 3;
        int CROPPING = 4;
        int RECOGNIZING = 5;
        int RECOGNIZE_FAILED = 6;
        int UPLOAD_UNACCEPTABLE = 7;
        int RECOGNIZED = 8;
        int UNRECOGNIZED = 9;
        int ATTENDANCE_OK = 10;
        int ATTENDANCE_FAILED = 11;
        int NO_SETTINGS = 97;
        int NO_POS_SERVICE = 98;
        int NO_CAMERA = 99;
    }

    @MainThread
    void updateStatus(@Nullable String error) {
        // Maps mState to the visible panel. A non-empty error replaces the matching label's text;
        // null or empty leaves the label with its earlier text.
        switch (mState) {
            case State.INIT:
            case State.PREVIEW:
            case State.TAKING:
            // Before cropping starts the overlay is hidden so the live preview stays visible.
            case State.TAKEN: {
                mBinding.resultLayer.setVisibility(View.GONE);
                break;
            }
            case State.NO_CAMERA: {
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                mBinding.resultSelector.selectChild(mBinding.resultRequirePermission);
                break;
            }
            case State.NO_SETTINGS: {
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                mBinding.resultSelector.selectChild(mBinding.resultRequireStoreSetting);
                break;
            }
            case State.NO_POS_SERVICE: {
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(error)) mBinding.errorConnection.setText(error);
                mBinding.resultSelector.selectChild(mBinding.resultRequireConnection);
                break;
            }
            case State.CROPPING: {
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                mBinding.resultSelector.selectChild(mBinding.resultCropping);
                mBinding.outputImage.setImageBitmap(mCropPicture);
                break;
            }
            case State.RECOGNIZING: {
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                mBinding.resultSelector.selectChild(mBinding.resultRecognizing);
                break;
            }
            case State.RECOGNIZE_FAILED:
            case State.UPLOAD_UNACCEPTABLE: {
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(error)) mBinding.errorMessage.setText(error);
                mBinding.resultSelector.selectChild(mBinding.resultError);
                break;
            }
            // Before a record exists, the PDA time row shows and the record time row is hidden;
            // ATTENDANCE_OK reverses this.
            case State.RECOGNIZED: {
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                mBinding.pdaTimeRow.setVisibility(View.VISIBLE);
                mBinding.recordTimeRow.setVisibility(View.GONE);
                mBinding.attendanceSelector.selectChild(mBinding.attendance);
                mBinding.resultSelector.selectChild(mBinding.resultRecognized);
                break;
            }
            case State.UNRECOGNIZED: {
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(error)) mBinding.errorUnrecognized.setText(error);
                mBinding.resultSelector.selectChild(mBinding.resultUnrecognized);
                break;
            }
            case State.ATTENDANCE_OK: {
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                mBinding.pdaTimeRow.setVisibility(View.GONE);
                mBinding.recordTimeRow.setVisibility(View.VISIBLE);
                mBinding.attendanceSelector.selectChild(mBinding.resultAttendanceOk);
                mBinding.resultSelector.selectChild(mBinding.resultRecognized);
                break;
            }
            case State.ATTENDANCE_FAILED: {
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(error)) mBinding.errorAttendance.setText(error);
                // The error label itself is the selected child here, so the text set just above is
                // what appears.
                mBinding.attendanceSelector.selectChild(mBinding.errorAttendance);
                mBinding.resultSelector.selectChild(mBinding.resultRecognized);
                break;
            }
            default: break;
        }
    }

    void takePicture() {
        // Ignores taps unless the preview is live, so repeated taps cannot start a second capture
        // while one is in progress.
        if (mState != State.PREVIEW) return;
        mState = State.TAKING;
        updateStatus(null);
        // The callback receives the encoded image bytes, which onTakePicture decodes.
        mBinding.faceView.take(this::onTakePicture);
    }

    void onTakePicture(byte[] picture, Camera camera) {
        try {
            mState = State.TAKEN;
            // Shows the overlay at once, before the decode runs, so the preview is covered right
            // away.
            mBinding.resultLayer.setVisibility(View.VISIBLE);
            mPicture = BitmapFactory.decodeByteArray(picture, 0, picture.length);
            mState = State.CROPPING;
            updateStatus(null);
            // 裁剪
            new CropAsyncTask().execute();
        } catch (Exception e) {
            // Failures are only printed; mState stays where it was, so the overlay may stay on
            // CROPPING.
            e.printStackTrace();
        }
    }

    /**
     * When true, the full photo and the crop are written to the app's external files directory.
     */
    private static final boolean SAVE_PICTURES = false;
    private void savePictureAsync(byte[] picture) {
        if (SAVE_PICTURES) savePicture(picture);
    }

    private class CropAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Runs off the main thread and reads mPicture and the envelope view size captured
                // on the main thread.
                mCropPicture = doCrop();
                // The do/while(false) block lets break skip the assignment when compression fails,
                // which leaves mCrop null.
                do {
                    // The buffer starts at 1 MiB so a full-quality JPEG rarely needs to grow it.
                    ByteArrayOutputStream out = new ByteArrayOutputStream(1024*1024);
                    if (!mCropPicture.compress(Bitmap.CompressFormat.JPEG, 100, out)) break;
                    mCrop = out.toByteArray();
                } while (false);
                if (SAVE_PICTURES) saveCropAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        private void saveCropAsync() {
            AsyncTask.execute(()->{
                saveCrop(mCrop);
            });
        }

        @MainThread
        @Override
        protected void onPostExecute(Void aVoid) {
            // recognize moves the state to RECOGNIZING. Without a crop the state stays CROPPING
            // and the overlay cannot be dismissed by tapping.
            if (mCrop != null) recognize(mCrop);
            showCrop();
            // Refreshes the panel for whatever state recognize left, after showCrop has set the
            // image.
            updateStatus(null);
        }
    }

    void showCrop() {
        mBinding.outputImage.setImageBitmap(mCropPicture);
    }

    /**
     * Converts the envelope's view size into picture pixels. The preview size is paired crosswise
     * with the view, so width scales by preview.height and height by preview.width. For example, a
     * 400x500 envelope, a 1280x720 preview and a 1440x2560 picture give a crop of 800x1000 at
     * x=320, y=780, centred in the picture.
     */
    Bitmap doCrop() {
        Camera.Size size = mCameraSizesFitter.getPreviewSize();
        int width = mPicture.getWidth();
        int height = mPicture.getHeight();
        // Multiplying before dividing keeps integer precision; dividing first would truncate the
        // ratio.
        int cropWidth = mBinding.envelope.getWidth() * width / size.height;
        int cropHeight = mBinding.envelope.getHeight() * height / size.width;
        int x = (width / 2) - (cropWidth / 2);
        int y = (height / 2) - (cropHeight / 2);
        // createBitmap throws if the rectangle falls outside the picture, and doInBackground
        // catches that.
        Bitmap bitmap = Bitmap.createBitmap(mPicture, x, y, cropWidth, cropHeight);
        return bitmap;
    }

    private void savePicture(byte[] picture) {
        // Uses a fixed file name, so each save overwrites the previous one.
        File file = new File(getExternalFilesDir(null), "FacePicture.jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            out.write(picture);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveCrop(byte[] picture) {
        File file = new File(getExternalFilesDir(null), "Face.jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            out.write(picture);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交图片
     */
    @MainThread
    void recognize(byte[] crop) {
        mState = State.RECOGNIZING;
        updateStatus(null);
        // Reuses an existing dialog instead of stacking a second one.
        if (mProgressDialog == null) mProgressDialog = LoadingDialog.showProgress(AttendanceByFaceActivity.this,"正在识别人脸，请稍候……");

        AttendanceRequest param = new AttendanceRequest();
        // NO_WRAP produces a single-line Base64 string with no inserted line breaks.
        param.setBase64Bmp(Base64.encodeToString(crop, Base64.NO_WRAP));
        param.setAddress(mAttendance.getAddress());
        param.setLongitude(mAttendance.getLongitude());
        param.setLatitude(mAttendance.getLatitude());
        // Requires mAttendance.getDev() to be non-null, or this throws on the main thread.
        param.setSerial(mAttendance.getDev().getSn());
        param.setVerName(mAttendance.getDev().getVerName());

        new RecognitionAsyncTask().execute(param);
    }

    @MainThread
    void onRecognizeFaceResp(ResponseEntity<AttendanceRecord> response) {
        dismissProgress();
        // Any unsuccessful response, whatever its cause, ends in ATTENDANCE_FAILED with the
        // server's error message shown.
        if (response.isSuccess()) onRecognizeOk(response.getData());
        else onRecognizeFailed(response);
    }

    void onRecognizeFailed(ResponseEntity<AttendanceRecord> response) {
        // 所有的错误都是显示错误
        mState = State.ATTENDANCE_FAILED;
        updateStatus(response.getErrorMsg());
    }

    void onRecognizeOk(AttendanceRecord result) {
        // 上传记录成功
        mState = State.ATTENDANCE_OK;
        // Every space becomes a line break, so the space-separated parts of the time stack on
        // separate lines.
        mBinding.attendanceTime.setText(result.getTime().replace(' ', '\n'));
        mBinding.recognizedUser.setText(String.format("%s\r\n%s", result.getUserName(), result.getRealName()));

        // The result carries the attendance model this screen was launched with, not the returned
        // record, under the same key as newIntent.
        setResult(RESULT_OK, new Intent().putExtra("Attendance", JSON.toJSONString(mAttendance)));

        updateStatus(null);
    }

    private class RecognitionAsyncTask extends AsyncTask<AttendanceRequest, Void, ResponseEntity<AttendanceRecord>> {

        @Override
        protected ResponseEntity<AttendanceRecord> doInBackground(AttendanceRequest... params) {
            // Runs the network call on a background thread; onPostExecute then passes the response
            // back on the main thread.
            return CentralService.getInstance().Attendance(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<AttendanceRecord> recognizeFaceResponse) {
            onRecognizeFaceResp(recognizeFaceResponse);
        }
    }

    /**
     * Inner class so it can read the placeholder view size from mBinding when the camera is
     * configured.
     */
    class CameraSizesFitter extends CameraSizesFitterBase {
        private static final String TAG = "AttendanceByFaceActivity$CameraSizesFitter";

        @Override
        public boolean fitSizes(Camera.Parameters parameters) {
            super.fitSizes(parameters);
            // Width and height are stored swapped, the same crosswise pairing doCrop uses between
            // view and preview.
            mViewWidth = mBinding.picturePlaceholder.getHeight();
            mViewHeight = mBinding.picturePlaceholder.getWidth();

            if (!fit(parameters)) return false;

            // Centres the preview in the placeholder; for example, a 1280 view width and a 1024
            // preview width give a margin of 128. The margin is negative when the preview is
            // larger.
            mMarginTop = (mViewWidth - mPreview.width) / 2;
            mMarginLeft = (mViewHeight - mPreview.height) / 2;
            return true;
        }

        boolean fit(Camera.Parameters parameters) {
            // 先得到图片和预览集合
            List<Camera.Size> pictures = filterPictureSizes(parameters.getSupportedPictureSizes());
            // Both lists go through the base class filters before ratio matching.
            List<Camera.Size> previews = filterPreviewSizes(parameters.getSupportedPreviewSizes());

            // 得到匹配的图片和预览集合
            List<Camera.Size> fixedPictures = pictures.stream().filter(p->previews.stream().anyMatch(
                    c -> matchRatio(p, c)
            )).collect(Collectors.toList());
            // After both filters, every size kept in either list has at least one partner with a
            // matching ratio in the other list.
            List<Camera.Size> fixedPreviews = previews.stream().filter(
                    c->fixedPictures.stream().anyMatch(p -> matchRatio(p, c))
            ).collect(Collectors.toList());

            if (fixedPictures.isEmpty() || fixedPreviews.isEmpty()) {
                return fitDifferentRatios(fixedPreviews, fixedPictures)
                        || fitSmaller(previews, pictures);
            }

            // fitBest returns true on every path, so fitSmaller is not reached from this branch.
            return fitBest(fixedPreviews, fixedPictures)
                    || fitSmaller(previews, pictures);
        }

        @Override
        protected boolean fitBest(List<Camera.Size> fixedPreview, List<Camera.Size> fixedPicture) {
            // Handles the cases of exactly one candidate on either side first, so the general
            // ratio search below only runs when both sides have several candidates.
            long previewCount = fixedPreview.size(), pictureCount = fixedPicture.size();
            if (previewCount == 1 && pictureCount == 1) {
                mPreview = fixedPreview.get(0);
                mPicture = fixedPicture.get(0);
                return true;
            } else if (previewCount == 1) {
                mPreview = fixedPreview.get(0);
                // With a single preview, the picture is picked by max over all matching pictures.
                mPicture = max(fixedPicture.stream());
                return true;
            } else if (pictureCount == 1) {
                mPicture = fixedPicture.get(0);
                // With a single picture, the preview is picked by min over the matching previews.
                mPreview = min(fixedPreview.stream());
                return true;
            }

            // The preview is chosen by minAspectRatioDistance. The picture filter below cannot
            // come up empty, because every size in fixedPreview matches at least one in
            // fixedPicture.
            mPreview = minAspectRatioDistance(fixedPreview.stream());
            final Camera.Size preview = mPreview;
            mPicture = max(fixedPicture.stream().filter(c -> matchRatio(c, preview)));
            return true;
        }

        // TODO 比例不匹配
        @Override
        protected boolean fitDifferentRatios(List<Camera.Size> previews, List<Camera.Size> pictures) {
            Log.e(TAG, "fitSmaller NotImplemented");
            return false;
        }

        @Override
        protected boolean fitSmaller(List<Camera.Size> previews, List<Camera.Size> pictures) {
            Log.e(TAG, "fitSmaller NotImplemented");
            return false;
        }
    }
}
