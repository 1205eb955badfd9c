/*
 * Binds the forecasters_rating_list_layout layout, whose root is a FrameLayout rather than the
 * ConstraintLayout the other bindings here use. It holds a RecyclerView plus emptyContainer,
 * emptyTitle and emptyBtn. bind requires all four views and throws on the first one not found, so
 * callers can use every field without null checks.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ForecastersRatingListLayoutBinding implements ViewBinding {
  /**
   * Typed FrameLayout, so getRoot returns a FrameLayout and bind casts its argument to that class;
   * a root of another type throws ClassCastException after all lookups pass.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed AppCompatTextView; bind assigns the view under R.id.emptyBtn to that type.
   */
  @NonNull
  public final AppCompatTextView emptyBtn;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView emptyTitle;

  /**
   * Bound as found in the layout; nothing here sets an adapter or layout manager on it, so that is
   * left to the caller.
   */
  @NonNull
  public final RecyclerView expertsRv;

  private ForecastersRatingListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView emptyBtn, @NonNull LinearLayout emptyContainer,
      @NonNull TextView emptyTitle, @NonNull RecyclerView expertsRv) {
    this.rootView = rootView;
    this.emptyBtn = emptyBtn;
    this.emptyContainer = emptyContainer;
    this.emptyTitle = emptyTitle;
    this.expertsRv = expertsRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastersRatingListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastersRatingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the FrameLayout root as what inflate returns; the parent, if any,
    // only supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.forecasters_rating_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastersRatingListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run emptyBtn, emptyContainer, emptyTitle, expertsRv; the first null breaks out of
    // the block with id still naming that view.
    missingId: {
      id = R.id.emptyBtn;
      AppCompatTextView emptyBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyBtn == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.expertsRv;
      RecyclerView expertsRv = ViewBindings.findChildViewById(rootView, id);
      if (expertsRv == null) {
        break missingId;
      }

      return new ForecastersRatingListLayoutBinding((FrameLayout) rootView, emptyBtn,
          emptyContainer, emptyTitle, expertsRv);
    }
    // Resolves the id left by the failed lookup to its resource name, so the exception text
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
