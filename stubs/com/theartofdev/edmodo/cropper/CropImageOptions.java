// Stand-in for Android-Image-Cropper's CropImageOptions (not served by any registry here): only the output settings.
package com.theartofdev.edmodo.cropper;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * In this stub the options hold only the output format and quality, while the library's options
 * also cover the crop window, guidelines, output size and more.
 */
public class CropImageOptions implements Parcelable {
    public Bitmap.CompressFormat outputCompressFormat = Bitmap.CompressFormat.JPEG;
    public int outputCompressQuality = 90;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        String format = in.readString();
        outputCompressFormat = format == null ? null : Bitmap.CompressFormat.valueOf(format);
        outputCompressQuality = in.readInt();
    }

    public void validate() {
        if (outputCompressFormat == null) throw new IllegalArgumentException("Cannot set output format to null");
        if (outputCompressQuality < 0 || outputCompressQuality > 100) {
            throw new IllegalArgumentException("Cannot set output quality outside 0..100");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(outputCompressFormat == null ? null : outputCompressFormat.name());
        dest.writeInt(outputCompressQuality);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
