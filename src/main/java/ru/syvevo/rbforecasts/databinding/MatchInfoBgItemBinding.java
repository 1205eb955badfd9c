/*
 * Wraps the match_info_bg_item layout, a ConstraintLayout root with a title text and a value text.
 * inflate produces the view and passes it to bind, and bind may also be given an existing view.
 * bind finds title first and valueTv second, stopping at the first absent one. It then casts the
 * root and stores the three references in final fields.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class MatchInfoBgItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final AppCompatTextView valueTv;

    private MatchInfoBgItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
            @NonNull AppCompatTextView valueTv) {
        this.rootView = rootView;
        this.title = title;
        this.valueTv = valueTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchInfoBgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatchInfoBgItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets the inflater pick matching layout params. The
        // manual addView below then needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.match_info_bg_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchInfoBgItemBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found.
        int id;
        // Each id is recorded before its lookup, so a break leaves id naming the view that was not
        // found, and the code after the block reports it.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.valueTv;
            // title accepts any TextView, but valueTv must be an AppCompatTextView or subclass. A
            // plain TextView with this id throws ClassCastException here instead of breaking out.
            AppCompatTextView valueTv = ViewBindings.findChildViewById(rootView, id);
            if (valueTv == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws after both children were
            // already found.
            return new MatchInfoBgItemBinding((ConstraintLayout) rootView, title, valueTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
