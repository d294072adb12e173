/*
 * Shows a five-star rating screen for a reservation and sends the chosen star count as a request.
 * It then either moves on to the reservation conclusion screen or first asks the user to rate the
 * app in the store. A star tap sets reservationRated, which blocks further taps, skip and back.
 * After a one second delay, the store-prompt decision is made from private shared preferences.
 * Those preferences record whether the app was rated, when it was rated, and how often the prompt
 * was declined; the dialog's dismiss handler writes them and navigates on.
 */
package app.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.res.ResourcesCompat;
import androidx.navigation.fragment.NavHostFragment;

import app.R;
import app.communication.requests.CarReservationHandlingRequest;
import app.topbar.TopBarView;
import app.tracking.TraceableScreen;
import app.view.InfoPrompt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FiveStarRatingFragment extends BasePanelFragment {

    /**
     * Star views are found by this prefix plus a 1-based index, so layout ids must run from 1 to
     * RATING_STARS.
     */
    private static final String RATING_STAR_PREFIX = "five_star_rating_button_rating_";
    private static final int RATING_STARS = 5;
    /**
     * On the not-yet-rated path, 4 and 5 stars can trigger the store prompt, while 1 to 3 cannot.
     */
    private static final int DIALOG_MIN_RATING = 4;
    private static final int AFTER_RATING_DELAY_MS = 1000;
    private static final int DIALOG_MAX_SHOW_TIMES = 3;
    private static final int DIALOG_DAYS_BETWEEN_RATING_DIFF = 90;
    private static final String SHARED_PREFS_APP_RATED = "app.rating.app.rated";
    private static final String SHARED_PREFS_APP_NOT_RATED_TIMES = "app.rating.app.not.rated.times";
    private static final String SHARED_PREFS_APP_RATING_DATE = "app.rating.last.rating.date";

    private List<ImageView> ratingStars;
    /**
     * Set only by the dialog's primary action and read when the dialog is dismissed, to decide
     * what gets stored.
     */
    private boolean appRated = false;
    private boolean reservationRated = false;

    public FiveStarRatingFragment() {
        super(R.layout.fragment_five_star_rating);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        analytics.trackScreen("Reservation - Rating");
        trackingManager.trackUiScreen(TraceableScreen.ScreenIdentifier.RESERVATION_RATING);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupView(view);

        TopBarView topbar = getToolbarAccessor().getTopbar(TopBarView.TopbarAccessor.Place.MAIN);
        if (topbar != null) {
            topbar.setBarStyle(TopBarView.BarStyle.SECONDARY);

            topbar.setButtonLeft(TopBarView.ButtonType.NONE);
            topbar.setButtonRight(TopBarView.ButtonType.NONE);
            topbar.setLogoEnabled(true);
        }

        addPadding();

        // Back is tied to the view lifecycle and goes forward to the conclusion screen, never
        // back to the previous one; like skip, it does nothing once a star is tapped.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!reservationRated) {
                    navigateNext();
                }
            }
        });
    }

    private void setupView(View view) {
        TextView skipButton = view.findViewById(R.id.five_star_rating_button_skip);
        skipButton.setOnClickListener(v -> {
            if (!reservationRated) {
                navigateNext();
            }
        });

        try {
            ratingStars = new ArrayList<>();

            for (int i = 0; i < RATING_STARS; i++) {
                // Looks up each id by name in a fixed package. An unknown name yields id 0.
                int id = getResources().getIdentifier(RATING_STAR_PREFIX + (i + 1), "id", "com.zipp.android");
                ImageView star = view.findViewById(id);

                ratingStars.add(star);

                // If a star view is missing, this call throws NullPointerException, which ends the
                // loop and is logged below. Stars handled before it keep their listeners.
                star.setOnClickListener(this::onRideRating);
            }
        } catch (NullPointerException e) {
            log.error(e);
        }
    }

    private void navigateNext() {
        NavHostFragment.findNavController(this)
                .navigate(FiveStarRatingFragmentDirections.Companion.actionRatingFragmentToReservationConclusionFragment(getReservationId()));
    }

    private Long getReservationId() {
        // Throws if the fragment has no arguments. A missing reservationId key reads as 0.
        return requireArguments().getLong("reservationId");
    }

    private void onRideRating(View starView) {
        if (!reservationRated) {
            reservationRated = true;
            // The star's view tag holds its count as text. For example, a tag of "3" highlights
            // indices 0 to 2 below.
            int numberOfStars = Integer.parseInt((String) starView.getTag());

            for (int i = 0; i < numberOfStars; i++) {
                ratingStars.get(i).setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_action_rating_highlighted, null));
            }

            // Sent at most once per screen, because reservationRated was set above before this
            // runs.
            new CarReservationHandlingRequest().rateReservation(getReservationId(), numberOfStars);

            // Waits 1000 ms on the main thread before deciding, so navigation happens from this
            // posted callback.
            new Handler(Looper.getMainLooper()).postDelayed(() -> afterRideRating(numberOfStars), AFTER_RATING_DELAY_MS);
        }
    }

    private void afterRideRating(int rating) {
        if (shouldAskForPlayStoreRating(rating)) {
            showPlayStoreRatingDialog();
        } else {
            navigateNext();
        }
    }

    private void showPlayStoreRatingDialog() {
        new InfoPrompt.Builder(requireActivity(), R.string.app_rating_alert_title, R.string.app_rating_alert_info)
                .setPrimaryAction(R.string.app_rating_alert_button_confirm, dialog -> {
                    appRated = true;

                    dialog.dismiss();

                    redirectToPlayStore();
                })
                .setSecondaryAction(R.string.app_rating_alert_button_cancel, Dialog::dismiss)
                .setOnDismiss(dialog -> {
                    // Navigation and saving happen only in this handler, with appRated telling a
                    // confirmed prompt apart from any other dismissal.
                    dialog.dismiss();

                    navigateNext();

                    savePlayStoreRatingDialogAnswer(appRated);
                })
                .create()
                .show();
    }

    private void redirectToPlayStore() {
        // Tries the store app's market scheme first, starting it in a new task.
        Uri uriUrl = Uri.parse("market://details?id=" + "com.zipp.android");
        Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, uriUrl);
        appStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            startActivity(appStoreIntent);
        } catch (ActivityNotFoundException e) {
            // If no app handles the market scheme, opens the same listing over http instead.
            appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "com.zipp.android"));

            startActivity(appStoreIntent);
        }
    }

    private boolean shouldAskForPlayStoreRating(int rating) {
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("com.zipp.android", Context.MODE_PRIVATE);
        boolean previouslyRated = sharedPreferences.getBoolean(SHARED_PREFS_APP_RATED, false);
        boolean rated = rating >= DIALOG_MIN_RATING;

        if (!previouslyRated) {
            // A missing counter reads as 1, and each declined prompt stores count plus 1. Values
            // 1, 2 and 3 allow a prompt; after three declines the value is 4 and the prompt stops.
            int numberWasNotRated = sharedPreferences.getInt(SHARED_PREFS_APP_NOT_RATED_TIMES, 1);
            boolean wasNotRatedEnough = numberWasNotRated <= DIALOG_MAX_SHOW_TIMES;

            return rated && wasNotRatedEnough;

        } else { //Ask for rating if it was rated, but more than 3 months ago
            // Zero means no date was stored, and then this path never prompts.
            long ratingTimeFromPrefs = sharedPreferences.getLong(SHARED_PREFS_APP_RATING_DATE, 0);
            if (ratingTimeFromPrefs == 0) {
                return false;
            } else {
                Date currentDate = new Date();
                // Counts whole days, truncated: 89.9 days gives 89 and no prompt, while 90 gives a
                // prompt. The star count is not checked on this path.
                long dateDiffInDays = TimeUnit.DAYS.convert(currentDate.getTime() - ratingTimeFromPrefs, TimeUnit.MILLISECONDS);
                return dateDiffInDays >= DIALOG_DAYS_BETWEEN_RATING_DIFF;
            }
        }
    }

    private void savePlayStoreRatingDialogAnswer(boolean appRated) {
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("com.zipp.android", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A confirmed prompt records the current time and drops the decline counter, so later
        // checks take the elapsed-days path.
        if (appRated) {
            editor.putBoolean(SHARED_PREFS_APP_RATED, true);
            editor.putLong(SHARED_PREFS_APP_RATING_DATE, new Date().getTime());
            editor.remove(SHARED_PREFS_APP_NOT_RATED_TIMES);
        } else {
            // A decline marks the app as not rated and drops the date, so later checks use the
            // counter path even if the app was rated before.
            editor.putBoolean(SHARED_PREFS_APP_RATED, false).apply();
            editor.remove(SHARED_PREFS_APP_RATING_DATE);
            // Reads the counter as stored before this edit. On a first decline, for example, 1
            // becomes 2.
            int numberNotRated = sharedPreferences.getInt(SHARED_PREFS_APP_NOT_RATED_TIMES, 1);
            numberNotRated++;
            editor.putInt(SHARED_PREFS_APP_NOT_RATED_TIMES, numberNotRated);
        }
        editor.apply();
    }
}
