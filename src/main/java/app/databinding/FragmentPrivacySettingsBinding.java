/*
 * Wraps the inflated privacy settings layout in an object that exposes its root ConstraintLayout
 * and fifteen looked-up child views as final fields. Callers either use one of the two inflate
 * overloads, which both end in bind, or call bind directly on a view tree they already have. bind
 * resolves every child in a fixed order and throws one exception naming the first id it cannot
 * find, so a constructed binding never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.sysarel.customcomponents.button.FleetButton;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot without knowing
 * this concrete type.
 */
public final class FragmentPrivacySettingsBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns the same ConstraintLayout that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FleetButton privacySettingsAccountDeletionButton;

  @NonNull
  public final View privacySettingsAccountDeletionLine;

  /**
   * Typed only as FrameLayout, so any control placed inside it has to be reached through this
   * container rather than through a field of its own.
   */
  @NonNull
  public final FrameLayout privacySettingsAnalytics;

  @NonNull
  public final View privacySettingsLine;

  @NonNull
  public final FrameLayout privacySettingsNewsletter;

  @NonNull
  public final View privacySettingsNewsletterLine;

  @NonNull
  public final TextView privacySettingsNewsletterTitle;

  @NonNull
  public final TextView privacySettingsOpenPrivacyPolicy;

  @NonNull
  public final ImageView privacySettingsOpenPrivacyPolicyIcon;

  @NonNull
  public final ConstraintLayout privacySettingsOpenPrivacyPolicyTile;

  @NonNull
  public final TextView privacySettingsPrivacyPolicy;

  @NonNull
  public final FrameLayout privacySettingsPush;

  @NonNull
  public final TextView privacySettingsSubtitle;

  @NonNull
  public final TextView privacySettingsTitle;

  @NonNull
  public final TextView privacySettingsTracking;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null and cast each one to its declared type.
   */
  private FragmentPrivacySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FleetButton privacySettingsAccountDeletionButton,
      @NonNull View privacySettingsAccountDeletionLine,
      @NonNull FrameLayout privacySettingsAnalytics, @NonNull View privacySettingsLine,
      @NonNull FrameLayout privacySettingsNewsletter, @NonNull View privacySettingsNewsletterLine,
      @NonNull TextView privacySettingsNewsletterTitle,
      @NonNull TextView privacySettingsOpenPrivacyPolicy,
      @NonNull ImageView privacySettingsOpenPrivacyPolicyIcon,
      @NonNull ConstraintLayout privacySettingsOpenPrivacyPolicyTile,
      @NonNull TextView privacySettingsPrivacyPolicy, @NonNull FrameLayout privacySettingsPush,
      @NonNull TextView privacySettingsSubtitle, @NonNull TextView privacySettingsTitle,
      @NonNull TextView privacySettingsTracking) {
    this.rootView = rootView;
    this.privacySettingsAccountDeletionButton = privacySettingsAccountDeletionButton;
    this.privacySettingsAccountDeletionLine = privacySettingsAccountDeletionLine;
    this.privacySettingsAnalytics = privacySettingsAnalytics;
    this.privacySettingsLine = privacySettingsLine;
    this.privacySettingsNewsletter = privacySettingsNewsletter;
    this.privacySettingsNewsletterLine = privacySettingsNewsletterLine;
    this.privacySettingsNewsletterTitle = privacySettingsNewsletterTitle;
    this.privacySettingsOpenPrivacyPolicy = privacySettingsOpenPrivacyPolicy;
    this.privacySettingsOpenPrivacyPolicyIcon = privacySettingsOpenPrivacyPolicyIcon;
    this.privacySettingsOpenPrivacyPolicyTile = privacySettingsOpenPrivacyPolicyTile;
    this.privacySettingsPrivacyPolicy = privacySettingsPrivacyPolicy;
    this.privacySettingsPush = privacySettingsPush;
    this.privacySettingsSubtitle = privacySettingsSubtitle;
    this.privacySettingsTitle = privacySettingsTitle;
    this.privacySettingsTracking = privacySettingsTracking;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater but always with attachToParent false, so the parent only supplies
   * LayoutParams for the root; attaching, if asked for, happens afterwards through addView. With
   * attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privacy_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only the inflated subtree, so attaching first does not change which views it
    // finds.
    return bind(root);
  }

  /**
   * Checks each required id in turn and stops at the first miss. rootView must itself be a
   * ConstraintLayout, or the cast at the end throws ClassCastException, even after every lookup
   * has succeeded.
   */
  @NonNull
  public static FragmentPrivacySettingsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block: every break jumps past the constructor call to the error path below, and the
    // block is left normally only through its return.
    missingId: {
      id = R.id.privacySettingsAccountDeletionButton;
      // findChildViewById is generic, so its result is cast to FleetButton at this assignment; a
      // view with this id but another class throws ClassCastException here instead of being
      // reported as missing.
      FleetButton privacySettingsAccountDeletionButton = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsAccountDeletionButton == null) {
        break missingId;
      }
      id = R.id.privacySettingsAccountDeletionLine;
      View privacySettingsAccountDeletionLine = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsAccountDeletionLine == null) {
        break missingId;
      }
      id = R.id.privacySettingsAnalytics;
      FrameLayout privacySettingsAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsAnalytics == null) {
        break missingId;
      }
      id = R.id.privacySettingsLine;
      View privacySettingsLine = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsLine == null) {
        break missingId;
      }
      id = R.id.privacySettingsNewsletter;
      FrameLayout privacySettingsNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsNewsletter == null) {
        break missingId;
      }
      id = R.id.privacySettingsNewsletterLine;
      View privacySettingsNewsletterLine = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsNewsletterLine == null) {
        break missingId;
      }
      id = R.id.privacySettingsNewsletterTitle;
      TextView privacySettingsNewsletterTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsNewsletterTitle == null) {
        break missingId;
      }
      id = R.id.privacySettingsOpenPrivacyPolicy;
      TextView privacySettingsOpenPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsOpenPrivacyPolicy == null) {
        break missingId;
      }
      id = R.id.privacySettingsOpenPrivacyPolicyIcon;
      ImageView privacySettingsOpenPrivacyPolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsOpenPrivacyPolicyIcon == null) {
        break missingId;
      }
      id = R.id.privacySettingsOpenPrivacyPolicyTile;
      ConstraintLayout privacySettingsOpenPrivacyPolicyTile = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsOpenPrivacyPolicyTile == null) {
        break missingId;
      }
      id = R.id.privacySettingsPrivacyPolicy;
      TextView privacySettingsPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsPrivacyPolicy == null) {
        break missingId;
      }
      id = R.id.privacySettingsPush;
      FrameLayout privacySettingsPush = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsPush == null) {
        break missingId;
      }
      // Resolved from the snake_case id privacy_settings_subtitle, unlike most ids here; search
      // the layout and error messages for the underscore form.
      id = R.id.privacy_settings_subtitle;
      TextView privacySettingsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsSubtitle == null) {
        break missingId;
      }
      id = R.id.privacy_settings_title;
      TextView privacySettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsTitle == null) {
        break missingId;
      }
      id = R.id.privacySettingsTracking;
      TextView privacySettingsTracking = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsTracking == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new FragmentPrivacySettingsBinding((ConstraintLayout) rootView,
          privacySettingsAccountDeletionButton, privacySettingsAccountDeletionLine,
          privacySettingsAnalytics, privacySettingsLine, privacySettingsNewsletter,
          privacySettingsNewsletterLine, privacySettingsNewsletterTitle,
          privacySettingsOpenPrivacyPolicy, privacySettingsOpenPrivacyPolicyIcon,
          privacySettingsOpenPrivacyPolicyTile, privacySettingsPrivacyPolicy, privacySettingsPush,
          privacySettingsSubtitle, privacySettingsTitle, privacySettingsTracking);
    }
    // Example: if the newsletter container is absent, id still equals
    // R.id.privacySettingsNewsletter, getResourceName turns it into its package-qualified name
    // ending in id/privacySettingsNewsletter, and that text is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception instead of a binding with null fields; no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
