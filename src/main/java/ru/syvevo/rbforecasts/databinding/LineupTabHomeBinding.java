/*
 * Wraps the lineup_tab_home layout so callers reach its team-name text and logo image through
 * typed fields instead of repeated view lookups. Both inflate methods end in bind, and a caller
 * that already holds the inflated view can call bind directly. bind checks that both children
 * exist before building the object, and the three final fields then keep those exact view
 * references.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.syvevo.rbforecasts.R;

public final class LineupTabHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView homeName;

    @NonNull
    public final ShapeableImageView logo;

    private LineupTabHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView homeName,
            @NonNull ShapeableImageView logo) {
        this.rootView = rootView;
        this.homeName = homeName;
        this.logo = logo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LineupTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineupTabHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params suited to it.
        // Attaching is always done separately below, so with attachToParent true the parent must
        // not be null or addView throws.
        View root = inflater.inflate(R.layout.lineup_tab_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LineupTabHomeBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found.
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the absent view.
        // For example, if home_name is found but logo is not, the exception names logo.
        missingId: {
            id = R.id.home_name;
            TextView homeName = ViewBindings.findChildViewById(rootView, id);
            if (homeName == null) {
                break missingId;
            }

            id = R.id.logo;
            ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the layout's root is not a LinearLayout,
            // even after both children were found.
            return new LineupTabHomeBinding((LinearLayout) rootView, homeName, logo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
