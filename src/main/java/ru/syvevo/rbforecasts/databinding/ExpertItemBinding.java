/*
 * Wraps the expert_item layout so callers get typed references to its image view and two text
 * views. Either inflate overload builds the view tree and passes it to bind, which looks up each
 * child once and stores it in a final field. bind can also be called on a tree inflated elsewhere.
 * After construction the object keeps no other state, and getRoot returns the ConstraintLayout at
 * the top of the tree.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.syvevo.rbforecasts.R;

public final class ExpertItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView forecasterImg;

  @NonNull
  public final AppCompatTextView forecasterNameTv;

  @NonNull
  public final AppCompatTextView oddsTv;

  private ExpertItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView forecasterImg, @NonNull AppCompatTextView forecasterNameTv,
      @NonNull AppCompatTextView oddsTv) {
    this.rootView = rootView;
    this.forecasterImg = forecasterImg;
    this.forecasterNameTv = forecasterNameTv;
    this.oddsTv = oddsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be resolved against it, while attachToRoot
    // false stops the inflater from adding it. The addView below does the adding when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.expert_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so the first absent view is the one reported: with both
      // forecasterNameTv and oddsTv gone, the message names forecasterNameTv.
      id = R.id.forecasterImg;
      ShapeableImageView forecasterImg = ViewBindings.findChildViewById(rootView, id);
      if (forecasterImg == null) {
        break missingId;
      }

      id = R.id.forecasterNameTv;
      AppCompatTextView forecasterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (forecasterNameTv == null) {
        break missingId;
      }

      id = R.id.oddsTv;
      AppCompatTextView oddsTv = ViewBindings.findChildViewById(rootView, id);
      if (oddsTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ExpertItemBinding((ConstraintLayout) rootView, forecasterImg, forecasterNameTv,
          oddsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
