/*
 * Gives typed access to the progress-bar screen layout, a FrameLayout root with one required
 * ProgressBar child. inflate builds the tree from R.layout.layout_progressbar_screen and passes it
 * to bind, which wraps the root and the child. flProgressBarScreen and getRoot are the same
 * object.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class LayoutProgressbarScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flProgressBarScreen;

  @NonNull
  public final ProgressBar pb;

  private LayoutProgressbarScreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flProgressBarScreen, @NonNull ProgressBar pb) {
    this.rootView = rootView;
    this.flProgressBarScreen = flProgressBarScreen;
    this.pb = pb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressbarScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressbarScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflating, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_progressbar_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressbarScreenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before id is set, so a root that is not a FrameLayout ends in
      // ClassCastException, never the missing-view error.
      FrameLayout flProgressBarScreen = (FrameLayout) rootView;

      // This is the only lookup, so any break here reports R.id.pb.
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      return new LayoutProgressbarScreenBinding((FrameLayout) rootView, flProgressBarScreen, pb);
    }
    // getResourceName gives the package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
