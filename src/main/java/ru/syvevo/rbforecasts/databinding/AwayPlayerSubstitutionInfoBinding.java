/*
 * Binds the away_player_substitution_info layout to typed fields for its seven required child
 * views. The inflate overloads build the view tree and hand the root to bind. bind searches the
 * root's descendants for each id in turn and constructs the object only when every search
 * succeeds. Callers that already have the root view can call bind directly, and get the same
 * checks and the same failure behaviour as inflate.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class AwayPlayerSubstitutionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only through bind, which rejects any null lookup first, so this field and the six after it
   * are never null on a constructed instance.
   */
  @NonNull
  public final TextView additionalMinute;

  @NonNull
  public final ImageView imageIn;

  @NonNull
  public final ImageView imageOut;

  @NonNull
  public final View line;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView playerIn;

  @NonNull
  public final TextView playerOut;

  /**
   * The constructor is private and reached only from bind; it stores the root and each child
   * without further checks.
   */
  private AwayPlayerSubstitutionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalMinute, @NonNull ImageView imageIn, @NonNull ImageView imageOut,
      @NonNull View line, @NonNull TextView minute, @NonNull TextView playerIn,
      @NonNull TextView playerOut) {
    this.rootView = rootView;
    this.additionalMinute = additionalMinute;
    this.imageIn = imageIn;
    this.imageOut = imageOut;
    this.line = line;
    this.minute = minute;
    this.playerIn = playerIn;
    this.playerOut = playerOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwayPlayerSubstitutionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without container layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwayPlayerSubstitutionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument to the inflater is always false; attaching happens below through addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.away_player_substitution_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwayPlayerSubstitutionInfoBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup outside the block, so a break leaves the failing id
    // available for the error text.
    int id;
    // Each lookup searches only under this root, so id names that also appear in other layouts
    // cannot match views outside it; the first failed lookup ends the block.
    missingId: {
      id = R.id.additional_minute;
      TextView additionalMinute = ViewBindings.findChildViewById(rootView, id);
      if (additionalMinute == null) {
        break missingId;
      }

      id = R.id.image_in;
      ImageView imageIn = ViewBindings.findChildViewById(rootView, id);
      if (imageIn == null) {
        break missingId;
      }

      id = R.id.image_out;
      ImageView imageOut = ViewBindings.findChildViewById(rootView, id);
      if (imageOut == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.player_in;
      TextView playerIn = ViewBindings.findChildViewById(rootView, id);
      if (playerIn == null) {
        break missingId;
      }

      id = R.id.player_out;
      TextView playerOut = ViewBindings.findChildViewById(rootView, id);
      if (playerOut == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all seven lookups have succeeded.
      return new AwayPlayerSubstitutionInfoBinding((ConstraintLayout) rootView, additionalMinute,
          imageIn, imageOut, line, minute, playerIn, playerOut);
    }
    // The failing int id is converted to its readable resource name, so the exception states which
    // view the layout lacks, for example id/player_in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
