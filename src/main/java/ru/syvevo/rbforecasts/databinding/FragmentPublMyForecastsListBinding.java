/*
 * Binds the fragment_publ_my_forecasts_list layout: a ConstraintLayout root holding a forecasts
 * RecyclerView plus an empty-state group with a header, a message and a see-forecasts text view.
 * inflate creates the tree and passes it to bind, which finds all five children by ID and either
 * returns a binding or throws a NullPointerException naming the first absent one.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class FragmentPublMyForecastsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat emptyForecastsContainer;

  @NonNull
  public final AppCompatTextView emptyHeader;

  @NonNull
  public final AppCompatTextView emptyMessage;

  @NonNull
  public final RecyclerView forecastsRecycler;

  @NonNull
  public final AppCompatTextView seeForecastsBtn;

  /**
   * Only bind calls this, so every stored view has already been checked for null.
   */
  private FragmentPublMyForecastsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat emptyForecastsContainer, @NonNull AppCompatTextView emptyHeader,
      @NonNull AppCompatTextView emptyMessage, @NonNull RecyclerView forecastsRecycler,
      @NonNull AppCompatTextView seeForecastsBtn) {
    this.rootView = rootView;
    this.emptyForecastsContainer = emptyForecastsContainer;
    this.emptyHeader = emptyHeader;
    this.emptyMessage = emptyMessage;
    this.forecastsRecycler = forecastsRecycler;
    this.seeForecastsBtn = seeForecastsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublMyForecastsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static FragmentPublMyForecastsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root, while parent, if given, still supplies
    // LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_publ_my_forecasts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublMyForecastsListBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by name.
    int id;
    // On each break, id still holds the failing ID; for example, a missing seeForecastsBtn leaves
    // id as R.id.seeForecastsBtn for the message below.
    missingId: {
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

      id = R.id.seeForecastsBtn;
      AppCompatTextView seeForecastsBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeForecastsBtn == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentPublMyForecastsListBinding((ConstraintLayout) rootView,
          emptyForecastsContainer, emptyHeader, emptyMessage, forecastsRecycler, seeForecastsBtn);
    }
    // The failing ID is converted to its full resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
