package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.syvevo.rbforecasts.R;

/**
 * A view binding for a forecast search item layout.
 */
public final class ForecastSearchItemBinding implements ViewBinding {
    /**
     * bind casts the view it is given to ConstraintLayout, so the layout's root has to be a
     * ConstraintLayout or binding fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView forecastText;

    @NonNull
    public final ShapeableImageView forecastsImg;

    @NonNull
    public final AppCompatTextView oddsTv;

    private ForecastSearchItemBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AppCompatTextView forecastText,
                                      @NonNull ShapeableImageView forecastsImg,
                                      @NonNull AppCompatTextView oddsTv) {
        this.rootView = rootView;
        this.forecastText = forecastText;
        this.forecastsImg = forecastsImg;
        this.oddsTv = oddsTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the view binding for the given layout inflater.
     *
     * @param inflater The layout inflater.
     * @return The inflated view binding.
     */
    @NonNull
    public static ForecastSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the new root gets no layout parameters from a container until
        // something adds it to one.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the view binding for the given layout inflater and parent view group.
     *
     * @param inflater The layout inflater.
     * @param parent The parent view group.
     * @param attachToParent Whether or not to attach the inflated view to the parent view group.
     * @return The inflated view binding.
     */
    @NonNull
    public static ForecastSearchItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Attach is always false here, so inflate returns this layout's own root rather than the
        // parent, and bind always gets that root. A non-null parent still supplies layout
        // parameters.
        View view = inflater.inflate(R.layout.forecast_search_item, parent, false);
        // attachToParent set to true needs a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Bind the view binding to an existing view.
     *
     * @param rootView The existing view.
     * @return The bound view binding.
     */
    @NonNull
    public static ForecastSearchItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the exception can name the resource that was not found.
        int id;
        id = R.id.forecastText;
        AppCompatTextView forecastText = ViewBindings.findChildViewById(rootView, id);
        if (forecastText == null) {
            // Lookups run in field order and stop at the first view that is missing, so only that
            // one is reported.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.forecastsImg;
        ShapeableImageView forecastsImg = ViewBindings.findChildViewById(rootView, id);
        if (forecastsImg == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.oddsTv;
        AppCompatTextView oddsTv = ViewBindings.findChildViewById(rootView, id);
        if (oddsTv == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Reached only when all three views were found.
        return new ForecastSearchItemBinding((ConstraintLayout) rootView, forecastText, forecastsImg, oddsTv);
    }
}
