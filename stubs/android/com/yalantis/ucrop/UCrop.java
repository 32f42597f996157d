// Stand-in for uCrop as PictureSelector's crop engine calls it (lucksiege's fork, io.github.lucksiege:ucrop,
// which the registries don't serve): only the members the app calls. There is no crop screen: start()
// copies the chosen image to the destination and hands the destination back to the fragment the way
// uCrop's screen does, as the result of the request code with the output URI (or the error) as extra.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final int RESULT_ERROR = 96;

    private final Uri source;
    private final Uri destination;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    /** The data source (the other images of a multi-crop) has no use without a crop screen. */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    /** Without a crop screen the options have nothing to shape. */
    public UCrop withOptions(Options options) {
        return this;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        Intent result = new Intent();
        int resultCode;
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream out = context.getContentResolver().openOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            result.putExtra(EXTRA_OUTPUT_URI, destination);
            resultCode = Activity.RESULT_OK;
        } catch (IOException | RuntimeException e) {
            result.putExtra(EXTRA_ERROR, e);
            resultCode = RESULT_ERROR;
        }
        // delivered after start() returns, as a screen's result is
        int code = resultCode;
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, code, result));
    }

    public static class Options {
        public void withAspectRatio(float x, float y) {
        }

        public void setCircleDimmedLayer(boolean isCircle) {
        }
    }
}
