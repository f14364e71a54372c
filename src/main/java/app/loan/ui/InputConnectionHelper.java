/*
 * Turns content committed by an input method, such as an image from a keyboard, into a
 * ContentInfoCompat and hands it to the view's receive-content handling. When the flags ask for
 * it, it first requests read permission for the content and passes the platform InputContentInfo
 * along in the extras. The wrapped callback must be a View, because it is cast to one when the
 * content is delivered.
 */
package app.loan.ui;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class InputConnectionHelper {
    public final KeyEvent.Callback callback;

    public InputConnectionHelper(KeyEvent.Callback callback) {
        this.callback = callback;
    }

    public boolean commitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle opts) {
        ContentInfoCompat.Builder builder;
        int sdkInt = Build.VERSION.SDK_INT;
        // Permission handling applies only from API 25 up, and only when the input method set the
        // grant-read flag.
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = (InputContentInfo) inputContentInfoCompat.unwrap();
            if (opts == null) {
                opts = new Bundle();
            } else {
                // The bundle is copied so that adding the extra does not change the caller's
                // bundle.
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        InputContentInfoCompat contentInfo = inputContentInfoCompat;
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        // The builder marks the content as coming from an input method.
        builder = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(opts);
        // performReceiveContent returns whatever the view did not consume, so true means the view
        // accepted all of the content.
        return ViewCompat.performReceiveContent((View) this.callback, builder.build()) == null;
    }
}
