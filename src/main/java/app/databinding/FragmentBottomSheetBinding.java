/*
 * Binds the bottom-sheet layout, whose root is a BottomSheetView wrapping a LinearLayout with the
 * bottom_sheet ID. bind checks that the one child exists, then stores the root twice: once as
 * rootView for getRoot and once as the public root field. Both end up holding the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.bottomsheet.BottomSheetView;

public final class FragmentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final BottomSheetView rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * This field refers to the same BottomSheetView instance that getRoot returns.
   */
  @NonNull
  public final BottomSheetView root;

  private FragmentBottomSheetBinding(@NonNull BottomSheetView rootView,
      @NonNull LinearLayout bottomSheet, @NonNull BottomSheetView root) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.root = root;
  }

  @Override
  @NonNull
  public BottomSheetView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView below does so only when asked.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet, parent, false);
    // attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Only bottom_sheet is looked up; if it is missing, the break leaves id set to its ID for
      // the exception message.
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // If the inflated root is not a BottomSheetView, this cast throws ClassCastException.
      BottomSheetView root = (BottomSheetView) rootView;

      return new FragmentBottomSheetBinding((BottomSheetView) rootView, bottomSheet, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
