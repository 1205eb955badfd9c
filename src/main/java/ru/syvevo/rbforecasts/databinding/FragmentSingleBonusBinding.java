/*
 * Gives typed access to the views of the fragment_single_bonus layout, whose root is an
 * SSPullToRefreshLayout. Both inflate overloads inflate the layout without attaching it and then
 * call bind. bind searches below the root for each required child by id and wraps seven included
 * sub-layouts (bonuses, collapsedForecasterToolbar, header, info, proscons, sentLayout and voting)
 * in their own binding objects. Lookups run in a fixed order and stop at the first missing view,
 * whose resource name goes into a NullPointerException. Every field is final and set once in the
 * private constructor, so the object always describes the tree it was bound to.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.simform.refresh.SSPullToRefreshLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.copytext.CopyTextView;
import ru.syvevo.rbforecasts.customviews.htmlcontent.HtmlContentView;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

/**
 * Instances come only from bind, because the constructor is private; callers keep the returned
 * object for as long as they use this view tree.
 */
public final class FragmentSingleBonusBinding implements ViewBinding {
  /**
   * Holds the same object as ssPullRefresh, because bind casts the root for both fields instead of
   * looking either one up.
   */
  @NonNull
  private final SSPullToRefreshLayout rootView;

  @NonNull
  public final TextView bonusNewText;

  @NonNull
  public final TextView bonusStatusText;

  @NonNull
  public final LinearLayout bonusTexts;

  @NonNull
  public final ShimmerFrameLayout bonusTextsShimmer;

  @NonNull
  public final TextView bonusTimeText;

  /**
   * Binding of an included layout: bind finds the child with id bonuses and passes it to
   * FragmentBonusSingleBonusesBinding.bind, so that layout's own views are reached through this
   * object.
   */
  @NonNull
  public final FragmentBonusSingleBonusesBinding bonuses;

  @NonNull
  public final LinearLayout buttonActionBlock;

  @NonNull
  public final MaterialButton buttonActionBottom;

  @NonNull
  public final CopyTextView buttonPromo;

  /**
   * Built like bonuses, from the child with id collapsedForecasterToolbar passed to
   * CollapsedToolbarLayoutBinding.bind.
   */
  @NonNull
  public final CollapsedToolbarLayoutBinding collapsedForecasterToolbar;

  @NonNull
  public final AppCompatTextView commentsCountTv;

  @NonNull
  public final ConstraintLayout commentsLayout;

  @NonNull
  public final RecyclerView commentsRv;

  @NonNull
  public final AppCompatTextView commentsTv;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ToolbarStandard detailBonusToolbar;

  @NonNull
  public final AppCompatTextView discussBtn;

  @NonNull
  public final LinearLayoutCompat emptyComments;

  @NonNull
  public final AppCompatTextView emptyHeader;

  @NonNull
  public final AppCompatTextView emptyMessage;

  @NonNull
  public final HtmlContentView ending;

  /**
   * Binding of the included layout under id header, created by
   * FragmentBonusDetailHeaderBinding.bind.
   */
  @NonNull
  public final FragmentBonusDetailHeaderBinding header;

  /**
   * Bound from the view with id html_content; the field name does not match the id, so a search of
   * the layout for htmlContent finds nothing.
   */
  @NonNull
  public final HtmlContentView htmlContent;

  /**
   * Bound from id html_content_shimmer, another field whose name differs from its id.
   */
  @NonNull
  public final ShimmerFrameLayout htmlContentShimmer;

  /**
   * Binding of the included layout under id info, created by
   * FragmentBonusSingleScrollInfoBinding.bind.
   */
  @NonNull
  public final FragmentBonusSingleScrollInfoBinding info;

  @NonNull
  public final MotionLayout motion;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final FrameLayout progressComments;

  /**
   * Binding of the included layout under id proscons, created by
   * FragmentBonusSingleProsconsBinding.bind.
   */
  @NonNull
  public final FragmentBonusSingleProsconsBinding proscons;

  @NonNull
  public final FrameLayout sentContainer;

  /**
   * Binding of the included layout under id sentLayout, separate from the sentContainer
   * FrameLayout found under its own id.
   */
  @NonNull
  public final SentCommentLayoutBinding sentLayout;

  /**
   * The root view again, the same object that getRoot returns; it has no id lookup of its own.
   */
  @NonNull
  public final SSPullToRefreshLayout ssPullRefresh;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ShimmerFrameLayout textTitleShimmer;

  @NonNull
  public final FrameLayout textsContainer;

  @NonNull
  public final FrameLayout titleContainer;

  /**
   * Binding of the included layout under id voting, the last child that bind checks.
   */
  @NonNull
  public final FragmentBonusSingleVotingBinding voting;

  /**
   * Parameter order must match the argument list in bind, its only caller, and the root arrives
   * twice: once as rootView and once as ssPullRefresh.
   */
  private FragmentSingleBonusBinding(@NonNull SSPullToRefreshLayout rootView,
      @NonNull TextView bonusNewText, @NonNull TextView bonusStatusText,
      @NonNull LinearLayout bonusTexts, @NonNull ShimmerFrameLayout bonusTextsShimmer,
      @NonNull TextView bonusTimeText, @NonNull FragmentBonusSingleBonusesBinding bonuses,
      @NonNull LinearLayout buttonActionBlock, @NonNull MaterialButton buttonActionBottom,
      @NonNull CopyTextView buttonPromo,
      @NonNull CollapsedToolbarLayoutBinding collapsedForecasterToolbar,
      @NonNull AppCompatTextView commentsCountTv, @NonNull ConstraintLayout commentsLayout,
      @NonNull RecyclerView commentsRv, @NonNull AppCompatTextView commentsTv,
      @NonNull LinearLayout content, @NonNull ToolbarStandard detailBonusToolbar,
      @NonNull AppCompatTextView discussBtn, @NonNull LinearLayoutCompat emptyComments,
      @NonNull AppCompatTextView emptyHeader, @NonNull AppCompatTextView emptyMessage,
      @NonNull HtmlContentView ending, @NonNull FragmentBonusDetailHeaderBinding header,
      @NonNull HtmlContentView htmlContent, @NonNull ShimmerFrameLayout htmlContentShimmer,
      @NonNull FragmentBonusSingleScrollInfoBinding info, @NonNull MotionLayout motion,
      @NonNull NestedScrollView nestedScrollView, @NonNull FrameLayout progressComments,
      @NonNull FragmentBonusSingleProsconsBinding proscons,
      @NonNull FrameLayout sentContainer, @NonNull SentCommentLayoutBinding sentLayout,
      @NonNull SSPullToRefreshLayout ssPullRefresh, @NonNull TextView textTitle,
      @NonNull ShimmerFrameLayout textTitleShimmer, @NonNull FrameLayout textsContainer,
      @NonNull FrameLayout titleContainer,
      @NonNull FragmentBonusSingleVotingBinding voting) {
    // Plain assignments with no checks; the @NonNull promise on each field holds only because bind
    // throws before the constructor whenever a lookup returns null.
    this.rootView = rootView;
    this.bonusNewText = bonusNewText;
    this.bonusStatusText = bonusStatusText;
    this.bonusTexts = bonusTexts;
    this.bonusTextsShimmer = bonusTextsShimmer;
    this.bonusTimeText = bonusTimeText;
    this.bonuses = bonuses;
    this.buttonActionBlock = buttonActionBlock;
    this.buttonActionBottom = buttonActionBottom;
    this.buttonPromo = buttonPromo;
    this.collapsedForecasterToolbar = collapsedForecasterToolbar;
    this.commentsCountTv = commentsCountTv;
    this.commentsLayout = commentsLayout;
    this.commentsRv = commentsRv;
    this.commentsTv = commentsTv;
    this.content = content;
    this.detailBonusToolbar = detailBonusToolbar;
    this.discussBtn = discussBtn;
    this.emptyComments = emptyComments;
    this.emptyHeader = emptyHeader;
    this.emptyMessage = emptyMessage;
    this.ending = ending;
    this.header = header;
    this.htmlContent = htmlContent;
    this.htmlContentShimmer = htmlContentShimmer;
    this.info = info;
    this.motion = motion;
    this.nestedScrollView = nestedScrollView;
    this.progressComments = progressComments;
    this.proscons = proscons;
    this.sentContainer = sentContainer;
    this.sentLayout = sentLayout;
    this.ssPullRefresh = ssPullRefresh;
    this.textTitle = textTitle;
    this.textTitleShimmer = textTitleShimmer;
    this.textsContainer = textsContainer;
    this.titleContainer = titleContainer;
    this.voting = voting;
  }

  @Override
  @NonNull
  public SSPullToRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attachment is always false here and done
    // below, so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_single_bonus, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so attachment
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleBonusBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    // Every step writes its id into id before searching, so when a break leaves this block, id
    // still names the view that was missing. Only a run where every lookup succeeds reaches the
    // return inside.
    missingId: {
      id = R.id.bonusNewText;
      // The found view is cast to the declared type, so a child with this id but another class
      // throws ClassCastException rather than the missing-view error.
      TextView bonusNewText = ViewBindings.findChildViewById(rootView, id);
      if (bonusNewText == null) {
        break missingId;
      }

      id = R.id.bonusStatusText;
      TextView bonusStatusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusStatusText == null) {
        break missingId;
      }

      id = R.id.bonusTexts;
      LinearLayout bonusTexts = ViewBindings.findChildViewById(rootView, id);
      if (bonusTexts == null) {
        break missingId;
      }

      id = R.id.bonusTextsShimmer;
      ShimmerFrameLayout bonusTextsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextsShimmer == null) {
        break missingId;
      }

      id = R.id.bonusTimeText;
      TextView bonusTimeText = ViewBindings.findChildViewById(rootView, id);
      if (bonusTimeText == null) {
        break missingId;
      }

      id = R.id.bonuses;
      // Included layouts are found as a plain View and then bound by their own binding class. An
      // exception from that nested bind propagates out of this method before the ids after it are
      // checked.
      View bonuses = ViewBindings.findChildViewById(rootView, id);
      if (bonuses == null) {
        break missingId;
      }
      FragmentBonusSingleBonusesBinding binding_bonuses = FragmentBonusSingleBonusesBinding.bind(bonuses);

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

      id = R.id.buttonPromo;
      CopyTextView buttonPromo = ViewBindings.findChildViewById(rootView, id);
      if (buttonPromo == null) {
        break missingId;
      }

      id = R.id.collapsedForecasterToolbar;
      View collapsedForecasterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsedForecasterToolbar == null) {
        break missingId;
      }
      // Same pattern as bonuses; a problem inside the collapsed toolbar layout surfaces here,
      // before commentsCountTv is looked up.
      CollapsedToolbarLayoutBinding binding_collapsedForecasterToolbar = CollapsedToolbarLayoutBinding
          .bind(collapsedForecasterToolbar);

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

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.detailBonusToolbar;
      ToolbarStandard detailBonusToolbar = ViewBindings.findChildViewById(rootView, id);
      if (detailBonusToolbar == null) {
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

      id = R.id.ending;
      HtmlContentView ending = ViewBindings.findChildViewById(rootView, id);
      if (ending == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      FragmentBonusDetailHeaderBinding binding_header = FragmentBonusDetailHeaderBinding.bind(header);

      // The id is html_content, not htmlContent, so it must keep this spelling in the layout file.
      id = R.id.html_content;
      HtmlContentView htmlContent = ViewBindings.findChildViewById(rootView, id);
      if (htmlContent == null) {
        break missingId;
      }

      // Also uses an underscored id, html_content_shimmer, that differs from its field name.
      id = R.id.html_content_shimmer;
      ShimmerFrameLayout htmlContentShimmer = ViewBindings.findChildViewById(rootView, id);
      if (htmlContentShimmer == null) {
        break missingId;
      }

      id = R.id.info;
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      FragmentBonusSingleScrollInfoBinding binding_info = FragmentBonusSingleScrollInfoBinding.bind(info);

      id = R.id.motion;
      MotionLayout motion = ViewBindings.findChildViewById(rootView, id);
      if (motion == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressComments;
      FrameLayout progressComments = ViewBindings.findChildViewById(rootView, id);
      if (progressComments == null) {
        break missingId;
      }

      id = R.id.proscons;
      View proscons = ViewBindings.findChildViewById(rootView, id);
      if (proscons == null) {
        break missingId;
      }
      FragmentBonusSingleProsconsBinding binding_proscons = FragmentBonusSingleProsconsBinding.bind(proscons);

      id = R.id.sentContainer;
      FrameLayout sentContainer = ViewBindings.findChildViewById(rootView, id);
      if (sentContainer == null) {
        break missingId;
      }

      id = R.id.sentLayout;
      // The sentLayout include is looked up separately from sentContainer, so both ids must exist
      // even if one sits inside the other.
      View sentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentLayout == null) {
        break missingId;
      }
      SentCommentLayoutBinding binding_sentLayout = SentCommentLayoutBinding.bind(sentLayout);

      // The root is not looked up but cast: findChildViewById searches only below the view it is
      // given, so the root could never be found by id. A root of another class throws
      // ClassCastException at this point, before textTitle is checked.
      SSPullToRefreshLayout ssPullRefresh = (SSPullToRefreshLayout) rootView;

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textTitleShimmer;
      ShimmerFrameLayout textTitleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (textTitleShimmer == null) {
        break missingId;
      }

      id = R.id.textsContainer;
      FrameLayout textsContainer = ViewBindings.findChildViewById(rootView, id);
      if (textsContainer == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.voting;
      // voting is the last id checked, so a missing voting view is reported only when every
      // earlier view was found.
      View voting = ViewBindings.findChildViewById(rootView, id);
      if (voting == null) {
        break missingId;
      }
      FragmentBonusSingleVotingBinding binding_voting = FragmentBonusSingleVotingBinding.bind(voting);

      // Reached only after all thirty-six id lookups succeed. The root is cast again for the
      // rootView parameter, and the argument order mirrors the constructor's parameter list.
      return new FragmentSingleBonusBinding((SSPullToRefreshLayout) rootView, bonusNewText,
          bonusStatusText, bonusTexts, bonusTextsShimmer, bonusTimeText, binding_bonuses,
          buttonActionBlock, buttonActionBottom, buttonPromo, binding_collapsedForecasterToolbar,
          commentsCountTv, commentsLayout, commentsRv, commentsTv, content, detailBonusToolbar,
          discussBtn, emptyComments, emptyHeader, emptyMessage, ending, binding_header, htmlContent,
          htmlContentShimmer, binding_info, motion, nestedScrollView, progressComments,
          binding_proscons, sentContainer, binding_sentLayout, ssPullRefresh, textTitle,
          textTitleShimmer, textsContainer, titleContainer, binding_voting);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // if emptyComments and voting are both absent, the break happens at emptyComments, so the
    // message ends with id/emptyComments and never mentions voting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
