/*
 * Holds direct references to the views of the fragment_single_forecast layout, so callers reach
 * each one without repeated lookups. Callers either use one of the inflate methods, which build
 * the layout and pass its root to bind, or call bind on a root that is already inflated. bind
 * finds each required child by id in a fixed order and wraps the two included sub-layouts in their
 * own binding objects. It then hands everything to the private constructor, or throws if any child
 * is absent, so no partly filled object is returned.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.contentexpand.ContentExpandWebView;
import ru.syvevo.rbforecasts.customviews.error.TopErrorView;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;
import ru.syvevo.rbforecasts.customviews.usericon.UserIconView;

public final class FragmentSingleForecastBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the root it is given to
   * ConstraintLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout authorContainer;

  @NonNull
  public final UserIconView authorImg;

  @NonNull
  public final AppCompatImageView badgeIconImg;

  @NonNull
  public final RecyclerView betsRv;

  @NonNull
  public final ShimmerFrameLayout betsShimmer;

  @NonNull
  public final AppCompatTextView commentsCountTv;

  @NonNull
  public final RecyclerView commentsRv;

  @NonNull
  public final AppCompatTextView commentsTv;

  @NonNull
  public final ContentExpandWebView contentView;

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
   * Holds a binding object for the included sub-layout found under R.id.match_info, not the View
   * itself; that subtree's children are reached through its fields.
   */
  @NonNull
  public final MatchInfoLayoutBinding matchInfo;

  @NonNull
  public final ShimmerFrameLayout matchInfoShimmer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressComments;

  @NonNull
  public final AppCompatTextView returnsTv;

  /**
   * Same arrangement as matchInfo: a binding object wrapping the view found under R.id.sentLayout.
   */
  @NonNull
  public final SentCommentLayoutBinding sentLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TopErrorView topError;

  @NonNull
  public final ShimmerFrameLayout userInfoShimmer;

  @NonNull
  public final AppCompatTextView winsTv;

  @NonNull
  public final WebView youtubeVideo;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no argument arrives as
   * null. Many parameters share a type such as AppCompatTextView or ShimmerFrameLayout, so the
   * call in bind must keep exactly this argument order for each field to get its own view.
   */
  private FragmentSingleForecastBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout authorContainer,
      @NonNull UserIconView authorImg, @NonNull AppCompatImageView badgeIconImg,
      @NonNull RecyclerView betsRv, @NonNull ShimmerFrameLayout betsShimmer,
      @NonNull AppCompatTextView commentsCountTv, @NonNull RecyclerView commentsRv,
      @NonNull AppCompatTextView commentsTv, @NonNull ContentExpandWebView contentView,
      @NonNull AppCompatImageView coverImg, @NonNull ShimmerFrameLayout coverImgShimmer,
      @NonNull AppCompatTextView discussBtn, @NonNull LinearLayoutCompat emptyComments,
      @NonNull AppCompatTextView emptyHeader, @NonNull AppCompatTextView emptyMessage,
      @NonNull ProgressBar eventProgress, @NonNull AppCompatTextView followBtn,
      @NonNull ToolbarStandard forecastToolbar, @NonNull AppCompatTextView forecasterNameTv,
      @NonNull ConstraintLayout forecastsMainConstraint, @NonNull AppCompatTextView lossesTv,
      @NonNull MatchInfoLayoutBinding matchInfo, @NonNull ShimmerFrameLayout matchInfoShimmer,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout progressComments,
      @NonNull AppCompatTextView returnsTv, @NonNull SentCommentLayoutBinding sentLayout,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TopErrorView topError,
      @NonNull ShimmerFrameLayout userInfoShimmer, @NonNull AppCompatTextView winsTv,
      @NonNull WebView youtubeVideo) {
    this.rootView = rootView;
    this.appBar = appBar;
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
    this.progressBar = progressBar;
    this.progressComments = progressComments;
    this.returnsTv = returnsTv;
    this.sentLayout = sentLayout;
    this.toolbarLayout = toolbarLayout;
    this.topError = topError;
    this.userInfoShimmer = userInfoShimmer;
    this.winsTv = winsTv;
    this.youtubeVideo = youtubeVideo;
  }

  /**
   * Returns the root given to bind, with the narrower ConstraintLayout return type in place of the
   * plain View the ViewBinding interface allows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must place getRoot() into a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentSingleForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentSingleForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when attachToParent is true.
    // Passing parent still lets LayoutInflater build layout params from it, and an attaching
    // inflate would return the parent rather than the layout's root, which bind needs. The
    // explicit addView below does the attaching instead.
    View root = inflater.inflate(R.layout.fragment_single_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent was true the root is already in parent at this point, so if bind throws
    // the view stays attached.
    return bind(root);
  }

  /**
   * Requires rootView to be the top of a fragment_single_forecast tree; it looks up each required
   * view in a fixed order and stops at the first missing one, leaving any later ones unchecked.
   */
  @NonNull
  public static FragmentSingleForecastBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // The labeled block gives all failures one exit: every break jumps past the block with id
    // still holding the id just tried, and the return at its end is the only way out without
    // throwing. For example, if appBar is found but authorContainer is not, id equals
    // R.id.authorContainer when the break runs and the exception names that resource.
    missingId: {
      id = R.id.appBar;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when nothing matches. The result type comes from the assignment target, so a view of
      // another class under this id fails with a ClassCastException rather than taking the
      // missing-view path.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.authorContainer;
      ConstraintLayout authorContainer = ViewBindings.findChildViewById(rootView, id);
      if (authorContainer == null) {
        break missingId;
      }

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
      RecyclerView betsRv = ViewBindings.findChildViewById(rootView, id);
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
      ContentExpandWebView contentView = ViewBindings.findChildViewById(rootView, id);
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
      // the lookup must use the id exactly as the layout declares it.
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
      // Looked up as a plain View because it is the root of an included sub-layout; the null check
      // comes before binding so that a missing include is reported here by its own id.
      View matchInfo = ViewBindings.findChildViewById(rootView, id);
      if (matchInfo == null) {
        break missingId;
      }
      // The constructor receives this nested binding, not the raw view. It is created before the
      // remaining lookups, so its bind call runs even when a later view turns out to be missing.
      MatchInfoLayoutBinding matchInfoBinding = MatchInfoLayoutBinding.bind(matchInfo);

      id = R.id.matchInfoShimmer;
      ShimmerFrameLayout matchInfoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (matchInfoShimmer == null) {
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
      // Same pattern as matchInfo: the sentLayout view is wrapped in its own binding before the
      // later lookups run.
      SentCommentLayoutBinding sentLayoutBinding = SentCommentLayoutBinding.bind(sentLayout);

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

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

      id = R.id.youtubeVideo;
      WebView youtubeVideo = ViewBindings.findChildViewById(rootView, id);
      if (youtubeVideo == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws a ClassCastException if the
      // root is not a ConstraintLayout, even though all children were found.
      return new FragmentSingleForecastBinding((ConstraintLayout) rootView, appBar, authorContainer,
          authorImg, badgeIconImg, betsRv, betsShimmer, commentsCountTv, commentsRv, commentsTv,
          contentView, coverImg, coverImgShimmer, discussBtn, emptyComments, emptyHeader,
          emptyMessage, eventProgress, followBtn, forecastToolbar, forecasterNameTv,
          forecastsMainConstraint, lossesTv, matchInfoBinding, matchInfoShimmer, progressBar,
          progressComments, returnsTv, sentLayoutBinding, toolbarLayout, topError,
          userInfoShimmer, winsTv, youtubeVideo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form so the message can name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // If the very first lookup fails, the message ends in id/appBar, since id still holds
    // R.id.appBar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
