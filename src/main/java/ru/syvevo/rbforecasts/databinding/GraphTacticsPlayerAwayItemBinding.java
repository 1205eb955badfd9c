/*
 * Holds typed references to one away-player item: its card, photo, name and number texts, and six
 * result containers, with the ConstraintLayout root also exposed as playerContainer. inflate
 * creates the item, optionally adds it to a parent, and passes the new root to bind. bind requires
 * every listed child, looking them up in a fixed order and throwing on the first missing one, with
 * its id's resource name in the message. A root that is not a ConstraintLayout fails at the cast
 * instead.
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

public final class GraphTacticsPlayerAwayItemBinding implements ViewBinding {
  /**
   * The item's own root; unlike the lineups bindings, it is the view created by inflate, not a
   * caller's container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView playerCard;

  /**
   * Not a child: bind assigns the root itself here, so playerContainer and getRoot return the same
   * view.
   */
  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final AppCompatTextView playerNameTv;

  @NonNull
  public final AppCompatTextView playerNumberTv;

  @NonNull
  public final ImageView playerPhoto;

  /**
   * result1 through result6 are six separate required children; bind throws if any one of them is
   * absent from the layout.
   */
  @NonNull
  public final LinearLayout result1;

  @NonNull
  public final LinearLayout result2;

  @NonNull
  public final LinearLayout result3;

  @NonNull
  public final LinearLayout result4;

  @NonNull
  public final LinearLayout result5;

  @NonNull
  public final LinearLayout result6;

  /**
   * Private; reached only from bind once each of the eleven views has been found.
   */
  private GraphTacticsPlayerAwayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView playerCard, @NonNull ConstraintLayout playerContainer,
      @NonNull AppCompatTextView playerNameTv, @NonNull AppCompatTextView playerNumberTv,
      @NonNull ImageView playerPhoto, @NonNull LinearLayout result1, @NonNull LinearLayout result2,
      @NonNull LinearLayout result3, @NonNull LinearLayout result4, @NonNull LinearLayout result5,
      @NonNull LinearLayout result6) {
    this.rootView = rootView;
    this.playerCard = playerCard;
    this.playerContainer = playerContainer;
    this.playerNameTv = playerNameTv;
    this.playerNumberTv = playerNumberTv;
    this.playerPhoto = playerPhoto;
    this.result1 = result1;
    this.result2 = result2;
    this.result3 = result3;
    this.result4 = result4;
    this.result5 = result5;
    this.result6 = result6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphTacticsPlayerAwayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item detached, with no parent to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphTacticsPlayerAwayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only supplies layout params here because attachToRoot is false; the item is
    // added below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.graph_tactics_player_away_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphTacticsPlayerAwayItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failing id survives the break and reaches the message.
    int id;
    // Leaving this block by break means a required view was missing; completing it returns the
    // binding.
    missingId: {
      id = R.id.playerCard;
      // findChildViewById searches the root's children and returns null on no match; a match of
      // another class throws ClassCastException here.
      MaterialCardView playerCard = ViewBindings.findChildViewById(rootView, id);
      if (playerCard == null) {
        break missingId;
      }

      // Placed after the playerCard lookup, so a missing card is reported before a root of the
      // wrong class is detected by this cast.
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

      id = R.id.result3;
      LinearLayout result3 = ViewBindings.findChildViewById(rootView, id);
      if (result3 == null) {
        break missingId;
      }

      id = R.id.result4;
      LinearLayout result4 = ViewBindings.findChildViewById(rootView, id);
      if (result4 == null) {
        break missingId;
      }

      id = R.id.result5;
      LinearLayout result5 = ViewBindings.findChildViewById(rootView, id);
      if (result5 == null) {
        break missingId;
      }

      id = R.id.result6;
      LinearLayout result6 = ViewBindings.findChildViewById(rootView, id);
      if (result6 == null) {
        break missingId;
      }

      // Cast again so getRoot returns ConstraintLayout; it cannot fail here because the same cast
      // already succeeded for playerContainer.
      return new GraphTacticsPlayerAwayItemBinding((ConstraintLayout) rootView, playerCard,
          playerContainer, playerNameTv, playerNumberTv, playerPhoto, result1, result2, result3,
          result4, result5, result6);
    }
    // getResourceName gives the package:id/name form, e.g. a name ending in id/result6 when only
    // the last container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
