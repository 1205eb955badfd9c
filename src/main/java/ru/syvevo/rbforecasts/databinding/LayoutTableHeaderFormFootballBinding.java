/*
 * Exposes the LinearLayoutCompat root and three text views of the
 * layout_table_header_form_football layout: asterisk, pointsTv and teamNameTv. Inflation creates
 * the views and passes them to bind, which checks the three ids in turn and builds the instance
 * once all are found, throwing a NullPointerException naming the first missing one.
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

public final class LayoutTableHeaderFormFootballBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView asterisk;

  @NonNull
  public final AppCompatTextView pointsTv;

  @NonNull
  public final AppCompatTextView teamNameTv;

  /**
   * Only bind calls this; it stores the already checked views.
   */
  private LayoutTableHeaderFormFootballBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView asterisk, @NonNull AppCompatTextView pointsTv,
      @NonNull AppCompatTextView teamNameTv) {
    this.rootView = rootView;
    this.asterisk = asterisk;
    this.pointsTv = pointsTv;
    this.teamNameTv = teamNameTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTableHeaderFormFootballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static LayoutTableHeaderFormFootballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches separately, so bind always receives the layout's own root
    // view.
    View root = inflater.inflate(R.layout.layout_table_header_form_football, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTableHeaderFormFootballBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding the missing id, skipping construction.
    missingId: {
      id = R.id.asterisk;
      AppCompatTextView asterisk = ViewBindings.findChildViewById(rootView, id);
      if (asterisk == null) {
        break missingId;
      }

      id = R.id.pointsTv;
      AppCompatTextView pointsTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsTv == null) {
        break missingId;
      }

      id = R.id.teamNameTv;
      AppCompatTextView teamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (teamNameTv == null) {
        break missingId;
      }

      return new LayoutTableHeaderFormFootballBinding((LinearLayoutCompat) rootView, asterisk,
          pointsTv, teamNameTv);
    }
    // If only teamNameTv is missing, asterisk and pointsTv pass and the message names
    // R.id.teamNameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
