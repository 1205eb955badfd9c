/*
 * Wraps the lineups_header_item layout, whose root is itself a single TextView, so the root and
 * headerTv fields hold the same view. bind does no child lookup and fails only on a null or
 * wrongly typed root.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.syvevo.rbforecasts.R;

public final class LineupsHeaderItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView headerTv;

    private LineupsHeaderItemBinding(@NonNull TextView rootView, @NonNull TextView headerTv) {
        this.rootView = rootView;
        this.headerTv = headerTv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LineupsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineupsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lineups_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LineupsHeaderItemBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check the binding would be built holding
        // null in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // headerTv is the root itself, so a layout whose root is not a TextView throws
        // ClassCastException here.
        TextView headerTv = (TextView) rootView;

        return new LineupsHeaderItemBinding((TextView) rootView, headerTv);
    }
}
