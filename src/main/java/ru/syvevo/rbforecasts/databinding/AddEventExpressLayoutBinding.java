/*
 * Binds the add_event_express_layout layout, rooted in a LinearLayout, to a text view and an image
 * view. inflate builds the tree, attaches it if asked, and passes the root to bind. bind checks
 * expandMoreTv first and icMoreClick second, so a layout missing both reports expandMoreTv.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class AddEventExpressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView expandMoreTv;

  @NonNull
  public final AppCompatImageView icMoreClick;

  private AddEventExpressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView expandMoreTv, @NonNull AppCompatImageView icMoreClick) {
    this.rootView = rootView;
    this.expandMoreTv = expandMoreTv;
    this.icMoreClick = icMoreClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddEventExpressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEventExpressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params and attachment is done below. Passing true for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.add_event_express_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEventExpressLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // A break skips the constructor and leaves id set to the last id tried. getResourceName then
    // turns that integer into its package:type/entry name for the message.
    missingId: {
      id = R.id.expandMoreTv;
      AppCompatTextView expandMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (expandMoreTv == null) {
        break missingId;
      }

      id = R.id.icMoreClick;
      AppCompatImageView icMoreClick = ViewBindings.findChildViewById(rootView, id);
      if (icMoreClick == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new AddEventExpressLayoutBinding((LinearLayout) rootView, expandMoreTv, icMoreClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
