/*
 * Keeps direct, typed references to every required view of the
 * graph_tactics_player_hockey_home_item layout, so callers reach its children without searching
 * the tree each time. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves the child ids one after another and calls the private constructor only after all of
 * them are found, so each public field is set once and is never null. If a required child is
 * absent, bind throws a NullPointerException naming the first missing id, and the root must be a
 * ConstraintLayout because bind casts it to one.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class GraphTacticsPlayerHockeyHomeItemBinding implements ViewBinding {
  /**
   * Points at the same object as playerContainer, since bind passes the root view for both, and it
   * is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout disciplinary;

  @NonNull
  public final LinearLayout participation;

  @NonNull
  public final MaterialCardView playerCard;

  /**
   * Filled with the root view itself rather than a looked-up child, so changes made through it
   * apply to the whole item.
   */
  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final AppCompatTextView playerNameTv;

  @NonNull
  public final AppCompatTextView playerNumberTv;

  @NonNull
  public final ImageView playerPhoto;

  @NonNull
  public final LinearLayout result1;

  @NonNull
  public final LinearLayout result2;

  private GraphTacticsPlayerHockeyHomeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout disciplinary, @NonNull LinearLayout participation,
      @NonNull MaterialCardView playerCard, @NonNull ConstraintLayout playerContainer,
      @NonNull AppCompatTextView playerNameTv, @NonNull AppCompatTextView playerNumberTv,
      @NonNull ImageView playerPhoto, @NonNull LinearLayout result1,
      @NonNull LinearLayout result2) {
    this.rootView = rootView;
    this.disciplinary = disciplinary;
    this.participation = participation;
    this.playerCard = playerCard;
    this.playerContainer = playerContainer;
    this.playerNameTv = playerNameTv;
    this.playerNumberTv = playerNumberTv;
    this.playerPhoto = playerPhoto;
    this.result1 = result1;
    this.result2 = result2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphTacticsPlayerHockeyHomeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without a container, so layout attributes on its top
    // element are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphTacticsPlayerHockeyHomeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root instead of parent,
    // while parent, when given, still supplies matching layout params.
    View root = inflater.inflate(R.layout.graph_tactics_player_hockey_home_item, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphTacticsPlayerHockeyHomeItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.disciplinary;
      LinearLayout disciplinary = ViewBindings.findChildViewById(rootView, id);
      if (disciplinary == null) {
        break missingId;
      }

      id = R.id.participation;
      LinearLayout participation = ViewBindings.findChildViewById(rootView, id);
      if (participation == null) {
        break missingId;
      }

      id = R.id.playerCard;
      MaterialCardView playerCard = ViewBindings.findChildViewById(rootView, id);
      if (playerCard == null) {
        break missingId;
      }

      // This is a cast, not a lookup: a root of any other class fails here with
      // ClassCastException, after the first three ids have already passed.
      ConstraintLayout playerContainer = (ConstraintLayout) rootView;

      id = R.id.playerNameTv;
      AppCompatTextView playerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (playerNameTv == null) {
        break missingId;
      }

      id = R.id.playerNumberTv;
      AppCompatTextView playerNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (playerNumberTv == null) {
        break missingId;
      }

      id = R.id.playerPhoto;
      ImageView playerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (playerPhoto == null) {
        break missingId;
      }

      id = R.id.result1;
      LinearLayout result1 = ViewBindings.findChildViewById(rootView, id);
      if (result1 == null) {
        break missingId;
      }

      id = R.id.result2;
      LinearLayout result2 = ViewBindings.findChildViewById(rootView, id);
      if (result2 == null) {
        break missingId;
      }

      return new GraphTacticsPlayerHockeyHomeItemBinding((ConstraintLayout) rootView, disciplinary,
          participation, playerCard, playerContainer, playerNameTv, playerNumberTv, playerPhoto,
          result1, result2);
    }
    // id still holds the last id tried, which is the first one missing. With playerCard absent,
    // disciplinary and participation pass, the break fires with id equal to R.id.playerCard, and
    // getResourceName yields a name like package:id/playerCard for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
