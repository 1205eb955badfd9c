/*
 * Binds the fragment_my_subscribers layout under a ConstraintLayout root: a RecyclerView, plus an
 * empty-state container with header and message texts. inflate produces the view tree and hands it
 * to bind. bind checks the four ids in order and either builds the binding with all of them or
 * throws naming the first missing id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class FragmentMySubscribersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Empty-state views are bound alongside the list. Switching between them is left to whoever
   * holds the binding.
   */
  @NonNull
  public final LinearLayoutCompat emptyContainer;

  @NonNull
  public final AppCompatTextView emptyHeader;

  @NonNull
  public final AppCompatTextView emptyMessage;

  @NonNull
  public final RecyclerView subsRecycler;

  private FragmentMySubscribersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat emptyContainer, @NonNull AppCompatTextView emptyHeader,
      @NonNull AppCompatTextView emptyMessage, @NonNull RecyclerView subsRecycler) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.emptyHeader = emptyHeader;
    this.emptyMessage = emptyMessage;
    this.subsRecycler = subsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is inflated without parent layout params and left unattached.
   */
  @NonNull
  public static FragmentMySubscribersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySubscribersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always told not to attach. When attaching is requested, it is done by the addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_subscribers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySubscribersBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks to the throw with id set to that view's id. With
    // only subs_recycler missing, for example, all three empty-state lookups pass and the message
    // names subs_recycler.
    missingId: {
      id = R.id.emptyContainer;
      LinearLayoutCompat emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.emptyHeader;
      AppCompatTextView emptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      AppCompatTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.subs_recycler;
      RecyclerView subsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subsRecycler == null) {
        break missingId;
      }

      return new FragmentMySubscribersBinding((ConstraintLayout) rootView, emptyContainer,
          emptyHeader, emptyMessage, subsRecycler);
    }
    // Converts the failed id to its package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
