/*
 * Holds typed references to the views of the fragment_forecaster layout so callers need no
 * repeated findViewById calls. The one-argument inflate delegates to the three-argument one, which
 * inflates the layout, optionally attaches it, and passes the root to bind. bind looks up all
 * twenty-two child views in a fixed order and builds the instance through the private constructor.
 * If any lookup finds nothing, bind throws with that view's resource name, so a binding exists
 * only with every field non-null. The root must be a ConstraintLayout, since bind casts it.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.forecasterstatistic.ForecasterStatisticView;
import ru.syvevo.rbforecasts.customviews.forecasterstatistic.UserInfoView;
import ru.syvevo.rbforecasts.customviews.htmlcontent.ForecasterExpandableHtmlContentView;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

/**
 * Every field is final and assigned once in the constructor, and only bind creates instances, so
 * each field refers to a view from the same inflated tree.
 */
public final class FragmentForecasterBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; private, read through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aboutUsTv;

  @NonNull
  public final AppCompatImageView activeFilterImg;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ForecasterExpandableHtmlContentView biographyWebView;

  @NonNull
  public final ShimmerFrameLayout bookmakerShimmer;

  @NonNull
  public final AppCompatTextView bookmakersTv;

  @NonNull
  public final RecyclerView booksRv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final NestedScrollView emptyForecastsContainer;

  @NonNull
  public final AppCompatTextView emptyHeader;

  @NonNull
  public final AppCompatTextView emptyMessage;

  @NonNull
  public final ForecasterStatisticView forecastStatView;

  @NonNull
  public final ToolbarStandard forecasterToolbar;

  @NonNull
  public final RecyclerView forecastsRv;

  @NonNull
  public final ShimmerFrameLayout forecastsRvShimmer;

  @NonNull
  public final NestedScrollView forecastsScrollShimmer;

  @NonNull
  public final AppCompatTextView forecastsTv;

  @NonNull
  public final CoordinatorLayout pageContainer;

  @NonNull
  public final AppCompatTextView totalCountForecastsTv;

  @NonNull
  public final ShimmerFrameLayout totalCountForecastsTvShimmer;

  @NonNull
  public final UserInfoView userInfoView;

  /**
   * Reached only from bind, after every argument was found non-null, and it stores them without
   * further checks. Six parameters are AppCompatTextView, so swapping two of them in the call from
   * bind would still compile and bind the wrong views.
   */
  private FragmentForecasterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aboutUsTv, @NonNull AppCompatImageView activeFilterImg,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView appCompatImageView,
      @NonNull ForecasterExpandableHtmlContentView biographyWebView,
      @NonNull ShimmerFrameLayout bookmakerShimmer, @NonNull AppCompatTextView bookmakersTv,
      @NonNull RecyclerView booksRv, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull NestedScrollView emptyForecastsContainer, @NonNull AppCompatTextView emptyHeader,
      @NonNull AppCompatTextView emptyMessage, @NonNull ForecasterStatisticView forecastStatView,
      @NonNull ToolbarStandard forecasterToolbar, @NonNull RecyclerView forecastsRv,
      @NonNull ShimmerFrameLayout forecastsRvShimmer,
      @NonNull NestedScrollView forecastsScrollShimmer, @NonNull AppCompatTextView forecastsTv,
      @NonNull CoordinatorLayout pageContainer, @NonNull AppCompatTextView totalCountForecastsTv,
      @NonNull ShimmerFrameLayout totalCountForecastsTvShimmer,
      @NonNull UserInfoView userInfoView) {
    this.rootView = rootView;
    this.aboutUsTv = aboutUsTv;
    this.activeFilterImg = activeFilterImg;
    this.appBarLayout = appBarLayout;
    this.appCompatImageView = appCompatImageView;
    this.biographyWebView = biographyWebView;
    this.bookmakerShimmer = bookmakerShimmer;
    this.bookmakersTv = bookmakersTv;
    this.booksRv = booksRv;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.emptyForecastsContainer = emptyForecastsContainer;
    this.emptyHeader = emptyHeader;
    this.emptyMessage = emptyMessage;
    this.forecastStatView = forecastStatView;
    this.forecasterToolbar = forecasterToolbar;
    this.forecastsRv = forecastsRv;
    this.forecastsRvShimmer = forecastsRvShimmer;
    this.forecastsScrollShimmer = forecastsScrollShimmer;
    this.forecastsTv = forecastsTv;
    this.pageContainer = pageContainer;
    this.totalCountForecastsTv = totalCountForecastsTv;
    this.totalCountForecastsTvShimmer = totalCountForecastsTvShimmer;
    this.userInfoView = userInfoView;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind, not a copy or a child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller has to add it to a hierarchy to display it.
   */
  @NonNull
  public static FragmentForecasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, since parent.addView is called
   * directly.
   */
  @NonNull
  public static FragmentForecasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is what bind needs; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_forecaster, parent, false);
    // Attaching by hand after inflation keeps root as the layout root; addView with no index adds
    // it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, not only one built by inflate; the binding
   * only references the tree's views.
   */
  @NonNull
  public static FragmentForecasterBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and reaching the return
    // means all twenty-two lookups succeeded. The search stops at the first miss, so later views
    // are never looked up.
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no view has the id. Its generic result is cast to the declared type, so
      // a view of another type carrying this id fails with ClassCastException rather than a null.
      id = R.id.aboutUsTv;
      AppCompatTextView aboutUsTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsTv == null) {
        break missingId;
      }

      id = R.id.activeFilterImg;
      AppCompatImageView activeFilterImg = ViewBindings.findChildViewById(rootView, id);
      if (activeFilterImg == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.biographyWebView;
      ForecasterExpandableHtmlContentView biographyWebView = ViewBindings.findChildViewById(rootView, id);
      if (biographyWebView == null) {
        break missingId;
      }

      id = R.id.bookmakerShimmer;
      ShimmerFrameLayout bookmakerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerShimmer == null) {
        break missingId;
      }

      id = R.id.bookmakersTv;
      AppCompatTextView bookmakersTv = ViewBindings.findChildViewById(rootView, id);
      if (bookmakersTv == null) {
        break missingId;
      }

      id = R.id.booksRv;
      RecyclerView booksRv = ViewBindings.findChildViewById(rootView, id);
      if (booksRv == null) {
        break missingId;
      }

      // Id and field names differ here (collapsing_toolbar_layout versus collapsingToolbarLayout),
      // so search the layout by the id, not the field name.
      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.emptyForecastsContainer;
      NestedScrollView emptyForecastsContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyForecastsContainer == null) {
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

      id = R.id.forecastStatView;
      ForecasterStatisticView forecastStatView = ViewBindings.findChildViewById(rootView, id);
      if (forecastStatView == null) {
        break missingId;
      }

      id = R.id.forecasterToolbar;
      ToolbarStandard forecasterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (forecasterToolbar == null) {
        break missingId;
      }

      id = R.id.forecastsRv;
      RecyclerView forecastsRv = ViewBindings.findChildViewById(rootView, id);
      if (forecastsRv == null) {
        break missingId;
      }

      id = R.id.forecastsRvShimmer;
      ShimmerFrameLayout forecastsRvShimmer = ViewBindings.findChildViewById(rootView, id);
      if (forecastsRvShimmer == null) {
        break missingId;
      }

      id = R.id.forecastsScrollShimmer;
      NestedScrollView forecastsScrollShimmer = ViewBindings.findChildViewById(rootView, id);
      if (forecastsScrollShimmer == null) {
        break missingId;
      }

      id = R.id.forecastsTv;
      AppCompatTextView forecastsTv = ViewBindings.findChildViewById(rootView, id);
      if (forecastsTv == null) {
        break missingId;
      }

      id = R.id.pageContainer;
      CoordinatorLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.totalCountForecastsTv;
      AppCompatTextView totalCountForecastsTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCountForecastsTv == null) {
        break missingId;
      }

      id = R.id.totalCountForecastsTvShimmer;
      ShimmerFrameLayout totalCountForecastsTvShimmer = ViewBindings.findChildViewById(rootView, id);
      if (totalCountForecastsTvShimmer == null) {
        break missingId;
      }

      // The id user_info_view backs the userInfoView field.
      id = R.id.user_info_view;
      UserInfoView userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a root that is not a
      // ConstraintLayout goes through every search before failing with ClassCastException.
      return new FragmentForecasterBinding((ConstraintLayout) rootView, aboutUsTv, activeFilterImg,
          appBarLayout, appCompatImageView, biographyWebView, bookmakerShimmer, bookmakersTv,
          booksRv, collapsingToolbarLayout, emptyForecastsContainer, emptyHeader, emptyMessage,
          forecastStatView, forecasterToolbar, forecastsRv, forecastsRvShimmer,
          forecastsScrollShimmer, forecastsTv, pageContainer, totalCountForecastsTv,
          totalCountForecastsTvShimmer, userInfoView);
    }
    // Worked case: if no descendant has R.id.emptyHeader, id still holds that value after the
    // break, getResourceName gives a name of the form package:id/emptyHeader, and the views from
    // emptyMessage onward were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported as a NullPointerException whose message carries its resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
