/*
 * Binds the broadcast_team_layout views, an icon and two text views under a ConstraintLayout. It
 * can be inflated on its own or bound to a view tree that already exists. BroadcastItemBinding
 * uses the second path, calling bind on each player container so the same class serves both player
 * sections.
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

import ru.syvevo.rbforecasts.R;

public final class BroadcastTeamLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView playerName;

  @NonNull
  public final AppCompatTextView playerTeam;

  private BroadcastTeamLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull AppCompatTextView playerName, @NonNull AppCompatTextView playerTeam) {
    this.rootView = rootView;
    this.icon = icon;
    this.playerName = playerName;
    this.playerTeam = playerTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastTeamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastTeamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so bind receives the layout's root. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.broadcast_team_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastTeamLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    // The search covers only descendants of the given root. When bind is called with one player
    // container from a card, views with the same IDs in the other container are never matched.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.playerName;
      AppCompatTextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.playerTeam;
      AppCompatTextView playerTeam = ViewBindings.findChildViewById(rootView, id);
      if (playerTeam == null) {
        break missingId;
      }

      // Casting here means a root that is not a ConstraintLayout throws ClassCastException, even
      // after all three children were found.
      return new BroadcastTeamLayoutBinding((ConstraintLayout) rootView, icon, playerName,
          playerTeam);
    }
    // The exception names the first of icon, playerName and playerTeam that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
