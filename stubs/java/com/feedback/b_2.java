/*
 * Both methods only log; the form's send button writes its text to the log under the tag Feedback.
 */
package com.feedback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

/**
 * Stand-in for the feedback service, which has no server here: the form's text is only logged.
 */
public final class b_2 {

    private static final String TAG = "Feedback";

    /**
     * Would watch for developer replies and show them in the given style; no server sends any.
     */
    public static void a(final Activity activity, final a_2 style) {
        Log.d(TAG, "reply notices as " + style);
    }

    /**
     * Opens a plain feedback form: a text field and a send button.
     */
    public static void a(final Activity activity) {
        final EditText text = new EditText(activity);
        new AlertDialog.Builder(activity).setTitle("反馈").setView(text)
            .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    Log.d(TAG, "send: " + text.getText());
                }
            }).show();
    }
}
