/*
 * Holds typed references to one hockey away-player item: the disciplinary and participation
 * containers, the card, photo, name and number texts, and two result containers, with the
 * ConstraintLayout root also exposed as playerContainer. inflate creates the item, adds it to a
 * parent only on request, and hands the root to bind. bind checks nine children in a fixed order,
 * and the first one missing aborts it with that id's resource name. Only after every check passes
 * does it build the binding around the root.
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

public final class GraphTacticsPlayerHockeyAwayItemBinding implements ViewBinding {
  /**
   * The item's own root, created by inflate or given to bind, rather than a caller's container.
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
   * Set from the root itself in bind, so it is the same view that getRoot returns.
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
   * Only two result containers are expected here, so bind looks up result1 and result2 and no
   * more.
   */
  @NonNull
  public final LinearLayout result1;

  @NonNull
  public final LinearLayout result2;

  /**
   * Reachable only through bind, which supplies non-null references for all ten fields.
   */
  private GraphTacticsPlayerHockeyAwayItemBinding(@NonNull ConstraintLayout rootView,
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
  public static GraphTacticsPlayerHockeyAwayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the item detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphTacticsPlayerHockeyAwayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means parent just provides layout params; the explicit addView below
    // attaches, and passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.graph_tactics_player_hockey_away_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphTacticsPlayerHockeyAwayItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the view that was not found.
    int id;
    // The two containers checked first, disciplinary then participation, are reported ahead of any
    // later missing view, such as playerCard.
    missingId: {
      id = R.id.disciplinary;
      // A match with this id but not a LinearLayout fails with ClassCastException at this
      // assignment, not with the missing-view message.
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

      // Cast runs after three successful lookups, so a missing earlier child is reported before a
      // non-ConstraintLayout root is detected here.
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

      // The root is cast again so getRoot can return ConstraintLayout; the earlier identical cast
      // has already proven it.
      return new GraphTacticsPlayerHockeyAwayItemBinding((ConstraintLayout) rootView, disciplinary,
          participation, playerCard, playerContainer, playerNameTv, playerNumberTv, playerPhoto,
          result1, result2);
    }
    // getResourceName converts the id into package:type/entry form, e.g. a name ending in
    // id/participation when that container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
