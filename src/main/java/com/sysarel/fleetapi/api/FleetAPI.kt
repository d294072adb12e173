/*
 * Gathers the app's data repositories behind one object, so callers reach each area (reservations,
 * vehicles, payments and the rest) through a single FleetAPI instance. The init block does the
 * wiring: it asks the Hilt singleton component, through the nested entry point, to inject every
 * lateinit field. After construction every field is therefore set. FleetAPI only holds these
 * references and adds no logic of its own.
 */
package com.sysarel.fleetapi.api

import android.content.Context

import com.sysarel.fleetapi.repository.AddressRepository
import com.sysarel.fleetapi.repository.AuthRepository
import com.sysarel.fleetapi.repository.CustomerRepository
import com.sysarel.fleetapi.repository.DamageReportRepository
import com.sysarel.fleetapi.repository.InvoiceRepository
import com.sysarel.fleetapi.repository.LanguageRepository
import com.sysarel.fleetapi.repository.LocationRepository
import com.sysarel.fleetapi.repository.LogRepository
import com.sysarel.fleetapi.repository.MobileRepository
import com.sysarel.fleetapi.repository.NewsletterRepository
import com.sysarel.fleetapi.repository.NotificationRepository
import com.sysarel.fleetapi.repository.PaymentRepository
import com.sysarel.fleetapi.repository.PointsOfInterestRepository
import com.sysarel.fleetapi.repository.PromotionCodeRepository
import com.sysarel.fleetapi.repository.RentRepository
import com.sysarel.fleetapi.repository.SubscriptionRepository
import com.sysarel.fleetapi.repository.SurveyRepository
import com.sysarel.fleetapi.repository.TermsRepository
import com.sysarel.fleetapi.repository.TerritoryRepository
import com.sysarel.fleetapi.repository.UserAuthRepository
import com.sysarel.fleetapi.repository.UserRepository
import com.sysarel.fleetapi.repository.VideoVerificationRepository
import com.sysarel.fleetapi.repository.config.ConfigRepository
import com.sysarel.fleetapi.repository.reservation.ReservationRepository
import com.sysarel.fleetapi.repository.vehicle.VehicleRepository
import com.sysarel.fleetapi.repository.vehicletype.VehicleTypeRepository

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Inject

/**
 * The context is used only to reach the Hilt component and is not stored, so keeping a FleetAPI
 * does not keep an Activity alive.
 */
class FleetAPI @Inject constructor(context: Context) {

    /**
     * Every field below is lateinit and is filled by the entry-point injection in init. A field
     * read before that injection finishes would throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var reservation: ReservationRepository

    @Inject
    lateinit var rent: RentRepository

    @Inject
    lateinit var vehicle: VehicleRepository

    @Inject
    lateinit var customer: CustomerRepository

    @Inject
    lateinit var user: UserRepository

    @Inject
    lateinit var userAuth: UserAuthRepository

    @Inject
    lateinit var address: AddressRepository

    @Inject
    lateinit var auth: AuthRepository

    /**
     * This field is named benefit but holds the MobileRepository binding, and callers reach that
     * repository through this name.
     */
    @Inject
    lateinit var benefit: MobileRepository

    @Inject
    lateinit var config: ConfigRepository

    @Inject
    lateinit var damageReport: DamageReportRepository

    @Inject
    lateinit var vehicleType: VehicleTypeRepository

    @Inject
    lateinit var invoice: InvoiceRepository

    @Inject
    lateinit var language: LanguageRepository

    @Inject
    lateinit var location: LocationRepository

    @Inject
    lateinit var log: LogRepository

    @Inject
    lateinit var newsletter: NewsletterRepository

    @Inject
    lateinit var notification: NotificationRepository

    @Inject
    lateinit var payment: PaymentRepository

    @Inject
    lateinit var pointsOfInterest: PointsOfInterestRepository

    @Inject
    lateinit var promotionCode: PromotionCodeRepository

    @Inject
    lateinit var survey: SurveyRepository

    @Inject
    lateinit var terms: TermsRepository

    @Inject
    lateinit var territory: TerritoryRepository

    @Inject
    lateinit var subscriptions: SubscriptionRepository

    @Inject
    lateinit var videoVerification: VideoVerificationRepository

    init {
        // EntryPoints resolves the component from the application context behind this context, so
        // any Context works, but the app must use Hilt or this call fails.
        EntryPoints.get(context.applicationContext, FleetApiEntryPoint::class.java)
            .inject(this)
    }

    /**
     * Gives a members-injection method on the singleton component, since FleetAPI is a plain class
     * that Hilt cannot inject on its own.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface FleetApiEntryPoint {
        fun inject(fleetAPI: FleetAPI)
    }
}
