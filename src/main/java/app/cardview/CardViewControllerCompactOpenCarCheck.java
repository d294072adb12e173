/*
 * Runs the card shown before a reserved vehicle is opened. It lists the vehicle name and type, the
 * before-open questionnaire, an optional billing button and a damage button, plus a swipe button
 * that stays disabled until the questionnaire reports every answer valid. A swipe starts a chain
 * of steps in fixed order: distance check, incentive territory dialog, optional add-on upsell,
 * optional vehicle status report with camera, and finally requestNext. Each step calls the next
 * one on success, and most refusals or errors reset the slider so the user can swipe again. The
 * slider field is shared by every step and is set to null in onDestroy, where the EventBus
 * registration made in the constructor is also undone.
 */
package app.cardview;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import app.ActivityAccessor;
import app.R;
import app.communication.requests.CarReservationHandlingRequest;
import app.communication.responses.CarReservationHandlingResponse;
import app.controller.vehicle.VehicleController;
import app.fragment.BasePanelFragmentDirections;
import app.fragment.VehicleStatusReportFragment;
import app.global.LocationDataProvider;
import app.handler.CameraHandler;
import app.handler.DamageReportHandler;
import app.handler.SupportPromptHandler;
import app.injection.ApplicationModule;
import app.model.Questionnaire;
import app.vehicle.VehicleBase;
import app.vehicle.dto.VehicleDTO;
import app.view.InfoPrompt;

import com.google.android.gms.maps.model.LatLng;
import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.businesscomponents.territories.component.TerritoriesValueDialog;
import com.sysarel.businesscomponents.territories.data.TriggerType;
import com.sysarel.businesscomponents.territories.dto.TerritoriesDto;
import com.sysarel.businesscomponents.vehiclestatusreport.SummaryInfo;
import com.sysarel.businesscomponents.vehiclestatusreport.SummaryItemInfo;
import com.sysarel.customcomponents.extension.ContextKt;
import com.sysarel.customcomponents.extension.ViewKt;
import com.google.gson.Gson;
import com.sysarel.fleetapi.model.FleetAddon;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives answer changes from the questionnaire widgets and taps from the settings buttons,
 * routing both back into the same slider state.
 */
public class CardViewControllerCompactOpenCarCheck
        extends CardViewControllerBaseSequenceable
        implements
        CardWidgetQuestionnaireItem.Listener,
        CardWidgetSettingsButton.Listener {

    /**
     * Fallback passed to getStringIdentifier; it comes back when no string resource exists for a
     * built name, which lets buildSummaryInfo skip that photo slot.
     */
    private static final String BACKEND_NO_RESOURCE_FOUND = "<empty>";

    /**
     * Read once from the model at construction; widgets are built from it and validity is checked
     * against it on every answer change.
     */
    private final Questionnaire questionnaire;

    private final View view;

    /**
     * Created in onCreateDisplayItems and set to null in onDestroy; the open chain calls reset()
     * on it to let the user swipe again after a refusal or error.
     */
    private CardWidgetSwipeButton continueButton;

    /**
     * Holds the vehicle fetch and every answer-change subscription; clear() in
     * disposeFetchVehicleSubscription disposes all of them at once.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * A BehaviorSubject replays the last button to each new subscriber, so an answer-change
     * subscription runs the validity check at once if the button exists, or waits until
     * onCreateDisplayItems emits it.
     */
    private final BehaviorSubject<CardWidgetSwipeButton> continueButtonPublishSubject = BehaviorSubject.create();

    /**
     * The four fields below are filled by the inject call in the constructor and must not be read
     * before it.
     */
    @Inject
    protected CustomerConfiguration remoteConfig;
    @Inject
    protected VehicleController vehicleController;
    @Inject
    protected LocationDataProvider locationDataProvider;
    @Inject
    protected ActivityAccessor activityAccessor;

    public CardViewControllerCompactOpenCarCheck(CardFragment card,
                                                 CardViewModel model,
                                                 CardFragment.NavigationStackItem sequencingData) {

        super(card, model, sequencingData);
        // Shows the header and turns off the right floating button for this card.
        card.setHeaderEnabled(true);
        card.setFloatingButtonDisabled(CardFragment.FloatingButtonPosition.RIGHT);

        // Field injection (Dagger)
        ApplicationModule.getAggregatorEntryPoint().inject(this);

        // Read after injection so the model is already configured; the questions are kept for both
        // widget creation and answer validation.
        this.questionnaire = model.getBeforeOpenCarQuestions();

        // bus is one of the fields filled by the inject call above, so registering must come after
        // it; registration lets onEventReservationHandlingResponse receive open results until
        // onDestroy unregisters.
        bus.register(this);
        // The card container is the parent for error alerts and the position banner, and is passed
        // into the territory request.
        view = card.cardContainer;
    }

    @Override
    protected void onCreateDisplayItems(CardContentComposer composer) {

        // Recorded each time the card content is built.
        analytics.trackScreen("Open Vehicle");

        applySequenceControls(composer);

        composer.addScrollView(scrollView -> {

            scrollView.addWidget(composer.createSplitView(splitView -> {

                CardWidgetTally vehicleNameTally = CardWidgetTally.createView(context, model, CardWidgetTally.Mode.VEHICLE_NAME);
                vehicleNameTally.setContentDescription(context.getString(R.string.vehicleOpenCardVehicleName));

                CardWidgetTally vehicleTypeTally = CardWidgetTally.createView(context, model, CardWidgetTally.Mode.VEHICLE_TYPE);
                vehicleTypeTally.setContentDescription(context.getString(R.string.vehicleOpenCardVehicleType));

                splitView.setItem(vehicleNameTally, 0);
                splitView.setItem(vehicleTypeTally, 1);
            }));

            // Pre-increment numbers the questions from 1: the third question's answer field gets
            // the questionnaire label followed by "_3".
            int index = 0;

            for (Questionnaire.Question question : questionnaire.getQuestions()) {
                CardWidgetQuestionnaireItem questionWidget =
                        CardWidgetQuestionnaireItem.createView(this.context, question, this);
                questionWidget.inputAnswer.setContentDescription(context.getString(R.string.vehicleCardQuestionnaire) + "_" + (++index));
                scrollView.addWidget(questionWidget);
            }

            // The billing address button is added only when the remote config enables the payment
            // profile widget.
            if (remoteConfig.getRemoteConfig().getCardWidgets().getPaymentProfile()) {

                CardWidgetSettingsButton widget = CardWidgetSettingsButton.createView(
                        context, model, CardWidgetSettingsButton.Mode.BILLING_ADDRESS, this);
                widget.setEditCaption(R.string.card_widget_payment_profile_button_change);
                widget.setContentDescription(context.getString(R.string.vehicleCardBillingAddressChange));
                scrollView.addWidget(widget);

            }

            {
                CardWidgetSettingsButton damagesListCard = CardWidgetSettingsButton.createView(
                        context, model, CardWidgetSettingsButton.Mode.DAMAGE_REPORT, this);
                damagesListCard.editIcon.setContentDescription(context.getString(R.string.vehicleCardDamageReportIcon));
                // With no damages recorded the caption switches to the report-damage text; with
                // one or more, the widget keeps its default caption.
                if (model.getDamageList().size() == 0)
                    damagesListCard.setEditCaption(R.string.card_widget_damages_button_report_damage);
                scrollView.addWidget(damagesListCard);

            }
        });

        continueButton = CardWidgetSwipeButton.createView(context);
        continueButton.setContentDescription(context.getString(R.string.vehicleOpenCheckCardSlideButton));
        continueButton.thumbIcon.setContentDescription(context.getString(R.string.vehicleOpenCheckCardSlideIcon));

        continueButton.setListener(this::onClickNext);
        continueButton.setThumbIcon(R.drawable.icon_vehicle_lock_primary);
        continueButton.setEnabledCaption(context.getResources().getString(R.string.card_open_vehicle_slider_open));

        // Run before the button is added so its first enabled state and caption match answers the
        // questionnaire may already hold.
        checkQuestionnaireAnswers();

        composer.addWidget(continueButton);
        // Emitting the button releases any answer-change subscriptions made earlier and lets later
        // ones run the check immediately.
        continueButtonPublishSubject.onNext(continueButton);

        // The URL signatures of both open requests are handed to the activity indicator
        // controller.
        getActivityIndicatorController().setUrlSignatureToMonitor(R.string.url_sub_car_open);
        getActivityIndicatorController().setUrlSignatureToMonitor(R.string.url_sub_car_quick_open);
    }

    /**
     * Slider callback and the entry point of the open chain.
     */
    private void onClickNext(CardWidgetSwipeButton slider) {
        checkVehicleOpenDistance();
    }

    /**
     * The distance check runs only when the remote config enables it. If the user is not within
     * the configured number of meters of the vehicle, a popup is shown and the slider reset,
     * ending the chain; otherwise the territory step follows.
     */
    private void checkVehicleOpenDistance() {
        if (remoteConfig.getRemoteConfig().getVehicle().getOpenDistanceCheck()
                && !locationDataProvider.isWithinReach(model.getVehicleBase(),
                remoteConfig.getRemoteConfig().getVehicle().getOpenDistanceCheckMeters())) {
            showNotInReachPopup();
            continueButton.reset();
        } else {
            checkIncentiveTerritories();
        }
    }

    private void checkIncentiveTerritories() {
        // Without a vehicle, a vehicle position or a current activity, the territory dialog is
        // skipped and the chain goes straight to the add-on step.
        if (model.getCreateReservationModel().vehicleBase == null
                || model.getCreateReservationModel().vehicleBase.getPosition() == null
                || activityAccessor.getCurrentActivity() == null) {
            checkAddOns();
            return;
        }

        analytics.trackScreen("Incentive Territory Zone");

        // The dialog is attached to the activity's content frame, so every one of the three
        // callbacks below removes it again.
        TerritoriesValueDialog territoriesValueDialog = new TerritoriesValueDialog(activityAccessor.getCurrentActivity());
        FrameLayout parentLayout = activityAccessor.getCurrentActivity().findViewById(android.R.id.content);
        parentLayout.addView(territoriesValueDialog);

        LatLng position = model.getCreateReservationModel().vehicleBase.getPosition();
        if (position == null) {
            showPositionNotAvailableBanner(activityAccessor.getCurrentActivity(), (ViewGroup) view);
            continueButton.reset();
            return;
        }

        TerritoriesDto territoriesDto = new TerritoriesDto(position, TriggerType.START_RENTAL, "", view);

        // The first two callbacks continue to the add-on step (the first also hides the dialog);
        // the third removes the dialog and resets the slider, ending the chain. The user's
        // language id is passed last.
        territoriesValueDialog.showValueDialogIfIsInArea(territoriesDto,
                () -> {
                    territoriesValueDialog.hideDialog();
                    parentLayout.removeView(territoriesValueDialog);
                    checkAddOns();
                    return Unit.INSTANCE;
                },
                () -> {
                    parentLayout.removeView(territoriesValueDialog);
                    checkAddOns();
                    return Unit.INSTANCE;
                },
                () -> {
                    parentLayout.removeView(territoriesValueDialog);
                    continueButton.reset();
                    return Unit.INSTANCE;
                },
                currentUserViewModel.getCurrentUser().getLanguageId());
    }

    /**
     * The R.bool flag decides whether an upsell is offered. If set, the vehicle is fetched by id
     * and handed to onVehicleFetch; a failure logs, resets the slider, shows the generic error
     * alert and clears the shared container, which also disposes the answer-change subscriptions.
     * If unset, the chain moves on to the status report step.
     */
    private void checkAddOns() {
        if (context.getResources().getBoolean(R.bool.feature_simple_upselling)) {
            compositeDisposable.add(vehicleController.getVehicleById(
                    model.getVehicleBase().getVehicleId(),
                    new VehicleController.VehicleRequestParams(true, true)
            ).subscribe(vehicleBase -> {
                onVehicleFetch(vehicleBase, continueButton);
            }, throwable -> {
                log.error(throwable);
                continueButton.reset();
                ViewKt.showAlert(view, context.getString(R.string.alert_error_title), context.getString(R.string.default_error_message), new Pair<>(context.getString(R.string.alert_error_button_dismiss), dialog -> Unit.INSTANCE));
                disposeFetchVehicleSubscription();
            }));
        } else {
            checkVehicleStatusReport();
        }
    }

    /**
     * Only the first add-on is offered and priced. If the current activity is null the method
     * returns and leaves the slider as it is. Yes stores that add-on on the before-open model and
     * continues, No continues without it, and the dismiss handler resets the slider.
     */
    private void onVehicleFetch(VehicleBase vehicleBase, CardWidgetSwipeButton slider) {
        List<FleetAddon> addons = vehicleBase.getFleetAddons();

        if (addons != null && addons.size() != 0) {
            AppCompatActivity activity = activityAccessor.getCurrentActivity();

            if (activity == null)
                return;

            String msg = textProvider.get(R.string.card_open_vehicle_alert_upselling_message)
                    .setPrice(addons.get(0).getPrice())
                    .toString();

            new InfoPrompt.Builder(
                    activity,
                    context.getResources()
                            .getString(R.string.card_open_vehicle_alert_upselling_title),
                    msg
            ).setPrimaryAction(R.string.card_open_vehicle_alert_upselling_button_yes,
                    dialog -> {
                        // Double-brace initialisation builds a set holding exactly one element,
                        // the first add-on.
                        model.getBeforeOpenCarModel().setFleetAddons(new HashSet<FleetAddon>() {{
                            add(addons.get(0));
                        }});
                        dialog.dismiss();
                        checkVehicleStatusReport();
                    }).setSecondaryAction(R.string.card_open_vehicle_alert_upselling_button_no,
                    dialog -> {
                        dialog.dismiss();
                        checkVehicleStatusReport();
                    }).setOnDismiss(dialog -> {
                        dialog.dismiss();
                        slider.reset();
                    }).create().show();
        } else {
            checkVehicleStatusReport();
        }
    }

    private void disposeFetchVehicleSubscription() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * The status report runs only when the local config enables it before rental and the vehicle
     * is in the RESERVED state; otherwise the chain ends in requestNext. The navigation action
     * carries the summary, true, the configured total picture count and -1L.
     */
    private void checkVehicleStatusReport() {
        if (localConfig.isVehicleStatusReportBeforeRentalEnabled() && model.getVehicleBase() != null
                && model.getVehicleBase().getReservationState() == VehicleDTO.ReservationState.RESERVATION_STATE_RESERVED) {

            SummaryInfo summaryInfo = buildSummaryInfo();

            NavDirections action = BasePanelFragmentDirections.Companion.actionBasePanelFragmentToFragmentVehicleStatusReport(summaryInfo, true, localConfig.vehicleStatusReportBeforeRentalTotalPictures(), -1L);
            // The callbacks are set on the fragment's companion before navigating. Success
            // continues with requestNext. A failure with back set resets the slider if it still
            // exists; any other failure posts EventClose.
            VehicleStatusReportFragment.Companion.setOnSuccess(() -> {
                requestNext();
                return Unit.INSTANCE;
            });

            VehicleStatusReportFragment.Companion.setOnFailure(back -> {
                if (back && continueButton != null) {
                    continueButton.reset();
                } else {
                    new CardFragment.EventClose().post();
                }
                return Unit.INSTANCE;
            });

            // The camera opens first, with media derived from the summary. When it returns, the
            // captured list is serialised to JSON under "cameraMediaList" in the action's
            // arguments, and only then is the report fragment reached.
            try {
                analytics.trackScreen("Vehicle Status Report - Camera");

                NavController navController = Navigation.findNavController(activityAccessor.getCurrentActivity(), R.id.nav_host_fragment_panel);

                CameraHandler.INSTANCE.openCamera(activityAccessor.getCurrentActivity(), CameraHandler.INSTANCE.getCameraMedia(summaryInfo), cameraMediaList -> {
                    // Captured media are serialized into the arguments bundle that the navigate
                    // call uses once the camera closes.
                    Bundle arguments = action.getArguments();
                    arguments.putString("cameraMediaList", new Gson().toJson(cameraMediaList));
                    navController.navigate(action.getActionId(), arguments);
                    return Unit.INSTANCE;
                });
            } catch (NullPointerException e) {
                log.error("Activity seems to be null. \n" + e.getMessage());
                ViewKt.showAlert(view, context.getString(R.string.alert_error_title), context.getString(R.string.default_error_message), new Pair<>(context.getString(R.string.alert_error_button_dismiss), dialog -> Unit.INSTANCE));
            }
        } else {
            requestNext();
        }
    }

    /**
     * Builds the report summary from the user position, converted to the fleet API LatLng or null
     * if unknown. For each picture index i it looks up title, subtitle and hint resources named
     * prefix plus i+1. Example: with a total of 3 and no hint for 2, the list holds orders 1 and 3
     * and keeps their original numbers.
     */
    private SummaryInfo buildSummaryInfo(){
        com.sysarel.fleetapi.repository.reservation.LatLng phoneLatLng = locationDataProvider.getUserPosition() != null ? new com.sysarel.fleetapi.repository.reservation.LatLng(locationDataProvider.getUserPosition().latitude, locationDataProvider.getUserPosition().longitude) : null;
        List<SummaryItemInfo> summaryList = new ArrayList<>();
        String titlePrefix = context.getResources().getString(R.string.vehicle_status_report_before_rental_title_prefix);
        String subtitlePrefix = context.getResources().getString(R.string.vehicle_status_report_before_rental_subtitle_prefix);
        String hintPrefix = context.getResources().getString(R.string.vehicle_status_report_before_rental_hint_prefix);

        for (int i = 0; i < localConfig.vehicleStatusReportBeforeRentalTotalPictures(); i++) {

            int cameraOrder = i + 1;
            String photoTitle = ContextKt.getStringIdentifier(context, titlePrefix + cameraOrder, BACKEND_NO_RESOURCE_FOUND);
            String photoSubtitle = ContextKt.getStringIdentifier(context, subtitlePrefix + cameraOrder, BACKEND_NO_RESOURCE_FOUND);
            String photoHint = ContextKt.getStringIdentifier(context, hintPrefix + cameraOrder, BACKEND_NO_RESOURCE_FOUND);

            if (photoTitle.equals(BACKEND_NO_RESOURCE_FOUND) || photoSubtitle.equals(BACKEND_NO_RESOURCE_FOUND) || photoHint.equals(BACKEND_NO_RESOURCE_FOUND)){
                continue;
            }

            summaryList.add(new SummaryItemInfo(cameraOrder, photoTitle, photoSubtitle, photoHint, null));

        }

        // Needs a current user, a current reservation and a vehicle on the model.
        return new SummaryInfo(currentUserViewModel.getCurrentUser().getUserId(),
                phoneLatLng, model.getCurrentReservation().getId(), model.getVehicleBase().getVehicleId(), summaryList);
    }

    /**
     * Enables the slider exactly when every answer is valid; the disabled caption is replaced by
     * the questionnaire's rationale only when some answer is not.
     */
    private void checkQuestionnaireAnswers() {
        boolean didAnswer = questionnaire.isAllAnsweredValid();

        continueButton.setEnabled(didAnswer);
        if (!didAnswer) {
            continueButton.setDisabledCaption(questionnaire.getErrorRationale());
        }
    }

    /**
     * Billing pushes the billing address controller onto the card sequence. Damage with no damages
     * recorded shows the support prompt when the remote config turns damage reporting off, or
     * opens the report form when it is on. With any recorded damage it opens the damage list. Both
     * navigations need an activity, a vehicle and a user, and do nothing otherwise.
     */
    @Override
    public void onClick(CardWidgetSettingsButton widget, CardWidgetSettingsButton.Mode mode) {
        switch (mode) {
            case BILLING_ADDRESS: {
                requestNavigationPush(CardViewControllerReservationBillingAddress.class);
                break;
            }
            case DAMAGE_REPORT: {
                int size = model.getDamageList().size();
                AppCompatActivity currentActivity = activityAccessor.getCurrentActivity();

                if (size == 0 && !remoteConfig.getRemoteConfig().getApp().getDamageReport()) {
                    (new SupportPromptHandler()).show();
                } else if (size == 0 && remoteConfig.getRemoteConfig().getApp().getDamageReport()) {
                    if (currentActivity != null && model.getVehicleBase() != null && currentUserViewModel.getCurrentUser() != null) {
                        Navigation.findNavController(
                                currentActivity, R.id.nav_host_fragment_panel
                        ).navigate(BasePanelFragmentDirections.Companion.actionBasePanelFragmentToDamageReportFragment(
                                new DamageReportHandler(
                                        model.getVehicleBase(),
                                        currentUserViewModel.getCurrentUser()
                                )
                        ));
                    }
                } else {
                    if (currentActivity != null && model.getVehicleBase() != null && currentUserViewModel.getCurrentUser() != null) {
                        Navigation.findNavController(
                                currentActivity, R.id.nav_host_fragment_panel
                        ).navigate(
                                BasePanelFragmentDirections.Companion.actionBasePanelFragmentToDamageListFragment(
                                        new DamageReportHandler(
                                                model.getVehicleBase(),
                                                currentUserViewModel.getCurrentUser()
                                        )));
                    }
                }
                break;
            }
        }
    }

    /**
     * Each change adds a further subscription to the button subject; results are observed on the
     * main thread so the slider is only touched there.
     */
    @Override
    public void onChangedAnswer(CardWidgetQuestionnaireItem widget) {
        compositeDisposable.add(continueButtonPublishSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(button -> {
                    checkQuestionnaireAnswers();
                }));
    }

    /**
     * Order: the slider reference is dropped, every subscription is disposed and the bus is
     * unregistered before base teardown runs.
     */
    @Override
    public void onDestroy() {
        this.continueButton = null;

        this.disposeFetchVehicleSubscription();
        bus.unregister(this);

        super.onDestroy();
    }

    /**
     * Delivered on the main thread. Only OpenCar responses are handled; a failed one resets the
     * slider for a retry, while success leaves it untouched.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReservationHandlingResponse(CarReservationHandlingResponse response) {
        if (response.requestType == CarReservationHandlingRequest.CarReservationHandlingType.OpenCar) {
            if (!response.didSucceed()) {
                continueButton.reset();
            }
        }
    }
}
