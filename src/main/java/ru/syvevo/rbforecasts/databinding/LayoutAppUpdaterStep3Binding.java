/*
 * Binds the layout_app_updater_step3 layout, whose root must be a MaterialCardView. It holds an
 * info image, an inner ConstraintLayout and two message texts. The inflate overloads inflate the
 * layout and delegate to bind, and bind can also wrap an existing view. The card field is the root
 * itself, while the other four views are looked up as children in order. The first one that is
 * absent causes a NullPointerException naming its id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class LayoutAppUpdaterStep3Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * cardStep3 and the private rootView hold the same card, so getRoot returns this object too.
   */
  @NonNull
  public final MaterialCardView cardStep3;

  @NonNull
  public final AppCompatImageView imageInfo;

  /**
   * layoutStep3 is a child found by id, not the root, unlike the step 1 and step 2 containers that
   * share their layout's root.
   */
  @NonNull
  public final ConstraintLayout layoutStep3;

  @NonNull
  public final AppCompatTextView textMessage1;

  @NonNull
  public final AppCompatTextView textMessage2;

  private LayoutAppUpdaterStep3Binding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardStep3, @NonNull AppCompatImageView imageInfo,
      @NonNull ConstraintLayout layoutStep3, @NonNull AppCompatTextView textMessage1,
      @NonNull AppCompatTextView textMessage2) {
    this.rootView = rootView;
    this.cardStep3 = cardStep3;
    this.imageInfo = imageInfo;
    this.layoutStep3 = layoutStep3;
    this.textMessage1 = textMessage1;
    this.textMessage2 = textMessage2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppUpdaterStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppUpdaterStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done explicitly below. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_app_updater_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppUpdaterStep3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The card is taken by casting the root, which assigns no id and cannot leave the block. A
    // root of any other type throws ClassCastException instead of the missing-view error.
    missingId: {
      MaterialCardView cardStep3 = (MaterialCardView) rootView;

      id = R.id.image_info;
      AppCompatImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.layout_step3;
      ConstraintLayout layoutStep3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep3 == null) {
        break missingId;
      }

      // If image_info and layout_step3 were found but text_message1 is missing, the block exits
      // here with id equal to R.id.text_message1, which the message then names.
      id = R.id.text_message1;
      AppCompatTextView textMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (textMessage1 == null) {
        break missingId;
      }

      id = R.id.text_message2;
      AppCompatTextView textMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (textMessage2 == null) {
        break missingId;
      }

      return new LayoutAppUpdaterStep3Binding((MaterialCardView) rootView, cardStep3, imageInfo,
          layoutStep3, textMessage1, textMessage2);
    }
    // id always holds a real id at this point, since the only way out of the block is a failed
    // lookup after id was set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
