/*
 * Binds the fragment_my_forecasts_list layout under a ConstraintLayout root: two RecyclerViews, an
 * empty-state container with header and message texts, two plain TextViews, an image view and a
 * NestedScrollView. bind finds all nine by id in a fixed order. It constructs the binding only
 * when each one is present; otherwise it throws naming the first missing id. The binding holds
 * references only; which views are shown or filled is left to the code that holds it.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

/**
 * Fields never change after construction. A re-inflated layout needs a new binding from bind or
 * inflate rather than reuse of an old one.
 */
public final class FragmentMyForecastsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of two distinct RecyclerViews in this layout. It and forecastsRecycler are separate views,
   * each configured on its own.
   */
  @NonNull
  public final RecyclerView banForecastsRecycler;

  /**
   * Typed as plain TextView, while the empty-state texts are AppCompatTextView. The layout's views
   * must be assignable to these declared classes.
   */
  @NonNull
  public final TextView banTxt;

  @NonNull
  public final LinearLayoutCompat emptyForecastsContainer;

  @NonNull
  public final AppCompatTextView emptyHeader;

  @NonNull
  public final AppCompatTextView emptyMessage;

  @NonNull
  public final RecyclerView forecastsRecycler;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final TextView modTxt;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private FragmentMyForecastsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView banForecastsRecycler, @NonNull TextView banTxt,
      @NonNull LinearLayoutCompat emptyForecastsContainer, @NonNull AppCompatTextView emptyHeader,
      @NonNull AppCompatTextView emptyMessage, @NonNull RecyclerView forecastsRecycler,
      @NonNull ImageView infoBtn, @NonNull TextView modTxt,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.banForecastsRecycler = banForecastsRecycler;
    this.banTxt = banTxt;
    this.emptyForecastsContainer = emptyForecastsContainer;
    this.emptyHeader = emptyHeader;
    this.emptyMessage = emptyMessage;
    this.forecastsRecycler = forecastsRecycler;
    this.infoBtn = infoBtn;
    this.modTxt = modTxt;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyForecastsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyForecastsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root. When attachToParent is true
    // the view is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_my_forecasts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched in the subtrees of rootView's children, so a view may be nested at any
   * depth. An id on rootView itself is not matched.
   */
  @NonNull
  public static FragmentMyForecastsListBinding bind(@NonNull View rootView) {
    int id;
    // Nine guarded lookups run in turn, and the first null breaks out with id still set to that
    // view's id. If emptyHeader and modTxt are both absent, the message names emptyHeader.
    missingId: {
      id = R.id.banForecastsRecycler;
      RecyclerView banForecastsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (banForecastsRecycler == null) {
        break missingId;
      }

      id = R.id.banTxt;
      TextView banTxt = ViewBindings.findChildViewById(rootView, id);
      if (banTxt == null) {
        break missingId;
      }

      id = R.id.emptyForecastsContainer;
      LinearLayoutCompat emptyForecastsContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyForecastsContainer == null) {
        break missingId;
      }

      id = R.id.emptyHeader;
      AppCompatTextView emptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      AppCompatTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.forecastsRecycler;
      RecyclerView forecastsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (forecastsRecycler == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      ImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.modTxt;
      TextView modTxt = ViewBindings.findChildViewById(rootView, id);
      if (modTxt == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The cast happens only after all lookups pass, so a wrong root class shows up as a
      // ClassCastException rather than the missing-view error.
      return new FragmentMyForecastsListBinding((ConstraintLayout) rootView,
          banForecastsRecycler, banTxt, emptyForecastsContainer, emptyHeader, emptyMessage,
          forecastsRecycler, infoBtn, modTxt, nestedScrollView);
    }
    // Builds text of the form package:id/name. A missing infoBtn, for example, gives a message
    // ending in id/infoBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
