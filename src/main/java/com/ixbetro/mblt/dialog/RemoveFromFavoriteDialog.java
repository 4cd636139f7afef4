package com.ixbetro.mblt.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.ixbetro.mblt.R;

import rx.functions.Action0;

/**
 * Show dialog to confirm removing event from favorite.
 * Runs the given {@link rx.functions.Action0} when the removal is confirmed.
 */
public class RemoveFromFavoriteDialog extends DialogFragment {

    /**
     * Assigned only by show() and kept only on this instance. It is not put into the fragment's
     * arguments or saved state, so a dialog that the framework recreates has none and closes.
     */
    private Action0 mRemoveAction;

    /**
     * The tag uses the fully qualified class name, unlike BleScanningInfoDialog, which uses the
     * simple name.
     */
    public static void show(@NonNull FragmentManager manager, Action0 removeAction) {
        RemoveFromFavoriteDialog dialog = new RemoveFromFavoriteDialog();
        dialog.mRemoveAction = removeAction;
        dialog.show(manager, RemoveFromFavoriteDialog.class.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mRemoveAction == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme)
                .setMessage(R.string.remove_event_from_favorites)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The action runs only from the delete button. "Don't delete" and cancel
                        // dismiss the dialog without calling it.
                        mRemoveAction.call();
                    }
                })
                .setNegativeButton(R.string.dont_delete, null)
                .create();
    }
}
