/*
 * Binds the views of the fragment_id_bookmaker layout to typed final fields, so the screen can
 * reach its add buttons, shimmer placeholder, empty-state block, list, toolbar and plain views
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which resolves each
 * child by id and hands all of them to the private constructor. An instance is therefore only ever
 * created with every field non-null and the root cast to ConstraintLayout. If any id is absent
 * from the tree, bind throws instead of returning a partial object.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

public final class FragmentIdBookmakerBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addBookmakerBtn;

  @NonNull
  public final AppCompatTextView addBookmakerBtn2;

  @NonNull
  public final ShimmerFrameLayout bookmakerShimmer;

  @NonNull
  public final LinearLayoutCompat emptyBookmaker;

  @NonNull
  public final AppCompatTextView emptyBookmakers;

  @NonNull
  public final AppCompatTextView emptyHeader;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView rcBookmakerId;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final ToolbarStandard toolbar;

  /**
   * The eight plain View fields, view6 and view10 to view16, are typed only as View, so only View
   * methods are available on them without a further cast.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  @NonNull
  public final View view16;

  @NonNull
  public final View view6;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * stores references and does no checks of its own.
   */
  private FragmentIdBookmakerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addBookmakerBtn, @NonNull AppCompatTextView addBookmakerBtn2,
      @NonNull ShimmerFrameLayout bookmakerShimmer, @NonNull LinearLayoutCompat emptyBookmaker,
      @NonNull AppCompatTextView emptyBookmakers, @NonNull AppCompatTextView emptyHeader,
      @NonNull ImageView infoBtn, @NonNull TextView label, @NonNull RecyclerView rcBookmakerId,
      @NonNull TextView textTotal, @NonNull ToolbarStandard toolbar, @NonNull View view10,
      @NonNull View view11, @NonNull View view12, @NonNull View view13, @NonNull View view14,
      @NonNull View view15, @NonNull View view16, @NonNull View view6) {
    this.rootView = rootView;
    this.addBookmakerBtn = addBookmakerBtn;
    this.addBookmakerBtn2 = addBookmakerBtn2;
    this.bookmakerShimmer = bookmakerShimmer;
    this.emptyBookmaker = emptyBookmaker;
    this.emptyBookmakers = emptyBookmakers;
    this.emptyHeader = emptyHeader;
    this.infoBtn = infoBtn;
    this.label = label;
    this.rcBookmakerId = rcBookmakerId;
    this.textTotal = textTotal;
    this.toolbar = toolbar;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
    this.view16 = view16;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdBookmakerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdBookmakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so the value returned is the
    // layout root itself rather than the parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_id_bookmaker, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdBookmakerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step sets id before searching, so a break leaves id holding the resource that was not
    // found; if the toolbar is absent, id is R.id.toolbar and none of the views after it are
    // looked up.
    missingId: {
      id = R.id.addBookmakerBtn;
      // findChildViewById searches the descendants of rootView, and the result is assigned
      // straight to the field type, so a view of another class under this id fails with a
      // ClassCastException rather than the missing-view error.
      AppCompatTextView addBookmakerBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBookmakerBtn == null) {
        break missingId;
      }

      id = R.id.addBookmakerBtn2;
      AppCompatTextView addBookmakerBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (addBookmakerBtn2 == null) {
        break missingId;
      }

      id = R.id.bookmakerShimmer;
      ShimmerFrameLayout bookmakerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerShimmer == null) {
        break missingId;
      }

      id = R.id.emptyBookmaker;
      LinearLayoutCompat emptyBookmaker = ViewBindings.findChildViewById(rootView, id);
      if (emptyBookmaker == null) {
        break missingId;
      }

      id = R.id.emptyBookmakers;
      AppCompatTextView emptyBookmakers = ViewBindings.findChildViewById(rootView, id);
      if (emptyBookmakers == null) {
        break missingId;
      }

      id = R.id.emptyHeader;
      AppCompatTextView emptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      ImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.rcBookmakerId;
      RecyclerView rcBookmakerId = ViewBindings.findChildViewById(rootView, id);
      if (rcBookmakerId == null) {
        break missingId;
      }

      id = R.id.textTotal;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarStandard toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast assumes the layout's top
      // element is a ConstraintLayout.
      return new FragmentIdBookmakerBinding((ConstraintLayout) rootView, addBookmakerBtn,
          addBookmakerBtn2, bookmakerShimmer, emptyBookmaker, emptyBookmakers, emptyHeader, infoBtn,
          label, rcBookmakerId, textTotal, toolbar, view10, view11, view12, view13, view14, view15,
          view16, view6);
    }
    // Runs only after a break, since the success path returns inside the block; the numeric id is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // catching by type must expect that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
