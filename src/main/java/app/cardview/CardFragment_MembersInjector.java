/*
 * Fills six injectable fields of a CardFragment, as a Dagger members injector. The constructor or
 * create only keeps the providers. injectMembers then fetches one instance from each provider, in
 * a fixed order, and hands it to a static inject method that assigns a single field. Because the
 * providers are queried on every call, the fragment receives whatever each provider returns at
 * injection time.
 */
package app.cardview;

import app.api.ApiAdapter;
import app.global.CurrentUserViewModel;
import app.global.TextProvider;
import app.calrenor.CalreNorManager;

import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CardFragment_MembersInjector implements MembersInjector<CardFragment> {
  private final Provider<EventBus> busProvider;

  private final Provider<ApiAdapter> apiProvider;

  private final Provider<CurrentUserViewModel> currentUserViewModelProvider;

  private final Provider<CalreNorManager> hudProvider;

  private final Provider<TextProvider> textProvider;

  private final Provider<WunderLogger> logProvider;

  /**
   * Stores the providers without calling them, so a null provider surfaces only later, as a
   * NullPointerException inside injectMembers.
   */
  public CardFragment_MembersInjector(Provider<EventBus> busProvider,
      Provider<ApiAdapter> apiProvider, Provider<CurrentUserViewModel> currentUserViewModelProvider,
      Provider<CalreNorManager> hudProvider, Provider<TextProvider> textProvider,
      Provider<WunderLogger> logProvider) {
    this.busProvider = busProvider;
    this.apiProvider = apiProvider;
    this.currentUserViewModelProvider = currentUserViewModelProvider;
    this.hudProvider = hudProvider;
    this.textProvider = textProvider;
    this.logProvider = logProvider;
  }

  public static MembersInjector<CardFragment> create(Provider<EventBus> busProvider,
      Provider<ApiAdapter> apiProvider, Provider<CurrentUserViewModel> currentUserViewModelProvider,
      Provider<CalreNorManager> hudProvider, Provider<TextProvider> textProvider,
      Provider<WunderLogger> logProvider) {
    return new CardFragment_MembersInjector(busProvider, apiProvider, currentUserViewModelProvider, hudProvider, textProvider, logProvider);
  }

  @Override
  public void injectMembers(CardFragment instance) {
    // If any get() throws, the fields assigned earlier in this sequence remain set and the rest
    // stay unassigned.
    injectBus(instance, busProvider.get());
    injectApi(instance, apiProvider.get());
    injectCurrentUserViewModel(instance, currentUserViewModelProvider.get());
    injectHud(instance, hudProvider.get());
    injectText(instance, textProvider.get());
    injectLog(instance, logProvider.get());
  }

  /**
   * These static methods assign CardFragment's fields directly, which requires those fields to be
   * accessible from this package.
   */
  public static void injectBus(CardFragment instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectApi(CardFragment instance, ApiAdapter api) {
    instance.api = api;
  }

  public static void injectCurrentUserViewModel(CardFragment instance,
      CurrentUserViewModel currentUserViewModel) {
    instance.currentUserViewModel = currentUserViewModel;
  }

  /**
   * The CalreNorManager instance goes into the fragment's field named hud.
   */
  public static void injectHud(CardFragment instance, CalreNorManager hud) {
    instance.hud = hud;
  }

  public static void injectText(CardFragment instance, TextProvider text) {
    instance.text = text;
  }

  public static void injectLog(CardFragment instance, WunderLogger log) {
    instance.log = log;
  }
}
