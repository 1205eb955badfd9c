/*
 * Gives typed access to a bookmaker list item: a LinearLayout root with an ImageView, logo, and a
 * TextView, prize. inflate builds it from R.layout.contest_bookmaker_item and calls bind. bind
 * finds logo first, then prize, and throws a NullPointerException naming whichever is missing
 * first.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ContestBookmakerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView prize;

    /**
     * Private, so instances exist only after bind has found both children.
     */
    private ContestBookmakerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
                                        @NonNull TextView prize) {
        this.rootView = rootView;
        this.logo = logo;
        this.prize = prize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContestBookmakerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContestBookmakerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the row layout params for that parent
        // without adding it. The addView that follows runs only when attachToParent is true and
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.contest_bookmaker_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContestBookmakerItemBinding bind(@NonNull View rootView) {
        int id;
        // id holds the current lookup. A missing logo reports R.id.logo even if prize is also
        // missing, since prize is never looked up.
        missingId:
        {
            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo != null) {
                id = R.id.prize;
                TextView prize = ViewBindings.findChildViewById(rootView, id);
                if (prize != null) {
                    // Throws ClassCastException if rootView is not a LinearLayout.
                    return new ContestBookmakerItemBinding((LinearLayout) rootView, logo, prize);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
