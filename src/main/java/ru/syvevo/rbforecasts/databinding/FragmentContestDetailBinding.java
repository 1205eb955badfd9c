/*
 * Wraps the inflated fragment_contest_detail layout in an object that holds a typed reference to
 * each required view, so callers reach views through fields instead of repeated findViewById
 * calls. Instances come only from the static factories: inflate turns the layout resource into a
 * view tree and hands its root to bind. bind looks up all 21 required children by id and throws if
 * any is absent. Three of those children are included sub-layouts, exposed as their own binding
 * objects rather than raw views. The layout's root must be a FrameLayout, because bind casts it to
 * that type.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.rounded.RoundedFrameLayout;

public final class FragmentContestDetailBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it is given to FrameLayout before storing it here,
   * so a root of any other class fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final ComposeView composeDialogHost;

  @NonNull
  public final RoundedFrameLayout header;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageView headerImg;

  /**
   * Included sub-layout: bind first finds its root by id, then leaves the inner lookups to
   * ContestInfoScrollableBinding.bind.
   */
  @NonNull
  public final ContestInfoScrollableBinding info;

  @NonNull
  public final MotionLayout motion;

  @NonNull
  public final FrameLayout progressComments;

  @NonNull
  public final LinearLayout sentContainer;

  /**
   * Same pattern as info: the include's root is located here, and its own children are resolved by
   * SentCommentLayoutBinding.bind.
   */
  @NonNull
  public final SentCommentLayoutBinding sentLayout;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final View spacer;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleTxt;

  /**
   * Third included sub-layout, resolved by ToolbarContestBinding.bind after its root is found by
   * id.
   */
  @NonNull
  public final ToolbarContestBinding toolbarContest;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ConstraintLayout viewPagerContainer;

  /**
   * Private, so that instances come only from bind, which has already checked every argument for
   * null. The constructor just stores the references and checks nothing itself.
   */
  private FragmentContestDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowBack,
      @NonNull ComposeView composeDialogHost, @NonNull RoundedFrameLayout header,
      @NonNull LinearLayout headerContainer, @NonNull ImageView headerImg,
      @NonNull ContestInfoScrollableBinding info, @NonNull MotionLayout motion,
      @NonNull FrameLayout progressComments, @NonNull LinearLayout sentContainer,
      @NonNull SentCommentLayoutBinding sentLayout, @NonNull AppCompatImageView share,
      @NonNull ShimmerFrameLayout shimmer, @NonNull View spacer,
      @NonNull LinearLayout statusContainer, @NonNull TextView statusText,
      @NonNull TabLayout tabLayout, @NonNull TextView timeText, @NonNull TextView titleTxt,
      @NonNull ToolbarContestBinding toolbarContest, @NonNull ViewPager2 viewPager,
      @NonNull ConstraintLayout viewPagerContainer) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.composeDialogHost = composeDialogHost;
    this.header = header;
    this.headerContainer = headerContainer;
    this.headerImg = headerImg;
    this.info = info;
    this.motion = motion;
    this.progressComments = progressComments;
    this.sentContainer = sentContainer;
    this.sentLayout = sentLayout;
    this.share = share;
    this.shimmer = shimmer;
    this.spacer = spacer;
    this.statusContainer = statusContainer;
    this.statusText = statusText;
    this.tabLayout = tabLayout;
    this.timeText = timeText;
    this.titleTxt = titleTxt;
    this.toolbarContest = toolbarContest;
    this.viewPager = viewPager;
    this.viewPagerContainer = viewPagerContainer;
  }

  /**
   * Returns the exact view passed to bind; every public view field is a descendant of it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no parent-derived layout parameters and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentContestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent, while a given parent still supplies layout parameters. Attaching is then done by
    // hand, so passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contest_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContestDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id always holds the id being searched for, so after a break it names exactly the view that
    // was missing. Lookups run in the alphabetical order of the field names: if header and
    // viewPager were both absent, only header would be reported.
    missingId: {
      id = R.id.arrow_back;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // declared type at assignment, so a view with the right id but the wrong class throws
      // ClassCastException here rather than breaking out.
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.composeDialogHost;
      ComposeView composeDialogHost = ViewBindings.findChildViewById(rootView, id);
      if (composeDialogHost == null) {
        break missingId;
      }

      id = R.id.header;
      RoundedFrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerImg;
      ImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.info;
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      // The include's root must carry the id info in this layout. Only once that root is found is
      // its nested binding built.
      ContestInfoScrollableBinding binding_info = ContestInfoScrollableBinding.bind(info);

      id = R.id.motion;
      MotionLayout motion = ViewBindings.findChildViewById(rootView, id);
      if (motion == null) {
        break missingId;
      }

      id = R.id.progressComments;
      FrameLayout progressComments = ViewBindings.findChildViewById(rootView, id);
      if (progressComments == null) {
        break missingId;
      }

      id = R.id.sentContainer;
      LinearLayout sentContainer = ViewBindings.findChildViewById(rootView, id);
      if (sentContainer == null) {
        break missingId;
      }

      id = R.id.sentLayout;
      View sentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentLayout == null) {
        break missingId;
      }
      SentCommentLayoutBinding binding_sentLayout = SentCommentLayoutBinding.bind(sentLayout);

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.status_container;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.toolbarContest;
      View toolbarContest = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContest == null) {
        break missingId;
      }
      ToolbarContestBinding binding_toolbarContest = ToolbarContestBinding.bind(toolbarContest);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_container;
      ConstraintLayout viewPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null, which is what makes every NonNull
      // field annotation hold.
      return new FragmentContestDetailBinding((FrameLayout) rootView, arrowBack, composeDialogHost,
          header, headerContainer, headerImg, binding_info, motion, progressComments,
          sentContainer, binding_sentLayout, share, shimmer, spacer, statusContainer, statusText,
          tabLayout, timeText, titleTxt, binding_toolbarContest, viewPager, viewPagerContainer);
    }
    // Turns the numeric id into its full resource name so the message is readable; a missing
    // header, for example, yields a message ending in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
