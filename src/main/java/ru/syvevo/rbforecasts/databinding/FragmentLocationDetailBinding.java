/*
 * Binds the fragment_location_detail resource to three typed text-view fields, either by inflating
 * the layout or by wrapping an existing tree. The inflate overloads pass the new root to bind,
 * which requires vHeight, vName and vWidth and throws an exception naming the first one that is
 * absent. On success, the root is cast to ConstraintLayout and stored for getRoot.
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

import ru.syvevo.rbforecasts.R;

public final class FragmentLocationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView vHeight;

  @NonNull
  public final AppCompatTextView vName;

  @NonNull
  public final AppCompatTextView vWidth;

  private FragmentLocationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView vHeight, @NonNull AppCompatTextView vName,
      @NonNull AppCompatTextView vWidth) {
    this.rootView = rootView;
    this.vHeight = vHeight;
    this.vName = vName;
    this.vWidth = vWidth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not the parent.
    // Attaching is then done by hand when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order vHeight, vName, vWidth. If vName is missing, id still holds
    // R.id.vName when the block is left, and that name goes into the exception.
    missingId: {
      id = R.id.vHeight;
      AppCompatTextView vHeight = ViewBindings.findChildViewById(rootView, id);
      if (vHeight == null) {
        break missingId;
      }

      id = R.id.vName;
      AppCompatTextView vName = ViewBindings.findChildViewById(rootView, id);
      if (vName == null) {
        break missingId;
      }

      id = R.id.vWidth;
      AppCompatTextView vWidth = ViewBindings.findChildViewById(rootView, id);
      if (vWidth == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all three
      // children were found.
      return new FragmentLocationDetailBinding((ConstraintLayout) rootView, vHeight, vName, vWidth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
