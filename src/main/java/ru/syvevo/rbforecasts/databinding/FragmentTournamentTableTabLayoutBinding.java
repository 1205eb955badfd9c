/*
 * Binds the fragment_tournament_table_tab_layout view tree, rooted at a pull-to-refresh layout. It
 * carries three parallel table setups: a default one, a basketball one and a hockey one. Each has
 * its own header binding and RecyclerView, and the tree also has a shimmer placeholder and an
 * empty-state container with header and message texts. bind resolves ten children by id in a fixed
 * order, treats the root as the refresh layout, and wraps each included header in its own binding
 * class. Any absent child ends the search with a NullPointerException that names the first missing
 * id, so a returned binding has no null fields.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.simform.refresh.SSPullToRefreshLayout;

import ru.syvevo.rbforecasts.R;

public final class FragmentTournamentTableTabLayoutBinding implements ViewBinding {
  @NonNull
  private final SSPullToRefreshLayout rootView;

  @NonNull
  public final AppCompatTextView emptyHeader;

  @NonNull
  public final AppCompatTextView emptyMessage;

  @NonNull
  public final NestedScrollView emptyTableContainer;

  /**
   * Same object as rootView, exposed as a public field while rootView is reachable only through
   * getRoot.
   */
  @NonNull
  public final SSPullToRefreshLayout refreshLayout;

  /**
   * The three header fields are nested bindings, not raw views, so each one gives typed access to
   * the children of its included header layout.
   */
  @NonNull
  public final LayoutTableHeaderBinding tableHeader;

  @NonNull
  public final LayoutTableHeaderForBasketballBinding tableHeaderBasketball;

  @NonNull
  public final LayoutTableHeaderForHockeyBinding tableHeaderHockey;

  @NonNull
  public final RecyclerView tableRv;

  @NonNull
  public final RecyclerView tableRvBasketball;

  @NonNull
  public final RecyclerView tableRvHockey;

  @NonNull
  public final ShimmerFrameLayout tableRvShimmer;

  private FragmentTournamentTableTabLayoutBinding(@NonNull SSPullToRefreshLayout rootView,
      @NonNull AppCompatTextView emptyHeader, @NonNull AppCompatTextView emptyMessage,
      @NonNull NestedScrollView emptyTableContainer,
      @NonNull SSPullToRefreshLayout refreshLayout, @NonNull LayoutTableHeaderBinding tableHeader,
      @NonNull LayoutTableHeaderForBasketballBinding tableHeaderBasketball,
      @NonNull LayoutTableHeaderForHockeyBinding tableHeaderHockey,
      @NonNull RecyclerView tableRv, @NonNull RecyclerView tableRvBasketball,
      @NonNull RecyclerView tableRvHockey, @NonNull ShimmerFrameLayout tableRvShimmer) {
    this.rootView = rootView;
    this.emptyHeader = emptyHeader;
    this.emptyMessage = emptyMessage;
    this.emptyTableContainer = emptyTableContainer;
    this.refreshLayout = refreshLayout;
    this.tableHeader = tableHeader;
    this.tableHeaderBasketball = tableHeaderBasketball;
    this.tableHeaderHockey = tableHeaderHockey;
    this.tableRv = tableRv;
    this.tableRvBasketball = tableRvBasketball;
    this.tableRvHockey = tableRvHockey;
    this.tableRvShimmer = tableRvShimmer;
  }

  @Override
  @NonNull
  public SSPullToRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentTableTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentTableTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_tournament_table_tab_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentTableTabLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups follow field order, starting with emptyHeader; with several views missing, the
      // earliest in this sequence is the one reported.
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

      // The root is reused, not looked up. A root that is not an SSPullToRefreshLayout fails here
      // with a ClassCastException, before any header is bound.
      SSPullToRefreshLayout refreshLayout = (SSPullToRefreshLayout) rootView;

      id = R.id.tableHeader;
      View tableHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableHeader == null) {
        break missingId;
      }
      // The header's own bind may throw for its inner ids. Such an exception passes straight out
      // of this method, and its message names the header's child, not tableHeader.
      LayoutTableHeaderBinding tableHeaderBinding = LayoutTableHeaderBinding.bind(tableHeader);

      id = R.id.tableHeaderBasketball;
      View tableHeaderBasketball = ViewBindings.findChildViewById(rootView, id);
      if (tableHeaderBasketball == null) {
        break missingId;
      }
      // Basketball and hockey headers are bound the same way, each with its own binding class, so
      // all three header layouts must be present for bind to succeed.
      LayoutTableHeaderForBasketballBinding tableHeaderBasketballBinding = LayoutTableHeaderForBasketballBinding.bind(tableHeaderBasketball);

      id = R.id.tableHeaderHockey;
      View tableHeaderHockey = ViewBindings.findChildViewById(rootView, id);
      if (tableHeaderHockey == null) {
        break missingId;
      }
      LayoutTableHeaderForHockeyBinding tableHeaderHockeyBinding = LayoutTableHeaderForHockeyBinding.bind(tableHeaderHockey);

      id = R.id.tableRv;
      RecyclerView tableRv = ViewBindings.findChildViewById(rootView, id);
      if (tableRv == null) {
        break missingId;
      }

      id = R.id.tableRvBasketball;
      RecyclerView tableRvBasketball = ViewBindings.findChildViewById(rootView, id);
      if (tableRvBasketball == null) {
        break missingId;
      }

      id = R.id.tableRvHockey;
      RecyclerView tableRvHockey = ViewBindings.findChildViewById(rootView, id);
      if (tableRvHockey == null) {
        break missingId;
      }

      // The shimmer view is checked last. If it alone is missing, all three headers have already
      // been bound before the exception is thrown.
      id = R.id.tableRvShimmer;
      ShimmerFrameLayout tableRvShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tableRvShimmer == null) {
        break missingId;
      }

      // The cast repeats the one made for refreshLayout, so both fields end up holding the same
      // root object.
      return new FragmentTournamentTableTabLayoutBinding((SSPullToRefreshLayout) rootView,
          emptyHeader, emptyMessage, emptyTableContainer, refreshLayout, tableHeaderBinding,
          tableHeaderBasketballBinding, tableHeaderHockeyBinding, tableRv, tableRvBasketball,
          tableRvHockey, tableRvShimmer);
    }
    // If emptyMessage is missing, id is R.id.emptyMessage and the message ends with
    // id/emptyMessage. No header is bound in that case, because header lookups come later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
