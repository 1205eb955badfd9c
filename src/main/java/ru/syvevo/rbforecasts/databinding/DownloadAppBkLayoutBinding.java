/*
 * Binds the download_app_bk_layout layout to typed fields, one of which is itself a binding for a
 * nested info block. inflate builds the tree and calls bind. bind resolves each outer ID in field
 * order; for info it finds the nested root view and hands it to
 * DownloadAppInfoBlockLayoutBinding.bind, which checks nine inner IDs of its own. Any failed
 * check, outer or inner, throws, so a returned instance has every outer view and a fully bound
 * inner block.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.syvevo.rbforecasts.R;

public final class DownloadAppBkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final ImageView iconBk;

  /**
   * Unlike the other fields, this field holds a nested binding, not a view; the nested root is
   * reached through info.getRoot().
   */
  @NonNull
  public final DownloadAppInfoBlockLayoutBinding info;

  @NonNull
  public final CardView logoCard;

  @NonNull
  public final AppCompatTextView reviewBtn;

  @NonNull
  public final LinearLayout size;

  @NonNull
  public final TextView sizeTxt;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private; bind calls it only after every outer lookup and the nested bind
   * have succeeded.
   */
  private DownloadAppBkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonAction, @NonNull TextView descTxt, @NonNull ImageView iconBk,
      @NonNull DownloadAppInfoBlockLayoutBinding info, @NonNull CardView logoCard,
      @NonNull AppCompatTextView reviewBtn, @NonNull LinearLayout size, @NonNull TextView sizeTxt,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.descTxt = descTxt;
    this.iconBk = iconBk;
    this.info = info;
    this.logoCard = logoCard;
    this.reviewBtn = reviewBtn;
    this.size = size;
    this.sizeTxt = sizeTxt;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadAppBkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadAppBkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.download_app_bk_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadAppBkLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // The resource name has an underscore while the field is buttonAction, so a search by field
      // name does not find this ID in the layout.
      id = R.id.button_action;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.iconBk;
      ImageView iconBk = ViewBindings.findChildViewById(rootView, id);
      if (iconBk == null) {
        break missingId;
      }

      id = R.id.info;
      // The type is plain View because only the nested bind below needs it; that call does its own
      // cast of the nested root to LinearLayout.
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      // If any of the nine inner views is missing, the inner bind throws with the inner ID, for
      // example textRate, and the remaining outer checks (logoCard through title) never run.
      DownloadAppInfoBlockLayoutBinding binding_info = DownloadAppInfoBlockLayoutBinding.bind(info);

      // This check runs after the nested bind, so when both an inner view and logoCard are
      // missing, the error reports the inner view.
      id = R.id.logoCard;
      CardView logoCard = ViewBindings.findChildViewById(rootView, id);
      if (logoCard == null) {
        break missingId;
      }

      id = R.id.reviewBtn;
      AppCompatTextView reviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (reviewBtn == null) {
        break missingId;
      }

      id = R.id.size;
      LinearLayout size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.sizeTxt;
      TextView sizeTxt = ViewBindings.findChildViewById(rootView, id);
      if (sizeTxt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the outer root to be a LinearLayout; a different root type throws
      // ClassCastException after all the other checks.
      return new DownloadAppBkLayoutBinding((LinearLayout) rootView, buttonAction, descTxt, iconBk,
          binding_info, logoCard, reviewBtn, size, sizeTxt, title);
    }
    // Gives the first missing outer ID, e.g. ru.syvevo.rbforecasts:id/sizeTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
