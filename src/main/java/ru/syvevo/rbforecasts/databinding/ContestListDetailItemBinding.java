/*
 * Binds the contest_list_detail_item layout, whose CardView root holds an action text view and an
 * image. Inflation goes through inflate into bind, and bind can also wrap a view already inflated.
 * It returns a binding only when both children are found, checking actionBtn before bgImg.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ContestListDetailItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView actionBtn;

  @NonNull
  public final ImageView bgImg;

  private ContestListDetailItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView actionBtn, @NonNull ImageView bgImg) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.bgImg = bgImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestListDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestListDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true the method attaches the root itself, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.contest_list_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestListDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.actionBtn;
      AppCompatTextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      // The root must be a CardView or the cast throws ClassCastException.
      return new ContestListDetailItemBinding((CardView) rootView, actionBtn, bgImg);
    }
    // If bgImg is absent but actionBtn is present, id holds R.id.bgImg and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
