/*
 * Binds country_choose_layout: a ConstraintLayout root with two LinearLayoutCompat containers and
 * two AppCompatImageView check marks, one pair named for Belarus and one for Russia. inflate
 * builds the layout and delegates to bind, which locates each child by id and passes all four to
 * the private constructor. The binding only holds references; nothing here sets visibility or
 * listeners on the containers or check marks.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class CountryChooseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat belarusContainer;

  @NonNull
  public final AppCompatImageView icDoneBelarus;

  @NonNull
  public final AppCompatImageView icDoneRussia;

  @NonNull
  public final LinearLayoutCompat russiaContainer;

  private CountryChooseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat belarusContainer, @NonNull AppCompatImageView icDoneBelarus,
      @NonNull AppCompatImageView icDoneRussia, @NonNull LinearLayoutCompat russiaContainer) {
    this.rootView = rootView;
    this.belarusContainer = belarusContainer;
    this.icDoneBelarus = icDoneBelarus;
    this.icDoneRussia = icDoneRussia;
    this.russiaContainer = russiaContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, the root gets no layout params
   * from a container and stays detached.
   */
  @NonNull
  public static CountryChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_choose_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; with
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryChooseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in the order belarusContainer, icDoneBelarus, icDoneRussia,
    // russiaContainer. For example, if icDoneRussia is absent, id holds R.id.icDoneRussia at the
    // break and the exception names it, while russiaContainer is never looked up.
    missingId: {
      id = R.id.belarusContainer;
      LinearLayoutCompat belarusContainer = ViewBindings.findChildViewById(rootView, id);
      if (belarusContainer == null) {
        break missingId;
      }

      id = R.id.icDoneBelarus;
      AppCompatImageView icDoneBelarus = ViewBindings.findChildViewById(rootView, id);
      if (icDoneBelarus == null) {
        break missingId;
      }

      id = R.id.icDoneRussia;
      AppCompatImageView icDoneRussia = ViewBindings.findChildViewById(rootView, id);
      if (icDoneRussia == null) {
        break missingId;
      }

      id = R.id.russiaContainer;
      LinearLayoutCompat russiaContainer = ViewBindings.findChildViewById(rootView, id);
      if (russiaContainer == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root; any other type ends in ClassCastException
      // even after all four lookups have succeeded.
      return new CountryChooseLayoutBinding((ConstraintLayout) rootView, belarusContainer,
          icDoneBelarus, icDoneRussia, russiaContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
