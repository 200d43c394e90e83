/*
 * Captures an identity card photo with the camera view, crops the centre area that matches the
 * on-screen envelope, JPEG-encodes it and uploads it as Base64 to the central service. The
 * volatile mState field drives the flow. It becomes PREVIEW after the camera starts, then TAKING
 * when OK is pressed, CROPPING while a background task crops and encodes, UPLOADING while a second
 * task sends the data, and finally UPLOADED or UPLOAD_FAILED. updateStatus maps each state to the
 * result panel that is shown. The nested fitter chooses preview and picture sizes that satisfy
 * matchRatio, so proportions measured on the preview can be applied to the full picture.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.appcompat.app.AppCompatActivity;

import com.taltatix.inventory.BuildConfig;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityWiseCollectIdCardBinding;
import com.taltatix.inventory.model.UserModel;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.RequestCodes;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.ActivityUtil;
import com.taltatix.inventory.wise.view.CameraSizesFitterBase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class CollectIdCardActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = "CollectIdCardActivity";
    /**
     * takePicture acts only in PREVIEW. clickFinish closes the screen only from UPLOAD_FAILED,
     * UPLOAD_UNACCEPTABLE, UPLOADED, NO_CAMERA or NO_POS_SERVICE.
     */
    private volatile int mState = State.INIT;
    /**
     * putIdCard creates this only when it is null, and dismissProgress clears it, so at most one
     * dialog is tracked at a time.
     */
    ProgressDialog mProgressDialog = null;

    /**
     * The code only compares these integer constants for equality. Values 0 to 8 follow the
     * capture flow in order.
     */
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
        int NO_POS_SERVICE = 98;
        int NO_CAMERA = 99;
    }

    /**
     * startCamera hands this to the camera view, and doCrop later reads the preview size it chose.
     */
    final CameraSizesFitter mCameraSizesFitter = new CameraSizesFitter();

    ActivityWiseCollectIdCardBinding mBinding;

    /**
     * mPicture holds the full decoded capture; mCropPicture holds the centre crop shown in
     * outputImage.
     */
    Bitmap mPicture, mCropPicture;
    /**
     * mCrop holds the JPEG bytes of the crop produced in the background; putIdCard copies them to
     * mBmpData for the upload task.
     */
    byte[] mBmpData, mCrop;

    /**
     * When true, the raw capture and the crop are written to IdCardPicture.jpg and IdCard.jpg in
     * the app's external files directory.
     */
    private static final boolean SAVE_PICTURES = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.initNoTitleBar(this);

        mBinding = ActivityWiseCollectIdCardBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initViews();
    }

    void initViews() {
        // requireNonNull throws if there is no support action bar. The up arrow is handled by the
        // home case in onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        mBinding.okButton.setOnClickListener(this);
        mBinding.resultLayer.setOnClickListener(this);

        startCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked. If it is granted, the layout is re-inflated and
        // initViews runs again, which replaces mBinding and restarts the camera.
        if (requestCode == RequestCodes.RequestPermissions && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mBinding = ActivityWiseCollectIdCardBinding.inflate(getLayoutInflater());
            setContentView(mBinding.getRoot());
            initViews();
        }
    }

    void startCamera() {
        // When the view cannot start the camera, the state becomes NO_CAMERA and updateStatus
        // shows the resultRequirePermission panel.
        if (mBinding.pictureView.startCamera(mCameraSizesFitter)) {
            mState = State.PREVIEW;
        } else {
            mState = State.NO_CAMERA;
        }
        updateStatus(null);
    }

    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // After finishing, control still falls through to the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.okButton) {
            takePicture();
        } else if (v == mBinding.resultLayer) {
            clickFinish();
        }
    }

    void clickFinish() {
        // Taps in any other state are ignored, so the overlay shown during CROPPING or UPLOADING
        // cannot close the screen.
        switch (mState) {
            case State.UPLOAD_FAILED:
            case State.UPLOAD_UNACCEPTABLE:
            case State.UPLOADED:
            case State.NO_CAMERA:
            case State.NO_POS_SERVICE:
                finish();
                break;
        }
    }

    /**
     * msg is used only for the failure states and NO_POS_SERVICE; a null or empty msg leaves the
     * text that is already set.
     */
    void updateStatus(String msg) {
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
            case State.UPLOADING:
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                mBinding.resultSelector.selectChild(mBinding.resultUploading);
                break;
            case State.UPLOAD_FAILED:
            case State.UPLOAD_UNACCEPTABLE:
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(msg)) {
                    mBinding.errorMessage.setText(msg);
                }
                mBinding.resultSelector.selectChild(mBinding.resultError);
                break;
            case State.UPLOADED:
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                mBinding.resultSelector.selectChild(mBinding.resultUploaded);
                break;

            case State.NO_POS_SERVICE:
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(msg)) {
                    mBinding.errorConnection.setText(msg);
                }
                mBinding.resultSelector.selectChild(mBinding.resultRequireConnection);
                break;

            case State.NO_CAMERA:
                mBinding.resultLayer.setVisibility(View.VISIBLE);
                mBinding.resultSelector.selectChild(mBinding.resultRequirePermission);
                break;
        }
    }

    void takePicture() {
        // This guard stops repeated taps from starting a second capture while one is pending.
        if (mState != State.PREVIEW) {
            return;
        }

        mState = State.TAKING;
        updateStatus(null);
        mBinding.pictureView.take(this::onTakePicture);
    }

    void onTakePicture(byte[] bmpData, Camera camera) {
        try {
            // TAKEN is replaced by CROPPING before updateStatus runs, so this line shows the
            // overlay directly.
            mState = State.TAKEN;
            mBinding.resultLayer.setVisibility(View.VISIBLE);
            mPicture = BitmapFactory.decodeByteArray(bmpData, 0, bmpData.length);
            if (SAVE_PICTURES) {
                savePicture(bmpData);
            }

            mState = State.CROPPING;
            updateStatus(null);
            // If decoding, cropping or encoding fails, mCrop stays null, no upload starts and the
            // state remains CROPPING.
            new CropAsyncTask().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showCrop() {
        mBinding.outputImage.setImageBitmap(mCropPicture);
    }

    /**
     * Worked example with picture 2160x3840, envelope 900x600 and preview 1920x1080: w =
     * 2160*900/1080 = 1800, h = 3840*600/1920 = 1200, x = 1080-900 = 180, y = 1920-600 = 1320.
     * Multiplying before dividing limits int truncation. If the region falls outside the picture,
     * createBitmap throws, and doInBackground catches that.
     */
    Bitmap doCrop() {
        // 按envelope相对预览的比例，从picture中心裁出对应区域。
        // 竖屏时预览的宽高是互换的。
        Camera.Size preview = mCameraSizesFitter.getPreviewSize();
        int width = mPicture.getWidth();
        int height = mPicture.getHeight();

        int w = width * mBinding.envelope.getWidth() / preview.height;
        int h = height * mBinding.envelope.getHeight() / preview.width;

        int x = width / 2 - w / 2;
        int y = height / 2 - h / 2;

        return Bitmap.createBitmap(mPicture, x, y, w, h);
    }

    private class CropAsyncTask extends AsyncTask<Void, Void, Void> {

        /**
         * Forwards to the outer method of the same name, which this private helper hides.
         */
        private void saveCrop() {
            CollectIdCardActivity.this.saveCrop(mCrop);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                mCropPicture = doCrop();

                // The 1 MiB figure is only the initial capacity; the stream grows as the
                // quality-100 JPEG needs.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(1024 * 1024);
                if (mCropPicture.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)) {
                    mCrop = byteArrayOutputStream.toByteArray();
                    if (SAVE_PICTURES) {
                        saveCrop();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Uploading starts only when JPEG encoding produced bytes.
            if (mCrop != null) {
                putIdCard(mCrop);
            }
            // Because putIdCard has already set UPLOADING, this updateStatus shows the uploading
            // panel; without bytes it shows the cropping panel instead.
            showCrop();
            updateStatus(null);
        }
    }

    private void savePicture(byte[] bmpData) {
        // Each call overwrites the same file.
        File file = new File(getExternalFilesDir(null), "IdCardPicture.jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            out.write(bmpData);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveCrop(byte[] bmpData) {
        File file = new File(getExternalFilesDir(null), "IdCard.jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            out.write(bmpData);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets UPLOADING, shows a progress dialog unless one is already tracked, and stores the bytes
     * for PutIdCardAsyncTask. doInBackground reads args[0] to args[3] in the order store number,
     * user id, user name and name.
     */
    void putIdCard(byte[] bmpData) {
        mState = State.UPLOADING;
        updateStatus(null);

        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, "正在上传身份证，请稍候……");
        }
        UserModel user = Global.getUser(this);
        mBmpData = bmpData;
        new PutIdCardAsyncTask().execute(Global.getStoreNo(this), user.getUserId(), user.getUserName(), user.getName(), null);
    }

    class CameraSizesFitter extends CameraSizesFitterBase {

        private static final String TAG = "CollectIdCardActivity$CameraSizesFitter";

        /**
         * The placeholder's width and height are swapped into the view size after the base call,
         * so fit works in the camera's orientation. Example: a placeholder 1080 wide and 2000 high
         * with preview 1920x1080 gives mMarginTop (2000-1920)/2 = 40 and mMarginLeft 0.
         */
        @Override
        public boolean fitSizes(Camera.Parameters parameters) {
            super.fitSizes(parameters);

            // 宽高互换，因为竖屏
            // 竖屏的宽高
            mViewWidth = mBinding.picturePlaceholder.getHeight();
            mViewHeight = mBinding.picturePlaceholder.getWidth();

            if (!fit(parameters)) {
                return false;
            }

            // 竖屏的上下黑边
            mMarginTop = (mViewWidth - mPreview.width) / 2;
            // 竖屏的左右黑边
            mMarginLeft = (mViewHeight - mPreview.height) / 2;
            return true;
        }

        /**
         * The second filter keeps only previews that matchRatio pairs with a retained picture
         * size. So the two lists are either both empty or both non-empty.
         */
        boolean fit(Camera.Parameters parameters) {
            List<Camera.Size> pictureSizes = filterPictureSizes(parameters.getSupportedPictureSizes());
            List<Camera.Size> previewSizes = filterPreviewSizes(parameters.getSupportedPreviewSizes());
            /*
             matchingPictureSizes 是所有满足需求的size
             matchingPreviewSizes 也是所有满足需求的size
             而且 matchingPictureSizes 的元素的宽高比 和 matchingPreviewSizes 的元素的宽高比 要一致

             总之，根据外观尺寸选择两组相同宽高比的。
             */
            List<Camera.Size> matchingPictureSizes = pictureSizes.stream().filter(
                    pictureSize -> previewSizes.stream().anyMatch(previewSize -> matchRatio(pictureSize, previewSize))).collect(Collectors.toList());
            List<Camera.Size> matchingPreviewSizes = previewSizes.stream().filter(
                    previewSize -> matchingPictureSizes.stream().anyMatch(pictureSize -> matchRatio(pictureSize, previewSize))).collect(Collectors.toList());

            // The fitDifferentRatios and fitSmaller overrides below both return false, so when
            // there is no common match, fit and fitSizes return false.
            if (matchingPictureSizes.isEmpty() || matchingPreviewSizes.isEmpty()) {
                // 找不到宽高比一致的组合时，preview和picture只能从两组不同的宽高比中选
                return fitDifferentRatios(matchingPreviewSizes, matchingPictureSizes)
                        || fitSmaller(previewSizes, pictureSizes);
            }

            return fitBest(matchingPreviewSizes, matchingPictureSizes) || fitSmaller(previewSizes, pictureSizes);
        }

        @Override
        protected boolean fitBest(List<Camera.Size> matchingPreviewSizes, List<Camera.Size> matchingPictureSizes) {
            // With one preview, the picture comes from max; with one picture, the preview comes
            // from min; otherwise minAspectRatioDistance picks the preview first.
            long pNum = matchingPreviewSizes.size();
            long pNum2 = matchingPictureSizes.size();
            if (pNum == 1 && pNum2 == 1) {
                mPreview = matchingPreviewSizes.get(0);
                mPicture = matchingPictureSizes.get(0);
                return true;
            }
            if (pNum == 1) {
                mPreview = matchingPreviewSizes.get(0);
                mPicture = max(matchingPictureSizes.stream());
                return true;
            }
            if (pNum2 == 1) {
                mPicture = matchingPictureSizes.get(0);
                mPreview = min(matchingPreviewSizes.stream());
                return true;
            }
            mPreview = minAspectRatioDistance(matchingPreviewSizes.stream());
            // mPreview came from matchingPreviewSizes, so at least one picture passes this filter,
            // and the chosen pair satisfies matchRatio as doCrop's scaling needs.
            mPicture = max(matchingPictureSizes.stream().filter(size -> matchRatio(size, mPreview)));
            return true;
        }

        @Override
        protected boolean fitDifferentRatios(List<Camera.Size> matchingPreviewSizes, List<Camera.Size> matchingPictureSizes) {
            Log.e(TAG, "fitSmaller NotImplemented");
            return false;
        }

        @Override
        protected boolean fitSmaller(List<Camera.Size> previewSizes, List<Camera.Size> pictureSizes) {
            Log.e(TAG, "fitSmaller NotImplemented");
            return false;
        }
    }

    private class PutIdCardAsyncTask extends AsyncTask<String, Void, ResponseEntity<Object>> {
        @Override
        protected ResponseEntity<Object> doInBackground(String... args) {

            // NO_WRAP yields a single Base64 line without line breaks.
            String idCardPicture = Base64.encodeToString(mBmpData, Base64.NO_WRAP);
            // When the build flag is set, the Base64 of a bundled raw resource replaces the
            // captured crop.
            if (BuildConfig.USE_STUB_PICTURE) {
                idCardPicture = loadStub(R.drawable.stub_idcard);
            }
            return CentralService.getInstance().putIdCard(args[0], args[1], args[2], args[3], idCardPicture);
        }

        @Override
        protected void onPostExecute(ResponseEntity<Object> resp) {
            // Runs on the main thread, so state and view updates are made there.
            onPutIdCardResp(resp);
        }
    }

    /**
     * Sizes the buffer from available() and reads it once. Returns the Base64 text, or an empty
     * string after printing any exception.
     */
    String loadStub(@RawRes int resId) {
        try {
            InputStream stream = this.getResources().openRawResource(resId);
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            return Base64.encodeToString(buffer, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    void onPutIdCardResp(ResponseEntity<Object> resp) {
        // The dialog is dismissed before branching, so it closes on both success and failure.
        dismissProgress();

        if (resp.isSuccess()) {
            onPutIdCardOk(resp.getData());
        } else {
            onPutIdCardFailed(resp);
        }
    }

    void onPutIdCardFailed(ResponseEntity<Object> resp) {
        mState = State.UPLOAD_FAILED;
        // A non-empty server error message replaces the errorMessage text.
        updateStatus(resp.getErrorMsg());
    }

    void onPutIdCardOk(Object data) {
        mState = State.UPLOADED;
        updateStatus(null);
        // The activity stays open after RESULT_OK is set; it closes when the user taps the result
        // layer in UPLOADED.
        setResult(RESULT_OK);
    }

}
