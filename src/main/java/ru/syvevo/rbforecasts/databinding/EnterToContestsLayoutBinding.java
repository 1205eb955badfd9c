/*
 * Binds the enter_to_contests_layout, whose ConstraintLayout root holds a MaterialCardView and two
 * TextViews. bind resolves activeText, card and newText by id in that order and takes layout
 * straight from the root. It then hands all four to the private constructor, so a returned binding
 * has every field set.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class EnterToContestsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activeText;

  @NonNull
  public final MaterialCardView card;

  /**
   * Same object as rootView and the value of getRoot(); bind assigns it from the root rather than
   * finding it by id.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView newText;

  private EnterToContestsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activeText, @NonNull MaterialCardView card, @NonNull ConstraintLayout layout,
      @NonNull TextView newText) {
    this.rootView = rootView;
    this.activeText = activeText;
    this.card = card;
    this.layout = layout;
    this.newText = newText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterToContestsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterToContestsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root; passing attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.enter_to_contests_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterToContestsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.activeText;
      TextView activeText = ViewBindings.findChildViewById(rootView, id);
      if (activeText == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // No lookup and no null check here, so this step can never break out of the block. If
      // activeText and card are found but newText is absent, the exception still names newText.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.newText;
      TextView newText = ViewBindings.findChildViewById(rootView, id);
      if (newText == null) {
        break missingId;
      }

      // Both casts expect a ConstraintLayout root; any other type throws ClassCastException, at
      // the earlier cast for layout.
      return new EnterToContestsLayoutBinding((ConstraintLayout) rootView, activeText, card, layout,
          newText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
