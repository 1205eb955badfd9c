/*
 * Binds the tw_common_code_input_4 view tree: a ConstraintLayout root holding four text views
 * code1 to code4, four plain views cursor1 to cursor4, and an edit text with ID ghost_input. Both
 * inflate overloads build the tree and pass its root to bind. bind resolves all nine children in
 * order (code views first, then cursor views, then the edit text) and throws naming the first one
 * that is absent. The resulting object only holds these references, and callers read and set their
 * state.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class TwCommonCodeInput4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView code1;

  @NonNull
  public final AppCompatTextView code2;

  @NonNull
  public final AppCompatTextView code3;

  @NonNull
  public final AppCompatTextView code4;

  /**
   * The cursor fields are plain View, so only View operations such as visibility are available on
   * them without casting.
   */
  @NonNull
  public final View cursor1;

  @NonNull
  public final View cursor2;

  @NonNull
  public final View cursor3;

  @NonNull
  public final View cursor4;

  /**
   * The only editable child; the field ghostInput comes from the resource ID ghost_input, which is
   * the ID bind looks up.
   */
  @NonNull
  public final AppCompatEditText ghostInput;

  private TwCommonCodeInput4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView code1, @NonNull AppCompatTextView code2,
      @NonNull AppCompatTextView code3, @NonNull AppCompatTextView code4, @NonNull View cursor1,
      @NonNull View cursor2, @NonNull View cursor3, @NonNull View cursor4,
      @NonNull AppCompatEditText ghostInput) {
    this.rootView = rootView;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.cursor1 = cursor1;
    this.cursor2 = cursor2;
    this.cursor3 = cursor3;
    this.cursor4 = cursor4;
    this.ghostInput = ghostInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwCommonCodeInput4Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding whose root has no parent until the caller adds getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwCommonCodeInput4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root; when attachToParent is true, addView
    // attaches it afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.tw_common_code_input_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwCommonCodeInput4Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, so when several IDs are absent the exception names the
      // earliest one in this sequence, for example code3 before cursor1.
      id = R.id.code1;
      AppCompatTextView code1 = ViewBindings.findChildViewById(rootView, id);
      if (code1 == null) {
        break missingId;
      }

      id = R.id.code2;
      AppCompatTextView code2 = ViewBindings.findChildViewById(rootView, id);
      if (code2 == null) {
        break missingId;
      }

      id = R.id.code3;
      AppCompatTextView code3 = ViewBindings.findChildViewById(rootView, id);
      if (code3 == null) {
        break missingId;
      }

      id = R.id.code4;
      AppCompatTextView code4 = ViewBindings.findChildViewById(rootView, id);
      if (code4 == null) {
        break missingId;
      }

      id = R.id.cursor1;
      View cursor1 = ViewBindings.findChildViewById(rootView, id);
      if (cursor1 == null) {
        break missingId;
      }

      id = R.id.cursor2;
      View cursor2 = ViewBindings.findChildViewById(rootView, id);
      if (cursor2 == null) {
        break missingId;
      }

      id = R.id.cursor3;
      View cursor3 = ViewBindings.findChildViewById(rootView, id);
      if (cursor3 == null) {
        break missingId;
      }

      id = R.id.cursor4;
      View cursor4 = ViewBindings.findChildViewById(rootView, id);
      if (cursor4 == null) {
        break missingId;
      }

      id = R.id.ghost_input;
      AppCompatEditText ghostInput = ViewBindings.findChildViewById(rootView, id);
      if (ghostInput == null) {
        break missingId;
      }

      // All nine references are non-null here, and the root must be a ConstraintLayout for the
      // cast to succeed.
      return new TwCommonCodeInput4Binding((ConstraintLayout) rootView, code1, code2, code3, code4,
          cursor1, cursor2, cursor3, cursor4, ghostInput);
    }
    // id holds the last ID tried: if only ghost_input is missing, all eight earlier lookups
    // succeed and the message names ghost_input's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
