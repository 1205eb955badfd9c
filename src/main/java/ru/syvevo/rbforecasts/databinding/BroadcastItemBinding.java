/*
 * Binds the card layout broadcast_item, whose MaterialCardView root holds text, an icon, a
 * divider, containers and two player sections. Each player section is itself bound by
 * BroadcastTeamLayoutBinding, so a caller reaches those inner views as player1.playerName and
 * similar paths. bind looks up the outer children in order, builds each nested binding as soon as
 * its container is found, and only then creates this holder. A missing view at either level ends
 * binding with a NullPointerException naming its ID.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class BroadcastItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView comment;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * A nested binding rather than a view. Its getRoot() is the container found under R.id.player1.
   */
  @NonNull
  public final BroadcastTeamLayoutBinding player1;

  /**
   * Built from its own container, separate from player1, even though both use the same inner
   * layout type.
   */
  @NonNull
  public final BroadcastTeamLayoutBinding player2;

  @NonNull
  public final ConstraintLayout players;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView title;

  private BroadcastItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView comment, @NonNull View divider, @NonNull ImageView icon,
      @NonNull ConstraintLayout layout, @NonNull BroadcastTeamLayoutBinding player1,
      @NonNull BroadcastTeamLayoutBinding player2, @NonNull ConstraintLayout players,
      @NonNull AppCompatTextView time, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.comment = comment;
    this.divider = divider;
    this.icon = icon;
    this.layout = layout;
    this.player1 = player1;
    this.player2 = player2;
    this.players = players;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView so the bound view is the card root and not the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.broadcast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    // id always holds the ID of the lookup in progress. This lets the code after the block report
    // exactly which child was missing, for example R.id.time if every earlier view was found.
    missingId: {
      id = R.id.comment;
      AppCompatTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.player1;
      View player1 = ViewBindings.findChildViewById(rootView, id);
      if (player1 == null) {
        break missingId;
      }
      // Binding inside the found container limits the inner search to that subtree, so player1 and
      // player2 keep their own icon, playerName and playerTeam. If an inner view is missing, the
      // nested bind throws its own NullPointerException naming the inner ID, and this block never
      // reaches its break.
      BroadcastTeamLayoutBinding binding_player1 = BroadcastTeamLayoutBinding.bind(player1);

      id = R.id.player2;
      View player2 = ViewBindings.findChildViewById(rootView, id);
      if (player2 == null) {
        break missingId;
      }
      BroadcastTeamLayoutBinding binding_player2 = BroadcastTeamLayoutBinding.bind(player2);

      id = R.id.players;
      ConstraintLayout players = ViewBindings.findChildViewById(rootView, id);
      if (players == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that is not a
      // MaterialCardView throws ClassCastException.
      return new BroadcastItemBinding((MaterialCardView) rootView, comment, divider, icon, layout,
          binding_player1, binding_player2, players, time, title);
    }
    // The message uses the resource name of the outer ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
