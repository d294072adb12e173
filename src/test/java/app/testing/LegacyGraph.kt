/*
 * Builds the legacy layer's shared objects by hand: one EventBus, one logger, a RequestManager and
 * the providers, plus an ApiAdapter whose vehicle lookups are served from an in-memory map. The
 * init block first installs an AggregatorEntryPoint and only then constructs the providers. The
 * entry point is a reflective proxy that reads the declared parameter type of the inject overload
 * being called and pushes this graph's singletons into the object through its MembersInjector.
 * Overloads whose type has no branch return without touching the object.
 */
package app.testing

import android.app.Application
import android.content.Context
import app.AppEvent
import app.AppEvent_MembersInjector
import app.CarSharingApplication
import app.CarSharingApplication_AppProvider_MembersInjector
import app.api.ApiAdapter
import app.communication.HttpRequestBuilder
import app.communication.HttpRequestBuilder_MembersInjector
import app.communication.RequestManager
import app.communication.requests.BaseRequest
import app.communication.requests.BaseRequest_MembersInjector
import app.communication.requests.CarReservationHandlingRequest
import app.global.ReservationDataProvider
import app.global.TextProvider
import app.global.TextProvider_MembersInjector
import app.global.TimeManager
import app.global.TimeManager_MembersInjector
import app.global.UserDataProvider
import app.global.UserDataProvider_MembersInjector
import app.handler.DamageReportHandler
import app.injection.AggregatorEntryPoint
import app.injection.ApplicationModule
import app.model.Reservation
import app.model.Reservation_MembersInjector
import app.pushnotification.PushNotificationWrapper
import app.vehicle.VehicleBase
import app.vehicle.VehicleTypeBase
import com.sysarel.businesscomponents.util.FleetFormat
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.model.Territory
import com.sysarel.lib_logger.TimberLoggerProcessor
import com.sysarel.lib_logger.WunderLogger
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.Proxy

/**
 * The app's singletons of the legacy layer, wired the way the Dagger component wires them, with
 * the aggregator entry point that the layer's classes inject themselves through. The entry point
 * dispatches on the declared type of each inject(...) overload, so overloads of types that this
 * graph does not build are left alone.
 */
class LegacyGraph(val context: Application) {
    /**
     * No-subscriber messages are switched off, so events nobody listens to pass without a log
     * line.
     */
    val bus: EventBus = EventBus.builder().logNoSubscriberMessages(false).build()
    val log = WunderLogger(TimberLoggerProcessor())
    val requestManager = RequestManager(bus)
    val textProvider: TextProvider
    val userDataProvider: UserDataProvider
    val reservationDataProvider: ReservationDataProvider
    /**
     * The only vehicle store: save fills it and getVehicle reads it, keyed by vehicleId.
     */
    val vehicles = mutableMapOf<Long, VehicleBase>()

    /** The vehicles the legacy layer looks up by id (the app's ApiAdapterFleetbird fetches them). */
    val api = object : ApiAdapter {
        override fun selectVehicle(vehicleBase: VehicleBase?) = Unit
        override fun getSelectedVehicle(): VehicleBase? = null
        override fun deselectAllVehicles() = Unit
        override fun onSelectedVehicleUpdate(): PublishSubject<VehicleBase> = PublishSubject.create()
        override fun getTerritories(): Observable<List<Territory>> = Observable.just(emptyList())
        // Unknown ids never call the callback, so a caller waiting on onFetch keeps waiting.
        override fun getVehicle(vehicleId: Long, onFetchVehicle: ApiAdapter.OnFetchVehicle) {
            vehicles[vehicleId]?.let { onFetchVehicle.onFetch(it) }
        }
        override fun sendDamageReport(model: DamageReportHandler?, fleetAPI: FleetAPI?): Observable<Boolean> = Observable.just(false)
        override fun getVehicleType(vehicleTypeId: Long): VehicleTypeBase? = null
        // A second save with the same vehicleId replaces the first.
        override fun save(item: VehicleBase) {
            vehicles[item.vehicleId] = item
        }
    }

    /**
     * The entry point goes in first, because the legacy classes inject themselves through it.
     * textProvider and userDataProvider must exist before any request is injected, since
     * injectRequest hands them out.
     */
    init {
        ApplicationModule.setAggregatorEntryPoint(entryPoint())
        textProvider = TextProvider()
        userDataProvider = UserDataProvider()
        // The reservation provider keeps its state in the private preferences file "graph".
        reservationDataProvider = ReservationDataProvider(bus, context, api, context.getSharedPreferences("graph", Context.MODE_PRIVATE))
    }

    /**
     * A dynamic proxy implements every inject(...) overload at once, with no class listing them.
     */
    private fun entryPoint(): AggregatorEntryPoint = Proxy.newProxyInstance(
        AggregatorEntryPoint::class.java.classLoader, arrayOf(AggregatorEntryPoint::class.java)
    ) { proxy, method, args ->
        if (method.declaringClass == Any::class.java) {
            // Object's methods answer by identity, so the proxy can be compared and hashed without
            // entering the dispatch below.
            return@newProxyInstance when (method.name) {
                "equals" -> proxy === args[0]
                "hashCode" -> System.identityHashCode(proxy)
                else -> "LegacyGraph.entryPoint"
            }
        }
        // Every inject overload takes exactly one argument, the object to fill.
        val o = args[0]
        // The switch uses the overload's declared type, not the argument's runtime class. A
        // request subclass passed through the BaseRequest overload therefore gets the BaseRequest
        // injection.
        when (method.parameterTypes[0]) {
            AppEvent::class.java -> AppEvent_MembersInjector.injectBus(o as AppEvent, bus)
            CarSharingApplication.AppProvider::class.java -> (o as CarSharingApplication.AppProvider).let {
                CarSharingApplication_AppProvider_MembersInjector.injectRequestManager(it, requestManager)
                CarSharingApplication_AppProvider_MembersInjector.injectReservationDataProvider(it, reservationDataProvider)
                CarSharingApplication_AppProvider_MembersInjector.injectUserDataProvider(it, userDataProvider)
            }
            HttpRequestBuilder::class.java -> HttpRequestBuilder_MembersInjector.injectLog(o as HttpRequestBuilder, log)
            BaseRequest::class.java -> injectRequest(o as BaseRequest)
            // no position: the legacy cancel then goes out without lat and lon
            CarReservationHandlingRequest::class.java -> injectRequest(o as CarReservationHandlingRequest)
            TextProvider::class.java -> TextProvider_MembersInjector.injectContext(o as TextProvider, context)
            TimeManager::class.java -> TimeManager_MembersInjector.injectBus(o as TimeManager, bus)
            UserDataProvider::class.java -> (o as UserDataProvider).let {
                UserDataProvider_MembersInjector.injectBus(it, bus)
                UserDataProvider_MembersInjector.injectContext(it, context)
                UserDataProvider_MembersInjector.injectPushNotification(it, PushNotificationWrapper)
            }
            Reservation::class.java -> Reservation_MembersInjector.injectFleetFormat(o as Reservation, FleetFormat)
        }
        // Null is the return value for the void inject methods.
        null
    } as AggregatorEntryPoint

    /**
     * The base request fields shared by BaseRequest and CarReservationHandlingRequest, all taken
     * from this graph's single instances.
     */
    private fun injectRequest(request: BaseRequest) {
        BaseRequest_MembersInjector.inject_eventBus(request, bus)
        BaseRequest_MembersInjector.injectContext(request, context)
        BaseRequest_MembersInjector.injectLog(request, log)
        BaseRequest_MembersInjector.injectTextProvider(request, textProvider)
        BaseRequest_MembersInjector.injectUserDataProvider(request, userDataProvider)
    }
}
