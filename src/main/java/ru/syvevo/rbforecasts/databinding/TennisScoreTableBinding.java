/*
 * Holds typed references to the views of the tennis_score_table layout: names for two home and two
 * away players, a current-game text and five set-score texts for each side, a serve image per
 * side, and the row containers around them. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up all 25 required ids in a fixed order and builds an instance
 * only when every one is found. The first absent id stops the search, and its resource name is
 * reported in a NullPointerException. After construction the fields are final, so a binding always
 * points at the same views.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class TennisScoreTableBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; its type is LinearLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awayPlayer1Name;

  @NonNull
  public final TextView awayPlayer2Name;

  @NonNull
  public final TextView firstScoreCurrentGameTv;

  /**
   * The five first*Set*Tv fields match the five second*Set*Tv fields. bind requires all ten, so a
   * layout with fewer of these ids cannot be bound.
   */
  @NonNull
  public final TextView firstScoreSet1Tv;

  @NonNull
  public final TextView firstScoreSet2Tv;

  @NonNull
  public final TextView firstScoreSet3Tv;

  @NonNull
  public final TextView firstScoreSet4Tv;

  @NonNull
  public final TextView firstScoreSet5Tv;

  @NonNull
  public final ImageView firstServeImg;

  @NonNull
  public final LinearLayout firstTeamContainer;

  @NonNull
  public final LinearLayout firstTeamRow;

  @NonNull
  public final LinearLayout firstTeamScore;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView homePlayer1Name;

  @NonNull
  public final TextView homePlayer2Name;

  @NonNull
  public final TextView secondScoreCurrentGameTv;

  @NonNull
  public final TextView secondScoreSet1Tv;

  @NonNull
  public final TextView secondScoreSet2Tv;

  @NonNull
  public final TextView secondScoreSet3Tv;

  @NonNull
  public final TextView secondScoreSet4Tv;

  @NonNull
  public final TextView secondScoreSet5Tv;

  @NonNull
  public final ImageView secondServeImg;

  @NonNull
  public final LinearLayout secondTeamContainer;

  @NonNull
  public final LinearLayout secondTeamRow;

  @NonNull
  public final LinearLayout secondTeamScore;

  /**
   * Private, so instances come only from bind, which passes only non-null views. Many parameters
   * share a type, so swapping two of them in the call below would still compile but would wire the
   * wrong views.
   */
  private TennisScoreTableBinding(@NonNull LinearLayout rootView, @NonNull TextView awayPlayer1Name,
      @NonNull TextView awayPlayer2Name, @NonNull TextView firstScoreCurrentGameTv,
      @NonNull TextView firstScoreSet1Tv, @NonNull TextView firstScoreSet2Tv,
      @NonNull TextView firstScoreSet3Tv, @NonNull TextView firstScoreSet4Tv,
      @NonNull TextView firstScoreSet5Tv, @NonNull ImageView firstServeImg,
      @NonNull LinearLayout firstTeamContainer, @NonNull LinearLayout firstTeamRow,
      @NonNull LinearLayout firstTeamScore, @NonNull LinearLayout header,
      @NonNull TextView homePlayer1Name, @NonNull TextView homePlayer2Name,
      @NonNull TextView secondScoreCurrentGameTv, @NonNull TextView secondScoreSet1Tv,
      @NonNull TextView secondScoreSet2Tv, @NonNull TextView secondScoreSet3Tv,
      @NonNull TextView secondScoreSet4Tv, @NonNull TextView secondScoreSet5Tv,
      @NonNull ImageView secondServeImg, @NonNull LinearLayout secondTeamContainer,
      @NonNull LinearLayout secondTeamRow, @NonNull LinearLayout secondTeamScore) {
    this.rootView = rootView;
    this.awayPlayer1Name = awayPlayer1Name;
    this.awayPlayer2Name = awayPlayer2Name;
    this.firstScoreCurrentGameTv = firstScoreCurrentGameTv;
    this.firstScoreSet1Tv = firstScoreSet1Tv;
    this.firstScoreSet2Tv = firstScoreSet2Tv;
    this.firstScoreSet3Tv = firstScoreSet3Tv;
    this.firstScoreSet4Tv = firstScoreSet4Tv;
    this.firstScoreSet5Tv = firstScoreSet5Tv;
    this.firstServeImg = firstServeImg;
    this.firstTeamContainer = firstTeamContainer;
    this.firstTeamRow = firstTeamRow;
    this.firstTeamScore = firstTeamScore;
    this.header = header;
    this.homePlayer1Name = homePlayer1Name;
    this.homePlayer2Name = homePlayer2Name;
    this.secondScoreCurrentGameTv = secondScoreCurrentGameTv;
    this.secondScoreSet1Tv = secondScoreSet1Tv;
    this.secondScoreSet2Tv = secondScoreSet2Tv;
    this.secondScoreSet3Tv = secondScoreSet3Tv;
    this.secondScoreSet4Tv = secondScoreSet4Tv;
    this.secondScoreSet5Tv = secondScoreSet5Tv;
    this.secondServeImg = secondServeImg;
    this.secondTeamContainer = secondTeamContainer;
    this.secondTeamRow = secondTeamRow;
    this.secondTeamScore = secondTeamScore;
  }

  /**
   * Returns the same view that bind received, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static TennisScoreTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TennisScoreTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached (third argument false) and attached separately below.
    // When parent is non-null it still supplies layout params for the root. Inflating this way
    // makes the returned view the layout's own root rather than parent, which bind needs for its
    // cast and child search.
    View root = inflater.inflate(R.layout.tennis_score_table, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here;
      // the one-argument overload passes null and false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view tree that is already inflated, such as one built by inflate above. Lookups run in
   * declaration order, and the first missing id ends the search, so when several views are absent
   * only the earliest in this sequence is reported.
   */
  @NonNull
  public static TennisScoreTableBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup leaves the block with break. Falling out of the block is the only way to
    // reach the throw below; the successful path returns from inside it.
    missingId: {
      // findChildViewById searches the descendants of rootView but skips rootView itself, so none
      // of these ids may belong to the root. Its generic return is cast to the local's declared
      // type, so a view of another type with this id throws ClassCastException instead of being
      // reported as missing.
      id = R.id.awayPlayer1Name;
      TextView awayPlayer1Name = ViewBindings.findChildViewById(rootView, id);
      if (awayPlayer1Name == null) {
        break missingId;
      }

      id = R.id.awayPlayer2Name;
      TextView awayPlayer2Name = ViewBindings.findChildViewById(rootView, id);
      if (awayPlayer2Name == null) {
        break missingId;
      }

      id = R.id.firstScoreCurrentGameTv;
      TextView firstScoreCurrentGameTv = ViewBindings.findChildViewById(rootView, id);
      if (firstScoreCurrentGameTv == null) {
        break missingId;
      }

      id = R.id.firstScoreSet1Tv;
      TextView firstScoreSet1Tv = ViewBindings.findChildViewById(rootView, id);
      if (firstScoreSet1Tv == null) {
        break missingId;
      }

      id = R.id.firstScoreSet2Tv;
      TextView firstScoreSet2Tv = ViewBindings.findChildViewById(rootView, id);
      if (firstScoreSet2Tv == null) {
        break missingId;
      }

      id = R.id.firstScoreSet3Tv;
      TextView firstScoreSet3Tv = ViewBindings.findChildViewById(rootView, id);
      if (firstScoreSet3Tv == null) {
        break missingId;
      }

      id = R.id.firstScoreSet4Tv;
      TextView firstScoreSet4Tv = ViewBindings.findChildViewById(rootView, id);
      if (firstScoreSet4Tv == null) {
        break missingId;
      }

      // Example: if the layout lacks firstScoreSet5Tv, the lookups before it succeed and id is set
      // to R.id.firstScoreSet5Tv here. The lookup returns null, and the break sends control to the
      // throw with that id.
      id = R.id.firstScoreSet5Tv;
      TextView firstScoreSet5Tv = ViewBindings.findChildViewById(rootView, id);
      if (firstScoreSet5Tv == null) {
        break missingId;
      }

      // The serve images are ImageViews, not TextViews, so their ids must sit on image views in
      // the layout.
      id = R.id.firstServeImg;
      ImageView firstServeImg = ViewBindings.findChildViewById(rootView, id);
      if (firstServeImg == null) {
        break missingId;
      }

      id = R.id.firstTeamContainer;
      LinearLayout firstTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamContainer == null) {
        break missingId;
      }

      id = R.id.firstTeamRow;
      LinearLayout firstTeamRow = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamRow == null) {
        break missingId;
      }

      id = R.id.firstTeamScore;
      LinearLayout firstTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamScore == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.homePlayer1Name;
      TextView homePlayer1Name = ViewBindings.findChildViewById(rootView, id);
      if (homePlayer1Name == null) {
        break missingId;
      }

      id = R.id.homePlayer2Name;
      TextView homePlayer2Name = ViewBindings.findChildViewById(rootView, id);
      if (homePlayer2Name == null) {
        break missingId;
      }

      id = R.id.secondScoreCurrentGameTv;
      TextView secondScoreCurrentGameTv = ViewBindings.findChildViewById(rootView, id);
      if (secondScoreCurrentGameTv == null) {
        break missingId;
      }

      id = R.id.secondScoreSet1Tv;
      TextView secondScoreSet1Tv = ViewBindings.findChildViewById(rootView, id);
      if (secondScoreSet1Tv == null) {
        break missingId;
      }

      id = R.id.secondScoreSet2Tv;
      TextView secondScoreSet2Tv = ViewBindings.findChildViewById(rootView, id);
      if (secondScoreSet2Tv == null) {
        break missingId;
      }

      id = R.id.secondScoreSet3Tv;
      TextView secondScoreSet3Tv = ViewBindings.findChildViewById(rootView, id);
      if (secondScoreSet3Tv == null) {
        break missingId;
      }

      id = R.id.secondScoreSet4Tv;
      TextView secondScoreSet4Tv = ViewBindings.findChildViewById(rootView, id);
      if (secondScoreSet4Tv == null) {
        break missingId;
      }

      id = R.id.secondScoreSet5Tv;
      TextView secondScoreSet5Tv = ViewBindings.findChildViewById(rootView, id);
      if (secondScoreSet5Tv == null) {
        break missingId;
      }

      id = R.id.secondServeImg;
      ImageView secondServeImg = ViewBindings.findChildViewById(rootView, id);
      if (secondServeImg == null) {
        break missingId;
      }

      id = R.id.secondTeamContainer;
      LinearLayout secondTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamContainer == null) {
        break missingId;
      }

      id = R.id.secondTeamRow;
      LinearLayout secondTeamRow = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamRow == null) {
        break missingId;
      }

      id = R.id.secondTeamScore;
      LinearLayout secondTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamScore == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeed. The layout's root element must be a
      // LinearLayout; any other root fails here with a ClassCastException rather than the
      // missing-view error.
      return new TennisScoreTableBinding((LinearLayout) rootView, awayPlayer1Name, awayPlayer2Name,
          firstScoreCurrentGameTv, firstScoreSet1Tv, firstScoreSet2Tv, firstScoreSet3Tv,
          firstScoreSet4Tv, firstScoreSet5Tv, firstServeImg, firstTeamContainer, firstTeamRow,
          firstTeamScore, header, homePlayer1Name, homePlayer2Name, secondScoreCurrentGameTv,
          secondScoreSet1Tv, secondScoreSet2Tv, secondScoreSet3Tv, secondScoreSet4Tv,
          secondScoreSet5Tv, secondServeImg, secondTeamContainer, secondTeamRow, secondTeamScore);
    }
    // getResourceName turns the numeric id left in id into its full package:type/entry name, so
    // the message names the view instead of giving a bare number. The name is resolved only on
    // this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
