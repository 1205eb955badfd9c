/*
 * Builds an error alert from strings kept in the fragment arguments, so a dialog recreated after a
 * configuration change shows the same text.
 */
package ru.syvevo.rbforecasts.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Error dialog of the older version: a title (the error) and an optional explanation, closed by OK.
 */
public class ErrorConnectDialogFragment extends DialogFragment {
    private static final String TITLE = "title";
    private static final String INFO = "info";

    /**
     * Title and info go into the arguments, not fields, because the system recreates the fragment
     * through its empty constructor and keeps only its arguments.
     */
    public static ErrorConnectDialogFragment getInstance(String title, String info) {
        ErrorConnectDialogFragment fragment = new ErrorConnectDialogFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(INFO, info);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null info gives a dialog without a message, and the OK button has no listener, so it
        // only dismisses.
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString(TITLE))
                .setMessage(requireArguments().getString(INFO))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
