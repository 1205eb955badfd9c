/*
 * Binds outcomes_expand_layout, a LinearLayout root whose descendants include a header, name and
 * extra text views, an icon, an ExpandableLayout and a RecyclerView. inflate and bind follow the
 * same path as the other bindings: inflate first, then resolve each id in turn, failing with a
 * NullPointerException that names the first missing id. Unlike the others, one field, layout, is
 * not looked up at all but is taken from the root itself.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.contentexpand.expandablelayout.ExpandableLayout;

public final class OutcomesExpandLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ExpandableLayout expandLayout;

    @NonNull
    public final TextView extra;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ImageView icon;

    /**
     * Refers to the same object as rootView, so layout and getRoot() return one LinearLayout, and
     * changes made through either one affect the same view.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView name;

    /**
     * Found by id only. This binding sets no adapter or layout manager on it, so the code that
     * uses the binding must configure the list.
     */
    @NonNull
    public final RecyclerView outcomesRv;

    private OutcomesExpandLayoutBinding(@NonNull LinearLayout rootView, @NonNull ExpandableLayout expandLayout,
            @NonNull TextView extra, @NonNull ConstraintLayout header, @NonNull ImageView icon,
            @NonNull LinearLayout layout, @NonNull TextView name, @NonNull RecyclerView outcomesRv) {
        this.rootView = rootView;
        this.expandLayout = expandLayout;
        this.extra = extra;
        this.header = header;
        this.icon = icon;
        this.layout = layout;
        this.name = name;
        this.outcomesRv = outcomesRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OutcomesExpandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OutcomesExpandLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater create layout params from
        // it while still returning the inflated root. The later addView needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.outcomes_expand_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OutcomesExpandLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.expandLayout;
            // findChildViewById returns the view already cast to the variable's type, so a view of
            // another class under this id fails with ClassCastException at this assignment.
            ExpandableLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandLayout == null) {
                break missingId;
            }

            id = R.id.extra;
            TextView extra = ViewBindings.findChildViewById(rootView, id);
            if (extra == null) {
                break missingId;
            }

            id = R.id.header;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The root view itself is the "layout" view.
            LinearLayout layout = (LinearLayout) rootView;

            // The layout step just before this one does no lookup and cannot break out, so only
            // the six looked-up ids can appear in the error message.
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.outcomesRv;
            RecyclerView outcomesRv = ViewBindings.findChildViewById(rootView, id);
            if (outcomesRv == null) {
                break missingId;
            }

            // rootView is passed both as the root and as layout, which is why those two fields
            // share one object.
            return new OutcomesExpandLayoutBinding((LinearLayout) rootView, expandLayout, extra, header, icon,
                    layout, name, outcomesRv);
        }
        // Reached only through a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
