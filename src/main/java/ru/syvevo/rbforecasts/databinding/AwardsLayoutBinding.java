/*
 * Binds the awards_layout layout, rooted in a LinearLayout, to a text view, an awards container
 * and a background image, and exposes the root itself as prosConsBlock. bind resolves the three
 * children in order and throws with the name of the first missing one. prosConsBlock needs no
 * lookup because it reuses the root.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class AwardsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView allOpenBtn;

  @NonNull
  public final LinearLayout awardsContainer;

  @NonNull
  public final ImageView bgImg;

  /**
   * This field refers to the same LinearLayout as rootView, so changes made through either field
   * affect one view.
   */
  @NonNull
  public final LinearLayout prosConsBlock;

  private AwardsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView allOpenBtn, @NonNull LinearLayout awardsContainer,
      @NonNull ImageView bgImg, @NonNull LinearLayout prosConsBlock) {
    this.rootView = rootView;
    this.allOpenBtn = allOpenBtn;
    this.awardsContainer = awardsContainer;
    this.bgImg = bgImg;
    this.prosConsBlock = prosConsBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwardsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.awards_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwardsLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The lookup order is allOpenBtn, awardsContainer, bgImg. id holds the child being tried, so a
    // break reports exactly that child.
    missingId: {
      id = R.id.allOpenBtn;
      AppCompatTextView allOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (allOpenBtn == null) {
        break missingId;
      }

      id = R.id.awardsContainer;
      LinearLayout awardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (awardsContainer == null) {
        break missingId;
      }

      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      // No lookup happens here, so this step can never raise the missing-view error, but the cast
      // still requires the root to be a LinearLayout.
      LinearLayout prosConsBlock = (LinearLayout) rootView;

      return new AwardsLayoutBinding((LinearLayout) rootView, allOpenBtn, awardsContainer, bgImg,
          prosConsBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
