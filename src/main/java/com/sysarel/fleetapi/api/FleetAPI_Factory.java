/*
 * Builds a FleetAPI for Dagger in two steps: it constructs the object with a Context, then sets 26
 * repository fields one by one through FleetAPI_MembersInjector. The factory only stores the 27
 * providers it is given; each get() call draws a value from every provider and returns a new
 * FleetAPI, keeping no instance itself. create() and the constructor take the providers in the
 * same order, and newInstance is the single place the FleetAPI constructor runs. Whether
 * repositories are shared between FleetAPI objects depends on how their providers are bound, not
 * on this class.
 */
package com.sysarel.fleetapi.api;

import android.content.Context;

import com.sysarel.fleetapi.repository.AddressRepository;
import com.sysarel.fleetapi.repository.AuthRepository;
import com.sysarel.fleetapi.repository.CustomerRepository;
import com.sysarel.fleetapi.repository.DamageReportRepository;
import com.sysarel.fleetapi.repository.InvoiceRepository;
import com.sysarel.fleetapi.repository.LanguageRepository;
import com.sysarel.fleetapi.repository.LocationRepository;
import com.sysarel.fleetapi.repository.LogRepository;
import com.sysarel.fleetapi.repository.MobileRepository;
import com.sysarel.fleetapi.repository.NewsletterRepository;
import com.sysarel.fleetapi.repository.NotificationRepository;
import com.sysarel.fleetapi.repository.PaymentRepository;
import com.sysarel.fleetapi.repository.PointsOfInterestRepository;
import com.sysarel.fleetapi.repository.PromotionCodeRepository;
import com.sysarel.fleetapi.repository.RentRepository;
import com.sysarel.fleetapi.repository.SubscriptionRepository;
import com.sysarel.fleetapi.repository.SurveyRepository;
import com.sysarel.fleetapi.repository.TermsRepository;
import com.sysarel.fleetapi.repository.TerritoryRepository;
import com.sysarel.fleetapi.repository.UserAuthRepository;
import com.sysarel.fleetapi.repository.UserRepository;
import com.sysarel.fleetapi.repository.VideoVerificationRepository;
import com.sysarel.fleetapi.repository.config.ConfigRepository;
import com.sysarel.fleetapi.repository.reservation.ReservationRepository;
import com.sysarel.fleetapi.repository.vehicle.VehicleRepository;
import com.sysarel.fleetapi.repository.vehicletype.VehicleTypeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FleetAPI_Factory implements Factory<FleetAPI> {
  /**
   * Source of the Context passed to the FleetAPI constructor; it is the only dependency used
   * before the object exists, and all others are set afterwards as fields.
   */
  private final Provider<Context> contextProvider;

  /**
   * Each remaining field holds the provider for one repository, and each is read exactly once per
   * get() in the fixed order used there.
   */
  private final Provider<UserRepository> userProvider;

  private final Provider<RentRepository> rentProvider;

  private final Provider<TerritoryRepository> territoryProvider;

  private final Provider<LanguageRepository> languageProvider;

  private final Provider<CustomerRepository> customerProvider;

  private final Provider<PaymentRepository> paymentProvider;

  /**
   * authProvider and userAuthProvider carry different types, AuthRepository and
   * UserAuthRepository, and feed injectAuth and injectUserAuth respectively.
   */
  private final Provider<AuthRepository> authProvider;

  private final Provider<UserAuthRepository> userAuthProvider;

  private final Provider<DamageReportRepository> damageReportProvider;

  private final Provider<VehicleRepository> vehicleProvider;

  private final Provider<VehicleTypeRepository> vehicleTypeProvider;

  private final Provider<PromotionCodeRepository> promotionCodeProvider;

  private final Provider<InvoiceRepository> invoiceProvider;

  private final Provider<ReservationRepository> reservationProvider;

  private final Provider<NotificationRepository> notificationProvider;

  private final Provider<LocationRepository> locationProvider;

  private final Provider<TermsRepository> termsProvider;

  private final Provider<VideoVerificationRepository> videoVerificationProvider;

  private final Provider<LogRepository> logProvider;

  private final Provider<AddressRepository> addressProvider;

  private final Provider<SurveyRepository> surveyProvider;

  private final Provider<ConfigRepository> configProvider;

  private final Provider<PointsOfInterestRepository> pointsOfInterestProvider;

  private final Provider<SubscriptionRepository> subscriptionsProvider;

  private final Provider<NewsletterRepository> newsletterProvider;

  /**
   * Typed MobileRepository though named for benefits; its value is handed to injectBenefit as the
   * last field set.
   */
  private final Provider<MobileRepository> benefitProvider;

  /**
   * Only stores references; no provider is called here, so building the factory never builds a
   * repository. All 27 parameter types differ, so passing two providers in the wrong order is a
   * compile error rather than a silent mix-up.
   */
  public FleetAPI_Factory(Provider<Context> contextProvider, Provider<UserRepository> userProvider,
      Provider<RentRepository> rentProvider, Provider<TerritoryRepository> territoryProvider,
      Provider<LanguageRepository> languageProvider,
      Provider<CustomerRepository> customerProvider, Provider<PaymentRepository> paymentProvider,
      Provider<AuthRepository> authProvider, Provider<UserAuthRepository> userAuthProvider,
      Provider<DamageReportRepository> damageReportProvider,
      Provider<VehicleRepository> vehicleProvider,
      Provider<VehicleTypeRepository> vehicleTypeProvider,
      Provider<PromotionCodeRepository> promotionCodeProvider,
      Provider<InvoiceRepository> invoiceProvider,
      Provider<ReservationRepository> reservationProvider,
      Provider<NotificationRepository> notificationProvider,
      Provider<LocationRepository> locationProvider, Provider<TermsRepository> termsProvider,
      Provider<VideoVerificationRepository> videoVerificationProvider,
      Provider<LogRepository> logProvider, Provider<AddressRepository> addressProvider,
      Provider<SurveyRepository> surveyProvider, Provider<ConfigRepository> configProvider,
      Provider<PointsOfInterestRepository> pointsOfInterestProvider,
      Provider<SubscriptionRepository> subscriptionsProvider,
      Provider<NewsletterRepository> newsletterProvider,
      Provider<MobileRepository> benefitProvider) {
    // Plain assignments in parameter order; a null provider is stored without complaint and fails
    // only when get() calls it.
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
    this.rentProvider = rentProvider;
    this.territoryProvider = territoryProvider;
    this.languageProvider = languageProvider;
    this.customerProvider = customerProvider;
    this.paymentProvider = paymentProvider;
    this.authProvider = authProvider;
    this.userAuthProvider = userAuthProvider;
    this.damageReportProvider = damageReportProvider;
    this.vehicleProvider = vehicleProvider;
    this.vehicleTypeProvider = vehicleTypeProvider;
    this.promotionCodeProvider = promotionCodeProvider;
    this.invoiceProvider = invoiceProvider;
    this.reservationProvider = reservationProvider;
    this.notificationProvider = notificationProvider;
    this.locationProvider = locationProvider;
    this.termsProvider = termsProvider;
    this.videoVerificationProvider = videoVerificationProvider;
    this.logProvider = logProvider;
    this.addressProvider = addressProvider;
    this.surveyProvider = surveyProvider;
    this.configProvider = configProvider;
    this.pointsOfInterestProvider = pointsOfInterestProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.newsletterProvider = newsletterProvider;
    this.benefitProvider = benefitProvider;
  }

  /**
   * Constructs first, then injects, since FleetAPI takes only a Context in its constructor and the
   * repositories can only be set on an existing instance. If any provider throws, the partly
   * filled instance is dropped and the exception reaches the caller.
   */
  @Override
  public FleetAPI get() {
    // The Context provider is asked before any repository provider, so its failure stops the build
    // before any repository is requested.
    FleetAPI instance = newInstance(contextProvider.get());
    // Providers are called in this listed order, one repository per field; adding a repository
    // means a new provider field, a new constructor and create parameter, and a new line here.
    FleetAPI_MembersInjector.injectUser(instance, userProvider.get());
    FleetAPI_MembersInjector.injectRent(instance, rentProvider.get());
    FleetAPI_MembersInjector.injectTerritory(instance, territoryProvider.get());
    FleetAPI_MembersInjector.injectLanguage(instance, languageProvider.get());
    FleetAPI_MembersInjector.injectCustomer(instance, customerProvider.get());
    FleetAPI_MembersInjector.injectPayment(instance, paymentProvider.get());
    FleetAPI_MembersInjector.injectAuth(instance, authProvider.get());
    FleetAPI_MembersInjector.injectUserAuth(instance, userAuthProvider.get());
    FleetAPI_MembersInjector.injectDamageReport(instance, damageReportProvider.get());
    FleetAPI_MembersInjector.injectVehicle(instance, vehicleProvider.get());
    FleetAPI_MembersInjector.injectVehicleType(instance, vehicleTypeProvider.get());
    FleetAPI_MembersInjector.injectPromotionCode(instance, promotionCodeProvider.get());
    FleetAPI_MembersInjector.injectInvoice(instance, invoiceProvider.get());
    FleetAPI_MembersInjector.injectReservation(instance, reservationProvider.get());
    FleetAPI_MembersInjector.injectNotification(instance, notificationProvider.get());
    FleetAPI_MembersInjector.injectLocation(instance, locationProvider.get());
    FleetAPI_MembersInjector.injectTerms(instance, termsProvider.get());
    FleetAPI_MembersInjector.injectVideoVerification(instance, videoVerificationProvider.get());
    FleetAPI_MembersInjector.injectLog(instance, logProvider.get());
    FleetAPI_MembersInjector.injectAddress(instance, addressProvider.get());
    FleetAPI_MembersInjector.injectSurvey(instance, surveyProvider.get());
    FleetAPI_MembersInjector.injectConfig(instance, configProvider.get());
    FleetAPI_MembersInjector.injectPointsOfInterest(instance, pointsOfInterestProvider.get());
    FleetAPI_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
    FleetAPI_MembersInjector.injectNewsletter(instance, newsletterProvider.get());
    FleetAPI_MembersInjector.injectBenefit(instance, benefitProvider.get());
    // Returned only after all 26 setters have run, so callers of get() never see a FleetAPI with a
    // repository field left unset by this path.
    return instance;
  }

  /**
   * Static entry point used in place of the constructor; it forwards the 27 providers unchanged
   * and in the same order.
   */
  public static FleetAPI_Factory create(Provider<Context> contextProvider,
      Provider<UserRepository> userProvider, Provider<RentRepository> rentProvider,
      Provider<TerritoryRepository> territoryProvider,
      Provider<LanguageRepository> languageProvider,
      Provider<CustomerRepository> customerProvider, Provider<PaymentRepository> paymentProvider,
      Provider<AuthRepository> authProvider, Provider<UserAuthRepository> userAuthProvider,
      Provider<DamageReportRepository> damageReportProvider,
      Provider<VehicleRepository> vehicleProvider,
      Provider<VehicleTypeRepository> vehicleTypeProvider,
      Provider<PromotionCodeRepository> promotionCodeProvider,
      Provider<InvoiceRepository> invoiceProvider,
      Provider<ReservationRepository> reservationProvider,
      Provider<NotificationRepository> notificationProvider,
      Provider<LocationRepository> locationProvider, Provider<TermsRepository> termsProvider,
      Provider<VideoVerificationRepository> videoVerificationProvider,
      Provider<LogRepository> logProvider, Provider<AddressRepository> addressProvider,
      Provider<SurveyRepository> surveyProvider, Provider<ConfigRepository> configProvider,
      Provider<PointsOfInterestRepository> pointsOfInterestProvider,
      Provider<SubscriptionRepository> subscriptionsProvider,
      Provider<NewsletterRepository> newsletterProvider,
      Provider<MobileRepository> benefitProvider) {
    // Argument order must track the constructor's parameter list exactly; the distinct types make
    // any mismatch fail to compile.
    return new FleetAPI_Factory(contextProvider, userProvider, rentProvider, territoryProvider, languageProvider, customerProvider, paymentProvider, authProvider, userAuthProvider, damageReportProvider, vehicleProvider, vehicleTypeProvider, promotionCodeProvider, invoiceProvider, reservationProvider, notificationProvider, locationProvider, termsProvider, videoVerificationProvider, logProvider, addressProvider, surveyProvider, configProvider, pointsOfInterestProvider, subscriptionsProvider, newsletterProvider, benefitProvider);
  }

  /**
   * Skips all field injection: no repository field is set here, so a caller using this directly
   * must set them itself, as get() does.
   */
  public static FleetAPI newInstance(Context context) {
    return new FleetAPI(context);
  }
}
