/*
 * Places a phone call to the support hotline, using the fragment lifecycle of BaseFeature to run a
 * CALL_PHONE permission check. callServiceHotline reads the remote config to decide availability.
 * It then either calls at once when already enabled, or adds this fragment so that onAttach
 * triggers onEnableFeature. That hands control to the permissions dispatcher, which ends in
 * internalCallServiceHotline on grant or onDenied on refusal. Both call finishFeatureSetup, which
 * records the outcome and removes the fragment.
 */
package app.features;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.ActivityAccessor;
import app.R;
import app.dto.LocationDTO;
import app.global.CurrentUserViewModel;
import app.global.LocationDataProvider;
import app.global.TextProvider;
import app.handler.SupportPromptHandler;
import app.injection.ApplicationModule;
import app.model.UserAccount;
import app.util.Util;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;

public class CallFeature extends BaseFeature {

    @Inject
    protected ActivityAccessor activityAccessor;
    @Inject
    protected Context context;
    @Inject
    protected CurrentUserViewModel currentUserViewModel;
    @Inject
    protected LocationDataProvider locationDataProvider;
    @Inject
    protected TextProvider textProvider;
    @Inject
    protected CustomerConfiguration remoteConfig;

    public CallFeature() {
        // Injection happens at construction rather than on attach, because callServiceHotline
        // reads remoteConfig and activityAccessor before the fragment is ever added.
        ApplicationModule.getAggregatorEntryPoint().inject(this);
        this.isEnabled = false;
    }

    public void callServiceHotline() {
        // Availability is re-read on every call, so a config change that drops the hotline action
        // stops a not-yet-enabled feature from starting setup.
        this.isAvailable = remoteConfig.getRemoteConfig().getSupport().getAlertActions().contains(SupportPromptHandler.SupportAction.HOTLINE.getCode());
        // isEnabled turns true only through finishFeatureSetup(true) after a successful call. From
        // then on, calls go straight to internalCallServiceHotline and no fragment is added.
        if (isEnabled) {
            internalCallServiceHotline();
        } else {
            enableFeature(activityAccessor.getCurrentActivity());
        }
    }

    @Override
    protected void onEnableFeature() {
        CallFeaturePermissionsDispatcher.internalCallServiceHotlineWithPermissionCheck(this);
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    protected void internalCallServiceHotline() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // The intent is started from the injected Context, not the current activity, and starting
        // an activity from a non-Activity Context requires NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        UserAccount user = currentUserViewModel.getCurrentUser();
        intent.setData(Util.getSupportPhoneNumberUri(
                remoteConfig.getRemoteConfig().getSupport().getServiceHotlineNumber(),
                user,
                locationDataProvider.getUserLocation(user)));

        context.startActivity(intent);
        // Marks the feature enabled and removes the fragment that enableFeature added.
        finishFeatureSetup(true);
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    protected void onDenied() {
        UserAccount user = currentUserViewModel.getCurrentUser();
        LocationDTO coordinate = locationDataProvider.getUserLocation(user);
        new AlertDialog.Builder(activityAccessor.getCurrentActivity())
                .setMessage(textProvider.get(R.string.support_call_permission_not_granted).setServiceHotline(
                        Util.getSupportPhoneNumber(
                                remoteConfig.getRemoteConfig().getSupport().getServiceHotlineNumber(),
                                user,
                                coordinate)).toString())
                .setCancelable(true)
                .setNeutralButton(R.string.support_alert_button_confirm,
                        (dialog, which) -> dialog.cancel())
                .show();
        // The fragment is removed, so the next call asks for the permission again.
        finishFeatureSetup(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the grant results to the permissions dispatcher, which picks between
        // internalCallServiceHotline and onDenied.
        CallFeaturePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
