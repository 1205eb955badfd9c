/*
 * Holds typed references to the 37 required views of the fragment_contest_matches layout. An
 * instance is built by inflating that resource and then resolving each child by id in bind.
 * inflate and bind are the only ways to get one, and bind either returns a fully populated object
 * or throws naming the first absent view. One child, contests, is an included layout exposed as a
 * DetailContestMoreListLayoutBinding. Four ComposeView fields are only located here; no content is
 * set on them. The layout's root must be a FrameLayout, because bind casts it.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.scrollingviews.SafeNestedScrollView;

public final class FragmentContestMatchesBinding implements ViewBinding {
  /**
   * Stored after a cast in bind; a root that is not a FrameLayout fails with ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HorizontalScrollView chipsContainer;

  @NonNull
  public final AppCompatTextView commentsCountTv;

  @NonNull
  public final ConstraintLayout commentsLayout;

  /**
   * Like conditions and events, this RecyclerView is only found by id; no adapter or layout
   * manager is attached in this class.
   */
  @NonNull
  public final RecyclerView commentsRv;

  @NonNull
  public final AppCompatTextView commentsTv;

  /**
   * First of four ComposeView hosts; this class only locates them and sets no Compose content on
   * any of them.
   */
  @NonNull
  public final ComposeView composeAdvantages;

  @NonNull
  public final ComposeView composeBottomSheet;

  @NonNull
  public final ComposeView composePlayoffBottomSheet;

  @NonNull
  public final ComposeView composeRefBottomSheet;

  @NonNull
  public final RecyclerView conditions;

  @NonNull
  public final LinearLayout container;

  /**
   * Nested binding for an included layout. Views inside the include are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final DetailContestMoreListLayoutBinding contests;

  @NonNull
  public final AppCompatTextView discussBtn;

  @NonNull
  public final LinearLayoutCompat emptyComments;

  @NonNull
  public final AppCompatTextView emptyEvent;

  @NonNull
  public final LinearLayoutCompat emptyEvents;

  @NonNull
  public final AppCompatTextView emptyHeader;

  @NonNull
  public final AppCompatTextView emptyHeaderEvent;

  @NonNull
  public final AppCompatTextView emptyMessage;

  @NonNull
  public final RecyclerView events;

  @NonNull
  public final ImageView icPollStatus;

  @NonNull
  public final CardView idBookmaker;

  @NonNull
  public final ImageView idCross;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final TextView matchDescription;

  @NonNull
  public final TabLayout matchTabs;

  @NonNull
  public final TextView matchTitle;

  @NonNull
  public final TextView moreInfo;

  /**
   * Typed as the custom SafeNestedScrollView, so the view with this id in the layout must be that
   * class or a subclass, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final SafeNestedScrollView nested;

  @NonNull
  public final CardView poll;

  @NonNull
  public final FrameLayout progress;

  /**
   * Shares its id name with the detail layout's shimmer. Each lookup searches only under its own
   * root, so the two bindings resolve different views.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView smokingLabelComments;

  @NonNull
  public final TextView titleComment;

  @NonNull
  public final TextView titleConditions;

  @NonNull
  public final ChipGroup tourChipGroup;

  @NonNull
  public final AppCompatTextView tvPoll;

  /**
   * Private. Parameters follow the same alphabetical order that bind resolves them in. Adding a
   * view needs a field, a parameter in the right slot, an assignment and a lookup, and swapping
   * two parameters of the same type, such as the four ComposeViews, would compile without error.
   */
  private FragmentContestMatchesBinding(@NonNull FrameLayout rootView,
      @NonNull HorizontalScrollView chipsContainer, @NonNull AppCompatTextView commentsCountTv,
      @NonNull ConstraintLayout commentsLayout, @NonNull RecyclerView commentsRv,
      @NonNull AppCompatTextView commentsTv, @NonNull ComposeView composeAdvantages,
      @NonNull ComposeView composeBottomSheet, @NonNull ComposeView composePlayoffBottomSheet,
      @NonNull ComposeView composeRefBottomSheet, @NonNull RecyclerView conditions,
      @NonNull LinearLayout container, @NonNull DetailContestMoreListLayoutBinding contests,
      @NonNull AppCompatTextView discussBtn, @NonNull LinearLayoutCompat emptyComments,
      @NonNull AppCompatTextView emptyEvent, @NonNull LinearLayoutCompat emptyEvents,
      @NonNull AppCompatTextView emptyHeader, @NonNull AppCompatTextView emptyHeaderEvent,
      @NonNull AppCompatTextView emptyMessage, @NonNull RecyclerView events,
      @NonNull ImageView icPollStatus, @NonNull CardView idBookmaker, @NonNull ImageView idCross,
      @NonNull ImageView infoBtn, @NonNull TextView matchDescription, @NonNull TabLayout matchTabs,
      @NonNull TextView matchTitle, @NonNull TextView moreInfo, @NonNull SafeNestedScrollView nested,
      @NonNull CardView poll, @NonNull FrameLayout progress, @NonNull ShimmerFrameLayout shimmer,
      @NonNull TextView smokingLabelComments, @NonNull TextView titleComment,
      @NonNull TextView titleConditions, @NonNull ChipGroup tourChipGroup,
      @NonNull AppCompatTextView tvPoll) {
    this.rootView = rootView;
    this.chipsContainer = chipsContainer;
    this.commentsCountTv = commentsCountTv;
    this.commentsLayout = commentsLayout;
    this.commentsRv = commentsRv;
    this.commentsTv = commentsTv;
    this.composeAdvantages = composeAdvantages;
    this.composeBottomSheet = composeBottomSheet;
    this.composePlayoffBottomSheet = composePlayoffBottomSheet;
    this.composeRefBottomSheet = composeRefBottomSheet;
    this.conditions = conditions;
    this.container = container;
    this.contests = contests;
    this.discussBtn = discussBtn;
    this.emptyComments = emptyComments;
    this.emptyEvent = emptyEvent;
    this.emptyEvents = emptyEvents;
    this.emptyHeader = emptyHeader;
    this.emptyHeaderEvent = emptyHeaderEvent;
    this.emptyMessage = emptyMessage;
    this.events = events;
    this.icPollStatus = icPollStatus;
    this.idBookmaker = idBookmaker;
    this.idCross = idCross;
    this.infoBtn = infoBtn;
    this.matchDescription = matchDescription;
    this.matchTabs = matchTabs;
    this.matchTitle = matchTitle;
    this.moreInfo = moreInfo;
    this.nested = nested;
    this.poll = poll;
    this.progress = progress;
    this.shimmer = shimmer;
    this.smokingLabelComments = smokingLabelComments;
    this.titleComment = titleComment;
    this.titleConditions = titleConditions;
    this.tourChipGroup = tourChipGroup;
    this.tvPoll = tvPoll;
  }

  /**
   * Returns the view that was passed to bind; all 37 public fields refer to views inside it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentContestMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContestMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the call returns the layout's own root rather than the parent,
    // which bind needs. A non-null parent still supplies layout parameters, and attaching is done
    // by hand on the next line, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contest_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout, not only one produced by inflate; rootView
   * must be the layout's FrameLayout root, since lookups search only below it.
   */
  @NonNull
  public static FragmentContestMatchesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is updated before each lookup so that, after a break, it holds the id of the absent view.
    // Lookups follow alphabetical field order: if both poll and tvPoll are missing, poll is
    // reported because it is searched first.
    missingId: {
      id = R.id.chipsContainer;
      // The generic result of findChildViewById is cast to the declared type at assignment. A view
      // found under the right id but of another class throws ClassCastException here instead of
      // reaching the missing-view error.
      HorizontalScrollView chipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipsContainer == null) {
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

      id = R.id.composeAdvantages;
      ComposeView composeAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (composeAdvantages == null) {
        break missingId;
      }

      id = R.id.composeBottomSheet;
      ComposeView composeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (composeBottomSheet == null) {
        break missingId;
      }

      id = R.id.composePlayoffBottomSheet;
      ComposeView composePlayoffBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (composePlayoffBottomSheet == null) {
        break missingId;
      }

      id = R.id.composeRefBottomSheet;
      ComposeView composeRefBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (composeRefBottomSheet == null) {
        break missingId;
      }

      id = R.id.conditions;
      RecyclerView conditions = ViewBindings.findChildViewById(rootView, id);
      if (conditions == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contests;
      // Found as a plain View first, because only the include's root is needed here.
      View contests = ViewBindings.findChildViewById(rootView, id);
      if (contests == null) {
        break missingId;
      }
      // The nested binding is created only after the include's root passed the null check.
      DetailContestMoreListLayoutBinding binding_contests = DetailContestMoreListLayoutBinding.bind(contests);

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

      id = R.id.emptyEvent;
      AppCompatTextView emptyEvent = ViewBindings.findChildViewById(rootView, id);
      if (emptyEvent == null) {
        break missingId;
      }

      id = R.id.emptyEvents;
      LinearLayoutCompat emptyEvents = ViewBindings.findChildViewById(rootView, id);
      if (emptyEvents == null) {
        break missingId;
      }

      id = R.id.emptyHeader;
      AppCompatTextView emptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      id = R.id.emptyHeaderEvent;
      AppCompatTextView emptyHeaderEvent = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeaderEvent == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      AppCompatTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.events;
      RecyclerView events = ViewBindings.findChildViewById(rootView, id);
      if (events == null) {
        break missingId;
      }

      id = R.id.icPollStatus;
      ImageView icPollStatus = ViewBindings.findChildViewById(rootView, id);
      if (icPollStatus == null) {
        break missingId;
      }

      id = R.id.idBookmaker;
      CardView idBookmaker = ViewBindings.findChildViewById(rootView, id);
      if (idBookmaker == null) {
        break missingId;
      }

      // Field names are camel-cased forms of the resource ids, so id_cross is read into idCross
      // and match_tabs into matchTabs; the field name tells which id it reads.
      id = R.id.id_cross;
      ImageView idCross = ViewBindings.findChildViewById(rootView, id);
      if (idCross == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      ImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.match_description;
      TextView matchDescription = ViewBindings.findChildViewById(rootView, id);
      if (matchDescription == null) {
        break missingId;
      }

      id = R.id.match_tabs;
      TabLayout matchTabs = ViewBindings.findChildViewById(rootView, id);
      if (matchTabs == null) {
        break missingId;
      }

      id = R.id.match_title;
      TextView matchTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchTitle == null) {
        break missingId;
      }

      id = R.id.more_info;
      TextView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.nested;
      // Needs no explicit cast: the assignment to a SafeNestedScrollView variable does the cast.
      SafeNestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.poll;
      CardView poll = ViewBindings.findChildViewById(rootView, id);
      if (poll == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.smoking_label_comments;
      TextView smokingLabelComments = ViewBindings.findChildViewById(rootView, id);
      if (smokingLabelComments == null) {
        break missingId;
      }

      id = R.id.titleComment;
      TextView titleComment = ViewBindings.findChildViewById(rootView, id);
      if (titleComment == null) {
        break missingId;
      }

      id = R.id.titleConditions;
      TextView titleConditions = ViewBindings.findChildViewById(rootView, id);
      if (titleConditions == null) {
        break missingId;
      }

      id = R.id.tourChipGroup;
      ChipGroup tourChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tourChipGroup == null) {
        break missingId;
      }

      id = R.id.tvPoll;
      AppCompatTextView tvPoll = ViewBindings.findChildViewById(rootView, id);
      if (tvPoll == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeeded, so every NonNull annotation on the fields
      // holds for the returned object.
      return new FragmentContestMatchesBinding((FrameLayout) rootView, chipsContainer,
          commentsCountTv, commentsLayout, commentsRv, commentsTv, composeAdvantages,
          composeBottomSheet, composePlayoffBottomSheet, composeRefBottomSheet, conditions,
          container, binding_contests, discussBtn, emptyComments, emptyEvent, emptyEvents,
          emptyHeader, emptyHeaderEvent, emptyMessage, events, icPollStatus, idBookmaker, idCross,
          infoBtn, matchDescription, matchTabs, matchTitle, moreInfo, nested, poll, progress,
          shimmer, smokingLabelComments, titleComment, titleConditions, tourChipGroup, tvPoll);
    }
    // Converts the numeric id into its full resource name; a missing poll card, for example, gives
    // a message ending in id/poll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
