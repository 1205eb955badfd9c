/*
 * Binds a tab layout that is inflated straight into a caller-supplied parent, so that parent
 * becomes the binding's root and holds the tab name text and logo image. The single inflate method
 * adds the layout's views to the parent and then calls bind on that same parent. Bind looks up
 * both children and throws naming the first missing id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

@SuppressWarnings("unused")
public final class SportTypeTabLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received, which after inflate is the
   * caller's parent rather than a view built from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tabName;

  @NonNull
  public final ImageView tournamentLogoImg;

  private SportTypeTabLayoutBinding(@NonNull View rootView, @NonNull AppCompatTextView tabName,
      @NonNull ImageView tournamentLogoImg) {
    this.rootView = rootView;
    this.tabName = tabName;
    this.tournamentLogoImg = tournamentLogoImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SportTypeTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before inflation, since the inflated views need a
    // parent to be added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's views become
    // children of parent; that is why bind is given parent, not the returned view.
    inflater.inflate(R.layout.sport_type_tab_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SportTypeTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabName;
      AppCompatTextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      id = R.id.tournamentLogoImg;
      ImageView tournamentLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (tournamentLogoImg == null) {
        break missingId;
      }

      // No cast is applied, so any View containing both ids can serve as the root.
      return new SportTypeTabLayoutBinding(rootView, tabName, tournamentLogoImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
