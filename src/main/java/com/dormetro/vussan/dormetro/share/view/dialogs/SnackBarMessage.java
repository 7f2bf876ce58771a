/*
 * Offers a static helper that creates, without showing it, a long-duration Material Snackbar with
 * an empty message attached to the given view.
 */
package com.dormetro.vussan.dormetro.share.view.dialogs;

import android.content.Context;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class SnackBarMessage {

    public static volatile Snackbar snackbar;
    private CoordinatorLayout coordinatorLayout;
    private Context context;

    public static Snackbar getInstance(View view)
    {
        return Snackbar.make(view,"", Snackbar.LENGTH_LONG);
    }
}
