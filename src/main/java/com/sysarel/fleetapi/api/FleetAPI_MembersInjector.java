/*
 * Holds one Provider per FleetAPI repository field. On injectMembers it pulls a value from each
 * provider and writes it straight into the matching field. The static inject methods each set one
 * field and carry no state, so they work without an injector instance; injectMembers is just those
 * twenty-six calls in a fixed order. Nothing is validated, so a null from a provider is stored as
 * it is.
 */
package com.sysarel.fleetapi.api;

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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets FleetAPI's twenty-six repository fields in declaration order. FleetAPI's own constructor
 * runs this through its entry point, and FleetAPI_Factory through the static inject methods.
 */
public final class FleetAPI_MembersInjector implements MembersInjector<FleetAPI> {
  /**
   * The providers are stored, not their values, so nothing is resolved until injectMembers calls
   * get. Whether get returns a shared or a new instance depends on the binding's scope, which this
   * class does not decide.
   */
  private final Provider<UserRepository> userProvider;

  private final Provider<RentRepository> rentProvider;

  private final Provider<TerritoryRepository> territoryProvider;

  private final Provider<LanguageRepository> languageProvider;

  private final Provider<CustomerRepository> customerProvider;

  private final Provider<PaymentRepository> paymentProvider;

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

  /**
   * The only provider with a plural name; it feeds the subscriptions field through
   * injectSubscriptions.
   */
  private final Provider<SubscriptionRepository> subscriptionsProvider;

  private final Provider<NewsletterRepository> newsletterProvider;

  /**
   * Named benefitProvider but typed as MobileRepository; it feeds the benefit field.
   */
  private final Provider<MobileRepository> benefitProvider;

  /**
   * Each argument goes to the field of the same name. Every provider has a distinct type, so two
   * swapped arguments would not compile.
   */
  public FleetAPI_MembersInjector(Provider<UserRepository> userProvider,
      Provider<RentRepository> rentProvider,
      Provider<TerritoryRepository> territoryProvider,
      Provider<LanguageRepository> languageProvider,
      Provider<CustomerRepository> customerProvider,
      Provider<PaymentRepository> paymentProvider,
      Provider<AuthRepository> authProvider,
      Provider<UserAuthRepository> userAuthProvider,
      Provider<DamageReportRepository> damageReportProvider,
      Provider<VehicleRepository> vehicleProvider,
      Provider<VehicleTypeRepository> vehicleTypeProvider,
      Provider<PromotionCodeRepository> promotionCodeProvider,
      Provider<InvoiceRepository> invoiceProvider,
      Provider<ReservationRepository> reservationProvider,
      Provider<NotificationRepository> notificationProvider,
      Provider<LocationRepository> locationProvider,
      Provider<TermsRepository> termsProvider,
      Provider<VideoVerificationRepository> videoVerificationProvider,
      Provider<LogRepository> logProvider,
      Provider<AddressRepository> addressProvider,
      Provider<SurveyRepository> surveyProvider,
      Provider<ConfigRepository> configProvider,
      Provider<PointsOfInterestRepository> pointsOfInterestProvider,
      Provider<SubscriptionRepository> subscriptionsProvider,
      Provider<NewsletterRepository> newsletterProvider,
      Provider<MobileRepository> benefitProvider) {
    // Plain assignments. The constructor never calls get, so a provider that fails only does so
    // later, in injectMembers.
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
   * Static factory with the same parameter list as the constructor. It returns the MembersInjector
   * interface, so callers do not depend on this class.
   */
  public static MembersInjector<FleetAPI> create(Provider<UserRepository> userProvider,
      Provider<RentRepository> rentProvider,
      Provider<TerritoryRepository> territoryProvider,
      Provider<LanguageRepository> languageProvider,
      Provider<CustomerRepository> customerProvider,
      Provider<PaymentRepository> paymentProvider,
      Provider<AuthRepository> authProvider,
      Provider<UserAuthRepository> userAuthProvider,
      Provider<DamageReportRepository> damageReportProvider,
      Provider<VehicleRepository> vehicleProvider,
      Provider<VehicleTypeRepository> vehicleTypeProvider,
      Provider<PromotionCodeRepository> promotionCodeProvider,
      Provider<InvoiceRepository> invoiceProvider,
      Provider<ReservationRepository> reservationProvider,
      Provider<NotificationRepository> notificationProvider,
      Provider<LocationRepository> locationProvider,
      Provider<TermsRepository> termsProvider,
      Provider<VideoVerificationRepository> videoVerificationProvider,
      Provider<LogRepository> logProvider,
      Provider<AddressRepository> addressProvider,
      Provider<SurveyRepository> surveyProvider,
      Provider<ConfigRepository> configProvider,
      Provider<PointsOfInterestRepository> pointsOfInterestProvider,
      Provider<SubscriptionRepository> subscriptionsProvider,
      Provider<NewsletterRepository> newsletterProvider,
      Provider<MobileRepository> benefitProvider) {
    // Forwards the arguments one to one, in the constructor's order.
    return new FleetAPI_MembersInjector(userProvider, rentProvider, territoryProvider, languageProvider, customerProvider, paymentProvider, authProvider, userAuthProvider, damageReportProvider, vehicleProvider, vehicleTypeProvider, promotionCodeProvider, invoiceProvider, reservationProvider, notificationProvider, locationProvider, termsProvider, videoVerificationProvider, logProvider, addressProvider, surveyProvider, configProvider, pointsOfInterestProvider, subscriptionsProvider, newsletterProvider, benefitProvider);
  }

  /**
   * Each get is called once per call, just before its field is set. If one throws, the fields
   * before it are already set and the rest keep their old values.
   */
  @Override
  public void injectMembers(FleetAPI instance) {
    // The user field is set first and the benefit field last, following the field declarations
    // above.
    injectUser(instance, userProvider.get());
    injectRent(instance, rentProvider.get());
    injectTerritory(instance, territoryProvider.get());
    injectLanguage(instance, languageProvider.get());
    injectCustomer(instance, customerProvider.get());
    injectPayment(instance, paymentProvider.get());
    injectAuth(instance, authProvider.get());
    injectUserAuth(instance, userAuthProvider.get());
    injectDamageReport(instance, damageReportProvider.get());
    injectVehicle(instance, vehicleProvider.get());
    injectVehicleType(instance, vehicleTypeProvider.get());
    injectPromotionCode(instance, promotionCodeProvider.get());
    injectInvoice(instance, invoiceProvider.get());
    injectReservation(instance, reservationProvider.get());
    injectNotification(instance, notificationProvider.get());
    injectLocation(instance, locationProvider.get());
    injectTerms(instance, termsProvider.get());
    injectVideoVerification(instance, videoVerificationProvider.get());
    injectLog(instance, logProvider.get());
    injectAddress(instance, addressProvider.get());
    injectSurvey(instance, surveyProvider.get());
    injectConfig(instance, configProvider.get());
    injectPointsOfInterest(instance, pointsOfInterestProvider.get());
    injectSubscriptions(instance, subscriptionsProvider.get());
    injectNewsletter(instance, newsletterProvider.get());
    // The last call; once it returns, every field this class knows about has been written once.
    injectBenefit(instance, benefitProvider.get());
  }

  /**
   * A direct field write, so FleetAPI.user must be visible from this package. Calling it again
   * simply overwrites the field.
   */
  public static void injectUser(FleetAPI instance, UserRepository user) {
    instance.user = user;
  }

  /**
   * Static and stateless: code that already holds a RentRepository can set rent without building
   * an injector.
   */
  public static void injectRent(FleetAPI instance, RentRepository rent) {
    instance.rent = rent;
  }

  /**
   * Writes territory without a null check; a null argument leaves FleetAPI with a null territory
   * repository.
   */
  public static void injectTerritory(FleetAPI instance, TerritoryRepository territory) {
    instance.territory = territory;
  }

  /**
   * Sets language; injectMembers calls it fourth, with the value from languageProvider.
   */
  public static void injectLanguage(FleetAPI instance, LanguageRepository language) {
    instance.language = language;
  }

  /**
   * Overwrites any customer repository already set, so the last call wins.
   */
  public static void injectCustomer(FleetAPI instance, CustomerRepository customer) {
    instance.customer = customer;
  }

  /**
   * Sets payment from its argument only; paymentProvider is not consulted here.
   */
  public static void injectPayment(FleetAPI instance, PaymentRepository payment) {
    instance.payment = payment;
  }

  /**
   * auth and userAuth are separate fields of different types, set by this method and the next.
   */
  public static void injectAuth(FleetAPI instance, AuthRepository auth) {
    instance.auth = auth;
  }

  /**
   * Sets userAuth, the UserAuthRepository, independently of auth above.
   */
  public static void injectUserAuth(FleetAPI instance, UserAuthRepository userAuth) {
    instance.userAuth = userAuth;
  }

  /**
   * The ninth assignment in injectMembers, fed by damageReportProvider.
   */
  public static void injectDamageReport(FleetAPI instance, DamageReportRepository damageReport) {
    instance.damageReport = damageReport;
  }

  /**
   * The vehicle repository comes from the vehicle subpackage, unlike most of the others here.
   */
  public static void injectVehicle(FleetAPI instance, VehicleRepository vehicle) {
    instance.vehicle = vehicle;
  }

  /**
   * Also from its own subpackage, vehicletype; this sets vehicleType only.
   */
  public static void injectVehicleType(FleetAPI instance, VehicleTypeRepository vehicleType) {
    instance.vehicleType = vehicleType;
  }

  /**
   * Sets promotionCode with no check, like every other method here.
   */
  public static void injectPromotionCode(FleetAPI instance, PromotionCodeRepository promotionCode) {
    instance.promotionCode = promotionCode;
  }

  /**
   * Sets invoice; this is the thirteenth call in injectMembers.
   */
  public static void injectInvoice(FleetAPI instance, InvoiceRepository invoice) {
    instance.invoice = invoice;
  }

  /**
   * ReservationRepository lives in the reservation subpackage; the method only assigns it.
   */
  public static void injectReservation(FleetAPI instance, ReservationRepository reservation) {
    instance.reservation = reservation;
  }

  /**
   * Sets notification from the caller's value; no provider is involved when this is called
   * directly.
   */
  public static void injectNotification(FleetAPI instance, NotificationRepository notification) {
    instance.notification = notification;
  }

  /**
   * Sets location; this is sixteenth in the order injectMembers uses.
   */
  public static void injectLocation(FleetAPI instance, LocationRepository location) {
    instance.location = location;
  }

  /**
   * Sets terms; like the rest, it returns nothing and does not read the previous value.
   */
  public static void injectTerms(FleetAPI instance, TermsRepository terms) {
    instance.terms = terms;
  }

  /**
   * Writes videoVerification, which injectMembers feeds from videoVerificationProvider.
   */
  public static void injectVideoVerification(FleetAPI instance, VideoVerificationRepository videoVerification) {
    instance.videoVerification = videoVerification;
  }

  /**
   * The log field holds a LogRepository; this method only assigns it.
   */
  public static void injectLog(FleetAPI instance, LogRepository log) {
    instance.log = log;
  }

  /**
   * Sets address, the twentieth of the twenty-six assignments.
   */
  public static void injectAddress(FleetAPI instance, AddressRepository address) {
    instance.address = address;
  }

  /**
   * Sets survey from its argument without reading any other field.
   */
  public static void injectSurvey(FleetAPI instance, SurveyRepository survey) {
    instance.survey = survey;
  }

  /**
   * ConfigRepository comes from the config subpackage; the method stores it in config.
   */
  public static void injectConfig(FleetAPI instance, ConfigRepository config) {
    instance.config = config;
  }

  /**
   * Sets pointsOfInterest; injectMembers calls it right after config.
   */
  public static void injectPointsOfInterest(FleetAPI instance, PointsOfInterestRepository pointsOfInterest) {
    instance.pointsOfInterest = pointsOfInterest;
  }

  /**
   * The field subscriptions, this method and its provider all use the plural name; the value is a
   * SubscriptionRepository.
   */
  public static void injectSubscriptions(FleetAPI instance, SubscriptionRepository subscriptions) {
    instance.subscriptions = subscriptions;
  }

  /**
   * Sets newsletter, the second-to-last assignment in injectMembers.
   */
  public static void injectNewsletter(FleetAPI instance, NewsletterRepository newsletter) {
    instance.newsletter = newsletter;
  }

  /**
   * Writes the benefit field, which holds a MobileRepository; this is the last field injectMembers
   * sets.
   */
  public static void injectBenefit(FleetAPI instance, MobileRepository benefit) {
    instance.benefit = benefit;
  }
}
