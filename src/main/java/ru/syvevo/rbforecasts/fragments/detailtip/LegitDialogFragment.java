/*
 * Shows a dialog telling the user a site can't be opened, with a message built from the site name
 * and a logo, and offers to go to another URL. newInstance packs every value into the fragment
 * arguments, and onCreateDialog reads them back, so a recreated fragment still has them. onAttach
 * must run first, because the dialog's inflater, builder and button colours all come from the
 * cached activity. The positive button logs a Firebase "go_legal" event and then opens the URL in
 * a browser. That event reads the tip data that onCreateDialog stored in a field.
 */
package ru.syvevo.rbforecasts.fragments.detailtip;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.models.data.detailtip.DetailTipData;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * Legal bookmaker fragment
 */
public class LegitDialogFragment extends DialogFragment {

    /**
     * Used to open the browser and to get FirebaseAnalytics; it falls back to the application
     * context when onAttach receives null.
     */
    private Context context;
    /**
     * Set only when the host is a MainActivity; onCreateDialog depends on it for the inflater, the
     * builder and the button colours.
     */
    private AppCompatActivity activity;
    /**
     * Filled from the arguments in onCreateDialog and read only by eventGoLegalLogAnalytics; it
     * stays null when no arguments were given.
     */
    private DetailTipData detailTipData;

    /**
     * The framework recreates a fragment through its public no-argument constructor, so all state
     * has to travel in the arguments bundle.
     */
    public LegitDialogFragment() {

    }

    /**
     * Keys written here must match the ones onCreateDialog reads; the logo goes in as a Parcelable
     * and the tip data as a Serializable.
     */
    public static LegitDialogFragment newInstance(@NonNull String nameForbiddenSite, @NonNull String urlLegit, Bitmap bitmapLogo, DetailTipData data) {
        LegitDialogFragment fragment = new LegitDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("nameForbiddenSite", nameForbiddenSite);
        bundle.putString("urlLegit", urlLegit);
        bundle.putParcelable("bitmapLegitLogo", bitmapLogo);
        bundle.putSerializable("detailTipData", data);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            this.context = context;
        } else {
            this.context = RBApp.getRBAppContext();
        }

        if (context instanceof MainActivity)
            activity = (AppCompatActivity) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String urlLegit = null;
        String nameForbiddenSite = null;
        Bitmap bitmapLogo = null;
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with no parent because the AlertDialog supplies the container once the view is
        // passed to setView.
        final View view = inflater.inflate(R.layout.dialog_legit, null);

        // Arguments are kept, so a dialog recreated from saved state reads them again.
        if (getArguments() != null && !getArguments().isEmpty()) {
            nameForbiddenSite = getArguments().getString("nameForbiddenSite");
            urlLegit = getArguments().getString("urlLegit");
            bitmapLogo = getArguments().getParcelable("bitmapLegitLogo");
            detailTipData = (DetailTipData)getArguments().getSerializable("detailTipData");
        }

        TextView tvTitle = view.findViewById(R.id.tvTitleLdf);
        TextView tvMessage = view.findViewById(R.id.tvMessageLdf);
        ImageView ivLogoForbidden = view.findViewById(R.id.ivLogoLegitLdf);

        tvTitle.setText(getString(R.string.text_not_access_site));
        // nameForbiddenSite fills the format placeholder of the law-violation string.
        tvMessage.setText(String.format(getString(R.string.text_law_violation), nameForbiddenSite));
        // A null bitmap leaves the logo view empty.
        ivLogoForbidden.setImageBitmap(bitmapLogo);

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // urlLegit is reassigned above, so it is copied into a final local that the anonymous
        // click listener can capture.
        final String fUrlLegit = urlLegit;
        builder.setView(view)
                .setPositiveButton(getString(R.string.text_go_over), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // логируем событие перехода к легальной конторе после запрещенной
                        eventGoLegalLogAnalytics();
                        // Runs after the analytics event, using the attached context rather than
                        // the activity.
                        RBUtil.openWebBrowser(context, fUrlLegit);
                    }
                })
                .setNegativeButton(getString(R.string.text_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                });

        final AlertDialog dialog = builder.create();
        // AlertDialog buttons are looked up here because getButton returns null until the dialog
        // has been shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                        .setTextColor(ContextCompat.getColor(activity, R.color.colorRBBlue));
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(activity, R.color.colorRBBlue));
            }
        });

        return dialog;
    }

    // логируем событие перехода к легальной конторе после запрещенной
    private void eventGoLegalLogAnalytics() {
        // Each group of parameters is added only when its source is non-null, so the event may
        // carry user_id alone, tip fields alone, or neither.
        Bundle bundle = new Bundle();
        CurrentUserInfoModel currentUserModelInfo = RBApp.getGlobal().getCurrentUserInfoModel();
        if (currentUserModelInfo != null) {
            bundle.putString("user_id", String.valueOf(currentUserModelInfo.getId()));
        }

        if (detailTipData != null) {
            bundle.putString("tip_id", String.valueOf(detailTipData.getId()));
            bundle.putString("author_id", String.valueOf(detailTipData.getAuthorId()));
            // A null or empty video string gives "false" and anything else gives "true"; the flag
            // is sent as a string, not a boolean.
            if (TextUtils.isEmpty(detailTipData.getVideo())) {
                bundle.putString("is_video", "false");
            } else {
                bundle.putString("is_video", "true");
            }
        }

        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // The event is logged under the name "go_legal" with whatever parameters were collected
        // above.
        mFirebaseAnalytics.logEvent("go_legal", bundle);
    }

}
