/*
 * Binds a comment action layout to typed fields: a ConstraintLayout root holding one image view,
 * commentActionIcon, and one text view, countTv. inflate builds the tree from
 * R.layout.comment_action_layout and hands it to bind, which can also take a view inflated
 * elsewhere. bind checks the icon first and countTv second, and a missing view ends the call with
 * a NullPointerException naming its resource.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class CommentActionLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView commentActionIcon;

    @NonNull
    public final AppCompatTextView countTv;

    private CommentActionLayoutBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull AppCompatImageView commentActionIcon,
                                       @NonNull AppCompatTextView countTv) {
        this.rootView = rootView;
        this.commentActionIcon = commentActionIcon;
        this.countTv = countTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root has no parent and no parent-derived layout params;
        // the caller adds it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentActionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is false but a parent is given, the view is not added to that
        // parent.
        View root = inflater.inflate(R.layout.comment_action_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentActionLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the lookup in progress. If the icon is present but countTv is absent, id
        // is R.id.countTv when the block ends, and that name goes into the message.
        missingId:
        {
            id = R.id.commentActionIcon;
            AppCompatImageView commentActionIcon = ViewBindings.findChildViewById(rootView, id);
            if (commentActionIcon != null) {
                id = R.id.countTv;
                AppCompatTextView countTv = ViewBindings.findChildViewById(rootView, id);
                if (countTv != null) {
                    // Both children were found; rootView must still be a ConstraintLayout, or the
                    // cast throws ClassCastException.
                    return new CommentActionLayoutBinding((ConstraintLayout) rootView, commentActionIcon, countTv);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
