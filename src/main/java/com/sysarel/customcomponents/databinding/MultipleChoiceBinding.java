/*
 * Binds the multiple_choice layout, a number picker for the answer and a text view for the
 * question, which is inflated straight into a caller's container. There is no standalone inflate
 * here: the content is attached to parent and the parent itself becomes the root. bind therefore
 * searches whatever view it is given for both children.
 */
package com.sysarel.customcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.customcomponents.R;

public final class MultipleChoiceBinding implements ViewBinding {
  /**
   * Typed as View, not a layout class, because it is whatever container the content was inflated
   * into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final NumberPicker multipleChoiceAnswerPicker;

  @NonNull
  public final TextView multipleChoiceQuestion;

  private MultipleChoiceBinding(@NonNull View rootView,
      @NonNull NumberPicker multipleChoiceAnswerPicker, @NonNull TextView multipleChoiceQuestion) {
    this.rootView = rootView;
    this.multipleChoiceAnswerPicker = multipleChoiceAnswerPicker;
    this.multipleChoiceQuestion = multipleChoiceQuestion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so this explicit test turns a null parent
    // into an exception before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.multiple_choice, parent);
    // bind receives the parent, not the inflated content, so getRoot on the result returns the
    // caller's container.
    return bind(parent);
  }

  @NonNull
  public static MultipleChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.multipleChoiceAnswerPicker;
      NumberPicker multipleChoiceAnswerPicker = ViewBindings.findChildViewById(rootView, id);
      if (multipleChoiceAnswerPicker == null) {
        break missingId;
      }

      id = R.id.multipleChoiceQuestion;
      TextView multipleChoiceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (multipleChoiceQuestion == null) {
        break missingId;
      }

      return new MultipleChoiceBinding(rootView, multipleChoiceAnswerPicker,
          multipleChoiceQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
