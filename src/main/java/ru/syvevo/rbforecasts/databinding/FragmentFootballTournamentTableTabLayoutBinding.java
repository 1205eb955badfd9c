/*
 * Gives typed access to the views of the football tournament table tab: the list, its loading
 * shimmer, the empty-state views, a filter area and two header sub-layouts. inflate creates the
 * view tree and passes it to bind, and bind can also take a tree created elsewhere. bind looks up
 * each required id in turn and wraps the two header children in their own binding classes. It then
 * either builds the object through the private constructor or throws, naming the first id it could
 * not find.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.simform.refresh.SSPullToRefreshLayout;

import ru.syvevo.rbforecasts.R;

/**
 * All fields are final and set once in the private constructor, so each instance stays tied to the
 * view tree it was built from.
 */
public final class FragmentFootballTournamentTableTabLayoutBinding implements ViewBinding {
    @NonNull
    private final SSPullToRefreshLayout rootView;

    @NonNull
    public final LinearLayout containerTabsFilter;

    @NonNull
    public final AppCompatTextView emptyHeader;

    @NonNull
    public final AppCompatTextView emptyMessage;

    @NonNull
    public final NestedScrollView emptyTableContainer;

    @NonNull
    public final AppCompatImageView filterImg;

    /**
     * Same object as rootView: bind takes it by casting the root, not by an id lookup.
     */
    @NonNull
    public final SSPullToRefreshLayout refreshLayout;

    @NonNull
    public final TabLayout segmentTabs;

    /**
     * tableHeader and tableHeaderForm each have their own binding class, and both are required, so
     * both must be present in the layout for bind to succeed.
     */
    @NonNull
    public final LayoutTableHeaderFootballBinding tableHeader;

    @NonNull
    public final LayoutTableHeaderFormFootballBinding tableHeaderForm;

    @NonNull
    public final RecyclerView tableRv;

    @NonNull
    public final ShimmerFrameLayout tableRvShimmer;

    private FragmentFootballTournamentTableTabLayoutBinding(@NonNull SSPullToRefreshLayout rootView,
            @NonNull LinearLayout containerTabsFilter, @NonNull AppCompatTextView emptyHeader,
            @NonNull AppCompatTextView emptyMessage,
            @NonNull NestedScrollView emptyTableContainer,
            @NonNull AppCompatImageView filterImg,
            @NonNull SSPullToRefreshLayout refreshLayout,
            @NonNull TabLayout segmentTabs,
            @NonNull LayoutTableHeaderFootballBinding tableHeader,
            @NonNull LayoutTableHeaderFormFootballBinding tableHeaderForm,
            @NonNull RecyclerView tableRv, @NonNull ShimmerFrameLayout tableRvShimmer) {
        this.rootView = rootView;
        this.containerTabsFilter = containerTabsFilter;
        this.emptyHeader = emptyHeader;
        this.emptyMessage = emptyMessage;
        this.emptyTableContainer = emptyTableContainer;
        this.filterImg = filterImg;
        this.refreshLayout = refreshLayout;
        this.segmentTabs = segmentTabs;
        this.tableHeader = tableHeader;
        this.tableHeaderForm = tableHeaderForm;
        this.tableRv = tableRv;
        this.tableRvShimmer = tableRvShimmer;
    }

    @Override
    @NonNull
    public SSPullToRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFootballTournamentTableTabLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the returned view is the layout root, and adds it to parent
     * only on request. parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static FragmentFootballTournamentTableTabLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_football_tournament_table_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast: the first absent id in the order below ends the search, and the exception
     * reports only that id.
     */
    @NonNull
    public static FragmentFootballTournamentTableTabLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A break from inside this block skips the return and lands on the error lines after it,
        // with id still holding the failed lookup.
        missingId: {
            id = R.id.containerTabsFilter;
            LinearLayout containerTabsFilter = ViewBindings.findChildViewById(rootView, id);
            if (containerTabsFilter == null) {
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

            id = R.id.emptyTableContainer;
            NestedScrollView emptyTableContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyTableContainer == null) {
                break missingId;
            }

            id = R.id.filterImg;
            AppCompatImageView filterImg = ViewBindings.findChildViewById(rootView, id);
            if (filterImg == null) {
                break missingId;
            }

            // The root is not checked by id, so this cast throws ClassCastException if bind is
            // given a root of any other type.
            SSPullToRefreshLayout refreshLayout = (SSPullToRefreshLayout) rootView;

            id = R.id.segmentTabs;
            TabLayout segmentTabs = ViewBindings.findChildViewById(rootView, id);
            if (segmentTabs == null) {
                break missingId;
            }

            id = R.id.tableHeader;
            View tableHeader = ViewBindings.findChildViewById(rootView, id);
            if (tableHeader == null) {
                break missingId;
            }
            // The nested bind may throw for a view missing inside the header before
            // tableHeaderForm and the later ids are looked up.
            LayoutTableHeaderFootballBinding binding_tableHeader = LayoutTableHeaderFootballBinding.bind(tableHeader);

            id = R.id.tableHeaderForm;
            View tableHeaderForm = ViewBindings.findChildViewById(rootView, id);
            if (tableHeaderForm == null) {
                break missingId;
            }
            // The same early-failure rule applies here: a missing child inside this sub-layout
            // stops bind before tableRv is checked.
            LayoutTableHeaderFormFootballBinding binding_tableHeaderForm = LayoutTableHeaderFormFootballBinding.bind(tableHeaderForm);

            id = R.id.tableRv;
            RecyclerView tableRv = ViewBindings.findChildViewById(rootView, id);
            if (tableRv == null) {
                break missingId;
            }

            id = R.id.tableRvShimmer;
            ShimmerFrameLayout tableRvShimmer = ViewBindings.findChildViewById(rootView, id);
            if (tableRvShimmer == null) {
                break missingId;
            }

            // Reached only when all ten id lookups succeeded and both nested binds returned.
            return new FragmentFootballTournamentTableTabLayoutBinding((SSPullToRefreshLayout) rootView, containerTabsFilter,
                    emptyHeader, emptyMessage, emptyTableContainer, filterImg, refreshLayout,
                    segmentTabs, binding_tableHeader, binding_tableHeaderForm, tableRv,
                    tableRvShimmer);
        }
        // getResourceName turns the id into its package:id/entry form, so the message names the
        // missing view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
