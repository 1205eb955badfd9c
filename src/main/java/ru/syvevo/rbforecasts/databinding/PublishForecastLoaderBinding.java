/*
 * Binds the publish_forecast_loader layout, whose root must be a LinearLayoutCompat, exposing a
 * ProgressBar and a text view as typed fields. inflate creates the tree without attaching it,
 * optionally adds it to a parent, and passes the root to bind. bind looks up the progress bar
 * first and the message second, and throws naming whichever one is missing first.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class PublishForecastLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Despite the name, this is the ProgressBar found under R.id.header.
   */
  @NonNull
  public final ProgressBar header;

  @NonNull
  public final AppCompatTextView message;

  private PublishForecastLoaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar header, @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.header = header;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishForecastLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishForecastLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the LinearLayoutCompat root, which the cast
    // in bind requires.
    View root = inflater.inflate(R.layout.publish_forecast_loader, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishForecastLoaderBinding bind(@NonNull View rootView) {
    // Last ID attempted; if only message is missing, id is R.id.message when the error is built.
    int id;
    missingId: {
      id = R.id.header;
      ProgressBar header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayoutCompat.
      return new PublishForecastLoaderBinding((LinearLayoutCompat) rootView, header, message);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
