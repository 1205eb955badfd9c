/*
 * Gives the single-news screen layout typed fields, so callers reach its views without doing their
 * own lookups. A caller gets an instance in one of two ways: inflate builds
 * R.layout.fragment_single_news and passes the root to bind, or the caller calls bind directly on
 * a root it already has. bind resolves each id in a fixed order and wraps the sentLayout view in a
 * nested SentCommentLayoutBinding. It constructs the binding only when every lookup succeeds, and
 * otherwise throws, naming the first id it could not find. Every field is final and set once in
 * the private constructor, so the references never change after binding.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

public final class FragmentSingleNewsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatTextView commentsCountTv;

  @NonNull
  public final ConstraintLayout commentsLayout;

  @NonNull
  public final RecyclerView commentsRv;

  @NonNull
  public final AppCompatTextView commentsTv;

  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final LinearLayout containerContentLinear;

  @NonNull
  public final AppCompatTextView discussBtn;

  @NonNull
  public final LinearLayoutCompat emptyComments;

  @NonNull
  public final AppCompatTextView emptyHeader;

  @NonNull
  public final AppCompatTextView emptyMessage;

  @NonNull
  public final ImageView ivPicNews;

  @NonNull
  public final ToolbarStandard newsDetailToolbar;

  @NonNull
  public final ShimmerFrameLayout newsImageShimmer;

  @NonNull
  public final ShimmerFrameLayout newsListShimmer;

  @NonNull
  public final ShimmerFrameLayout newsTitleShimmer;

  @NonNull
  public final FrameLayout progressComments;

  /**
   * Filled from R.id.related_recycler, not from an id spelled like the field, so a search of the
   * layout for this view must use that id.
   */
  @NonNull
  public final RecyclerView relatedRecycler;

  /**
   * Holds a nested binding rather than a raw view: bind finds the included root by R.id.sentLayout
   * and wraps it with SentCommentLayoutBinding.bind, and its child views are reached through this
   * field.
   */
  @NonNull
  public final SentCommentLayoutBinding sentLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDateNews;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView typeSport;

  /**
   * Private, so instances only come from bind, which has already checked that each looked-up
   * argument is non-null.
   */
  private FragmentSingleNewsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatTextView commentsCountTv, @NonNull ConstraintLayout commentsLayout,
      @NonNull RecyclerView commentsRv, @NonNull AppCompatTextView commentsTv,
      @NonNull LinearLayout containerContent, @NonNull LinearLayout containerContentLinear,
      @NonNull AppCompatTextView discussBtn, @NonNull LinearLayoutCompat emptyComments,
      @NonNull AppCompatTextView emptyHeader, @NonNull AppCompatTextView emptyMessage,
      @NonNull ImageView ivPicNews, @NonNull ToolbarStandard newsDetailToolbar,
      @NonNull ShimmerFrameLayout newsImageShimmer, @NonNull ShimmerFrameLayout newsListShimmer,
      @NonNull ShimmerFrameLayout newsTitleShimmer, @NonNull FrameLayout progressComments,
      @NonNull RecyclerView relatedRecycler, @NonNull SentCommentLayoutBinding sentLayout,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvAuthor,
      @NonNull TextView tvDateNews, @NonNull TextView tvTitle, @NonNull ImageView typeSport) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.commentsCountTv = commentsCountTv;
    this.commentsLayout = commentsLayout;
    this.commentsRv = commentsRv;
    this.commentsTv = commentsTv;
    this.containerContent = containerContent;
    this.containerContentLinear = containerContentLinear;
    this.discussBtn = discussBtn;
    this.emptyComments = emptyComments;
    this.emptyHeader = emptyHeader;
    this.emptyMessage = emptyMessage;
    this.ivPicNews = ivPicNews;
    this.newsDetailToolbar = newsDetailToolbar;
    this.newsImageShimmer = newsImageShimmer;
    this.newsListShimmer = newsListShimmer;
    this.newsTitleShimmer = newsTitleShimmer;
    this.progressComments = progressComments;
    this.relatedRecycler = relatedRecycler;
    this.sentLayout = sentLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvAuthor = tvAuthor;
    this.tvDateNews = tvDateNews;
    this.tvTitle = tvTitle;
    this.typeSport = typeSport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that bind received, whether inflate produced it or the caller passed
    // it in.
    return rootView;
  }

  @NonNull
  public static FragmentSingleNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so LayoutInflater creates no parent-based
    // layout params for the root and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build the root's layout params from it.
    // attachToRoot is always false, so the call returns the inflated root rather than the parent,
    // and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_single_news, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleNewsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // still holds the id that was not found, and the code after the block reports that id.
    int id;
    // The labeled block works as an early exit: a failed lookup runs break missingId, which skips
    // the constructor call and falls through to the exception.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.commentsCountTv;
      AppCompatTextView commentsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commentsCountTv == null) {
        break missingId;
      }

      id = R.id.commentsLayout;
      ConstraintLayout commentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsLayout == null) {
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

      id = R.id.containerContent;
      LinearLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.containerContentLinear;
      LinearLayout containerContentLinear = ViewBindings.findChildViewById(rootView, id);
      if (containerContentLinear == null) {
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

      id = R.id.ivPicNews;
      ImageView ivPicNews = ViewBindings.findChildViewById(rootView, id);
      if (ivPicNews == null) {
        break missingId;
      }

      id = R.id.newsDetailToolbar;
      ToolbarStandard newsDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailToolbar == null) {
        break missingId;
      }

      id = R.id.newsImageShimmer;
      ShimmerFrameLayout newsImageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (newsImageShimmer == null) {
        break missingId;
      }

      id = R.id.newsListShimmer;
      ShimmerFrameLayout newsListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (newsListShimmer == null) {
        break missingId;
      }

      id = R.id.newsTitleShimmer;
      ShimmerFrameLayout newsTitleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleShimmer == null) {
        break missingId;
      }

      id = R.id.progressComments;
      FrameLayout progressComments = ViewBindings.findChildViewById(rootView, id);
      if (progressComments == null) {
        break missingId;
      }

      id = R.id.related_recycler;
      RecyclerView relatedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (relatedRecycler == null) {
        break missingId;
      }

      id = R.id.sentLayout;
      // Looked up as a plain View because only its binding is stored. It is bound here, before
      // toolbarLayout is checked, so if SentCommentLayoutBinding.bind throws, none of the later
      // lookups run.
      View sentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentLayout == null) {
        break missingId;
      }
      SentCommentLayoutBinding binding_sentLayout = SentCommentLayoutBinding.bind(sentLayout);

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvDateNews;
      TextView tvDateNews = ViewBindings.findChildViewById(rootView, id);
      if (tvDateNews == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.type_sport;
      ImageView typeSport = ViewBindings.findChildViewById(rootView, id);
      if (typeSport == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentSingleNewsBinding((ConstraintLayout) rootView, appBar, commentsCountTv,
          commentsLayout, commentsRv, commentsTv, containerContent, containerContentLinear,
          discussBtn, emptyComments, emptyHeader, emptyMessage, ivPicNews, newsDetailToolbar,
          newsImageShimmer, newsListShimmer, newsTitleShimmer, progressComments, relatedRecycler,
          binding_sentLayout, toolbarLayout, tvAuthor, tvDateNews, tvTitle, typeSport);
    }
    // Example: if commentsRv is absent, id still equals R.id.commentsRv, getResourceName returns a
    // name of the form package:id/commentsRv, and the message is "Missing required view with ID: "
    // followed by that name. Only the first missing id in lookup order is reported, even when
    // several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
