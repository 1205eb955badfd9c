/*
 * Gives typed access to the too-many-forecasts dialog's single allowBtn. Both inflate overloads
 * inflate R.layout.dialog_too_many_forecasts and pass the root to bind. bind throws a
 * NullPointerException naming R.id.allowBtn if that view is absent, and otherwise wraps the root
 * and the button.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.button.BaseButton;

/**
 * Holds the views of R.layout.dialog_too_many_forecasts under a LinearLayoutCompat root.
 */
public final class DialogTooManyForecastsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BaseButton allowBtn;

  /**
   * Private, so only bind creates instances, after the lookup succeeds.
   */
  private DialogTooManyForecastsBinding(@NonNull LinearLayoutCompat rootView, @NonNull BaseButton allowBtn) {
    this.rootView = rootView;
    this.allowBtn = allowBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTooManyForecastsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTooManyForecastsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation yields the layout root itself; attaching afterwards requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_too_many_forecasts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTooManyForecastsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.allowBtn;
      BaseButton allowBtn = ViewBindings.findChildViewById(rootView, id);
      if (allowBtn == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the root is not a LinearLayoutCompat.
      return new DialogTooManyForecastsBinding((LinearLayoutCompat) rootView, allowBtn);
    }
    // With one lookup, id here is always R.id.allowBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
