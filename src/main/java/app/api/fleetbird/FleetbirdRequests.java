/*
 * Sends territory and damage-report requests through the fleet API as RxJava observables. A damage
 * report must carry images or a description before anything is sent. If the handler has no report
 * ID yet, the report is created on the server and the ID that comes back is stored on the handler.
 * Any images are then uploaded against that ID. The outcome is a single Boolean, and a status of
 * CREATED, compared without regard to case, is the only response accepted as success.
 */
package app.api.fleetbird;

import android.content.Context;

import app.handler.DamageReportHandler;
import app.util.StringUtils;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.RetentionManager;
import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.fleetapi.model.DamageReport;
import com.sysarel.fleetapi.model.Territory;
import com.sysarel.lib_logger.WunderLogger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Marked deprecated, yet still injected into ApiAdapterFleetbird and used there for territory and
 * damage-report calls.
 */
@Deprecated
public final class FleetbirdRequests {

  // Request header values
  private static final String USER_AGENT_HEADER = "User-Agent";
  private static final String USER_AGENT_HEADER_VALUE_PREFIX = "WF Android | v";

  private final ChuckerCollector collector;
  private final WunderLogger log;

  @Inject
  FleetbirdRequests(Context context, WunderLogger log) {
    // Chucker collector whose records are kept for one hour.
    this.collector = new ChuckerCollector(context, true, RetentionManager.Period.ONE_HOUR);
    this.log = log;
  }

  public Observable<List<Territory>> requestTerritories(FleetAPI fleetApi) {
    // subscribeOn makes the subscription, and so the start of the request, happen on the Android
    // main thread; the thread that delivers results is not changed here.
    return fleetApi
        .territory
        .getTerritories()
        .toObservable()
        .subscribeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Submits the {@link DamageReportHandler} model to the server.
   *
   * @param model {@link DamageReportHandler} which includes all the relevant damage report
   *     information
   * @return {@link Observable} denoting if the submission was successful
   */
  Observable<Boolean> sendDamageReport(DamageReportHandler model, FleetAPI fleetAPI) {
    // Rejects reports with neither images nor text: if both are empty it yields false without
    // contacting the server, while either one alone is enough to continue.
    if (model.getImageCacheFiles().isEmpty() && StringUtils.isNullOrEmpty(model.getDamageDescription())) {
      log.error(
          "Can not send Damage Report, because there are no images, nor a description "
              + "attached");
      return Observable.just(false);
    }
    // create damage report
    DamageReport damageReport =
        new DamageReport(
            null,
            null,
            model.getDamageDescription(),
            null,
            Long.valueOf(model.getVehicleBase().getVehicleId()),
            Long.valueOf(model.getReservationId()));

    // report already exists, only send the images
    return model.getDamageReportId() != 0
        ? sendDamageImages(model, fleetAPI)
        : fleetAPI
            .damageReport
            .sendDamageReports(damageReport)
            .toObservable()
            .switchMap(
                response -> {
                  // report must have been created
                  if (response.getStatus() == null
                      || !response.getStatus().equalsIgnoreCase(ResponseStatus.CREATED.status)
                      || response.getData().getDamageReportId() == null) {
                    // A missing status, a status other than CREATED, or a missing report ID all
                    // end the chain with false, so images are never uploaded without an ID
                    // assigned by the server.
                    return Observable.just(false);
                  }

                  // no images to send, finish with success
                  if (model.getImageCacheFiles().isEmpty()) {
                    // A created report with no images counts as success without a second request.
                    return Observable.just(true);
                  }

                  // set damage report ID and continue with sending all damage images
                  model.setDamageReportId(
                      response.getData().getDamageReportId().intValue());
                  // The ID is stored on the handler before uploading, so sending again with the
                  // same handler takes the image-only branch instead of creating a second report.
                  return sendDamageImages(model, fleetAPI);
                })
            .observeOn(AndroidSchedulers.mainThread());
  }

  private Observable<Boolean> sendDamageImages(DamageReportHandler model, FleetAPI fleetAPI) {
    // An ID of 0 means no report exists yet, so nothing is uploaded and false is emitted.
    return model.getDamageReportId() == 0
        ? Observable.just(false)
        : fleetAPI
            .damageReport
            .sendImages(
                model.getDamageReportId(), new ArrayList<>(model.getImageCacheFiles()))
            .toObservable()
            .flatMap(
                response -> {
                  // A null status is checked first so equalsIgnoreCase is never called on null;
                  // only CREATED, in any letter case, counts as a successful upload.
                  if (response.getStatus() == null
                      || !response.getStatus().equalsIgnoreCase(ResponseStatus.CREATED.status)) {
                    return Observable.just(false);
                  } else {
                    return Observable.just(true);
                  }
                })
            .observeOn(AndroidSchedulers.mainThread());
  }

  // region Private enums
  private enum ResponseStatus {
    /**
     * The only status value that responses are compared against.
     */
    CREATED("CREATED");

    private final String status;

    ResponseStatus(String status) {
      this.status = status;
    }
  }
  // endregion
}
