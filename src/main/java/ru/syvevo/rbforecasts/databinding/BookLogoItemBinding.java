/*
 * Binds the book_logo_item layout: a LinearLayoutCompat root with one required AppCompatImageView,
 * bookmakerLogo. Both inflate overloads pass the inflated root to bind, which finds the image by
 * id or throws NullPointerException naming the id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class BookLogoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView bookmakerLogo;

  /**
   * Private, so instances only come from bind once bookmakerLogo has been found.
   */
  private BookLogoItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView bookmakerLogo) {
    this.rootView = rootView;
    this.bookmakerLogo = bookmakerLogo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BookLogoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the item root. When attachToParent is true,
   * that root is then added to parent, which must not be null.
   */
  @NonNull
  public static BookLogoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_logo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookLogoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A layout without this view gives a message ending in
      // "ru.syvevo.rbforecasts:id/bookmakerLogo". A view with this id that is not an
      // AppCompatImageView fails with ClassCastException instead.
      id = R.id.bookmakerLogo;
      AppCompatImageView bookmakerLogo = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerLogo == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new BookLogoItemBinding((LinearLayoutCompat) rootView, bookmakerLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
