/*
 * Gives typed access to the five child views of the no_mod_forecast_item layout, under a
 * MaterialCardView root. Its fields and types match MyForecastItemBinding, but it inflates a
 * different layout resource. bind checks each child id in turn and either returns a complete
 * object or throws, naming the first missing id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ru.syvevo.rbforecasts.R;

public final class NoModForecastItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrowBtn;

  @NonNull
  public final ShapeableImageView logoTeamTwo;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtStat;

  /**
   * Called only from bind after all five lookups succeed; subTitle, title and txtStat share the
   * TextView type, so the argument order in bind decides which view lands in which field.
   */
  private NoModForecastItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView arrowBtn,
      @NonNull ShapeableImageView logoTeamTwo, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull TextView txtStat) {
    this.rootView = rootView;
    this.arrowBtn = arrowBtn;
    this.logoTeamTwo = logoTeamTwo;
    this.subTitle = subTitle;
    this.title = title;
    this.txtStat = txtStat;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoModForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoModForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the card root and not the parent, and parent is
    // used only for layout params. When attachToParent is true, parent must not be null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.no_mod_forecast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoModForecastItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // A failed lookup breaks out with id still set to what was just tried. For example, a layout
    // lacking txtStat passes the first four checks, then exits with id equal to R.id.txtStat.
    missingId: {
      id = R.id.arrowBtn;
      ImageView arrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (arrowBtn == null) {
        break missingId;
      }

      id = R.id.logoTeamTwo;
      ShapeableImageView logoTeamTwo = ViewBindings.findChildViewById(rootView, id);
      if (logoTeamTwo == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtStat;
      TextView txtStat = ViewBindings.findChildViewById(rootView, id);
      if (txtStat == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a MaterialCardView, even when all five
      // children were found.
      return new NoModForecastItemBinding((MaterialCardView) rootView, arrowBtn, logoTeamTwo,
          subTitle, title, txtStat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
