/*
 * Binds the layout_app_updater_step2 layout, a LinearLayout root holding a RecyclerView, a
 * ProgressBar and a message text, to typed fields. The inflate overloads inflate the layout and
 * then delegate to bind. bind can also take an existing view and checks three children by id,
 * throwing a NullPointerException with the resource name of the first missing one. layoutStep2 is
 * the root itself, so it and getRoot return the same object.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class LayoutAppUpdaterStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutStep2;

  @NonNull
  public final RecyclerView listInnovations;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView textMessage;

  private LayoutAppUpdaterStep2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutStep2, @NonNull RecyclerView listInnovations,
      @NonNull ProgressBar progress, @NonNull AppCompatTextView textMessage) {
    this.rootView = rootView;
    this.layoutStep2 = layoutStep2;
    this.listInnovations = listInnovations;
    this.progress = progress;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppUpdaterStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppUpdaterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than passed to inflate. When it is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_app_updater_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppUpdaterStep2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root cast comes first and assigns no id, which is why id is only read after one of the
    // later lookups has set it. A root that is not a LinearLayout throws ClassCastException here
    // before any lookup.
    missingId: {
      LinearLayout layoutStep2 = (LinearLayout) rootView;

      id = R.id.list_innovations;
      RecyclerView listInnovations = ViewBindings.findChildViewById(rootView, id);
      if (listInnovations == null) {
        break missingId;
      }

      // If list_innovations resolved but progress did not, the block is left right here with id
      // equal to R.id.progress, and the message names the progress view.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text_message;
      AppCompatTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // rootView and layoutStep2 are the same object, cast twice.
      return new LayoutAppUpdaterStep2Binding((LinearLayout) rootView, layoutStep2, listInnovations,
          progress, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
