/*
 * Connects the views of the fragment_forecast layout to typed fields so callers can reach them
 * without their own lookups. The inflate overloads build the view tree from that layout and pass
 * its root to bind. bind looks up each required child by id in a fixed order and wraps the two
 * nested layouts in their own binding classes. Only then does it call the private constructor, so
 * an instance exists only with every field filled. The first missing id stops binding with a
 * NullPointerException that names it, and the root view is kept privately and returned by getRoot.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.error.TopErrorView;
import ru.syvevo.rbforecasts.customviews.htmlcontent.HtmlContentExpandableView;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;
import ru.syvevo.rbforecasts.customviews.usericon.UserIconView;

/**
 * Holds one final reference per required view, plus two nested bindings; every field is assigned
 * once in the constructor and never changes afterwards.
 */
public final class FragmentForecastBinding implements ViewBinding {
  /**
   * The inflated tree's top view, kept private so callers reach it through getRoot; bind casts
   * whatever view it receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout authorContainer;

  @NonNull
  public final UserIconView authorImg;

  @NonNull
  public final AppCompatImageView badgeIconImg;

  @NonNull
  public final LinearLayout betsRv;

  @NonNull
  public final ShimmerFrameLayout betsShimmer;

  @NonNull
  public final AppCompatTextView commentsCountTv;

  @NonNull
  public final RecyclerView commentsRv;

  @NonNull
  public final AppCompatTextView commentsTv;

  @NonNull
  public final HtmlContentExpandableView contentView;

  @NonNull
  public final AppCompatImageView coverImg;

  @NonNull
  public final ShimmerFrameLayout coverImgShimmer;

  @NonNull
  public final AppCompatTextView discussBtn;

  @NonNull
  public final LinearLayoutCompat emptyComments;

  @NonNull
  public final AppCompatTextView emptyHeader;

  @NonNull
  public final AppCompatTextView emptyMessage;

  @NonNull
  public final ProgressBar eventProgress;

  @NonNull
  public final AppCompatTextView followBtn;

  @NonNull
  public final ToolbarStandard forecastToolbar;

  @NonNull
  public final AppCompatTextView forecasterNameTv;

  @NonNull
  public final ConstraintLayout forecastsMainConstraint;

  @NonNull
  public final AppCompatTextView lossesTv;

  /**
   * Holds the binding built from the view with id match_info, not that view itself.
   */
  @NonNull
  public final MatchInfoLayoutBinding matchInfo;

  @NonNull
  public final ShimmerFrameLayout matchInfoShimmer;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final AppCompatImageView previewYoutubeVideo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressComments;

  @NonNull
  public final AppCompatTextView returnsTv;

  /**
   * Like matchInfo, this holds a binding built from the view with id sentLayout rather than the
   * view.
   */
  @NonNull
  public final SentCommentLayoutBinding sentLayout;

  @NonNull
  public final TopErrorView topError;

  @NonNull
  public final ShimmerFrameLayout userInfoShimmer;

  @NonNull
  public final AppCompatTextView winsTv;

  @NonNull
  public final WebView youtubeVideo;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after all 34 child
   * lookups returned non-null, which is what makes the NonNull annotations hold.
   */
  private FragmentForecastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authorContainer, @NonNull UserIconView authorImg,
      @NonNull AppCompatImageView badgeIconImg, @NonNull LinearLayout betsRv,
      @NonNull ShimmerFrameLayout betsShimmer, @NonNull AppCompatTextView commentsCountTv,
      @NonNull RecyclerView commentsRv, @NonNull AppCompatTextView commentsTv,
      @NonNull HtmlContentExpandableView contentView, @NonNull AppCompatImageView coverImg,
      @NonNull ShimmerFrameLayout coverImgShimmer, @NonNull AppCompatTextView discussBtn,
      @NonNull LinearLayoutCompat emptyComments, @NonNull AppCompatTextView emptyHeader,
      @NonNull AppCompatTextView emptyMessage, @NonNull ProgressBar eventProgress,
      @NonNull AppCompatTextView followBtn, @NonNull ToolbarStandard forecastToolbar,
      @NonNull AppCompatTextView forecasterNameTv,
      @NonNull ConstraintLayout forecastsMainConstraint, @NonNull AppCompatTextView lossesTv,
      @NonNull MatchInfoLayoutBinding matchInfo, @NonNull ShimmerFrameLayout matchInfoShimmer,
      @NonNull FrameLayout mediaContainer, @NonNull NestedScrollView nested,
      @NonNull AppCompatImageView previewYoutubeVideo, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout progressComments, @NonNull AppCompatTextView returnsTv,
      @NonNull SentCommentLayoutBinding sentLayout, @NonNull TopErrorView topError,
      @NonNull ShimmerFrameLayout userInfoShimmer, @NonNull AppCompatTextView winsTv,
      @NonNull WebView youtubeVideo) {
    this.rootView = rootView;
    this.authorContainer = authorContainer;
    this.authorImg = authorImg;
    this.badgeIconImg = badgeIconImg;
    this.betsRv = betsRv;
    this.betsShimmer = betsShimmer;
    this.commentsCountTv = commentsCountTv;
    this.commentsRv = commentsRv;
    this.commentsTv = commentsTv;
    this.contentView = contentView;
    this.coverImg = coverImg;
    this.coverImgShimmer = coverImgShimmer;
    this.discussBtn = discussBtn;
    this.emptyComments = emptyComments;
    this.emptyHeader = emptyHeader;
    this.emptyMessage = emptyMessage;
    this.eventProgress = eventProgress;
    this.followBtn = followBtn;
    this.forecastToolbar = forecastToolbar;
    this.forecasterNameTv = forecasterNameTv;
    this.forecastsMainConstraint = forecastsMainConstraint;
    this.lossesTv = lossesTv;
    this.matchInfo = matchInfo;
    this.matchInfoShimmer = matchInfoShimmer;
    this.mediaContainer = mediaContainer;
    this.nested = nested;
    this.previewYoutubeVideo = previewYoutubeVideo;
    this.progressBar = progressBar;
    this.progressComments = progressComments;
    this.returnsTv = returnsTv;
    this.sentLayout = sentLayout;
    this.topError = topError;
    this.userInfoShimmer = userInfoShimmer;
    this.winsTv = winsTv;
    this.youtubeVideo = youtubeVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that bind received, already typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflater has no container to build the
    // root's layout parameters from; the caller adds the root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout parameters suited to it;
    // attachToRoot stays false so the call returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_forecast, parent, false);
    // Attaching is done here by hand instead, so attachToParent true requires a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths bind the same inflated root, so a missing view fails the same way whether or not
    // it was attached.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose tree holds every required id; the children are
   * checked first and the root's type last.
   */
  @NonNull
  public static FragmentForecastBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A labeled block: each break jumps past it to the error lines, while the success path returns
    // from inside it, so those lines run only after a lookup returned null.
    missingId: {
      id = R.id.authorContainer;
      // findChildViewById yields null when no view under rootView has the id. The result is
      // assigned to the declared type, so a view of another class under that id throws a
      // ClassCastException instead.
      ConstraintLayout authorContainer = ViewBindings.findChildViewById(rootView, id);
      if (authorContainer == null) {
        break missingId;
      }

      // Checks stop at the first null, so only the earliest missing view in this order is
      // reported. If both authorImg and winsTv are absent, id is still R.id.authorImg at the
      // break, and the message names authorImg.
      id = R.id.authorImg;
      UserIconView authorImg = ViewBindings.findChildViewById(rootView, id);
      if (authorImg == null) {
        break missingId;
      }

      id = R.id.badgeIconImg;
      AppCompatImageView badgeIconImg = ViewBindings.findChildViewById(rootView, id);
      if (badgeIconImg == null) {
        break missingId;
      }

      id = R.id.betsRv;
      LinearLayout betsRv = ViewBindings.findChildViewById(rootView, id);
      if (betsRv == null) {
        break missingId;
      }

      id = R.id.betsShimmer;
      ShimmerFrameLayout betsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (betsShimmer == null) {
        break missingId;
      }

      id = R.id.commentsCountTv;
      AppCompatTextView commentsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commentsCountTv == null) {
        break missingId;
      }

      id = R.id.commentsRv;
      RecyclerView commentsRv = ViewBindings.findChildViewById(rootView, id);
      if (commentsRv == null) {
        break missingId;
      }

      id = R.id.commentsTv;
      AppCompatTextView commentsTv = ViewBindings.findChildViewById(rootView, id);
      if (commentsTv == null) {
        break missingId;
      }

      id = R.id.contentView;
      HtmlContentExpandableView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.coverImg;
      AppCompatImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.coverImgShimmer;
      ShimmerFrameLayout coverImgShimmer = ViewBindings.findChildViewById(rootView, id);
      if (coverImgShimmer == null) {
        break missingId;
      }

      id = R.id.discussBtn;
      AppCompatTextView discussBtn = ViewBindings.findChildViewById(rootView, id);
      if (discussBtn == null) {
        break missingId;
      }

      id = R.id.emptyComments;
      LinearLayoutCompat emptyComments = ViewBindings.findChildViewById(rootView, id);
      if (emptyComments == null) {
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

      id = R.id.eventProgress;
      ProgressBar eventProgress = ViewBindings.findChildViewById(rootView, id);
      if (eventProgress == null) {
        break missingId;
      }

      id = R.id.followBtn;
      AppCompatTextView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.forecastToolbar;
      ToolbarStandard forecastToolbar = ViewBindings.findChildViewById(rootView, id);
      if (forecastToolbar == null) {
        break missingId;
      }

      id = R.id.forecasterNameTv;
      AppCompatTextView forecasterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (forecasterNameTv == null) {
        break missingId;
      }

      // The resource id is forecasts_main_constraint while the field is forecastsMainConstraint;
      // renaming the id in the layout means changing this R.id reference too.
      id = R.id.forecasts_main_constraint;
      ConstraintLayout forecastsMainConstraint = ViewBindings.findChildViewById(rootView, id);
      if (forecastsMainConstraint == null) {
        break missingId;
      }

      id = R.id.lossesTv;
      AppCompatTextView lossesTv = ViewBindings.findChildViewById(rootView, id);
      if (lossesTv == null) {
        break missingId;
      }

      id = R.id.match_info;
      // Fetched as a plain View because it is only handed to MatchInfoLayoutBinding.bind below,
      // never stored itself.
      View matchInfo = ViewBindings.findChildViewById(rootView, id);
      if (matchInfo == null) {
        break missingId;
      }
      // The nested bind runs here, before the lookups that follow, and its result is what the
      // matchInfo field receives.
      MatchInfoLayoutBinding binding_matchInfo = MatchInfoLayoutBinding.bind(matchInfo);

      id = R.id.matchInfoShimmer;
      ShimmerFrameLayout matchInfoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (matchInfoShimmer == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.previewYoutubeVideo;
      AppCompatImageView previewYoutubeVideo = ViewBindings.findChildViewById(rootView, id);
      if (previewYoutubeVideo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressComments;
      FrameLayout progressComments = ViewBindings.findChildViewById(rootView, id);
      if (progressComments == null) {
        break missingId;
      }

      id = R.id.returnsTv;
      AppCompatTextView returnsTv = ViewBindings.findChildViewById(rootView, id);
      if (returnsTv == null) {
        break missingId;
      }

      id = R.id.sentLayout;
      View sentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentLayout == null) {
        break missingId;
      }
      // Same pattern as matchInfo: the found view goes to SentCommentLayoutBinding.bind and the
      // constructor gets the resulting binding.
      SentCommentLayoutBinding binding_sentLayout = SentCommentLayoutBinding.bind(sentLayout);

      id = R.id.topError;
      TopErrorView topError = ViewBindings.findChildViewById(rootView, id);
      if (topError == null) {
        break missingId;
      }

      id = R.id.userInfoShimmer;
      ShimmerFrameLayout userInfoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoShimmer == null) {
        break missingId;
      }

      id = R.id.winsTv;
      AppCompatTextView winsTv = ViewBindings.findChildViewById(rootView, id);
      if (winsTv == null) {
        break missingId;
      }

      // This is the last lookup, so passing it means every required child was found.
      id = R.id.youtubeVideo;
      WebView youtubeVideo = ViewBindings.findChildViewById(rootView, id);
      if (youtubeVideo == null) {
        break missingId;
      }

      // rootView itself is cast, not looked up. A root of any other type throws ClassCastException
      // here, after every child lookup has already succeeded.
      return new FragmentForecastBinding((ConstraintLayout) rootView, authorContainer, authorImg,
          badgeIconImg, betsRv, betsShimmer, commentsCountTv, commentsRv, commentsTv, contentView,
          coverImg, coverImgShimmer, discussBtn, emptyComments, emptyHeader, emptyMessage,
          eventProgress, followBtn, forecastToolbar, forecasterNameTv, forecastsMainConstraint,
          lossesTv, binding_matchInfo, matchInfoShimmer, mediaContainer, nested, previewYoutubeVideo,
          progressBar, progressComments, returnsTv, binding_sentLayout, topError, userInfoShimmer,
          winsTv, youtubeVideo);
    }
    // getResourceName turns the int id into its full package:type/entry name for a readable
    // message; id still holds the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure always ends in this exception, so bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
