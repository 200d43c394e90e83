/*
 * Drives a face-login screen: it previews the camera, captures one photo, crops the part under the
 * on-screen envelope, asks the central service to recognize the face, then logs in as the
 * recognized user and returns that user to the caller. Control moves through a chain of callbacks
 * and AsyncTasks: takePicture, onTakePicture, CropAsyncTask, recognize, FaceRecognitionAsyncTask,
 * onRecognizeResp, loginByFace, LoginByFaceAsyncTask, onLoginResp. Each step sets mState and then
 * calls updateStatus, which picks the visible result panel from mState alone. The background tasks
 * share data with the UI thread only through the activity fields mPicture, mCropPicture, mCrop and
 * mBmpData. The CameraSizesFitter inner class picks preview and picture sizes with matching aspect
 * ratios, and doCrop relies on the preview size it chose.
 */
package com.taltatix.inventory.wise.attendance;

import android.app.ProgressDialog;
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

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.BuildConfig;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityWiseLoginByFaceBinding;
import com.taltatix.inventory.model.StoreSettingsModel;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.LoginByFaceParams;
import com.taltatix.inventory.remote.central.model.LoginUserModel;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.support.Support;
import com.taltatix.inventory.ui.RequestCodes;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.ActivityUtil;
import com.taltatix.inventory.wise.attendance.model.RecognitionModel;
import com.taltatix.inventory.wise.attendance.model.RecognitionRequest;
import com.taltatix.inventory.wise.view.CameraSizesFitterBase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Takes no intent extras. On successful login it finishes with RESULT_OK and an extra "User"
 * holding the LoginUserModel as a JSON string. Leaving through the home button finishes without
 * setting a result, so the caller gets the default RESULT_CANCELED.
 */
public class LoginByFaceActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = "LoginByFaceActivity";
    /**
     * A compile-time switch; while false, the savePicture and saveCrop calls are skipped and
     * nothing is written to external storage.
     */
    private static final boolean SAVE_PICTURES = false;

    ActivityWiseLoginByFaceBinding mBinding;
    /**
     * Holds one of the State constants and is the only input that updateStatus and clickFinish
     * read. It is volatile, but every write shown happens in UI-thread callbacks or in AsyncTask
     * onPostExecute.
     */
    private volatile @State
    int mState = State.INIT;
    ProgressDialog mProgressDialog = null;
    /**
     * mPicture is the full decoded capture and mCropPicture is the envelope region cut from it on
     * the crop task's thread.
     */
    Bitmap mPicture, mCropPicture;
    /**
     * mBmpData is the JPEG handed to recognize; FaceRecognitionAsyncTask reads it in the
     * background rather than taking it as a task argument.
     */
    byte[] mBmpData;
    byte[] mCrop;
    /**
     * Passed to the face view when the camera starts; doCrop later reads the preview size it
     * chose.
     */
    final CameraSizesFitter mCameraSizesFitter = new CameraSizesFitter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtil.initNoTitleBar(this);

        mBinding = ActivityWiseLoginByFaceBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initViews();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        mBinding.okButton.setOnClickListener(this);
        mBinding.resultLayer.setOnClickListener(this);

        startCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first permission's result is checked. On a grant the layout is inflated and
        // bound again and initViews runs again, which retries startCamera; a denial leaves the
        // NO_CAMERA panel showing.
        if (requestCode == RequestCodes.RequestPermissions && grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            mBinding = ActivityWiseLoginByFaceBinding.inflate(getLayoutInflater());
            setContentView(mBinding.getRoot());

            initViews();
        }
    }

    void startCamera() {
        // A false return from startCamera (no camera or no permission) moves to the NO_CAMERA
        // state, whose panel asks for permission and closes the screen when tapped.
        if (mBinding.faceView.startCamera(mCameraSizesFitter)) {
            mState = State.PREVIEW;
        } else {
            mState = State.NO_CAMERA;
        }
        updateStatus(null);
    }

    /**
     * Clears the field as well as dismissing, so the next recognize or loginByFace call opens a
     * fresh dialog instead of reusing a closed one.
     */
    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) this.finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.okButton) takePicture();
        else if (v == mBinding.resultLayer) clickFinish();
    }

    /**
     * 处于结束状态时，点击结果界面关闭当前界面
     */
    void clickFinish() {
        // Only terminal states close the screen. Taps in PREVIEW through RECOGNIZING are ignored,
        // so a tap cannot cut off a capture or request that is still running.
        switch (mState) {
            case State.NO_POS_SERVICE:
            case State.NO_CAMERA:
            case State.UPLOAD_UNACCEPTABLE:
            case State.UPLOAD_FAILED:
            case State.RECOGNIZED:
            case State.UNRECOGNIZED:
            case State.LOGIN_OK:
            case State.LOGIN_FAILED:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Has no default branch. For LOGIN_OK it changes nothing, so the last panel stays visible
     * until finish takes effect.
     */
    void updateStatus(String message) {
        switch (mState) {
            case State.INIT:
            case State.PREVIEW:
            case State.TAKING:
            case State.TAKEN:
                mBinding.resultLayer.setVisibility(View.GONE);
                break;
            case State.CROPPING:
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                mBinding.resultSelector.selectChild(mBinding.resultCropping);
                mBinding.outputImage.setImageBitmap(mCropPicture);
                break;
            case State.RECOGNIZING:
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                mBinding.resultSelector.selectChild(mBinding.resultUploading);
                break;

            case State.UPLOAD_UNACCEPTABLE:
            case State.UPLOAD_FAILED:
            case State.UNRECOGNIZED:
            case State.LOGIN_FAILED:
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                // A null or empty message keeps whatever error text the view already holds, which
                // may be text from the layout or from an earlier failure.
                if (!TextUtils.isEmpty(message)) mBinding.errorMessage.setText(message);
                mBinding.resultSelector.selectChild(mBinding.resultError);
                break;

            case State.NO_POS_SERVICE:
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(message)) mBinding.errorConnection.setText(message);
                mBinding.resultSelector.selectChild(mBinding.resultRequireConnection);
                break;

            case State.NO_CAMERA:
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                mBinding.resultSelector.selectChild(mBinding.resultRequirePermission);
                break;

            case State.RECOGNIZED:
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                mBinding.resultSelector.selectChild(mBinding.resultRecognized);
                break;
        }
    }

    /**
     * 拍照
     */
    void takePicture() {
        // Ignores taps unless the camera is previewing, so a double tap cannot start a second
        // capture while the first is being taken or processed.
        if (mState != State.PREVIEW) return;

        mState = State.TAKING;
        updateStatus(null);
        // The face view calls onTakePicture with the captured JPEG bytes.
        mBinding.faceView.take(this::onTakePicture);
    }

    /**
     * 拍照完成后，解码照片并开始裁剪
     */
    void onTakePicture(byte[] data, Camera camera) {
        try {
            // State goes TAKEN, then CROPPING, within this one call. Only CROPPING reaches
            // updateStatus, which shows the cropping panel with mCropPicture (still null on the
            // first capture).
            mState = State.TAKEN;
            mBinding.resultLayer.setVisibility(View.VISIBLE);

            if (SAVE_PICTURES) savePictureFromTake(data);

            // If the bytes cannot be decoded, mPicture becomes null. doCrop then throws inside
            // CropAsyncTask, which catches it, so mCrop stays null and no recognition request is
            // sent.
            mPicture = BitmapFactory.decodeByteArray(data, 0, data.length);
            mState = State.CROPPING;
            updateStatus(null);

            // Cropping and JPEG compression run off the UI thread; the task's onPostExecute
            // continues the flow.
            new CropAsyncTask().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void savePictureFromTake(byte[] data) {
        savePicture(data);
    }

    void showCrop() {
        mBinding.outputImage.setImageBitmap(mCropPicture);
    }

    /**
     * Maps the envelope view's on-screen size onto the captured bitmap and cuts a centered
     * rectangle of that size. Preview height is paired with view width and preview width with view
     * height, which assumes a landscape preview shown in portrait.
     */
    Bitmap doCrop() {
        Camera.Size sizePreview = mCameraSizesFitter.getPreviewSize();
        int orgWidth = mPicture.getWidth();
        int orgHeight = mPicture.getHeight();
        // Integer math, for example: picture 1200x1600, envelope view 300x400, preview 800x600
        // gives cropWidth = 1200*300/600 = 600 and cropHeight = 1600*400/800 = 800.
        int cropWidth = orgWidth * mBinding.envelope.getWidth() / sizePreview.height;
        int cropHeight = orgHeight * mBinding.envelope.getHeight() / sizePreview.width;
        // Continuing the example, x = 600 - 300 = 300 and y = 800 - 400 = 400, so the crop is
        // centered.
        int x = orgWidth / 2 - cropWidth / 2, y = orgHeight / 2 - cropHeight / 2;

        // createBitmap throws IllegalArgumentException if the rectangle leaves the bitmap, for
        // example when the envelope is larger than the preview. The caller catches it and mCrop
        // stays null.
        return Bitmap.createBitmap(mPicture, x, y, cropWidth, cropHeight);
    }

    private void savePicture(byte[] data) {
        File file = new File(getExternalFilesDir(null), "FacePicture.jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(data);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveCrop(byte[] data) {
        File file = new File(getExternalFilesDir(null), "Face.jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(data);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传截取的人脸，请求服务端识别
     */
    void recognize(byte[] bmpData) {
        // Opens a progress dialog only when none is open. onRecognizeResp dismisses it before any
        // login dialog is created.
        if (mProgressDialog == null)
            mProgressDialog = LoadingDialog.showProgress(this,
                    "\u6b63\u5728\u8bc6\u522b\u4eba\u8138\uff0c\u8bf7\u7a0d\u5019\u2026\u2026");

        // Stored so the background task can Base64-encode the bytes off the UI thread.
        mBmpData = bmpData;
        RecognitionRequest req = new RecognitionRequest();
        req.setLogin(true);
        req.setUserId(Global.getUserId(this));
        // Left empty here and filled in doInBackground, after encoding the image (or loading the
        // stub).
        req.setBase64Bmp(null);

        RecognitionRequest.Context ctx = new RecognitionRequest.Context();
        ctx.setType("Setting");
        StoreSettingsModel storeSettings = Global.getStoreSettings(this);
        // Missing store settings, location or store model just leave those context fields unset;
        // the request is still sent.
        if (storeSettings != null) {
            if (storeSettings.getLocation() != null) {
                StoreSettingsModel.StoreLocation location = storeSettings.getLocation();
                ctx.setLongitude(location.getLng());
                ctx.setLatitude(location.getLat());
                ctx.setCity(location.getCity());
                ctx.setAddress(location.getAddress());
                ctx.setAddressModel(location.getAddressModel());
            }
            if (storeSettings.getStoreModel() != null) {
                RecognitionRequest.StoreModel storeModel = new RecognitionRequest.StoreModel();
                storeModel.setNo(storeSettings.getStoreModel().getNo());
                storeModel.setName(storeSettings.getStoreModel().getName());
                ctx.setStoreInfo(storeModel);
            }
        }
        ctx.setDev(Support.getDeviceInfo(this));
        req.setContext(ctx);
        // Serial and version fields are copied from the device info into the top level of the
        // request as well as kept inside the context.
        req.setSerial(ctx.getDev().getSn());
        req.setVerCode(ctx.getDev().getVerCode());
        req.setVerName(ctx.getDev().getVerName());
        new FaceRecognitionAsyncTask().execute(req);
    }

    /**
     * Reads a raw resource whole, sized by available(), and returns it Base64-encoded without line
     * breaks. On any exception it returns an empty string, so the request goes out with an empty
     * image.
     */
    String loadStub(int id) {
        try {
            InputStream is = getResources().openRawResource(id);
            int length = is.available();
            byte[] data = new byte[length];
            is.read(data);
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Runs on the UI thread from onPostExecute. A successful response goes on to login, and any
     * other response ends in the UPLOAD_FAILED panel with the server's error message.
     */
    void onRecognizeResp(ResponseEntity<RecognitionModel> resp) {
        dismissProgress();
        if (resp.isSuccess()) {
            onRecognizeOk(resp.getData());
        } else {
            onRecognizeFailed(resp);
        }
    }

    void onRecognizeFailed(ResponseEntity<RecognitionModel> resp) {
        mState = State.UPLOAD_FAILED;
        updateStatus(resp.getErrorMsg());
    }

    void onRecognizeOk(RecognitionModel model) {
        mState = State.RECOGNIZED;
        // Each name is written on its own line, separated by \r\n. A null model leaves the text
        // unchanged, and loginByFace then switches to UNRECOGNIZED.
        if (model != null)
            mBinding.recognizedUser.setText(String.format("%s\r\n%s", model.getUsername(), model.getRealName()));
        updateStatus(null);

        // Starts login right away; the RECOGNIZED panel stays visible while the login request
        // runs.
        loginByFace(model);
    }

    /**
     * 人脸识别成功后，用识别出的用户信息登录
     */
    void loginByFace(RecognitionModel model) {
        // A successful response with no data counts as an unrecognized face and ends the flow with
        // a fixed error message.
        if (model == null) {
            mState = State.UNRECOGNIZED;
            updateStatus("\u4eba\u8138\u8bc6\u522b\u5931\u8d25");
            return;
        }

        // The recognition dialog was already dismissed in onRecognizeResp, so this opens a new
        // dialog with a login message.
        if (mProgressDialog == null)
            mProgressDialog = LoadingDialog.showProgress(this,
                    "\u6b63\u5728\u767b\u5f55\uff0c\u8bf7\u7a0d\u5019\u2026\u2026");

        LoginByFaceParams params = new LoginByFaceParams();
        params.setUserId(model.getUserId());
        params.setUsername(model.getUsername());
        params.setRealName(model.getRealName());
        params.setDepartmentId(model.getDepartmentId());
        params.setDeviceInfo(Support.getDeviceInfo(this));
        // As with recognition, serial and version values are taken from the device info and also
        // sent as separate fields.
        params.setSn(params.getDeviceInfo().getSn());
        params.setVerCode(params.getDeviceInfo().getVerCode());
        params.setVerName(params.getDeviceInfo().getVerName());
        new LoginByFaceAsyncTask().execute(params);
    }

    void onLoginResp(ResponseEntity<LoginUserModel> resp) {
        dismissProgress();
        if (resp.isSuccess()) {
            onLoginOk(resp.getData());
        } else {
            onLoginFailed(resp);
        }
    }

    void onLoginFailed(ResponseEntity<LoginUserModel> resp) {
        mState = State.LOGIN_FAILED;
        updateStatus(resp.getErrorMsg());
    }

    void onLoginOk(LoginUserModel model) {
        mState = State.LOGIN_OK;
        updateStatus(null);

        // The user is returned as a JSON string under the "User" extra, then the screen closes.
        setResult(RESULT_OK, new Intent().putExtra("User", JSON.toJSONString(model)));
        finish();
    }

    @IntDef({
            State.INIT,
            State.PREVIEW,
            State.TAKING,
            State.TAKEN,
            State.CROPPING,
            State.RECOGNIZING,
            State.UPLOAD_FAILED,
            State.UPLOAD_UNACCEPTABLE,
            State.NO_POS_SERVICE,
            State.NO_CAMERA,
            State.RECOGNIZED,
            State.UNRECOGNIZED,
            State.LOGIN_OK,
            State.LOGIN_FAILED,
    })
    @interface State {
        // Values 0 to 11 follow the flow in order: capture, crop, recognize, login.
        int INIT = 0;
        int PREVIEW = 1;
        int TAKING = 2;
        int TAKEN = 3;
        int CROPPING = 4;
        int RECOGNIZING = 5;
        int UPLOAD_FAILED = 6;
        int UPLOAD_UNACCEPTABLE = 7;
        int RECOGNIZED = 8;
        int UNRECOGNIZED = 9;
        int LOGIN_OK = 10;
        int LOGIN_FAILED = 11;

        // Setup failures use distant values so they stand apart from the flow states; both are
        // terminal in clickFinish.
        int NO_POS_SERVICE = 98;
        int NO_CAMERA = 99;
    }

    /**
     * 识别人脸 接口请求
     */
    private class FaceRecognitionAsyncTask extends AsyncTask<RecognitionRequest, Void, ResponseEntity<RecognitionModel>> {

        @Override
        protected ResponseEntity<RecognitionModel> doInBackground(RecognitionRequest... reqs) {
            // Reads the shared mBmpData, which recognize assigned before starting this task.
            final String base64 = Base64.encodeToString(mBmpData, Base64.NO_WRAP);
            // When the USE_STUB_PICTURE build flag is set, the bundled stub_face drawable is sent
            // in place of the captured face. The real capture is still encoded either way.
            String pictureBase64 = BuildConfig.USE_STUB_PICTURE ? loadStub(R.drawable.stub_face) : base64;

            RecognitionRequest req = reqs[0];
            req.setBase64Bmp(pictureBase64);
            return CentralService.getInstance().recognizeFace(req);
        }

        @Override
        protected void onPostExecute(ResponseEntity<RecognitionModel> resp) {
            onRecognizeResp(resp);
        }
    }

    private class CropAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Runs on the task's background thread. Any exception here, such as a null
                // mPicture or a crop rectangle out of bounds, is caught below and leaves mCrop
                // null.
                mCropPicture = doCrop();

                // Starts with a 1 MB buffer to limit regrowth; the JPEG is written at quality 100.
                ByteArrayOutputStream stream = new ByteArrayOutputStream(1024 * 1024);
                if (mCropPicture.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                    mCrop = stream.toByteArray();
                    if (SAVE_PICTURES) saveCropFromTask();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        private void saveCropFromTask() {
            saveCrop(mCrop);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Recognition starts only if compression produced bytes. Otherwise the flow stops in
            // the CROPPING state, which clickFinish does not close.
            if (mCrop != null) recognize(mCrop);
            showCrop();

            // mState is still CROPPING here, so this call redraws the cropping panel with the
            // cropped bitmap now set.
            updateStatus(null);
        }
    }

    private class LoginByFaceAsyncTask extends AsyncTask<LoginByFaceParams, Void, ResponseEntity<LoginUserModel>> {

        @Override
        protected ResponseEntity<LoginUserModel> doInBackground(LoginByFaceParams... params) {
            LoginByFaceParams param = params[0];
            return CentralService.getInstance().loginByFace(param);
        }

        @Override
        protected void onPostExecute(ResponseEntity<LoginUserModel> resp) {
            onLoginResp(resp);
        }
    }

    /**
     * Inside this class, mPicture and mPreview are the Camera.Size fields of
     * CameraSizesFitterBase. They hide the activity's bitmap of the same name.
     */
    class CameraSizesFitter extends CameraSizesFitterBase {
        private static final String TAG = "LoginByFaceActivity$CameraSizesFitter";

        @Override
        public boolean fitSizes(Camera.Parameters params) {
            super.fitSizes(params);
            // Width and height are swapped because the camera sizes are landscape while the
            // placeholder is laid out in portrait.
            mViewWidth = mBinding.picturePlaceholder.getHeight();
            mViewHeight = mBinding.picturePlaceholder.getWidth();
            if (!fit(params)) return false;
            // Centers the preview in the placeholder. For example, a placeholder 720 wide and 1280
            // high, with a 1280x720 preview, gives both margins as 0; a larger preview gives
            // negative margins.
            mMarginTop = (mViewWidth - mPreview.width) / 2;
            mMarginLeft = (mViewHeight - mPreview.height) / 2;

            return true;
        }

        /**
         * 在支持的预览大小与图像大小中，找出比例相同的组合并选择合适的大小；
         * 没有比例相同的组合时，尝试其他匹配方式
         *
         * @param params .
         * @return 找到合适的大小时返回true；否则返回false
         */
        boolean fit(Camera.Parameters params) {
            // Candidate lists come from the base class filters and then both narrow to sizes that
            // share an aspect ratio with at least one size in the other list.
            List<Camera.Size> pictures = filterPictureSizes(params.getSupportedPictureSizes());
            List<Camera.Size> sizes = filterPreviewSizes(params.getSupportedPreviewSizes());
            // Keeps each picture size that matches the ratio of some preview size. The next line
            // keeps each preview size that matches some remaining picture.
            List<Camera.Size> commonPictures = pictures.stream().filter(p -> sizes.stream().anyMatch(s -> matchRatio(p, s))).collect(Collectors.toList());
            List<Camera.Size> commonSizes = sizes.stream().filter(s -> commonPictures.stream().anyMatch(p -> matchRatio(p, s))).collect(Collectors.toList());

            // In this class, fitDifferentRatios and fitSmaller always return false. So when no
            // common ratio exists, fit returns false and fitSizes fails.
            if (commonPictures.isEmpty() || commonSizes.isEmpty()) {
                return fitDifferentRatios(commonSizes, commonPictures) || fitSmaller(sizes, pictures);
            }

            // Both common lists are non-empty here, and fitBest always returns true, so fitSmaller
            // is never reached on this path.
            return fitBest(commonSizes, commonPictures) || fitSmaller(sizes, pictures);
        }

        @Override
        protected boolean fitBest(List<Camera.Size> sizes, List<Camera.Size> pictures) {
            final long candidateSizes = sizes.size();
            final long candidatePictures = pictures.size();
            // With a single candidate on each side they already share a ratio, so they are used as
            // they are.
            if (candidateSizes == 1 && candidatePictures == 1) {
                mPreview = sizes.get(0);
                mPicture = pictures.get(0);
                return true;
            }

            // With one preview size, the largest picture (by the base class's max ordering) is
            // taken from pictures that all share a ratio with it.
            if (candidateSizes == 1) {
                mPreview = sizes.get(0);
                mPicture = max(pictures.stream());
                return true;
            }

            // With one picture size, the smallest preview (by the base class's min ordering) is
            // taken, since every remaining preview matches that picture's ratio.
            if (candidatePictures == 1) {
                mPicture = pictures.get(0);
                mPreview = min(sizes.stream());
                return true;
            }

            // Otherwise the base class picks the preview by aspect-ratio distance, and the largest
            // picture with the same ratio is chosen. At least one such picture exists, because
            // every entry in sizes matched some picture.
            mPreview = minAspectRatioDistance(sizes.stream());
            mPicture = max(pictures.stream().filter(p -> matchRatio(p, mPreview)));

            return true;
        }

        @Override
        protected boolean fitDifferentRatios(List<Camera.Size> sizes, List<Camera.Size> pictures) {
            // Always reports failure, so fit can succeed only through fitBest.
            Log.e(TAG, "fitSmaller NotImplemented");
            return false;
        }

        @Override
        protected boolean fitSmaller(List<Camera.Size> sizes, List<Camera.Size> pictures) {
            // Always reports failure; it is the last fallback in fit, so reaching it means camera
            // setup fails.
            Log.e(TAG, "fitSmaller NotImplemented");
            return false;
        }
    }
}
