/*
 * Holds typed references to the views of the hockey lineups layout, whose views are placed
 * straight into a parent the caller supplies rather than under a root of their own. inflate adds
 * those views to the parent and hands the parent to bind. bind looks up eight required children by
 * id and builds the binding only when every one is found; otherwise it throws, naming the first id
 * that is missing. Because the parent is what gets searched and stored, getRoot returns the
 * caller's container, not a view created from the layout.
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
import ru.syvevo.rbforecasts.customviews.graphicalineups.tactics.GraphHockeyTacticsView;

public final class GraphLineupsHockeyLayoutBinding implements ViewBinding {
  /**
   * The view the children were looked up under; through inflate this is the caller's parent, so
   * its lifetime and other children belong to the caller.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView fieldImg;

  @NonNull
  public final Guideline middle;

  @NonNull
  public final GraphHockeyTacticsView tacticsTeam1;

  @NonNull
  public final GraphHockeyTacticsView tacticsTeam2;

  @NonNull
  public final AppCompatImageView team1Img;

  @NonNull
  public final AppCompatTextView team1NameTv;

  @NonNull
  public final AppCompatImageView team2Img;

  @NonNull
  public final AppCompatTextView team2NameTv;

  /**
   * Private, so bind is the only way in, and by the time it runs every argument has already been
   * checked for null.
   */
  private GraphLineupsHockeyLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView fieldImg, @NonNull Guideline middle,
      @NonNull GraphHockeyTacticsView tacticsTeam1, @NonNull GraphHockeyTacticsView tacticsTeam2,
      @NonNull AppCompatImageView team1Img, @NonNull AppCompatTextView team1NameTv,
      @NonNull AppCompatImageView team2Img, @NonNull AppCompatTextView team2NameTv) {
    this.rootView = rootView;
    this.fieldImg = fieldImg;
    this.middle = middle;
    this.tacticsTeam1 = tacticsTeam1;
    this.tacticsTeam2 = tacticsTeam2;
    this.team1Img = team1Img;
    this.team1NameTv = team1NameTv;
    this.team2Img = team2Img;
    this.team2NameTv = team2NameTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphLineupsHockeyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the views are attached into it and the parent is then used as
    // the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, so the new views are
    // children of parent before bind searches it.
    inflater.inflate(R.layout.graph_lineups_hockey_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static GraphLineupsHockeyLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break out of the labelled block, it still holds
    // the id whose view was not found.
    int id;
    // Each step either continues or breaks out; reaching the return means all eight views were
    // found in this fixed order, and only the first absent one is reported.
    missingId: {
      id = R.id.fieldImg;
      // findChildViewById looks among rootView's children and the result is cast to the declared
      // type, so a view with this id but another class fails with ClassCastException, not the
      // missing-view error.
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
      GraphHockeyTacticsView tacticsTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (tacticsTeam1 == null) {
        break missingId;
      }

      id = R.id.tacticsTeam2;
      GraphHockeyTacticsView tacticsTeam2 = ViewBindings.findChildViewById(rootView, id);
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

      return new GraphLineupsHockeyLayoutBinding(rootView, fieldImg, middle, tacticsTeam1,
          tacticsTeam2, team1Img, team1NameTv, team2Img, team2NameTv);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // with something like id/team2NameTv rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
