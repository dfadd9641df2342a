// Stand-in for the edmodo image cropper's com.theartofdev.edmodo.cropper.CropImageView, which the registry does
// not serve. Written from the app's callers (CropImageFragment, FragmentCropImageBinding): guidelines,
// setImageUriAsync, saveCroppedImageAsync, setOnCropImageCompleteListener. The work is handed on to the served
// cropper com.canhub.cropper.CropImageView (android-image-cropper 4.6.0), held as the only child of this view.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CropImageView extends FrameLayout {

    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The outcome of a crop: the uri the cropped image was written to, or the error. */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        public CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }

    private final com.canhub.cropper.CropImageView cropper;
    private Guidelines guidelines = Guidelines.ON_TOUCH;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropper = new com.canhub.cropper.CropImageView(context);
        addView(cropper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setGuidelines(guidelines);
    }

    public Guidelines getGuidelines() {
        return guidelines;
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        cropper.setGuidelines(com.canhub.cropper.CropImageView.Guidelines.valueOf(guidelines.name()));
    }

    public void setImageUriAsync(Uri uri) {
        cropper.setImageUriAsync(uri);
    }

    /** Crops, scales the result to fit reqWidth x reqHeight and writes it to saveUri; the listener gets the outcome. */
    public void saveCroppedImageAsync(Uri saveUri, Bitmap.CompressFormat format, int quality, int reqWidth, int reqHeight) {
        cropper.croppedImageAsync(format, quality, reqWidth, reqHeight,
                com.canhub.cropper.CropImageView.RequestSizeOptions.RESIZE_INSIDE, saveUri);
    }

    public void setOnCropImageCompleteListener(final OnCropImageCompleteListener listener) {
        if (listener == null) {
            cropper.setOnCropImageCompleteListener(null);
            return;
        }
        cropper.setOnCropImageCompleteListener((view, result) ->
                listener.onCropImageComplete(this, new CropResult(result.getUriContent(), result.getError())));
    }
}
