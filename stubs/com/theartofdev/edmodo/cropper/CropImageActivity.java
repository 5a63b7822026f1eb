// Stand-in for Android-Image-Cropper's CropImageActivity (not served by any registry here):
// it has no crop window, so it re-encodes the whole picture to a cache file in the requested format and quality.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = null;
        CropImage.ActivityResult result;
        int resultCode;
        try {
            Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
            bundle.setClassLoader(CropImageOptions.class.getClassLoader());
            source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
            CropImageOptions options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
            if (options == null) options = new CropImageOptions();
            options.validate();
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) throw new IOException("Cannot decode image: " + source);
            String suffix = "." + options.outputCompressFormat.name().toLowerCase();
            // The result always goes to a new temp file in the cache directory, whereas the
            // library writes to the options' output Uri when one is given.
            File file = File.createTempFile("cropped", suffix, getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(options.outputCompressFormat, options.outputCompressQuality, out)) {
                    throw new IOException("Cannot encode image: " + source);
                }
            }
            result = new CropImage.ActivityResult(source, Uri.fromFile(file), null);
            resultCode = RESULT_OK;
        } catch (Exception e) {
            result = new CropImage.ActivityResult(source, null, e);
            resultCode = 204;
        }
        setResult(resultCode, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", result));
        finish();
    }
}
