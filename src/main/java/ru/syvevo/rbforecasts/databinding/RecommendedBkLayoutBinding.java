package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

/**
 * A view binding class for the layout recommended_bk_layout.xml.
 */
public final class RecommendedBkLayoutBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so the layout's top element must stay that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as LinearLayout, so the view with this id must be a LinearLayout or a subclass, or the
   * lookup's cast fails.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView recommendedTxt;

  private RecommendedBkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull TextView recommendedTxt) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.recommendedTxt = recommendedTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into a binding instance.
   *
   * @param inflater LayoutInflater used to inflate the view hierarchy.
   * @return A non-null binding instance.
   */
  @NonNull
  public static RecommendedBkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout into a binding instance and optionally attaches it to the parent.
   *
   * @param inflater LayoutInflater used to inflate the view hierarchy.
   * @param parent Parent view. This is only used to generate LayoutParams if attachToParent is
   *     false.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent. If true,
   *     parent must not be null.
   * @return A non-null binding instance.
   */
  @NonNull
  public static RecommendedBkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. Attaching inside inflate would return the
    // parent, not this layout's root.
    View root = inflater.inflate(R.layout.recommended_bk_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view hierarchy to the Java binding class.
   *
   * @param rootView Root view of the inflated view hierarchy.
   * @return A non-null binding instance.
   */
  @NonNull
  public static RecommendedBkLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first of the two views that is
    // missing.
    missingId: {
      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.recommendedTxt;
      TextView recommendedTxt = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTxt == null) {
        break missingId;
      }

      return new RecommendedBkLayoutBinding((ConstraintLayout) rootView, contentContainer,
          recommendedTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps both public fields non-null for every returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
