/*
 * Binds a score input row: a LinearLayout root holding a colon TextView between two
 * AppCompatEditText fields, first and second. inflate creates the row from
 * R.layout.contest_bet_score_edit_view and passes it to bind, which can also wrap an already
 * inflated row. bind resolves colon, then first, then second, and returns an instance only when
 * all three exist.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ContestBetScoreEditViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView colon;

    @NonNull
    public final AppCompatEditText first;

    @NonNull
    public final AppCompatEditText second;

    /**
     * Private, so every instance has passed the null checks in bind. first and second share a
     * type, so their order in the call decides which edit text each field refers to.
     */
    private ContestBetScoreEditViewBinding(@NonNull LinearLayout rootView, @NonNull TextView colon,
                                           @NonNull AppCompatEditText first, @NonNull AppCompatEditText second) {
        this.rootView = rootView;
        this.colon = colon;
        this.first = first;
        this.second = second;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContestBetScoreEditViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a row with no parent; the caller must add getRoot() to a container before it
        // shows.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContestBetScoreEditViewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attachToRoot false so the method returns the row root, then attaches manually only
        // when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.contest_bet_score_edit_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContestBetScoreEditViewBinding bind(@NonNull View rootView) {
        int id;
        // id follows the lookup in progress. If colon and first exist but second does not, id is
        // R.id.second and the exception names it.
        missingId:
        {
            id = R.id.colon;
            TextView colon = ViewBindings.findChildViewById(rootView, id);
            if (colon != null) {
                id = R.id.first;
                AppCompatEditText first = ViewBindings.findChildViewById(rootView, id);
                if (first != null) {
                    id = R.id.second;
                    AppCompatEditText second = ViewBindings.findChildViewById(rootView, id);
                    if (second != null) {
                        // rootView must be a LinearLayout, or the cast throws ClassCastException.
                        return new ContestBetScoreEditViewBinding((LinearLayout) rootView, colon, first,
                                second);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
