/*
 * Gathers the contest prizes screen's views from the layout fragment_contest_prizes into one typed
 * holder whose root is a NestedScrollView. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child by id in a fixed order, hands the included
 * contests view to its own binding class, and passes every reference to the private constructor.
 * If a child is absent, bind stops at the first missing one and throws a NullPointerException
 * naming that id, so a binding either holds all its views or is never created.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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

import com.google.android.material.chip.ChipGroup;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.htmlcontent.HtmlContentView;

public final class FragmentContestPrizesBinding implements ViewBinding {
  /**
   * The top of the inflated tree, exposed by getRoot; bind stores the same object in nested as
   * well.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HorizontalScrollView chipsContainer;

  @NonNull
  public final AppCompatTextView commentsCountTv;

  @NonNull
  public final ConstraintLayout commentsLayout;

  @NonNull
  public final RecyclerView commentsRv;

  @NonNull
  public final AppCompatTextView commentsTv;

  @NonNull
  public final HtmlContentView content;

  /**
   * Not a view but a second binding, built by DetailContestMoreListLayoutBinding.bind from the
   * view with id contests; views inside that included layout are reached through this object.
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
  public final View firstLine;

  @NonNull
  public final ImageView firstPrize;

  @NonNull
  public final TextView firstPrizeTxt;

  @NonNull
  public final ImageView imageView11;

  /**
   * The same reference as rootView: bind fills it by casting the root instead of searching for it
   * among the descendants.
   */
  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final ConstraintLayout prizeContainer;

  @NonNull
  public final LinearLayout prizeDopPlaces;

  @NonNull
  public final LinearLayout prizePlaces;

  @NonNull
  public final RecyclerView prizes;

  @NonNull
  public final RecyclerView prizesDop;

  @NonNull
  public final View secondLine;

  @NonNull
  public final ImageView secondPrize;

  @NonNull
  public final TextView secondPrizeTxt;

  @NonNull
  public final ImageView thirdPrize;

  @NonNull
  public final TextView thirdPrizeTxt;

  @NonNull
  public final ChipGroup tourChipGroup;

  @NonNull
  public final TextView winnerLabel;

  private FragmentContestPrizesBinding(@NonNull NestedScrollView rootView,
      @NonNull HorizontalScrollView chipsContainer, @NonNull AppCompatTextView commentsCountTv,
      @NonNull ConstraintLayout commentsLayout, @NonNull RecyclerView commentsRv,
      @NonNull AppCompatTextView commentsTv, @NonNull HtmlContentView content,
      @NonNull DetailContestMoreListLayoutBinding contests, @NonNull AppCompatTextView discussBtn,
      @NonNull LinearLayoutCompat emptyComments, @NonNull AppCompatTextView emptyHeader,
      @NonNull AppCompatTextView emptyMessage, @NonNull View firstLine,
      @NonNull ImageView firstPrize, @NonNull TextView firstPrizeTxt,
      @NonNull ImageView imageView11, @NonNull NestedScrollView nested,
      @NonNull ConstraintLayout prizeContainer, @NonNull LinearLayout prizeDopPlaces,
      @NonNull LinearLayout prizePlaces, @NonNull RecyclerView prizes,
      @NonNull RecyclerView prizesDop, @NonNull View secondLine, @NonNull ImageView secondPrize,
      @NonNull TextView secondPrizeTxt, @NonNull ImageView thirdPrize,
      @NonNull TextView thirdPrizeTxt, @NonNull ChipGroup tourChipGroup,
      @NonNull TextView winnerLabel) {
    this.rootView = rootView;
    this.chipsContainer = chipsContainer;
    this.commentsCountTv = commentsCountTv;
    this.commentsLayout = commentsLayout;
    this.commentsRv = commentsRv;
    this.commentsTv = commentsTv;
    this.content = content;
    this.contests = contests;
    this.discussBtn = discussBtn;
    this.emptyComments = emptyComments;
    this.emptyHeader = emptyHeader;
    this.emptyMessage = emptyMessage;
    this.firstLine = firstLine;
    this.firstPrize = firstPrize;
    this.firstPrizeTxt = firstPrizeTxt;
    this.imageView11 = imageView11;
    this.nested = nested;
    this.prizeContainer = prizeContainer;
    this.prizeDopPlaces = prizeDopPlaces;
    this.prizePlaces = prizePlaces;
    this.prizes = prizes;
    this.prizesDop = prizesDop;
    this.secondLine = secondLine;
    this.secondPrize = secondPrize;
    this.secondPrizeTxt = secondPrizeTxt;
    this.thirdPrize = thirdPrize;
    this.thirdPrizeTxt = thirdPrizeTxt;
    this.tourChipGroup = tourChipGroup;
    this.winnerLabel = winnerLabel;
  }

  /**
   * Returns the scroll view itself, the view a caller places in its container; nested is the same
   * object.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentContestPrizesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is then used
   * directly for addView.
   */
  @NonNull
  public static FragmentContestPrizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated root rather than the parent, while
    // a non-null parent still supplies layout params; attaching by hand on the next lines means
    // bind always receives the root.
    View root = inflater.inflate(R.layout.fragment_contest_prizes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree of this layout, whether it was inflated here or is already on screen;
   * the root must be a NestedScrollView, or the casts further down throw ClassCastException.
   */
  @NonNull
  public static FragmentContestPrizesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id set when the view is missing.
    int id;
    // Lookups run in the order of the fields. For example, if chipsContainer and commentsCountTv
    // are found but commentsLayout is not, the third check breaks with id equal to
    // R.id.commentsLayout, and no later view is searched.
    missingId: {
      id = R.id.chipsContainer;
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

      id = R.id.content;
      HtmlContentView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contests;
      View contests = ViewBindings.findChildViewById(rootView, id);
      if (contests == null) {
        break missingId;
      }
      // The contests view goes to the included layout's own binding as soon as it is found, so
      // whatever that call does with its inner views happens before discussBtn and the later
      // lookups run.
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

      id = R.id.first_line;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.first_prize;
      ImageView firstPrize = ViewBindings.findChildViewById(rootView, id);
      if (firstPrize == null) {
        break missingId;
      }

      id = R.id.first_prize_txt;
      TextView firstPrizeTxt = ViewBindings.findChildViewById(rootView, id);
      if (firstPrizeTxt == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      // The root is not among the children that findChildViewById searches, so this entry is taken
      // by casting rootView itself; no null check is needed because rootView is non-null.
      NestedScrollView nested = (NestedScrollView) rootView;

      id = R.id.prize_container;
      ConstraintLayout prizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (prizeContainer == null) {
        break missingId;
      }

      id = R.id.prize_dop_places;
      LinearLayout prizeDopPlaces = ViewBindings.findChildViewById(rootView, id);
      if (prizeDopPlaces == null) {
        break missingId;
      }

      id = R.id.prize_places;
      LinearLayout prizePlaces = ViewBindings.findChildViewById(rootView, id);
      if (prizePlaces == null) {
        break missingId;
      }

      id = R.id.prizes;
      RecyclerView prizes = ViewBindings.findChildViewById(rootView, id);
      if (prizes == null) {
        break missingId;
      }

      id = R.id.prizes_dop;
      RecyclerView prizesDop = ViewBindings.findChildViewById(rootView, id);
      if (prizesDop == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.second_prize;
      ImageView secondPrize = ViewBindings.findChildViewById(rootView, id);
      if (secondPrize == null) {
        break missingId;
      }

      id = R.id.second_prize_txt;
      TextView secondPrizeTxt = ViewBindings.findChildViewById(rootView, id);
      if (secondPrizeTxt == null) {
        break missingId;
      }

      id = R.id.third_prize;
      ImageView thirdPrize = ViewBindings.findChildViewById(rootView, id);
      if (thirdPrize == null) {
        break missingId;
      }

      id = R.id.third_prize_txt;
      TextView thirdPrizeTxt = ViewBindings.findChildViewById(rootView, id);
      if (thirdPrizeTxt == null) {
        break missingId;
      }

      id = R.id.tourChipGroup;
      ChipGroup tourChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tourChipGroup == null) {
        break missingId;
      }

      id = R.id.winner_label;
      TextView winnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (winnerLabel == null) {
        break missingId;
      }

      // The root is cast again for the constructor, so rootView and nested end up as one object in
      // the binding.
      return new FragmentContestPrizesBinding((NestedScrollView) rootView, chipsContainer,
          commentsCountTv, commentsLayout, commentsRv, commentsTv, content, binding_contests,
          discussBtn, emptyComments, emptyHeader, emptyMessage, firstLine, firstPrize,
          firstPrizeTxt, imageView11, nested, prizeContainer, prizeDopPlaces, prizePlaces, prizes,
          prizesDop, secondLine, secondPrize, secondPrizeTxt, thirdPrize, thirdPrizeTxt,
          tourChipGroup, winnerLabel);
    }
    // Turns the numeric id into its resource name so the message names the view, for example
    // "ru.syvevo.rbforecasts:id/winner_label".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id names the first missing view in lookup order, and the
    // message carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
