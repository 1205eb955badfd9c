/*
 * Keeps the three text views of the layout_table_bottom_hockey layout, which has no draws column.
 * inflate creates the layout and hands the root to bind, or bind can be called on an existing
 * view. bind checks the IDs in order and throws on the first one that is missing, so a returned
 * object has every field set.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class LayoutTableBottomHockeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView allGamesTv;

  @NonNull
  public final AppCompatTextView lossesTv;

  @NonNull
  public final AppCompatTextView winsTv;

  private LayoutTableBottomHockeyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView allGamesTv, @NonNull AppCompatTextView lossesTv,
      @NonNull AppCompatTextView winsTv) {
    this.rootView = rootView;
    this.allGamesTv = allGamesTv;
    this.lossesTv = lossesTv;
    this.winsTv = winsTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTableBottomHockeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTableBottomHockeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_table_bottom_hockey, parent, false);
    // When this is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTableBottomHockeyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A missing view breaks here to the error path with id still set to its ID; only full success
    // returns from inside.
    missingId: {
      id = R.id.allGamesTv;
      AppCompatTextView allGamesTv = ViewBindings.findChildViewById(rootView, id);
      if (allGamesTv == null) {
        break missingId;
      }

      id = R.id.lossesTv;
      AppCompatTextView lossesTv = ViewBindings.findChildViewById(rootView, id);
      if (lossesTv == null) {
        break missingId;
      }

      id = R.id.winsTv;
      AppCompatTextView winsTv = ViewBindings.findChildViewById(rootView, id);
      if (winsTv == null) {
        break missingId;
      }

      // Reached only after all three views were found, so every argument is non-null.
      return new LayoutTableBottomHockeyBinding((LinearLayoutCompat) rootView, allGamesTv, lossesTv,
          winsTv);
    }
    // Converts the recorded ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
