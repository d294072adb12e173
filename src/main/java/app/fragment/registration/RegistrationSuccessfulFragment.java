/*
 * Shows the screen that confirms a finished registration. onCreate records the screen views and
 * marks the user as still in the registration process. onViewCreated binds the views, styles the
 * main top bar and fills in the message and close button. onDestroy clears the mark and asks
 * ServiceNotificationHandler to show its notification. Closing goes through CheckpointHandler,
 * which is given one callback that navigates to an in-app checkpoint screen with a survey and one
 * that closes the panels.
 */
package app.fragment.registration;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import app.R;
import app.controller.ServiceNotificationHandler;
import app.global.TextProvider;
import app.global.UserDataProvider;
import app.handler.CheckpointHandler;
import app.topbar.TopBarView;
import app.tracking.TraceableScreen;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sysarel.customcomponents.button.FleetButton;
import com.sysarel.fleetapi.model.CheckpointTrigger;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import kotlin.Unit;

@AndroidEntryPoint
public class RegistrationSuccessfulFragment extends Hilt_RegistrationSuccessfulFragment {

    /**
     * Both views stay null until ButterKnife.bind runs in onViewCreated, so setupUi must not be
     * called earlier.
     */
    @BindView(R.id.button_close)
    protected FleetButton buttonClose;
    @BindView(R.id.text_registration_successful)
    protected TextView textRegistrationSuccessful;

    @Inject
    protected ServiceNotificationHandler serviceNotificationHandler;
    @Inject
    protected UserDataProvider userDataProvider;
    @Inject
    protected TextProvider textProvider;

    /**
     * Set only once a view has been bound; onDestroy checks it for null before unbinding.
     */
    private Unbinder unbinder;

    public RegistrationSuccessfulFragment() {
        super(R.layout.fragment_registration_successful);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs once per fragment instance, not per view, so these three events are
        // recorded again only if the fragment itself is recreated.
        analytics.trackScreen("Registration - Success");
        analytics.trackScreen("Registration - Payment - Success");
        trackingManager.trackUiScreen(TraceableScreen.ScreenIdentifier.REGISTRATION_SUCCESSFUL);

        // flag to allow registration process until closing this fragment
        userDataProvider.setInRegistrationProcess(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before setupUi, since setupUi reads the bound views.
        unbinder = ButterKnife.bind(this, view);

        setupTopBar();
        addPadding();
        setupUi();
    }

    /**
     * Cleanup runs in onDestroy rather than onDestroyView, so the flag stays set across view
     * recreation. unbind is skipped if no view was ever created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // unset flag after closing registration
        userDataProvider.setInRegistrationProcess(false);

        // show service notification
        serviceNotificationHandler.showServiceNotification(requireActivity());

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void setupUi() {
        // The message text comes from the string resource, with the current user passed to
        // setEmail before it is turned into a SpannableString.
        textRegistrationSuccessful.setText(textProvider.get(R.string.registration_successful_message)
                .setEmail(userDataProvider.getCurrentUser())
                .toSpannableString());

        // The two lambdas are Kotlin function types, so each must return Unit.INSTANCE. The first
        // receives a survey and navigates to the checkpoint screen with it; the second takes
        // nothing and closes the panels.
        buttonClose.setOnClickListener(view ->
                CheckpointHandler.INSTANCE.getCheckpoint(CheckpointTrigger.REGISTRATION_ENDED,
                        (survey) -> {
                            NavHostFragment.findNavController(this).navigate(RegistrationSuccessfulFragmentDirections.Companion.actionRegistrationSuccessfulFragmentToInAppCheckpointFragment(survey));
                            return Unit.INSTANCE;
                        },
                    () -> {
                    closePanels();
                    return Unit.INSTANCE;
        }));
    }

    private void setupTopBar() {
        // The MAIN top bar may be absent, in which case no styling is applied and the bar keeps
        // whatever look it had.
        TopBarView topbar = getToolbarAccessor().getTopbar(TopBarView.TopbarAccessor.Place.MAIN);
        if (topbar != null) {
            topbar.setBarStyle(TopBarView.BarStyle.PRIMARY);
            topbar.setButtonLeft(TopBarView.ButtonType.NONE);
            topbar.setButtonRight(TopBarView.ButtonType.NONE);
            topbar.setLogoEnabled(false);
        }
    }

}
