/*
 * Binds the fragment_widget_input layout, whose root is a WidgetInputOneLine holding an EditText,
 * an ImageView and a plain View. bind looks the three children up in order. It either returns a
 * binding holding them or throws a NullPointerException naming the first id it could not find.
 * inflate only creates the tree and delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.view.WidgetInputOneLine;

public final class FragmentWidgetInputBinding implements ViewBinding {
  /**
   * Typed as the custom WidgetInputOneLine, so getRoot returns it without a cast at call sites.
   */
  @NonNull
  private final WidgetInputOneLine rootView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView inputIcon;

  /**
   * Typed as plain View because bind looks it up without a more specific class.
   */
  @NonNull
  public final View inputLine;

  private FragmentWidgetInputBinding(@NonNull WidgetInputOneLine rootView,
      @NonNull EditText inputField, @NonNull ImageView inputIcon, @NonNull View inputLine) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.inputIcon = inputIcon;
    this.inputLine = inputLine;
  }

  @Override
  @NonNull
  public WidgetInputOneLine getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; the inflater returns the layout root itself.
    View root = inflater.inflate(R.layout.fragment_widget_input, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is input_field, input_icon, input_line. A missing input field stops the search
    // before the icon and line are checked.
    missingId: {
      id = R.id.input_field;
      EditText inputField = ViewBindings.findChildViewById(rootView, R.id.input_field);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.input_icon;
      ImageView inputIcon = ViewBindings.findChildViewById(rootView, R.id.input_icon);
      if (inputIcon == null) {
        break missingId;
      }

      id = R.id.input_line;
      View inputLine = ViewBindings.findChildViewById(rootView, R.id.input_line);
      if (inputLine == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a WidgetInputOneLine.
      return new FragmentWidgetInputBinding((WidgetInputOneLine) rootView, inputField, inputIcon,
          inputLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
