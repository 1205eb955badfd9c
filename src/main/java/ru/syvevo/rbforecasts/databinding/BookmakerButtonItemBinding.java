/*
 * Binds the bookmaker_button_item layout: a MaterialCardView root holding one required ImageView,
 * buttonAdd. Inflation and bind only gather references and attach no listener, so callers wire
 * clicks on buttonAdd or on getRoot() themselves.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class BookmakerButtonItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView buttonAdd;

  /**
   * Private, so every instance has a buttonAdd that bind has already checked is non-null.
   */
  private BookmakerButtonItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView buttonAdd) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmakerButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the card itself is returned. When attachToParent is true, the
   * card is then added to parent, which must be non-null.
   */
  @NonNull
  public static BookmakerButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookmaker_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmakerButtonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the layout lacks buttonAdd, the message ends in "ru.syvevo.rbforecasts:id/buttonAdd".
      id = R.id.buttonAdd;
      ImageView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      // Reached only after buttonAdd is found; a root that is not a MaterialCardView throws
      // ClassCastException here.
      return new BookmakerButtonItemBinding((MaterialCardView) rootView, buttonAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
