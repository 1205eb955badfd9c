/*
 * Wraps the broadcasts tab layout in an object whose typed final fields expose its list, shimmer
 * placeholder and empty-search views. The root of that layout is a pull-to-refresh container.
 * Callers either inflate the layout through inflate, which ends in bind, or pass a view tree they
 * already hold straight to bind. bind looks up each required child by id and builds the instance
 * only if every lookup succeeds; otherwise it throws, naming the first id it could not find. All
 * fields are set once in the private constructor, so one instance stays tied to one view tree.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.simform.refresh.SSPullToRefreshLayout;

import ru.syvevo.rbforecasts.R;

public final class FragmentBroadcastsTabLayoutBinding implements ViewBinding {
    @NonNull
    private final SSPullToRefreshLayout rootView;

    @NonNull
    public final RecyclerView broadcastsRv;

    @NonNull
    public final ShimmerFrameLayout broadcastsRvShimmer;

    @NonNull
    public final AppCompatTextView emptyHeader;

    @NonNull
    public final AppCompatTextView emptyMessage;

    @NonNull
    public final LinearLayoutCompat emptySearchContainer;

    @NonNull
    public final SSPullToRefreshLayout refreshLayout;

    private FragmentBroadcastsTabLayoutBinding(@NonNull SSPullToRefreshLayout rootView,
            @NonNull RecyclerView broadcastsRv, @NonNull ShimmerFrameLayout broadcastsRvShimmer,
            @NonNull AppCompatTextView emptyHeader, @NonNull AppCompatTextView emptyMessage,
            @NonNull LinearLayoutCompat emptySearchContainer,
            @NonNull SSPullToRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.broadcastsRv = broadcastsRv;
        this.broadcastsRvShimmer = broadcastsRvShimmer;
        this.emptyHeader = emptyHeader;
        this.emptyMessage = emptyMessage;
        this.emptySearchContainer = emptySearchContainer;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SSPullToRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBroadcastsTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params for the root, so layout
        // attributes set on the root element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBroadcastsTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can build layout params
        // from it without adding the view. Attaching is then done by hand, so a true flag with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_broadcasts_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBroadcastsTabLayoutBinding bind(@NonNull View rootView) {
        // Each step assigns the id before searching for it, so after a break this holds the id of
        // the first child that was not found.
        int id;
        missingId: {
            id = R.id.broadcastsRv;
            // findChildViewById searches the descendants of rootView and yields null when the id
            // is absent, which leads to the break below.
            RecyclerView broadcastsRv = ViewBindings.findChildViewById(rootView, id);
            if (broadcastsRv == null) {
                break missingId;
            }

            id = R.id.broadcastsRvShimmer;
            ShimmerFrameLayout broadcastsRvShimmer = ViewBindings.findChildViewById(rootView, id);
            if (broadcastsRvShimmer == null) {
                break missingId;
            }

            id = R.id.emptyHeader;
            AppCompatTextView emptyHeader = ViewBindings.findChildViewById(rootView, id);
            if (emptyHeader == null) {
                break missingId;
            }

            id = R.id.emptyMessage;
            AppCompatTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessage == null) {
                break missingId;
            }

            id = R.id.emptySearchContainer;
            LinearLayoutCompat emptySearchContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptySearchContainer == null) {
                break missingId;
            }

            // The root itself serves as the refresh layout, so no lookup is needed. A root of any
            // other type makes this cast throw ClassCastException.
            SSPullToRefreshLayout refreshLayout = (SSPullToRefreshLayout) rootView;

            return new FragmentBroadcastsTabLayoutBinding((SSPullToRefreshLayout) rootView,
                    broadcastsRv, broadcastsRvShimmer, emptyHeader, emptyMessage,
                    emptySearchContainer, refreshLayout);
        }
        // getResourceName turns the numeric id into its package-qualified resource name, so the
        // message shows a readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
