/*
 * Binds the five-star rating layout to typed fields. inflate creates the view tree and hands it to
 * bind, which looks up five rating ImageViews and a skip TextView under the root and passes them,
 * with the root, to the private constructor. Each lookup must succeed before an instance exists,
 * so every public field is non-null once construction returns. A missing view aborts with a
 * NullPointerException naming its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class FragmentFiveStarRatingBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to FrameLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The five rating images are held in order 1 to 5, matching the order in which bind looks up
   * their IDs.
   */
  @NonNull
  public final ImageView fiveStarRatingButtonRating1;

  @NonNull
  public final ImageView fiveStarRatingButtonRating2;

  @NonNull
  public final ImageView fiveStarRatingButtonRating3;

  @NonNull
  public final ImageView fiveStarRatingButtonRating4;

  @NonNull
  public final ImageView fiveStarRatingButtonRating5;

  @NonNull
  public final TextView fiveStarRatingButtonSkip;

  private FragmentFiveStarRatingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fiveStarRatingButtonRating1,
      @NonNull ImageView fiveStarRatingButtonRating2,
      @NonNull ImageView fiveStarRatingButtonRating3,
      @NonNull ImageView fiveStarRatingButtonRating4,
      @NonNull ImageView fiveStarRatingButtonRating5, @NonNull TextView fiveStarRatingButtonSkip) {
    this.rootView = rootView;
    this.fiveStarRatingButtonRating1 = fiveStarRatingButtonRating1;
    this.fiveStarRatingButtonRating2 = fiveStarRatingButtonRating2;
    this.fiveStarRatingButtonRating3 = fiveStarRatingButtonRating3;
    this.fiveStarRatingButtonRating4 = fiveStarRatingButtonRating4;
    this.fiveStarRatingButtonRating5 = fiveStarRatingButtonRating5;
    this.fiveStarRatingButtonSkip = fiveStarRatingButtonSkip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiveStarRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiveStarRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params, while the explicit addView
    // below decides attachment; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_five_star_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiveStarRatingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it holds the ID that failed;
      // with rating 3 and skip both absent, the error names rating 3 because checking stops there.
      id = R.id.five_star_rating_button_rating_1;
      ImageView fiveStarRatingButtonRating1 = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarRatingButtonRating1 == null) {
        break missingId;
      }

      id = R.id.five_star_rating_button_rating_2;
      ImageView fiveStarRatingButtonRating2 = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarRatingButtonRating2 == null) {
        break missingId;
      }

      id = R.id.five_star_rating_button_rating_3;
      ImageView fiveStarRatingButtonRating3 = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarRatingButtonRating3 == null) {
        break missingId;
      }

      id = R.id.five_star_rating_button_rating_4;
      ImageView fiveStarRatingButtonRating4 = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarRatingButtonRating4 == null) {
        break missingId;
      }

      id = R.id.five_star_rating_button_rating_5;
      ImageView fiveStarRatingButtonRating5 = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarRatingButtonRating5 == null) {
        break missingId;
      }

      id = R.id.five_star_rating_button_skip;
      TextView fiveStarRatingButtonSkip = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarRatingButtonSkip == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new FragmentFiveStarRatingBinding((FrameLayout) rootView, fiveStarRatingButtonRating1,
          fiveStarRatingButtonRating2, fiveStarRatingButtonRating3, fiveStarRatingButtonRating4,
          fiveStarRatingButtonRating5, fiveStarRatingButtonSkip);
    }
    // getResourceName turns the int ID into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
