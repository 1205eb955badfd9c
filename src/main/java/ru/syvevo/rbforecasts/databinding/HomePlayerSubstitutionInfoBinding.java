/*
 * Holds typed references to the seven required child views of the home_player_substitution_info
 * layout, which shows a player going out and one coming in. inflate creates the layout and passes
 * the root to bind. bind locates each child by ID, fails on the first one missing, and otherwise
 * builds the binding through the private constructor. The fields are final and set once for the
 * life of the instance.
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

/**
 * getRoot returns the ConstraintLayout at the top of the layout; instances come only from inflate
 * or bind.
 */
public final class HomePlayerSubstitutionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private HomePlayerSubstitutionInfoBinding(@NonNull ConstraintLayout rootView,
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
  public static HomePlayerSubstitutionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it carries no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePlayerSubstitutionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only so it can build matching layout params; attaching is
    // done by addView when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_player_substitution_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePlayerSubstitutionInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The order of checks decides which ID is reported. For example, if image_in exists but
    // image_out does not, the third check breaks out with id = R.id.image_out, and minute,
    // player_in and player_out are never looked up.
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

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new HomePlayerSubstitutionInfoBinding((ConstraintLayout) rootView, additionalMinute,
          imageIn, imageOut, line, minute, playerIn, playerOut);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message so a
    // failing layout is easy to identify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
