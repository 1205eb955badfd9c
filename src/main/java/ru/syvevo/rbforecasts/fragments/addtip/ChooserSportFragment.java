/*
 * Bottom sheet listing sports whose rows come straight from the layout: each child of llSportCsf
 * is a row whose ImageView content description names a drawable and whose TextView holds the
 * title. Tapping a row dismisses the sheet and either sends the icon id and title to the target
 * fragment's onActivityResult under REQUEST_CODE, or asks AddTipsActivity to create the add-event
 * fragment with them. The path taken, and the back flag passed on, come from arguments read in
 * onCreate.
 */
package ru.syvevo.rbforecasts.fragments.addtip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.addtip.AddTipsActivity;
import ru.syvevo.rbforecasts.application.RBApp;

public class ChooserSportFragment extends BottomSheetDialogFragment {
    public static final int REQUEST_CODE = 16917050;
    /**
     * Extra keys are numeric strings, so callers must read the result intent through these
     * constants.
     */
    public static final String ID_ICON_SPORT = "16917026";
    public static final String TITLE_SPORT = "16917027";
    public static final String IS_BACK_PRESSED_ADD_EVENT = "7917169";
    public static final String IS_RETURN_SELECTED = "159172346";

    private Context context;
    private AppCompatActivity activity;
    private LinearLayout llSportCsf;
    private boolean isBackPressedAddEvent;
    /**
     * Captured once in onCreate; it is both the receiver of a returned selection and the target
     * handed on to the add-event fragment.
     */
    private Fragment targetFragment;
    private boolean isReturnSelected;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // if context != null
        if (context != null) this.context = context;
        else this.context = RBApp.getRBAppContext();
        // if context is AddTipsActivity
        if (context instanceof AddTipsActivity) this.activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // if arguments != null
        if (getArguments() != null) {
            // if arguments != null
            if (getArguments() != null) {
                // Missing keys default to true, but with no arguments bundle at all both flags
                // keep the Java default false.
                isBackPressedAddEvent = getArguments().getBoolean(IS_BACK_PRESSED_ADD_EVENT, true);
                // The target fragment is set by the caller with setTargetFragment.
                targetFragment = getTargetFragment();
                isReturnSelected = getArguments().getBoolean(IS_RETURN_SELECTED, true);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chooser_sport, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // get view custom
        llSportCsf = view.findViewById(R.id.llSportCsf);
        // Expects every direct child to be a ViewGroup row containing a TextView title; the icon
        // view is optional.
        for (int i = 0; i < llSportCsf.getChildCount(); i++) {
            ViewGroup child = (ViewGroup) llSportCsf.getChildAt(i);
            // Stays -1 when no ImageView with a content description is found, whereas
            // getIdentifier itself returns 0 for a name it cannot resolve.
            int idIcon = -1;
            TextView tvTitle = null;
            for (int j = 0; j < child.getChildCount(); j++) {
                View view_child = child.getChildAt(j);
                // icon resource name is stored in the content description
                if (view_child instanceof ImageView && ((ImageView) view_child).getContentDescription() != null) {
                    String name = ((ImageView) view_child).getContentDescription().toString();
                    // Resolves the description text as a drawable name in the app package; for
                    // example, a description equal to a drawable's resource name yields its
                    // R.drawable id.
                    idIcon = getResources().getIdentifier(name, "drawable", activity.getPackageName());
                }
                else if (view_child instanceof TextView) tvTitle = (TextView) view_child;
            }
            final String titleSport = tvTitle.getText().toString();
            // Copied into final locals so each row's anonymous listener captures its own icon and
            // title.
            final int finalIdIcon = idIcon;
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss dialog
                    dismiss();

                    // if is return selected
                    if (isReturnSelected) {
                        // create intent
                        Intent intent = new Intent();

                        // put extra
                        intent.putExtra(ChooserSportFragment.ID_ICON_SPORT, finalIdIcon);
                        // The result is delivered by calling the target fragment's
                        // onActivityResult directly with RESULT_OK, so targetFragment must have
                        // been set by the caller whenever isReturnSelected is true.
                        intent.putExtra(ChooserSportFragment.TITLE_SPORT, titleSport);

                        // return callback
                        targetFragment.onActivityResult(ChooserSportFragment.REQUEST_CODE, Activity.RESULT_OK, intent);
                    }
                    else {
                        // create add event fragment
                        ((AddTipsActivity) activity).createAddEventFragment(
                                finalIdIcon,
                                titleSport,
                                null,
                                null,
                                null,
                                null,
                                null,
                                isBackPressedAddEvent,
                                targetFragment
                        );
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
