/*
 * Holds typed references to the views of an inflated fragment_profile layout, whose root is a
 * ConstraintLayout. The inflate overloads create the view tree and hand it to bind. bind looks up
 * each required child by ID in a fixed order and builds the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing ID. The bonus area is an
 * included layout wrapped in its own SubscriptionsToBonusesBinding, bound partway through the
 * lookup sequence. Every other field is the found view itself.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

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

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The view passed into bind and returned by getRoot(); unlike pageContainer, which is a
   * CoordinatorLayout found below it, this is the top of the tree.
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
  public final FrameLayout biographyLayout;

  @NonNull
  public final TextView biographyTextView;

  @NonNull
  public final ForecasterExpandableHtmlContentView biographyWebView;

  @NonNull
  public final AppCompatTextView bkDesk;

  /**
   * Nested binding for an included layout; the included view's own children are reached through
   * it, and bind builds it as soon as the included root is found.
   */
  @NonNull
  public final SubscriptionsToBonusesBinding bonusContainer;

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
  public final RecyclerView forecastsRv;

  @NonNull
  public final ShimmerFrameLayout forecastsRvShimmer;

  @NonNull
  public final NestedScrollView forecastsScrollShimmer;

  @NonNull
  public final AppCompatTextView forecastsTv;

  /**
   * A child container found by ID, not the root; getRoot() returns the ConstraintLayout instead.
   */
  @NonNull
  public final CoordinatorLayout pageContainer;

  @NonNull
  public final ToolbarStandard profileToolbar;

  @NonNull
  public final AppCompatTextView totalCountForecastsTv;

  @NonNull
  public final ShimmerFrameLayout totalCountForecastsTvShimmer;

  @NonNull
  public final UserInfoView userInfoView;

  /**
   * Private so that instances come only from bind, after every field's view has been found; the
   * parameter order matches the field order.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aboutUsTv, @NonNull AppCompatImageView activeFilterImg,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView appCompatImageView,
      @NonNull FrameLayout biographyLayout, @NonNull TextView biographyTextView,
      @NonNull ForecasterExpandableHtmlContentView biographyWebView,
      @NonNull AppCompatTextView bkDesk, @NonNull SubscriptionsToBonusesBinding bonusContainer,
      @NonNull ShimmerFrameLayout bookmakerShimmer, @NonNull AppCompatTextView bookmakersTv,
      @NonNull RecyclerView booksRv,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull NestedScrollView emptyForecastsContainer, @NonNull AppCompatTextView emptyHeader,
      @NonNull AppCompatTextView emptyMessage,
      @NonNull ForecasterStatisticView forecastStatView, @NonNull RecyclerView forecastsRv,
      @NonNull ShimmerFrameLayout forecastsRvShimmer,
      @NonNull NestedScrollView forecastsScrollShimmer, @NonNull AppCompatTextView forecastsTv,
      @NonNull CoordinatorLayout pageContainer, @NonNull ToolbarStandard profileToolbar,
      @NonNull AppCompatTextView totalCountForecastsTv,
      @NonNull ShimmerFrameLayout totalCountForecastsTvShimmer,
      @NonNull UserInfoView userInfoView) {
    // Plain assignments; nothing is looked up or checked here, so all validation happens in bind.
    this.rootView = rootView;
    this.aboutUsTv = aboutUsTv;
    this.activeFilterImg = activeFilterImg;
    this.appBarLayout = appBarLayout;
    this.appCompatImageView = appCompatImageView;
    this.biographyLayout = biographyLayout;
    this.biographyTextView = biographyTextView;
    this.biographyWebView = biographyWebView;
    this.bkDesk = bkDesk;
    this.bonusContainer = bonusContainer;
    this.bookmakerShimmer = bookmakerShimmer;
    this.bookmakersTv = bookmakersTv;
    this.booksRv = booksRv;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.emptyForecastsContainer = emptyForecastsContainer;
    this.emptyHeader = emptyHeader;
    this.emptyMessage = emptyMessage;
    this.forecastStatView = forecastStatView;
    this.forecastsRv = forecastsRv;
    this.forecastsRvShimmer = forecastsRvShimmer;
    this.forecastsScrollShimmer = forecastsScrollShimmer;
    this.forecastsTv = forecastsTv;
    this.pageContainer = pageContainer;
    this.profileToolbar = profileToolbar;
    this.totalCountForecastsTv = totalCountForecastsTv;
    this.totalCountForecastsTvShimmer = totalCountForecastsTvShimmer;
    this.userInfoView = userInfoView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build params from;
   * the caller attaches the root if needed.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the call returns the inflated root, while a given parent still lets
    // the inflater create matching LayoutParams for it. If it attached here, the inflater would
    // return parent, and bind would look for children under the wrong view.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // addView keeps the LayoutParams already generated from this parent, so attaching afterwards
    // matches attaching during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree inflated from fragment_profile. Lookups search only below rootView, so
   * rootView itself is never matched by ID. If rootView is not a ViewGroup, the first lookup
   * already returns null and the error names aboutUsTv.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by name.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was absent.
    missingId: {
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

      id = R.id.biographyLayout;
      FrameLayout biographyLayout = ViewBindings.findChildViewById(rootView, id);
      if (biographyLayout == null) {
        break missingId;
      }

      id = R.id.biographyTextView;
      TextView biographyTextView = ViewBindings.findChildViewById(rootView, id);
      if (biographyTextView == null) {
        break missingId;
      }

      id = R.id.biographyWebView;
      ForecasterExpandableHtmlContentView biographyWebView = ViewBindings.findChildViewById(rootView, id);
      if (biographyWebView == null) {
        break missingId;
      }

      id = R.id.bkDesk;
      AppCompatTextView bkDesk = ViewBindings.findChildViewById(rootView, id);
      if (bkDesk == null) {
        break missingId;
      }

      id = R.id.bonusContainer;
      // Typed as a plain View because only the included layout's root is needed here; its children
      // are resolved by the nested binding below.
      View bonusContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusContainer == null) {
        break missingId;
      }
      // Runs before bookmakerShimmer and the later views are checked, so an exception thrown
      // inside the nested bind escapes before those lookups happen.
      SubscriptionsToBonusesBinding binding_bonusContainer = SubscriptionsToBonusesBinding.bind(bonusContainer);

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

      // ID spellings follow the layout, not the field names: collapsing_toolbar_layout and
      // user_info_view use underscores even though their fields are camelCase.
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

      id = R.id.profileToolbar;
      ToolbarStandard profileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileToolbar == null) {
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

      // Last required lookup; passing it means the constructor below receives a non-null view for
      // every parameter.
      id = R.id.user_info_view;
      UserInfoView userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups pass, so a root of another
      // ViewGroup type gives a ClassCastException here instead of a missing-view error.
      return new FragmentProfileBinding((ConstraintLayout) rootView, aboutUsTv, activeFilterImg,
          appBarLayout, appCompatImageView, biographyLayout, biographyTextView, biographyWebView,
          bkDesk, binding_bonusContainer, bookmakerShimmer, bookmakersTv, booksRv,
          collapsingToolbarLayout, emptyForecastsContainer, emptyHeader, emptyMessage,
          forecastStatView, forecastsRv, forecastsRvShimmer, forecastsScrollShimmer, forecastsTv,
          pageContainer, profileToolbar, totalCountForecastsTv, totalCountForecastsTvShimmer,
          userInfoView);
    }
    // getResourceName gives the package-qualified name of the failing ID; for example, if bkDesk
    // is absent the message reads Missing required view with ID: followed by the app package and
    // :id/bkDesk.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result: callers get either a fully
    // populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
