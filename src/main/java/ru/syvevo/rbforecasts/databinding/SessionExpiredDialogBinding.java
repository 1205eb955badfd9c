/*
 * Binds the session_expired_dialog layout, whose root is a LinearLayoutCompat, to a login
 * BaseButton and a remindLater text view. inflate builds the tree, and bind finds both children or
 * throws a NullPointerException naming the first absent id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.button.BaseButton;

public final class SessionExpiredDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as the custom BaseButton, so the view with id login must be a BaseButton or bind throws
   * ClassCastException.
   */
  @NonNull
  public final BaseButton login;

  @NonNull
  public final AppCompatTextView remindLater;

  private SessionExpiredDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BaseButton login, @NonNull AppCompatTextView remindLater) {
    this.rootView = rootView;
    this.login = login;
    this.remindLater = remindLater;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionExpiredDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionExpiredDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here. Attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.session_expired_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionExpiredDialogBinding bind(@NonNull View rootView) {
    int id;
    // login is checked first; if both children are missing, only login is reported.
    missingId: {
      id = R.id.login;
      BaseButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // The resource id is remind_later while the field is remindLater; this line ties the two
      // names together.
      id = R.id.remind_later;
      AppCompatTextView remindLater = ViewBindings.findChildViewById(rootView, id);
      if (remindLater == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new SessionExpiredDialogBinding((LinearLayoutCompat) rootView, login, remindLater);
    }
    // getResourceName turns the id left from the failed lookup into its full name for the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
