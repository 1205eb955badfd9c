package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

/**
 * A view binding class for the layout rec_apps_layout.xml.
 */
public final class RecAppsLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot. bind casts the passed view to
   * ConstraintLayout, so the layout's top element has to stay that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recomendationRv;

  @NonNull
  public final TextView titleListReviews;

  private RecAppsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recomendationRv, @NonNull TextView titleListReviews) {
    this.rootView = rootView;
    this.recomendationRv = recomendationRv;
    this.titleListReviews = titleListReviews;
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
  public static RecAppsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static RecAppsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Inflating with
    // attach set to true would return the parent rather than the layout root, so attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.rec_apps_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws NullPointerException here.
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
  public static RecAppsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up. After a break, the message names the first required
    // view not found, in the order checked here.
    missingId: {
      id = R.id.recomendationRv;
      RecyclerView recomendationRv = ViewBindings.findChildViewById(rootView, id);
      if (recomendationRv == null) {
        break missingId;
      }

      id = R.id.titleListReviews;
      TextView titleListReviews = ViewBindings.findChildViewById(rootView, id);
      if (titleListReviews == null) {
        break missingId;
      }

      return new RecAppsLayoutBinding((ConstraintLayout) rootView, recomendationRv,
          titleListReviews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at once instead of producing a binding with null fields, so every
    // public field is non-null once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
