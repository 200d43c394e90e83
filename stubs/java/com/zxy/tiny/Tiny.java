package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the image compression library com.zxy.tiny, which no registry here serves. It keeps
 * the members the app calls: Tiny.getInstance().source(path or Uri).asFile().withOptions(options)
 * .compress(callback). The picture is decoded with Android's BitmapFactory, scaled down to fit
 * FileCompressOptions' bounds, written as a JPEG into the app's cache folder, and handed to the
 * callback, all on the calling thread.
 */
public class Tiny {
    private static final Tiny sInstance = new Tiny();

    public static Tiny getInstance() {
        return sInstance;
    }

    public FileCompressor source(String path) {
        return new FileCompressor(path, null);
    }

    public FileCompressor source(Uri uri) {
        return new FileCompressor(null, uri);
    }

    public static class FileCompressOptions {
        public int quality = 76;
        public int maxWidth = 1280;
        public int maxHeight = 1280;
    }

    public static class FileCompressor {
        private final String mPath;
        private final Uri mUri;
        private FileCompressOptions mOptions = new FileCompressOptions();

        FileCompressor(String path, Uri uri) {
            mPath = path;
            mUri = uri;
        }

        public FileCompressor asFile() {
            return this;
        }

        public FileCompressor withOptions(FileCompressOptions options) {
            mOptions = options;
            return this;
        }

        /**
         * The decode, scaling, writing and callback all finish before compress returns, unlike
         * Tiny, which compresses on a worker thread and delivers the callback later on the main
         * thread.
         */
        public void compress(FileWithBitmapCallback callback) {
            try {
                Application app = application();
                Bitmap source;
                if (mUri != null) {
                    try (InputStream in = app.getContentResolver().openInputStream(mUri)) {
                        source = BitmapFactory.decodeStream(in);
                    }
                } else {
                    source = BitmapFactory.decodeFile(mPath);
                }
                if (source == null) {
                    throw new IllegalArgumentException("not a picture: " + (mUri != null ? mUri : mPath));
                }
                float scale = Math.min(1f, Math.min((float) mOptions.maxWidth / source.getWidth(),
                        (float) mOptions.maxHeight / source.getHeight()));
                Bitmap bitmap = scale < 1f ? Bitmap.createScaledBitmap(source,
                        Math.max(1, Math.round(source.getWidth() * scale)),
                        Math.max(1, Math.round(source.getHeight() * scale)), true) : source;
                File out = new File(app.getCacheDir(), "tiny-" + System.nanoTime() + ".jpg");
                try (OutputStream os = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, mOptions.quality, os);
                }
                callback.callback(true, bitmap, out.getAbsolutePath(), null);
            } catch (Exception e) {
                callback.callback(false, null, null, e);
            }
        }

        /** The library is used without an init call, so the running application is looked up. */
        private static Application application() throws Exception {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        }
    }
}
