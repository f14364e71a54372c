package app.loan.ui;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.InputContentInfo;

import content.ContentBuilder;
import content.ContentBuilderImpl;
import content.ContentCompat;
import inputcontent.InputContent;
import support.Wrapper;
import widget.ReceiverView;

/**
 * Passes content committed by an input method on to the view's receive-content handling.
 */
public final class InputConnectionHelper {
    public final KeyEvent.Callback callback;

    public InputConnectionHelper(KeyEvent.Callback callback) {
        this.callback = callback;
    }

    public boolean commitContent(Wrapper inputContentInfoCompat, int flags, Bundle opts) {
        ContentBuilder builder;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and above, with bit 1 of flags set, permission is requested first; if that
        // throws, nothing is inserted and false is returned.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((InputContent) inputContentInfoCompat.target).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = (InputContentInfo) ((InputContent) inputContentInfoCompat.target).unwrap();
            // The bundle is copied so the caller's bundle is never changed.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        InputContent contentInfo = (InputContent) inputContentInfoCompat.target;
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        // API 31 and above use the Wrapper builder, older versions the compat builder; both mark
        // the source as 2.
        if (sdkInt >= 31) {
            builder = new Wrapper(clipData, 2);
        } else {
            ContentBuilderImpl compatBuilder = new ContentBuilderImpl();
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
            builder = compatBuilder;
        }
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(opts);
        // Returns true only when the receiver leaves no unconsumed remainder, that is, a null
        // result.
        return ContentCompat.performReceiveContent((ReceiverView) this.callback, builder.build()) == null;
    }
}
