/*
 * Wraps one inflated fragment_add_id_bookmaker view tree, holding typed references to fourteen of
 * its descendant views and to its LinearLayout root. The constructor is private, so an instance
 * comes only from the static methods: both inflate overloads end in bind. bind resolves every
 * child by resource id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. All fields are final, so a binding stays tied to the one tree it was built from.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.button.BaseButton;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

public final class FragmentAddIdBookmakerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText bookmakerEtx;

  @NonNull
  public final TextInputLayout bookmakerInput;

  @NonNull
  public final ShimmerFrameLayout bookmakerShimmer;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseButton saveInfoBtnKeyBordHiden;

  @NonNull
  public final BaseButton saveInfoBtnKeyBordShow;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Space spaser;

  @NonNull
  public final ToolbarStandard toolbar;

  /**
   * Typed as plain View, so bind accepts a widget of any class under the view7 and view8 ids. The
   * other fields need a view of their declared class or a subclass.
   */
  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * Several parameters share a type (two BaseButton, three TextView, two View), so swapped
   * arguments still compile. Callers must pass them in field order.
   */
  private FragmentAddIdBookmakerBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText bookmakerEtx, @NonNull TextInputLayout bookmakerInput,
      @NonNull ShimmerFrameLayout bookmakerShimmer, @NonNull TextView errorLabel,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull RecyclerView recyclerView,
      @NonNull BaseButton saveInfoBtnKeyBordHiden, @NonNull BaseButton saveInfoBtnKeyBordShow,
      @NonNull ScrollView scroll, @NonNull Space spaser, @NonNull ToolbarStandard toolbar,
      @NonNull View view7, @NonNull View view8) {
    this.rootView = rootView;
    this.bookmakerEtx = bookmakerEtx;
    this.bookmakerInput = bookmakerInput;
    this.bookmakerShimmer = bookmakerShimmer;
    this.errorLabel = errorLabel;
    this.label1 = label1;
    this.label2 = label2;
    this.recyclerView = recyclerView;
    this.saveInfoBtnKeyBordHiden = saveInfoBtnKeyBordHiden;
    this.saveInfoBtnKeyBordShow = saveInfoBtnKeyBordShow;
    this.scroll = scroll;
    this.spaser = spaser;
    this.toolbar = toolbar;
    this.view7 = view7;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddIdBookmakerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddIdBookmakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Because
    // attachToRoot stays false, inflate returns the layout's own root instead of the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.fragment_add_id_bookmaker, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddIdBookmakerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Success returns from inside this labeled block, so the code after it runs only when a lookup
    // breaks out. In that case id still holds the resource that failed. Because lookups run in
    // this order, a layout missing both label1 and view8 reports label1.
    missingId: {
      id = R.id.bookmakerEtx;
      // findChildViewById is generic, so its result is cast to the variable's type here. A view
      // with this id but of an unrelated class throws ClassCastException instead of taking the
      // null path.
      TextInputEditText bookmakerEtx = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerEtx == null) {
        break missingId;
      }

      id = R.id.bookmakerInput;
      TextInputLayout bookmakerInput = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerInput == null) {
        break missingId;
      }

      id = R.id.bookmakerShimmer;
      ShimmerFrameLayout bookmakerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerShimmer == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveInfoBtnKeyBordHiden;
      BaseButton saveInfoBtnKeyBordHiden = ViewBindings.findChildViewById(rootView, id);
      if (saveInfoBtnKeyBordHiden == null) {
        break missingId;
      }

      id = R.id.saveInfoBtnKeyBordShow;
      BaseButton saveInfoBtnKeyBordShow = ViewBindings.findChildViewById(rootView, id);
      if (saveInfoBtnKeyBordShow == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spaser;
      Space spaser = ViewBindings.findChildViewById(rootView, id);
      if (spaser == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarStandard toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // This cast runs only after all fourteen lookups succeed. A layout whose root is not a
      // LinearLayout therefore fails here with ClassCastException, not with the missing-view
      // message.
      return new FragmentAddIdBookmakerBinding((LinearLayout) rootView, bookmakerEtx,
          bookmakerInput, bookmakerShimmer, errorLabel, label1, label2, recyclerView,
          saveInfoBtnKeyBordHiden, saveInfoBtnKeyBordShow, scroll, spaser, toolbar, view7, view8);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
