/*
 * Fills the injectable fields of CarSharingApplication from five providers. The constructor or
 * create stores the providers, and injectMembers fetches one value from each and assigns it
 * through one static setter per field.
 */
package app;

import app.global.TimeManager;
import app.global.UserDataProvider;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;
import com.sysarel.uikit.UiKit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarSharingApplication_MembersInjector implements MembersInjector<CarSharingApplication> {
  /**
   * Each provider is stored instead of its value, so the value is fetched only at injection time;
   * whether a fetch returns a shared or new object depends on the binding's scope.
   */
  private final Provider<TimeManager> timeManagerProvider;

  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<UiKit> uiKitProvider;

  private final Provider<WunderLogger> logProvider;

  public CarSharingApplication_MembersInjector(Provider<TimeManager> timeManagerProvider,
      Provider<UserDataProvider> userDataProvider,
      Provider<CustomerConfiguration> remoteConfigProvider, Provider<UiKit> uiKitProvider,
      Provider<WunderLogger> logProvider) {
    this.timeManagerProvider = timeManagerProvider;
    this.userDataProvider = userDataProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.uiKitProvider = uiKitProvider;
    this.logProvider = logProvider;
  }

  public static MembersInjector<CarSharingApplication> create(
      Provider<TimeManager> timeManagerProvider, Provider<UserDataProvider> userDataProvider,
      Provider<CustomerConfiguration> remoteConfigProvider, Provider<UiKit> uiKitProvider,
      Provider<WunderLogger> logProvider) {
    return new CarSharingApplication_MembersInjector(timeManagerProvider, userDataProvider, remoteConfigProvider, uiKitProvider, logProvider);
  }

  @Override
  public void injectMembers(CarSharingApplication instance) {
    // Fields are set in this fixed order, so a provider that throws stops injection and leaves the
    // later fields unset.
    injectTimeManager(instance, timeManagerProvider.get());
    injectUserDataProvider(instance, userDataProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectUiKit(instance, uiKitProvider.get());
    injectLog(instance, logProvider.get());
  }

  /**
   * Writes the field directly, so the application's fields must be visible to this package. Being
   * public and static, these setters also let other code inject a single field.
   */
  public static void injectTimeManager(CarSharingApplication instance,
      TimeManager timeManager) {
    instance.timeManager = timeManager;
  }

  public static void injectUserDataProvider(CarSharingApplication instance,
      UserDataProvider userDataProvider) {
    instance.userDataProvider = userDataProvider;
  }

  public static void injectRemoteConfig(CarSharingApplication instance,
      CustomerConfiguration remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectUiKit(CarSharingApplication instance, UiKit uiKit) {
    instance.uiKit = uiKit;
  }

  public static void injectLog(CarSharingApplication instance, WunderLogger log) {
    instance.log = log;
  }
}
