/*
 * Binds the views of the personal_games_stat_layout resource to typed final fields. inflate builds
 * the view tree, and bind looks up each required child by id in a fixed order, stopping at the
 * first one absent. The private constructor then stores the results. The root must be a
 * ConstraintLayout, which bind casts to after its lookups. Several fields are AppCompatTextView or
 * LinearLayoutCompat, so the layout must supply views of those classes at those ids.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

/**
 * Every public field is non-null in any instance, since the only way to construct one is through
 * bind, which checks each lookup before calling the constructor.
 */
public final class PersonalGamesStatLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, held as a ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout drawsContainer;

  @NonNull
  public final AppCompatTextView drawsCountTitle;

  @NonNull
  public final AppCompatTextView drawsCountTv;

  @NonNull
  public final AppCompatTextView drawsPercent;

  /**
   * Typed LinearLayoutCompat, unlike the LinearLayout containers, so the view at this id must be a
   * LinearLayoutCompat or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final LinearLayoutCompat emptyDataContainer;

  @NonNull
  public final AppCompatTextView firstTeamWinsPercent;

  @NonNull
  public final AppCompatTextView firstTeamWinsTitle;

  @NonNull
  public final LinearLayout firstTeamsWinsContainer;

  @NonNull
  public final AppCompatTextView firstWinsCountTv;

  @NonNull
  public final AppCompatTextView secondTeamWinsCountTv;

  @NonNull
  public final AppCompatTextView secondTeamWinsPercent;

  @NonNull
  public final AppCompatTextView secondTeamWinsTitle;

  @NonNull
  public final LinearLayout secondTeamsWinsContainer;

  @NonNull
  public final LinearLayoutCompat statNumberContainer;

  @NonNull
  public final LinearLayout votesContainer;

  @NonNull
  public final LinearLayoutCompat winsContainer;

  /**
   * Assigns references without checking them; the non-null guarantee comes entirely from bind.
   */
  private PersonalGamesStatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout drawsContainer, @NonNull AppCompatTextView drawsCountTitle,
      @NonNull AppCompatTextView drawsCountTv, @NonNull AppCompatTextView drawsPercent,
      @NonNull LinearLayoutCompat emptyDataContainer,
      @NonNull AppCompatTextView firstTeamWinsPercent,
      @NonNull AppCompatTextView firstTeamWinsTitle,
      @NonNull LinearLayout firstTeamsWinsContainer, @NonNull AppCompatTextView firstWinsCountTv,
      @NonNull AppCompatTextView secondTeamWinsCountTv,
      @NonNull AppCompatTextView secondTeamWinsPercent,
      @NonNull AppCompatTextView secondTeamWinsTitle,
      @NonNull LinearLayout secondTeamsWinsContainer,
      @NonNull LinearLayoutCompat statNumberContainer, @NonNull LinearLayout votesContainer,
      @NonNull LinearLayoutCompat winsContainer) {
    this.rootView = rootView;
    this.drawsContainer = drawsContainer;
    this.drawsCountTitle = drawsCountTitle;
    this.drawsCountTv = drawsCountTv;
    this.drawsPercent = drawsPercent;
    this.emptyDataContainer = emptyDataContainer;
    this.firstTeamWinsPercent = firstTeamWinsPercent;
    this.firstTeamWinsTitle = firstTeamWinsTitle;
    this.firstTeamsWinsContainer = firstTeamsWinsContainer;
    this.firstWinsCountTv = firstWinsCountTv;
    this.secondTeamWinsCountTv = secondTeamWinsCountTv;
    this.secondTeamWinsPercent = secondTeamWinsPercent;
    this.secondTeamWinsTitle = secondTeamWinsTitle;
    this.secondTeamsWinsContainer = secondTeamsWinsContainer;
    this.statNumberContainer = statNumberContainer;
    this.votesContainer = votesContainer;
    this.winsContainer = winsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalGamesStatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root has no parent layout params and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalGamesStatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the layout's root rather than the parent, while
    // parent can still supply layout params. Attachment is done by hand below when requested.
    View root = inflater.inflate(R.layout.personal_games_stat_layout, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalGamesStatLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if drawsContainer, drawsCountTitle, drawsCountTv and drawsPercent are found but
    // emptyDataContainer is absent, id is left at R.id.emptyDataContainer when the break runs. The
    // exception names that id, and the lookups from firstTeamWinsPercent onward never run.
    missingId: {
      id = R.id.drawsContainer;
      LinearLayout drawsContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawsContainer == null) {
        break missingId;
      }

      id = R.id.drawsCountTitle;
      // Assigning the generic result to AppCompatTextView casts it, so a plain TextView at this id
      // would throw ClassCastException rather than be reported as missing.
      AppCompatTextView drawsCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawsCountTitle == null) {
        break missingId;
      }

      id = R.id.drawsCountTv;
      AppCompatTextView drawsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (drawsCountTv == null) {
        break missingId;
      }

      id = R.id.drawsPercent;
      AppCompatTextView drawsPercent = ViewBindings.findChildViewById(rootView, id);
      if (drawsPercent == null) {
        break missingId;
      }

      id = R.id.emptyDataContainer;
      LinearLayoutCompat emptyDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataContainer == null) {
        break missingId;
      }

      id = R.id.firstTeamWinsPercent;
      AppCompatTextView firstTeamWinsPercent = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamWinsPercent == null) {
        break missingId;
      }

      id = R.id.firstTeamWinsTitle;
      AppCompatTextView firstTeamWinsTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamWinsTitle == null) {
        break missingId;
      }

      id = R.id.firstTeamsWinsContainer;
      LinearLayout firstTeamsWinsContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamsWinsContainer == null) {
        break missingId;
      }

      id = R.id.firstWinsCountTv;
      AppCompatTextView firstWinsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (firstWinsCountTv == null) {
        break missingId;
      }

      id = R.id.secondTeamWinsCountTv;
      AppCompatTextView secondTeamWinsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamWinsCountTv == null) {
        break missingId;
      }

      id = R.id.secondTeamWinsPercent;
      AppCompatTextView secondTeamWinsPercent = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamWinsPercent == null) {
        break missingId;
      }

      id = R.id.secondTeamWinsTitle;
      AppCompatTextView secondTeamWinsTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamWinsTitle == null) {
        break missingId;
      }

      id = R.id.secondTeamsWinsContainer;
      LinearLayout secondTeamsWinsContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamsWinsContainer == null) {
        break missingId;
      }

      id = R.id.statNumberContainer;
      LinearLayoutCompat statNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (statNumberContainer == null) {
        break missingId;
      }

      id = R.id.votesContainer;
      LinearLayout votesContainer = ViewBindings.findChildViewById(rootView, id);
      if (votesContainer == null) {
        break missingId;
      }

      id = R.id.winsContainer;
      LinearLayoutCompat winsContainer = ViewBindings.findChildViewById(rootView, id);
      if (winsContainer == null) {
        break missingId;
      }

      // rootView is cast only after all lookups pass, so a root that is not a ConstraintLayout
      // fails here with ClassCastException, not with the missing-id message.
      return new PersonalGamesStatLayoutBinding((ConstraintLayout) rootView, drawsContainer,
          drawsCountTitle, drawsCountTv, drawsPercent, emptyDataContainer, firstTeamWinsPercent,
          firstTeamWinsTitle, firstTeamsWinsContainer, firstWinsCountTv, secondTeamWinsCountTv,
          secondTeamWinsPercent, secondTeamWinsTitle, secondTeamsWinsContainer, statNumberContainer,
          votesContainer, winsContainer);
    }
    // Resolves the numeric id to its full resource name so the thrown NullPointerException
    // identifies the absent view. Callers handling a mismatched layout must catch that exception
    // type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
