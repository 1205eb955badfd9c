/*
 * Holds typed references to the views of the bookmaker detail screen's layout, with the
 * pull-to-refresh container at the root. The inflate methods inflate the fragment_bookmaker_detail
 * layout and pass the tree to bind, which finds each required child by id in a fixed order and
 * stops at the first one missing. Eight of the children are included layouts, so bind hands each
 * to that layout's own bind and stores the resulting binding instead of the view, making this
 * binding a tree of bindings. Fields are set once in the private constructor and never change.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.simform.refresh.SSPullToRefreshLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.bonuses.BonusCharacteristicsView;
import ru.syvevo.rbforecasts.customviews.error.TopErrorView;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

/**
 * Only bind creates instances, through the private constructor, so every field points into the one
 * tree bind was given.
 */
@SuppressWarnings("JavadocReference")
public final class FragmentBookmakerDetailBinding implements ViewBinding {
  /**
   * Also exposed as ssPullRefresh; both refer to the view passed to bind.
   */
  @NonNull
  private final SSPullToRefreshLayout rootView;

  /**
   * Nested binding for an included layout; its views are reached through its own fields, and
   * bannerBonus.getRoot() gives the included root view.
   */
  @NonNull
  public final BannerBonusLayoutBinding bannerBonus;

  @NonNull
  public final BookmakersDetailListBonusesBinding bonuses;

  @NonNull
  public final ToolbarStandard bookmakersDetailToolbar;

  @NonNull
  public final LinearLayout buttonActionBlock;

  @NonNull
  public final MaterialButton buttonActionBottom;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final DownloadAppBkLayoutBinding downloadApp;

  @NonNull
  public final BookmakerReviewsLayoutBinding feedbacks;

  @NonNull
  public final BonusCharacteristicsView grade;

  @NonNull
  public final BookmakerDetailHeaderBinding header;

  @NonNull
  public final BookmakerDetailScrollInfoBinding info;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final FragmentBonusSingleProsconsBinding proscons;

  @NonNull
  public final AwardsLayoutBinding rbAwards;

  @NonNull
  public final SSPullToRefreshLayout ssPullRefresh;

  /**
   * topError and topSuccess share the TopErrorView type and differ only by the id bind looked them
   * up with, so swapping their ids in the layout swaps which view each field holds.
   */
  @NonNull
  public final TopErrorView topError;

  @NonNull
  public final TopErrorView topSuccess;

  /**
   * Stores the references without checks; bind guarantees none is null before calling it.
   */
  private FragmentBookmakerDetailBinding(@NonNull SSPullToRefreshLayout rootView,
      @NonNull BannerBonusLayoutBinding bannerBonus,
      @NonNull BookmakersDetailListBonusesBinding bonuses,
      @NonNull ToolbarStandard bookmakersDetailToolbar, @NonNull LinearLayout buttonActionBlock,
      @NonNull MaterialButton buttonActionBottom, @NonNull ConstraintLayout content,
      @NonNull DownloadAppBkLayoutBinding downloadApp,
      @NonNull BookmakerReviewsLayoutBinding feedbacks, @NonNull BonusCharacteristicsView grade,
      @NonNull BookmakerDetailHeaderBinding header, @NonNull BookmakerDetailScrollInfoBinding info,
      @NonNull NestedScrollView nestedView,
      @NonNull FragmentBonusSingleProsconsBinding proscons, @NonNull AwardsLayoutBinding rbAwards,
      @NonNull SSPullToRefreshLayout ssPullRefresh, @NonNull TopErrorView topError,
      @NonNull TopErrorView topSuccess) {
    this.rootView = rootView;
    this.bannerBonus = bannerBonus;
    this.bonuses = bonuses;
    this.bookmakersDetailToolbar = bookmakersDetailToolbar;
    this.buttonActionBlock = buttonActionBlock;
    this.buttonActionBottom = buttonActionBottom;
    this.content = content;
    this.downloadApp = downloadApp;
    this.feedbacks = feedbacks;
    this.grade = grade;
    this.header = header;
    this.info = info;
    this.nestedView = nestedView;
    this.proscons = proscons;
    this.rbAwards = rbAwards;
    this.ssPullRefresh = ssPullRefresh;
    this.topError = topError;
    this.topSuccess = topSuccess;
  }

  /**
   * Returns the pull-to-refresh container, the same object as ssPullRefresh.
   */
  @Override
  @NonNull
  public SSPullToRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmakerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmakerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the layout root; parent, when given, only
    // supplies the root's layout params here.
    View root = inflater.inflate(R.layout.fragment_bookmaker_detail, parent, false);
    // Attaching happens afterwards by addView; attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child below rootView in the listed order; for an included layout the found view
   * is bound with that layout's binding class at once, so a missing view inside an include throws
   * from its nested bind before the later lookups here run.
   */
  @NonNull
  public static FragmentBookmakerDetailBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the first missing view; the only normal exit is the return inside
    // the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.bannerBonus;
      View bannerBonus = ViewBindings.findChildViewById(rootView, id);
      if (bannerBonus == null) {
        break missingId;
      }
      BannerBonusLayoutBinding binding_bannerBonus = BannerBonusLayoutBinding.bind(bannerBonus);

      id = R.id.bonuses;
      View bonuses = ViewBindings.findChildViewById(rootView, id);
      if (bonuses == null) {
        break missingId;
      }
      BookmakersDetailListBonusesBinding binding_bonuses = BookmakersDetailListBonusesBinding.bind(bonuses);

      id = R.id.bookmakersDetailToolbar;
      ToolbarStandard bookmakersDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bookmakersDetailToolbar == null) {
        break missingId;
      }

      id = R.id.buttonActionBlock;
      LinearLayout buttonActionBlock = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionBlock == null) {
        break missingId;
      }

      id = R.id.buttonActionBottom;
      MaterialButton buttonActionBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionBottom == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.downloadApp;
      View downloadApp = ViewBindings.findChildViewById(rootView, id);
      if (downloadApp == null) {
        break missingId;
      }
      DownloadAppBkLayoutBinding binding_downloadApp = DownloadAppBkLayoutBinding.bind(downloadApp);

      id = R.id.feedbacks;
      View feedbacks = ViewBindings.findChildViewById(rootView, id);
      if (feedbacks == null) {
        break missingId;
      }
      BookmakerReviewsLayoutBinding binding_feedbacks = BookmakerReviewsLayoutBinding.bind(feedbacks);

      id = R.id.grade;
      BonusCharacteristicsView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      BookmakerDetailHeaderBinding binding_header = BookmakerDetailHeaderBinding.bind(header);

      id = R.id.info;
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      BookmakerDetailScrollInfoBinding binding_info = BookmakerDetailScrollInfoBinding.bind(info);

      id = R.id.nestedView;
      NestedScrollView nestedView = ViewBindings.findChildViewById(rootView, id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.proscons;
      View proscons = ViewBindings.findChildViewById(rootView, id);
      if (proscons == null) {
        break missingId;
      }
      FragmentBonusSingleProsconsBinding binding_proscons = FragmentBonusSingleProsconsBinding.bind(proscons);

      id = R.id.rbAwards;
      View rbAwards = ViewBindings.findChildViewById(rootView, id);
      if (rbAwards == null) {
        break missingId;
      }
      AwardsLayoutBinding binding_rbAwards = AwardsLayoutBinding.bind(rbAwards);

      // Taken from the root by cast rather than by lookup, because child lookups search only below
      // rootView; a root of another type throws ClassCastException when this line is reached.
      SSPullToRefreshLayout ssPullRefresh = (SSPullToRefreshLayout) rootView;

      id = R.id.topError;
      TopErrorView topError = ViewBindings.findChildViewById(rootView, id);
      if (topError == null) {
        break missingId;
      }

      id = R.id.topSuccess;
      TopErrorView topSuccess = ViewBindings.findChildViewById(rootView, id);
      if (topSuccess == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded, so no argument is null; the cast root and
      // ssPullRefresh are the same object.
      return new FragmentBookmakerDetailBinding((SSPullToRefreshLayout) rootView,
          binding_bannerBonus, binding_bonuses, bookmakersDetailToolbar, buttonActionBlock,
          buttonActionBottom, content, binding_downloadApp, binding_feedbacks, grade,
          binding_header, binding_info, nestedView, binding_proscons, binding_rbAwards,
          ssPullRefresh, topError, topSuccess);
    }
    // For example, a layout without topSuccess passes every earlier lookup, leaves id at
    // R.id.topSuccess, and yields a NullPointerException whose message ends with :id/topSuccess.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
