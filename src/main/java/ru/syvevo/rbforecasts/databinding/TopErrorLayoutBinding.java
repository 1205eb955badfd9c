/*
 * Holds typed references to the root of the layout top_error_layout and to its two children, a
 * close image and an error text. inflate builds the view tree and passes its root to bind, which
 * looks each child up by id and builds the holder only when both are found; otherwise it throws,
 * naming the first missing id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class TopErrorLayoutBinding implements ViewBinding {
    /**
     * Kept private and typed as the layout's root class. getRoot hands it out, and bind casts to
     * this type, so the root element must be a LinearLayoutCompat or bind throws
     * ClassCastException.
     */
    @NonNull private final LinearLayoutCompat rootView;

    @NonNull public final AppCompatImageView closeIcon;

    @NonNull public final AppCompatTextView errorText;

    private TopErrorLayoutBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView closeIcon, @NonNull AppCompatTextView errorText) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static TopErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here, because attaching is done by hand
        // below. A true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.top_error_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopErrorLayoutBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.closeIcon;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            // Checks run in order, so when both children are absent the message names closeIcon,
            // not errorText.
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.errorText;
            AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            return new TopErrorLayoutBinding((LinearLayoutCompat) rootView, closeIcon, errorText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
