/*
 * Same shape as the item_pros_cons_kt wrapper but inflates item_pros_cons_kt_less; because bind
 * looks up the same image_check and text_check ids, that layout must declare both under a
 * LinearLayout root. inflate passes the new tree to bind, which resolves both children before
 * building the instance.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ItemProsConsKtLessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final TextView textCheck;

  private ItemProsConsKtLessBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCheck,
      @NonNull TextView textCheck) {
    this.rootView = rootView;
    this.imageCheck = imageCheck;
    this.textCheck = textCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProsConsKtLessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout params cannot be resolved against a container, so
    // prefer the overload below when one exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProsConsKtLessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only consulted for layout params here; attaching happens next and needs parent to
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_pros_cons_kt_less, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProsConsKtLessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image_check;
      // findChildViewById returns its generic type, so a view at image_check that is not an
      // ImageView throws ClassCastException at this assignment instead of yielding null.
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.text_check;
      TextView textCheck = ViewBindings.findChildViewById(rootView, id);
      if (textCheck == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root cast throws ClassCastException if
      // it is not a LinearLayout.
      return new ItemProsConsKtLessBinding((LinearLayout) rootView, imageCheck, textCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
