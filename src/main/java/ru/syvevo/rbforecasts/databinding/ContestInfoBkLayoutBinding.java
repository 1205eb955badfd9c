/*
 * Holds direct references to the views of the contest_info_bk_layout tree, whose root is a
 * CardView. The inflate overloads build that tree and pass its root to bind. bind finds the two
 * images, the two buttons and the header text by id, and throws a NullPointerException naming the
 * first one absent. FragmentSingleContestBinding also calls bind on an included view, so that view
 * must be a CardView holding these children.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.syvevo.rbforecasts.R;

public final class ContestInfoBkLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bkImage;

  @NonNull
  public final ImageView headerImageSupport;

  @NonNull
  public final MaterialButton input;

  @NonNull
  public final MaterialButton playBtn;

  @NonNull
  public final TextView txtIHeader;

  private ContestInfoBkLayoutBinding(@NonNull CardView rootView, @NonNull ImageView bkImage,
      @NonNull ImageView headerImageSupport, @NonNull MaterialButton input,
      @NonNull MaterialButton playBtn, @NonNull TextView txtIHeader) {
    this.rootView = rootView;
    this.bkImage = bkImage;
    this.headerImageSupport = headerImageSupport;
    this.input = input;
    this.playBtn = playBtn;
    this.txtIHeader = txtIHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestInfoBkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestInfoBkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.contest_info_bk_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestInfoBkLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the first missing id; the order is
    // bkImage, headerImageSupport, input, playBtn, txtIHeader.
    missingId: {
      id = R.id.bkImage;
      ImageView bkImage = ViewBindings.findChildViewById(rootView, id);
      if (bkImage == null) {
        break missingId;
      }

      id = R.id.headerImageSupport;
      ImageView headerImageSupport = ViewBindings.findChildViewById(rootView, id);
      if (headerImageSupport == null) {
        break missingId;
      }

      id = R.id.input;
      MaterialButton input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.playBtn;
      MaterialButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.txtIHeader;
      TextView txtIHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtIHeader == null) {
        break missingId;
      }

      // All five children are checked before the root is cast to CardView, so a missing child is
      // reported even when the root has the wrong type.
      return new ContestInfoBkLayoutBinding((CardView) rootView, bkImage, headerImageSupport, input,
          playBtn, txtIHeader);
    }
    // Reached only through a break; the resource name of the first missing id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
