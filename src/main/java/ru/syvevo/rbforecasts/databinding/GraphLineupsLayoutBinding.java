/*
 * Holds typed references to the lineups layout used outside hockey: a field image, a guideline,
 * two tactics views, and for each team an image, a name text and a tactical text. inflate adds the
 * layout's views directly into the given parent and passes that parent to bind. bind requires all
 * ten children, looking them up in a fixed order and throwing on the first that is absent, with
 * the resource name of its id in the message. The parent becomes the binding's root, so getRoot
 * returns the container the caller supplied.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.graphicalineups.tactics.GraphTacticsView;

public final class GraphLineupsLayoutBinding implements ViewBinding {
  /**
   * The searched container; after inflate it is the caller's parent, which may hold other children
   * besides this layout's views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView fieldImg;

  @NonNull
  public final Guideline middle;

  @NonNull
  public final GraphTacticsView tacticsTeam1;

  @NonNull
  public final GraphTacticsView tacticsTeam2;

  @NonNull
  public final AppCompatImageView team1Img;

  @NonNull
  public final AppCompatTextView team1NameTv;

  /**
   * Present here for each team, unlike in the hockey lineups binding, so a layout without
   * team1TacticalTv or team2TacticalTv makes bind throw.
   */
  @NonNull
  public final AppCompatTextView team1TacticalTv;

  @NonNull
  public final AppCompatImageView team2Img;

  @NonNull
  public final AppCompatTextView team2NameTv;

  @NonNull
  public final AppCompatTextView team2TacticalTv;

  /**
   * Only bind calls this, after each of the ten lookups has succeeded.
   */
  private GraphLineupsLayoutBinding(@NonNull View rootView, @NonNull AppCompatImageView fieldImg,
      @NonNull Guideline middle, @NonNull GraphTacticsView tacticsTeam1,
      @NonNull GraphTacticsView tacticsTeam2, @NonNull AppCompatImageView team1Img,
      @NonNull AppCompatTextView team1NameTv, @NonNull AppCompatTextView team1TacticalTv,
      @NonNull AppCompatImageView team2Img, @NonNull AppCompatTextView team2NameTv,
      @NonNull AppCompatTextView team2TacticalTv) {
    this.rootView = rootView;
    this.fieldImg = fieldImg;
    this.middle = middle;
    this.tacticsTeam1 = tacticsTeam1;
    this.tacticsTeam2 = tacticsTeam2;
    this.team1Img = team1Img;
    this.team1NameTv = team1NameTv;
    this.team1TacticalTv = team1TacticalTv;
    this.team2Img = team2Img;
    this.team2NameTv = team2NameTv;
    this.team2TacticalTv = team2TacticalTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphLineupsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both the attach target and the root searched by bind, so the method cannot
    // proceed without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the views to it, which is what lets bind
    // find them under parent.
    inflater.inflate(R.layout.graph_lineups_layout, parent);
    // The parent, not the value returned by inflate, is bound, because the layout's views were
    // added as its children.
    return bind(parent);
  }

  @NonNull
  public static GraphLineupsLayoutBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the label break leaves the failing id in place for the
    // message below.
    int id;
    // Falling out of this block only happens through a break; the normal path returns a binding
    // from inside it.
    missingId: {
      id = R.id.fieldImg;
      // ViewBindings.findChildViewById searches rootView's children and returns null when no match
      // exists; a match of the wrong class raises ClassCastException at this assignment.
      AppCompatImageView fieldImg = ViewBindings.findChildViewById(rootView, id);
      if (fieldImg == null) {
        break missingId;
      }

      id = R.id.middle;
      Guideline middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.tacticsTeam1;
      GraphTacticsView tacticsTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (tacticsTeam1 == null) {
        break missingId;
      }

      id = R.id.tacticsTeam2;
      GraphTacticsView tacticsTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (tacticsTeam2 == null) {
        break missingId;
      }

      id = R.id.team1Img;
      AppCompatImageView team1Img = ViewBindings.findChildViewById(rootView, id);
      if (team1Img == null) {
        break missingId;
      }

      id = R.id.team1NameTv;
      AppCompatTextView team1NameTv = ViewBindings.findChildViewById(rootView, id);
      if (team1NameTv == null) {
        break missingId;
      }

      id = R.id.team1TacticalTv;
      AppCompatTextView team1TacticalTv = ViewBindings.findChildViewById(rootView, id);
      if (team1TacticalTv == null) {
        break missingId;
      }

      id = R.id.team2Img;
      AppCompatImageView team2Img = ViewBindings.findChildViewById(rootView, id);
      if (team2Img == null) {
        break missingId;
      }

      id = R.id.team2NameTv;
      AppCompatTextView team2NameTv = ViewBindings.findChildViewById(rootView, id);
      if (team2NameTv == null) {
        break missingId;
      }

      id = R.id.team2TacticalTv;
      AppCompatTextView team2TacticalTv = ViewBindings.findChildViewById(rootView, id);
      if (team2TacticalTv == null) {
        break missingId;
      }

      return new GraphLineupsLayoutBinding(rootView, fieldImg, middle, tacticsTeam1, tacticsTeam2,
          team1Img, team1NameTv, team1TacticalTv, team2Img, team2NameTv, team2TacticalTv);
    }
    // getResourceName yields a name such as package:id/team1TacticalTv; an id that is not a
    // resource would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
