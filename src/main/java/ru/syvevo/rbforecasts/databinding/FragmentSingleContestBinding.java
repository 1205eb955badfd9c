/*
 * Binds the fragment_single_contest tree, which holds app bar and toolbar views, header image and
 * texts, and a comments list with its empty-state and progress views. It also holds five included
 * sub-layouts, and each of those is wrapped in its own binding. inflate passes the root to bind,
 * which walks the ids in the order written. Plain views are taken straight from the tree. Each
 * included sub-layout is found as a plain View and then handed to its own binding's bind, which
 * checks that sub-layout's children. Callers reach views inside an included layout through the
 * nested field, for example bkInfo.playBtn.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.syvevo.rbforecasts.R;

public final class FragmentSingleContestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView arrowRules;

  /**
   * Nested binding whose root is the view found under R.id.bkInfo; ContestInfoBkLayoutBinding.bind
   * requires that view to be a CardView.
   */
  @NonNull
  public final ContestInfoBkLayoutBinding bkInfo;

  @NonNull
  public final AppCompatTextView commentsCountTv;

  @NonNull
  public final RecyclerView commentsRv;

  @NonNull
  public final AppCompatTextView commentsTv;

  @NonNull
  public final ConstraintLayout contentConstraint;

  @NonNull
  public final LinearLayout contentInfo;

  /**
   * Nested binding built from the view found under R.id.contests; exceptions from its bind pass
   * straight out of this class's bind.
   */
  @NonNull
  public final DetailContestMoreListLayoutBinding contests;

  @NonNull
  public final AppCompatTextView discussBtn;

  @NonNull
  public final LinearLayoutCompat emptyComments;

  @NonNull
  public final AppCompatTextView emptyHeader;

  @NonNull
  public final AppCompatTextView emptyMessage;

  @NonNull
  public final ImageView headerImg;

  @NonNull
  public final TextView moreInfoTxt;

  /**
   * Nested binding whose root is the included view under R.id.prizes; that same view is also the
   * nested prosConsBlock.
   */
  @NonNull
  public final ContestPrizesLayoutBinding prizes;

  @NonNull
  public final FrameLayout progressComments;

  /**
   * Filled from R.id.scroll_container, so the layout uses the underscored id, not the field's
   * spelling.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final SentCommentLayoutBinding sentLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleInfo;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarContestBinding toolbarContest;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private FragmentSingleContestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView arrowRules,
      @NonNull ContestInfoBkLayoutBinding bkInfo, @NonNull AppCompatTextView commentsCountTv,
      @NonNull RecyclerView commentsRv, @NonNull AppCompatTextView commentsTv,
      @NonNull ConstraintLayout contentConstraint, @NonNull LinearLayout contentInfo,
      @NonNull DetailContestMoreListLayoutBinding contests, @NonNull AppCompatTextView discussBtn,
      @NonNull LinearLayoutCompat emptyComments, @NonNull AppCompatTextView emptyHeader,
      @NonNull AppCompatTextView emptyMessage, @NonNull ImageView headerImg,
      @NonNull TextView moreInfoTxt, @NonNull ContestPrizesLayoutBinding prizes,
      @NonNull FrameLayout progressComments, @NonNull NestedScrollView scrollContainer,
      @NonNull SentCommentLayoutBinding sentLayout, @NonNull TextView statusText,
      @NonNull TextView timeText, @NonNull TextView titleInfo, @NonNull TextView titleTxt,
      @NonNull Toolbar toolbar, @NonNull ToolbarContestBinding toolbarContest,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.arrowRules = arrowRules;
    this.bkInfo = bkInfo;
    this.commentsCountTv = commentsCountTv;
    this.commentsRv = commentsRv;
    this.commentsTv = commentsTv;
    this.contentConstraint = contentConstraint;
    this.contentInfo = contentInfo;
    this.contests = contests;
    this.discussBtn = discussBtn;
    this.emptyComments = emptyComments;
    this.emptyHeader = emptyHeader;
    this.emptyMessage = emptyMessage;
    this.headerImg = headerImg;
    this.moreInfoTxt = moreInfoTxt;
    this.prizes = prizes;
    this.progressComments = progressComments;
    this.scrollContainer = scrollContainer;
    this.sentLayout = sentLayout;
    this.statusText = statusText;
    this.timeText = timeText;
    this.titleInfo = titleInfo;
    this.titleTxt = titleTxt;
    this.toolbar = toolbar;
    this.toolbarContest = toolbarContest;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_single_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleContestBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its search, so a break leaves id on the first missing view and
    // skips all later lookups.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.arrowRules;
      ImageView arrowRules = ViewBindings.findChildViewById(rootView, id);
      if (arrowRules == null) {
        break missingId;
      }

      id = R.id.bkInfo;
      // Included layouts are found as plain View, then wrapped; the null check here covers only
      // the include itself, not its children.
      View bkInfo = ViewBindings.findChildViewById(rootView, id);
      if (bkInfo == null) {
        break missingId;
      }
      // Any NullPointerException thrown inside ContestInfoBkLayoutBinding.bind names a child of
      // the sub-layout, such as playBtn, not R.id.bkInfo. It also leaves this method at once, so
      // ids further down are not checked.
      ContestInfoBkLayoutBinding bkInfoBinding = ContestInfoBkLayoutBinding.bind(bkInfo);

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

      id = R.id.contentConstraint;
      ConstraintLayout contentConstraint = ViewBindings.findChildViewById(rootView, id);
      if (contentConstraint == null) {
        break missingId;
      }

      id = R.id.contentInfo;
      LinearLayout contentInfo = ViewBindings.findChildViewById(rootView, id);
      if (contentInfo == null) {
        break missingId;
      }

      id = R.id.contests;
      View contests = ViewBindings.findChildViewById(rootView, id);
      if (contests == null) {
        break missingId;
      }
      // Same include pattern as bkInfo; the sub-binding is built before the remaining ids are
      // searched.
      DetailContestMoreListLayoutBinding contestsBinding = DetailContestMoreListLayoutBinding.bind(contests);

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

      id = R.id.headerImg;
      ImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.moreInfoTxt;
      TextView moreInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoTxt == null) {
        break missingId;
      }

      id = R.id.prizes;
      View prizes = ViewBindings.findChildViewById(rootView, id);
      if (prizes == null) {
        break missingId;
      }
      // ContestPrizesLayoutBinding.bind needs this view to be a LinearLayout with a prizesBlock
      // child, or it throws ClassCastException or NullPointerException.
      ContestPrizesLayoutBinding prizesBinding = ContestPrizesLayoutBinding.bind(prizes);

      id = R.id.progressComments;
      FrameLayout progressComments = ViewBindings.findChildViewById(rootView, id);
      if (progressComments == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.sentLayout;
      View sentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentLayout == null) {
        break missingId;
      }
      // Same include pattern, with SentCommentLayoutBinding wrapping the view found under
      // R.id.sentLayout.
      SentCommentLayoutBinding sentLayoutBinding = SentCommentLayoutBinding.bind(sentLayout);

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleInfo;
      TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContest;
      View toolbarContest = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContest == null) {
        break missingId;
      }
      // Same include pattern, with ToolbarContestBinding wrapping the view found under
      // R.id.toolbarContest.
      ToolbarContestBinding toolbarContestBinding = ToolbarContestBinding.bind(toolbarContest);

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup and nested bind succeeded; a
      // root of another type throws ClassCastException here.
      return new FragmentSingleContestBinding((ConstraintLayout) rootView, appBar, arrowRules,
          bkInfoBinding, commentsCountTv, commentsRv, commentsTv, contentConstraint, contentInfo,
          contestsBinding, discussBtn, emptyComments, emptyHeader, emptyMessage, headerImg,
          moreInfoTxt, prizesBinding, progressComments, scrollContainer, sentLayoutBinding,
          statusText, timeText, titleInfo, titleTxt, toolbar, toolbarContestBinding,
          toolbarLayout);
    }
    // Reached only through a break. For example, if appBar is present but arrowRules is absent, id
    // still holds R.id.arrowRules, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
