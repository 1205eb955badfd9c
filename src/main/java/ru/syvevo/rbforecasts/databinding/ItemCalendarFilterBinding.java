/*
 * Binds the item_calendar_filter row, a ConstraintLayout holding a tick image and a title text.
 * Either inflate overload inflates the layout, and bind then looks both views up by id; binding
 * fails as a whole if either view is missing.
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

public final class ItemCalendarFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tickIv;

  @NonNull
  public final TextView titleTv;

  private ItemCalendarFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tickIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.tickIv = tickIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; false still passes the parent so the root
    // receives its layout params.
    View root = inflater.inflate(R.layout.item_calendar_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarFilterBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception after the block names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.tickIv;
      ImageView tickIv = ViewBindings.findChildViewById(rootView, id);
      if (tickIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root cast to ConstraintLayout still throws
      // ClassCastException if the layout's root is another class.
      return new ItemCalendarFilterBinding((ConstraintLayout) rootView, tickIv, titleTv);
    }
    // For example, if tickIv is absent, id stays R.id.tickIv, titleTv is never searched, and the
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
