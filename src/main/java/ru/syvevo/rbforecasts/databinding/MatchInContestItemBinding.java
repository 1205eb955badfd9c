/*
 * Wraps the match_in_contest_item layout, a LinearLayout root with a bookmaker image and a prize
 * text. Callers use either inflate, which ends in bind, or bind on a view they already have. bind
 * requires both children before building the object; otherwise it throws a NullPointerException
 * naming the first one missing.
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

public final class MatchInContestItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bookmaker;

    @NonNull
    public final TextView prize;

    private MatchInContestItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookmaker,
            @NonNull TextView prize) {
        this.rootView = rootView;
        this.bookmaker = bookmaker;
        this.prize = prize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchInContestItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatchInContestItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params, and attaching happens separately, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.match_in_contest_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchInContestItemBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found.
        int id;
        // bookmaker is searched before prize. If both are absent, the exception names bookmaker
        // because the block stops at the first failure.
        missingId: {
            id = R.id.bookmaker;
            ImageView bookmaker = ViewBindings.findChildViewById(rootView, id);
            if (bookmaker == null) {
                break missingId;
            }

            id = R.id.prize;
            TextView prize = ViewBindings.findChildViewById(rootView, id);
            if (prize == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, only after both
            // children were found.
            return new MatchInContestItemBinding((LinearLayout) rootView, bookmaker, prize);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
