/*
 * Holds typed references to seven views of the contest_item_in_add_forecast layout plus its
 * ConstraintLayout root. A caller gets an instance either from one of the inflate overloads, which
 * inflate the layout and pass the result on, or by handing an existing view to bind. bind resolves
 * each child id in order and constructs the binding only if every lookup succeeds; otherwise it
 * throws with the first missing id's name. The fields are final, so the binding cannot be
 * repointed at another tree.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.syvevo.rbforecasts.R;

public final class ContestItemInAddForecastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bank;

  @NonNull
  public final ImageView bookmaker;

  @NonNull
  public final FrameLayout bookmakerContainer;

  @NonNull
  public final MaterialCheckBox checked;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final TextView maxCoefficient;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private ContestItemInAddForecastBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bank, @NonNull ImageView bookmaker,
      @NonNull FrameLayout bookmakerContainer, @NonNull MaterialCheckBox checked,
      @NonNull TextView description, @NonNull LinearLayout descriptionContainer,
      @NonNull TextView maxCoefficient) {
    this.rootView = rootView;
    this.bank = bank;
    this.bookmaker = bookmaker;
    this.bookmakerContainer = bookmakerContainer;
    this.checked = checked;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.maxCoefficient = maxCoefficient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestItemInAddForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestItemInAddForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, and the method adds the root itself
    // afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.contest_item_in_add_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestItemInAddForecastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of lookups decides what is reported: if both bank and max_coefficient are
      // absent, only bank appears in the exception because its check runs first.
      id = R.id.bank;
      TextView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.bookmaker;
      ImageView bookmaker = ViewBindings.findChildViewById(rootView, id);
      if (bookmaker == null) {
        break missingId;
      }

      id = R.id.bookmaker_container;
      FrameLayout bookmakerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerContainer == null) {
        break missingId;
      }

      id = R.id.checked;
      MaterialCheckBox checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_container;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.max_coefficient;
      TextView maxCoefficient = ViewBindings.findChildViewById(rootView, id);
      if (maxCoefficient == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if bind was given a root of another
      // type.
      return new ContestItemInAddForecastBinding((ConstraintLayout) rootView, bank, bookmaker,
          bookmakerContainer, checked, description, descriptionContainer, maxCoefficient);
    }
    // Reached only through a break, so id holds the one lookup that returned null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
