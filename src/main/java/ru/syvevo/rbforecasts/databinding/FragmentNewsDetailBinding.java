/*
 * Binds the news detail screen: one ConstraintLayout root whose descendants include the article
 * header, HTML lead and body, shimmer placeholders, the comment list and its empty state, a
 * related list, pull-to-refresh and an included comment-sending layout. inflate creates the tree
 * from the layout and forwards it to bind. bind looks up twenty-five children in a fixed order and
 * builds the instance only when all are present. The included layout is kept not as a View but as
 * its own SentCommentLayoutBinding, built from the child that bind finds.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.htmlcontent.HtmlContentView;
import ru.syvevo.rbforecasts.customviews.swipe.CustomLottieSwipeRefreshLayout;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

public final class FragmentNewsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView commentsCountTv;

  @NonNull
  public final ConstraintLayout commentsLayout;

  @NonNull
  public final RecyclerView commentsRv;

  @NonNull
  public final AppCompatTextView commentsTv;

  /**
   * containerContent and containerLead share the HtmlContentView type but are bound to different
   * ids.
   */
  @NonNull
  public final HtmlContentView containerContent;

  @NonNull
  public final LinearLayout containerContentLinear;

  @NonNull
  public final HtmlContentView containerLead;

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
  public final NestedScrollView nestedScrollView;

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

  @NonNull
  public final RecyclerView relatedRecycler;

  @NonNull
  public final SentCommentLayoutBinding sentLayout;

  @NonNull
  public final CustomLottieSwipeRefreshLayout ssPullRefresh;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDateNews;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView typeSport;

  /**
   * Private, so instances come only from bind after every argument has been checked non-null; the
   * arguments follow the field order.
   */
  private FragmentNewsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView commentsCountTv, @NonNull ConstraintLayout commentsLayout,
      @NonNull RecyclerView commentsRv, @NonNull AppCompatTextView commentsTv,
      @NonNull HtmlContentView containerContent, @NonNull LinearLayout containerContentLinear,
      @NonNull HtmlContentView containerLead, @NonNull AppCompatTextView discussBtn,
      @NonNull LinearLayoutCompat emptyComments, @NonNull AppCompatTextView emptyHeader,
      @NonNull AppCompatTextView emptyMessage, @NonNull ImageView ivPicNews,
      @NonNull NestedScrollView nestedScrollView, @NonNull ToolbarStandard newsDetailToolbar,
      @NonNull ShimmerFrameLayout newsImageShimmer, @NonNull ShimmerFrameLayout newsListShimmer,
      @NonNull ShimmerFrameLayout newsTitleShimmer, @NonNull FrameLayout progressComments,
      @NonNull RecyclerView relatedRecycler, @NonNull SentCommentLayoutBinding sentLayout,
      @NonNull CustomLottieSwipeRefreshLayout ssPullRefresh, @NonNull TextView tvAuthor,
      @NonNull TextView tvDateNews, @NonNull TextView tvTitle, @NonNull ImageView typeSport) {
    // These are plain assignments of references that were already checked, and the binding keeps
    // them without looking up the tree again.
    this.rootView = rootView;
    this.commentsCountTv = commentsCountTv;
    this.commentsLayout = commentsLayout;
    this.commentsRv = commentsRv;
    this.commentsTv = commentsTv;
    this.containerContent = containerContent;
    this.containerContentLinear = containerContentLinear;
    this.containerLead = containerLead;
    this.discussBtn = discussBtn;
    this.emptyComments = emptyComments;
    this.emptyHeader = emptyHeader;
    this.emptyMessage = emptyMessage;
    this.ivPicNews = ivPicNews;
    this.nestedScrollView = nestedScrollView;
    this.newsDetailToolbar = newsDetailToolbar;
    this.newsImageShimmer = newsImageShimmer;
    this.newsListShimmer = newsListShimmer;
    this.newsTitleShimmer = newsTitleShimmer;
    this.progressComments = progressComments;
    this.relatedRecycler = relatedRecycler;
    this.sentLayout = sentLayout;
    this.ssPullRefresh = ssPullRefresh;
    this.tvAuthor = tvAuthor;
    this.tvDateNews = tvDateNews;
    this.tvTitle = tvTitle;
    this.typeSport = typeSport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only shapes the root's layout params.
    // Attaching is done next by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step writes the id before the lookup so that, on break, id still holds the one that
      // failed. For example, if commentsRv is absent, the first two lookups pass, id becomes
      // R.id.commentsRv, the lookup returns null, and the break leaves that value for the message.
      id = R.id.commentsCountTv;
      // findChildViewById is generic, so its result is cast to the declared type; a view of
      // another class under this id throws ClassCastException instead of reaching the null check.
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
      HtmlContentView containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.containerContentLinear;
      LinearLayout containerContentLinear = ViewBindings.findChildViewById(rootView, id);
      if (containerContentLinear == null) {
        break missingId;
      }

      id = R.id.containerLead;
      HtmlContentView containerLead = ViewBindings.findChildViewById(rootView, id);
      if (containerLead == null) {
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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

      // The layout id is related_recycler in snake_case, while the field is relatedRecycler.
      id = R.id.related_recycler;
      RecyclerView relatedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (relatedRecycler == null) {
        break missingId;
      }

      id = R.id.sentLayout;
      // This is found as a plain View because it is the root of an included layout, and only its
      // presence is checked at this step.
      View sentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentLayout == null) {
        break missingId;
      }
      // It is wrapped in SentCommentLayoutBinding before the remaining lookups continue, and the
      // wrapper, not the raw view, is what the constructor receives.
      SentCommentLayoutBinding binding_sentLayout = SentCommentLayoutBinding.bind(sentLayout);

      id = R.id.ssPullRefresh;
      // Lookups resume after the nested binding, and this order decides which id is named when
      // several are missing.
      CustomLottieSwipeRefreshLayout ssPullRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ssPullRefresh == null) {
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

      // This is the last check, so reaching the return below means all twenty-five lookups
      // succeeded.
      id = R.id.type_sport;
      ImageView typeSport = ViewBindings.findChildViewById(rootView, id);
      if (typeSport == null) {
        break missingId;
      }

      // The root is cast here, only after every child is found, so a root of the wrong class is
      // reported only when no child is missing.
      return new FragmentNewsDetailBinding((ConstraintLayout) rootView, commentsCountTv,
          commentsLayout, commentsRv, commentsTv, containerContent, containerContentLinear,
          containerLead, discussBtn, emptyComments, emptyHeader, emptyMessage, ivPicNews,
          nestedScrollView, newsDetailToolbar, newsImageShimmer, newsListShimmer, newsTitleShimmer,
          progressComments, relatedRecycler, binding_sentLayout, ssPullRefresh, tvAuthor,
          tvDateNews, tvTitle, typeSport);
    }
    // This is reached only through a break, and getResourceName expands the saved id into a
    // package-qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully populated binding or this exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
