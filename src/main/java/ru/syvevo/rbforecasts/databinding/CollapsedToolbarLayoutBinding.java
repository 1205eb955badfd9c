/*
 * Gives typed access to the children of a collapsed toolbar layout: a ConstraintLayout root
 * holding two image views and two text views. Both inflate overloads build the view tree from
 * R.layout.collapsed_toolbar_layout and pass it to bind, and bind can also wrap a view inflated
 * elsewhere. bind looks the children up in a fixed order and builds the object only when all four
 * are found, so every public field is non-null; otherwise it throws, naming the first missing id.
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

public final class CollapsedToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView firstItem;

    @NonNull
    public final AppCompatTextView iconBadge;

    @NonNull
    public final AppCompatImageView secondItem;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Private, so instances come only from bind, after every argument has passed its null check.
     */
    private CollapsedToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull AppCompatImageView firstItem, @NonNull AppCompatTextView iconBadge,
                                          @NonNull AppCompatImageView secondItem, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.iconBadge = iconBadge;
        this.secondItem = secondItem;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollapsedToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollapsedToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the call returns the layout root itself rather than
        // the parent. When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.collapsed_toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollapsedToolbarLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A failed null check falls out of the labelled block with id still holding the id being
        // looked up. For example, if firstItem and iconBadge are found but secondItem is not, the
        // message names R.id.secondItem.
        missingId:
        {
            id = R.id.firstItem;
            AppCompatImageView firstItem = ViewBindings.findChildViewById(rootView, id);
            if (firstItem != null) {
                id = R.id.iconBadge;
                AppCompatTextView iconBadge = ViewBindings.findChildViewById(rootView, id);
                if (iconBadge != null) {
                    id = R.id.secondItem;
                    AppCompatImageView secondItem = ViewBindings.findChildViewById(rootView, id);
                    if (secondItem != null) {
                        id = R.id.title;
                        AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            // Throws ClassCastException if rootView is not a ConstraintLayout.
                            return new CollapsedToolbarLayoutBinding((ConstraintLayout) rootView, firstItem, iconBadge, secondItem, title);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
