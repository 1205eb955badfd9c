/*
 * Inflates or wraps the game_tennis_muza_banner_layout view tree and holds final, typed references
 * to its card root and its child views, so callers read fields instead of calling findViewById.
 * Both inflate overloads end in bind, which looks up each child under the root in a fixed order
 * and throws on the first one that is absent. The root card fills both rootView and layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class GameTennisMuzaBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView descriptionTxt;

  @NonNull
  public final ImageView img;

  @NonNull
  public final MaterialCardView layout;

  @NonNull
  public final AppCompatTextView playBtn;

  @NonNull
  public final TextView titleTxt;

  private GameTennisMuzaBannerLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView descriptionTxt, @NonNull ImageView img, @NonNull MaterialCardView layout,
      @NonNull AppCompatTextView playBtn, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.descriptionTxt = descriptionTxt;
    this.img = img;
    this.layout = layout;
    this.playBtn = playBtn;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameTennisMuzaBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view gets no parent-derived LayoutParams and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameTennisMuzaBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the banner's own root rather
    // than the parent. Attaching is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.game_tennis_muza_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameTennisMuzaBannerLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first child view that was not found.
    int id;
    missingId: {
      id = R.id.description_txt;
      TextView descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a MaterialCardView fails here with
      // ClassCastException before the later lookups run.
      MaterialCardView layout = (MaterialCardView) rootView;

      id = R.id.playBtn;
      AppCompatTextView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new GameTennisMuzaBannerLayoutBinding((MaterialCardView) rootView, descriptionTxt, img,
          layout, playBtn, titleTxt);
    }
    // Reached only through break, so id holds the last value assigned. For example, if img is
    // absent the message names the img id and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
