/*
 * Captures one face photo from the camera preview, crops it to the on-screen envelope area,
 * JPEG-encodes it and uploads it with the signed-in user's identity through CentralService,
 * showing each step on a result overlay. Control runs from startCamera (PREVIEW or NO_CAMERA)
 * through the OK button to takePicture, then the camera callback onTakePicture, then
 * CropAsyncTask, putFace, PutFaceAsyncTask and finally onPutFaceResp, which ends in UPLOADED or
 * UPLOAD_FAILED. The shared field mState gates taps and picks the overlay view, while mPicture,
 * mCropPicture, mCrop and mBmpData pass image data between the callbacks and the background tasks.
 * CameraSizesFitter picks preview and picture sizes of matching ratio and the margins that centre
 * the preview.
 */
package com.taltatix.inventory.wise.attendance;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.appcompat.app.AppCompatActivity;

import com.taltatix.inventory.BuildConfig;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityWiseSetFaceBinding;
import com.taltatix.inventory.model.UserModel;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.RequestCodes;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.ActivityUtil;
import com.taltatix.inventory.wise.attendance.model.RecognitionModel;
import com.taltatix.inventory.wise.view.CameraSizesFitterBase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class SetFaceActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = "SetFaceActivity";
    /**
     * Compile-time false, so the branches that write raw and cropped JPEGs to the app's external
     * files directory never run.
     */
    private static final boolean SAVE_PICTURES = false;
    /**
     * Current step of the capture flow; click handlers read it to ignore taps outside the allowed
     * states, and volatile makes writes from the camera callback visible to the main thread.
     */
    private volatile int mState = State.INIT;
    ActivityWiseSetFaceBinding mBinding;
    /**
     * mPicture is the full decoded photo; mCropPicture is the envelope region that doCrop cuts out
     * on a worker thread.
     */
    Bitmap mPicture, mCropPicture;
    /**
     * mCrop holds the JPEG bytes of the crop and stays unset if compression fails; mBmpData is the
     * same array handed to the upload task.
     */
    byte[] mBmpData, mCrop;
    ProgressDialog mProgressDialog = null;
    final CameraSizesFitter mCameraSizesFitter = new CameraSizesFitter();

    /**
     * True when the user has no picture URL, null or empty alike.
     */
    public static boolean canSet(UserModel user) {
        String url = user.getPictureUrl();
        return TextUtils.isEmpty(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.initNoTitleBar(this);

        mBinding = ActivityWiseSetFaceBinding.inflate(getLayoutInflater());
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rebuilds the layout and restarts the camera only if the first requested permission was
        // granted; on denial the NO_CAMERA overlay stays.
        if (requestCode == RequestCodes.RequestPermissions && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mBinding = ActivityWiseSetFaceBinding.inflate(getLayoutInflater());
            setContentView(mBinding.getRoot());
            initViews();
        }
    }

    void startCamera() {
        // The fitter is passed in so faceView can ask it for sizes while the camera starts; false
        // means no preview could start.
        boolean ok = mBinding.faceView.startCamera(mCameraSizesFitter);
        if (ok) mState = State.PREVIEW;
        else mState = State.NO_CAMERA;
        updateStatus(null);
    }

    void dismissProgress() {
        if (mProgressDialog != null) mProgressDialog.dismiss();
        mProgressDialog = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes the activity, and the item is still passed to super.
        if (item.getItemId() == android.R.id.home)
            this.finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.okButton) takePicture();
        else if (view == mBinding.resultLayer) clickFinish();
    }

    void clickFinish() {
        // The overlay closes the activity only in end states, so taps during cropping or uploading
        // are ignored and cannot drop an upload in flight.
        if (mState == State.UPLOAD_FAILED || mState == State.UPLOAD_UNACCEPTABLE
                || mState == State.UPLOADED || mState == State.NO_CAMERA)
            finish();
    }

    /**
     * errorMsg is only read for the failure states; a null or empty message keeps whatever text
     * errorMessage already shows.
     */
    void updateStatus(String errorMsg) {
        switch (mState) {
            case State.NO_CAMERA:
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                mBinding.resultSelector.selectChild(mBinding.resultRequirePermission);
                break;
            case State.PREVIEW:
            case State.INIT:
            case State.TAKING:
            case State.TAKEN:
                mBinding.resultLayer.setVisibility(View.GONE);
                break;
            case State.CROPPING:
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                mBinding.resultSelector.selectChild(mBinding.resultCropping);

                mBinding.outputImage.setImageBitmap(mCropPicture);
                break;
            case State.UPLOADING:
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                mBinding.resultSelector.selectChild(mBinding.resultUploading);
                break;
            case State.UPLOADED:
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                mBinding.resultSelector.selectChild(mBinding.resultUploaded);
                break;
            case State.UPLOAD_FAILED:
            case State.UPLOAD_UNACCEPTABLE:
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(errorMsg)) mBinding.errorMessage.setText(errorMsg);
                mBinding.resultSelector.selectChild(mBinding.resultError);
                break;
        }
    }

    void takePicture() {
        // Blocks a second capture: once a tap moves the state to TAKING, further taps return here
        // until a new preview starts.
        if (mState != State.PREVIEW) return;

        mState = State.TAKING;
        updateStatus(null);

        mBinding.faceView.take(this::onTakePicture);
    }

    void onTakePicture(byte[] bitmap, Camera camera) {
        try {
            // Moves through TAKEN straight to CROPPING before the crop task starts, so the overlay
            // already shows the cropping view.
            mState = State.TAKEN;
            mBinding.resultLayer.setVisibility(View.VISIBLE);
            mPicture = BitmapFactory.decodeByteArray(bitmap, 0, bitmap.length);
            mState = State.CROPPING;
            updateStatus(null);

            if (SAVE_PICTURES) new Thread(() -> savePicture(bitmap)).start();

            // Cropping and compression run off the main thread; the task's onPostExecute goes on
            // to the upload.
            new CropAsyncTask().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showCrop() {
        mBinding.outputImage.setImageBitmap(mCropPicture);
    }

    Bitmap doCrop() {
        Size previewSize = mCameraSizesFitter.getPreviewSize();

        // The preview is rotated, so its width maps to the picture height and vice versa
        int w = mPicture.getWidth();
        int h = mPicture.getHeight();
        // Scales the envelope view size into picture pixels, multiplying before dividing to keep
        // precision. Example: picture 1920x1080, preview 1280x720, envelope 360x640 gives cropW =
        // 360*1920/720 = 960 and cropH = 640*1080/1280 = 540.
        int cropW = mBinding.envelope.getWidth() * w / previewSize.height;
        int cropH = mBinding.envelope.getHeight() * h / previewSize.width;

        // Centred rectangle: with the numbers above it starts at (480, 270). A rectangle beyond
        // the picture makes createBitmap throw, and CropAsyncTask catches that and leaves mCrop
        // unchanged.
        Bitmap crop = Bitmap.createBitmap(mPicture, w / 2 - cropW / 2, h / 2 - cropH / 2, cropW, cropH);
        return crop;
    }

    private void savePicture(byte[] bitmap) {
        File picFile = new File(getExternalFilesDir(null), "FacePicture.jpg");
        try {
            FileOutputStream fos = new FileOutputStream(picFile);
            fos.write(bitmap);
            fos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void saveCrop(byte[] bitmap) {
        File picFile = new File(getExternalFilesDir(null), "Face.jpg");
        try {
            FileOutputStream fos = new FileOutputStream(picFile);
            fos.write(bitmap);
            fos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets UPLOADING and opens a progress dialog unless one is already shown, then fills the
     * request from the stored user and parks the crop in mBmpData for the background task.
     */
    void putFace(byte[] crop) {
        mState = State.UPLOADING;
        updateStatus(null);
        if (mProgressDialog == null) mProgressDialog = LoadingDialog.showProgress(this, "正在上传人脸，请稍候……");
        UserModel u = Global.getUser(this);
        RecognitionModel model = new RecognitionModel();
        model.setUserId(u.getUserId());
        model.setUsername(u.getUserName());
        model.setRealName(u.getName());
        model.setDepartmentId(u.getDeptId());
        mBmpData = crop;
        new PutFaceAsyncTask().execute(model);
    }

    /**
     * Reads a raw resource into a buffer sized by available() and returns it as unwrapped Base64,
     * or an empty string if reading throws.
     */
    String loadStub(int resId) {
        try {
            InputStream is = getResources().openRawResource(resId);
            byte[] bytes = new byte[is.available()];
            is.read(bytes);
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Runs on the main thread through onPostExecute and closes the progress dialog before either
     * outcome is shown.
     */
    void onPutFaceResp(ResponseEntity<Object> resp) {
        dismissProgress();

        if (resp.isSuccess()) onPutFaceOk(resp.getData());
        else onPutFaceFailed(resp);
    }

    void onPutFaceFailed(ResponseEntity<Object> resp) {
        mState = State.UPLOAD_FAILED;

        // Shows the server's error text on the error view.
        updateStatus(resp.getErrorMsg());
    }

    void onPutFaceOk(Object data) {
        mState = State.UPLOADED;
        updateStatus(null);

        // RESULT_OK is set only on success; the activity stays open until the user taps the
        // overlay.
        setResult(RESULT_OK);
    }

    @IntDef({State.INIT, State.PREVIEW, State.TAKING, State.TAKEN, State.CROPPING, State.UPLOADING, State.UPLOAD_FAILED, State.UPLOAD_UNACCEPTABLE, State.UPLOADED, State.NO_CAMERA})
    @interface State {
        int INIT = 0;
        int PREVIEW = 1;
        int TAKING = 2;
        int TAKEN = 3;
        int CROPPING = 4;
        int UPLOADING = 5;
        int UPLOAD_FAILED = 6;
        int UPLOAD_UNACCEPTABLE = 7;
        int UPLOADED = 8;
        // Kept apart from the flow values 0 to 8.
        int NO_CAMERA = 99;
    }

    private class PutFaceAsyncTask extends AsyncTask<RecognitionModel, Void, ResponseEntity<Object>> {
        @Override
        protected ResponseEntity<Object> doInBackground(RecognitionModel... models) {
            RecognitionModel model = models[0];
            // Base64 encoding runs here, off the main thread; with the USE_STUB_PICTURE build flag
            // the bundled stub image replaces the photo.
            model.setBase64Bmp(Base64.encodeToString(mBmpData, Base64.NO_WRAP));
            if (BuildConfig.USE_STUB_PICTURE) model.setBase64Bmp(loadStub(R.drawable.stub_face));
            // Blocking network call, allowed because doInBackground runs on a worker thread.
            return CentralService.getInstance().putFace(models[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<Object> resp) {
            onPutFaceResp(resp);
        }
    }

    private class CropAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try {
                mCropPicture = doCrop();

                // 1 MiB is only the starting capacity, and the stream grows past it; JPEG quality
                // 100 keeps the crop at full quality.
                ByteArrayOutputStream os = new ByteArrayOutputStream(1048576);
                boolean ok = mCropPicture.compress(Bitmap.CompressFormat.JPEG, 100, os);
                if (ok) mCrop = os.toByteArray();

                if (SAVE_PICTURES) new Thread(() -> saveCrop(mCrop)).start();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // Uploads only if compression produced bytes; putFace has already set UPLOADING, so
            // the updateStatus that follows shows the uploading view, otherwise the state stays
            // CROPPING with the crop image shown.
            if (mCrop != null) putFace(mCrop);
            showCrop();
            updateStatus(null);
        }
    }

    class CameraSizesFitter extends CameraSizesFitterBase {
        private static final String TAG = SetFaceActivity.TAG + "$CameraSizesFitter";

        @Override
        public boolean fitSizes(Camera.Parameters parameters) {
            // The base result is ignored; the view and size fields are set again below.
            super.fitSizes(parameters);

            // Placeholder width and height are stored swapped to match the rotated camera
            // orientation. Example: a placeholder 1080 wide and 1920 tall with a 1280x720 preview
            // gives mMarginTop = (1920-1280)/2 = 320 and mMarginLeft = (1080-720)/2 = 180.
            mViewWidth = mBinding.picturePlaceholder.getHeight();
            mViewHeight = mBinding.picturePlaceholder.getWidth();

            boolean ok = fit(parameters);
            if (!ok) return false;

            mMarginTop = (mViewWidth - mPreview.width) / 2;
            mMarginLeft = (mViewHeight - mPreview.height) / 2;

            return true;
        }

        boolean fit(Camera.Parameters parameters) {
            List<Size> allPictureSizes = filterPictureSizes(parameters.getSupportedPictureSizes());
            List<Size> allPreviewSizes = filterPreviewSizes(parameters.getSupportedPreviewSizes());
            // Keeps picture sizes whose ratio matches some preview size, then preview sizes
            // matching a kept picture size, with matchRatio's arguments in the same
            // picture-then-preview order; so the two lists are either both empty or both
            // non-empty.
            List<Size> aroundPictureSizes = allPictureSizes.stream().filter(s -> allPreviewSizes.stream().anyMatch(s2 -> matchRatio(s, s2))).collect(Collectors.toList());
            List<Size> aroundPreviewSizes = allPreviewSizes.stream().filter(s -> aroundPictureSizes.stream().anyMatch(s2 -> matchRatio(s2, s))).collect(Collectors.toList());

            boolean ok = false;
            if (aroundPictureSizes.isEmpty() || aroundPreviewSizes.isEmpty()) {
                ok = fitDifferentRatios(aroundPreviewSizes, aroundPictureSizes);
                if (!ok) ok = fitSmaller(allPreviewSizes, allPictureSizes);
            } else {
                ok = fitBest(aroundPreviewSizes, aroundPictureSizes);
                if (!ok) ok = fitSmaller(allPreviewSizes, allPictureSizes);
            }
            return ok;
        }

        @Override
        protected boolean fitBest(List<Size> previewSizes, List<Size> pictureSizes) {
            // In these classes' code this always returns true. With one preview every kept picture
            // shares its ratio, so the largest is taken; with one picture every kept preview
            // matches it, so min picks among them.
            long previewCount = previewSizes.size();
            long pictureCount = pictureSizes.size();
            if (previewCount == 1 && pictureCount == 1) {
                mPreview = previewSizes.get(0);
                mPicture = pictureSizes.get(0);
            } else if (previewCount == 1) {
                mPreview = previewSizes.get(0);
                mPicture = max(pictureSizes.stream());
            } else if (pictureCount == 1) {
                mPicture = pictureSizes.get(0);
                mPreview = min(previewSizes.stream());
            } else {
                // mPicture here is the base class's Size field, not the activity's Bitmap; the
                // largest picture with the chosen preview's ratio is taken.
                mPreview = minAspectRatioDistance(previewSizes.stream());
                mPicture = max(pictureSizes.stream().filter(s -> matchRatio(s, mPreview)));
            }
            return true;
        }

        @Override
        protected boolean fitDifferentRatios(List<Size> aroundPreviewSizes, List<Size> aroundPictureSizes) {
            Log.e(TAG, "fitSmaller NotImplemented");
            return false;
        }

        @Override
        protected boolean fitSmaller(List<Size> allPreviewSizes, List<Size> allPictureSizes) {
            Log.e(TAG, "fitSmaller NotImplemented");
            return false;
        }
    }
}
