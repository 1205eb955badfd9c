/*
 * Binds the fragment_support_bottom layout: a ConstraintLayout root holding a header, an info
 * text, a note for disabled chat and four LinearLayouts used as buttons. inflate creates the tree
 * and passes it to bind, which fetches seven children by id in a fixed order. The binding is built
 * only when all seven are present, so no field of a returned binding is null. The first absent
 * view stops the search, and its resource name goes into a NullPointerException.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class FragmentSupportBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomHeader;

  @NonNull
  public final LinearLayout chatBtn;

  @NonNull
  public final LinearLayout disableChatBtn;

  @NonNull
  public final TextView disableChatInfo;

  @NonNull
  public final LinearLayout emailBtn;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final LinearLayout numBtn;

  private FragmentSupportBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bottomHeader, @NonNull LinearLayout chatBtn,
      @NonNull LinearLayout disableChatBtn, @NonNull TextView disableChatInfo,
      @NonNull LinearLayout emailBtn, @NonNull AppCompatTextView infoText,
      @NonNull LinearLayout numBtn) {
    this.rootView = rootView;
    this.bottomHeader = bottomHeader;
    this.chatBtn = chatBtn;
    this.disableChatBtn = disableChatBtn;
    this.disableChatInfo = disableChatInfo;
    this.emailBtn = emailBtn;
    this.infoText = infoText;
    this.numBtn = numBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches; parent is used only for
    // layout params here.
    View root = inflater.inflate(R.layout.fragment_support_bottom, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.bottomHeader;
      // Lookups run from bottomHeader to numBtn. This order decides which id is reported when
      // several views are missing.
      AppCompatTextView bottomHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomHeader == null) {
        break missingId;
      }

      id = R.id.chatBtn;
      LinearLayout chatBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.disableChatBtn;
      LinearLayout disableChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (disableChatBtn == null) {
        break missingId;
      }

      // The id is disable_chat_info while the field is disableChatInfo, so code that searches the
      // layout must use the underscore form.
      id = R.id.disable_chat_info;
      TextView disableChatInfo = ViewBindings.findChildViewById(rootView, id);
      if (disableChatInfo == null) {
        break missingId;
      }

      id = R.id.emailBtn;
      LinearLayout emailBtn = ViewBindings.findChildViewById(rootView, id);
      if (emailBtn == null) {
        break missingId;
      }

      id = R.id.infoText;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.numBtn;
      LinearLayout numBtn = ViewBindings.findChildViewById(rootView, id);
      if (numBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new FragmentSupportBottomBinding((ConstraintLayout) rootView, bottomHeader, chatBtn,
          disableChatBtn, disableChatInfo, emailBtn, infoText, numBtn);
    }
    // If chatBtn is present and disableChatBtn is absent, id is R.id.disableChatBtn and the
    // message ends with id/disableChatBtn; the four later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
