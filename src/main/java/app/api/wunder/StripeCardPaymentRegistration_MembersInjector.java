/*
 * Members injector that fills the seven injected fields of StripeCardPaymentRegistration from
 * providers. The providers are stored at construction. Each injectMembers call then asks every
 * provider for a value and writes it through the matching static inject method.
 */
package app.api.wunder;

import android.content.Context;

import app.ActivityAccessor;
import app.api.ApiAdapter;
import app.controller.PaymentController;
import app.global.UserDataProvider;

import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("TypeMayBeWeakened")
public final class StripeCardPaymentRegistration_MembersInjector implements
        MembersInjector<StripeCardPaymentRegistration> {
    /**
     * One provider per injected field; get is called on each at every injection, not at
     * construction.
     */
    private final Provider<Context> contextProvider;

    private final Provider<ApiAdapter> apiProvider;

    private final Provider<EventBus> busProvider;

    private final Provider<ActivityAccessor> activityAccessorProvider;

    /**
     * Supplies the UserDataProvider field, though its name lacks the Provider suffix the other
     * fields use.
     */
    private final Provider<UserDataProvider> userDataProvider;

    private final Provider<PaymentController> paymentControllerProvider;

    private final Provider<WunderLogger> logProvider;

    public StripeCardPaymentRegistration_MembersInjector(Provider<Context> contextProvider,
            Provider<ApiAdapter> apiProvider, Provider<EventBus> busProvider,
            Provider<ActivityAccessor> activityAccessorProvider,
            Provider<UserDataProvider> userDataProvider,
            Provider<PaymentController> paymentControllerProvider,
            Provider<WunderLogger> logProvider) {
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.busProvider = busProvider;
        this.activityAccessorProvider = activityAccessorProvider;
        this.userDataProvider = userDataProvider;
        this.paymentControllerProvider = paymentControllerProvider;
        this.logProvider = logProvider;
    }

    /**
     * Factory for the injector; equivalent to calling the constructor with the providers in the
     * same order.
     */
    public static MembersInjector<StripeCardPaymentRegistration> create(
            Provider<Context> contextProvider, Provider<ApiAdapter> apiProvider,
            Provider<EventBus> busProvider, Provider<ActivityAccessor> activityAccessorProvider,
            Provider<UserDataProvider> userDataProvider,
            Provider<PaymentController> paymentControllerProvider,
            Provider<WunderLogger> logProvider) {
        return new StripeCardPaymentRegistration_MembersInjector(contextProvider, apiProvider,
                busProvider, activityAccessorProvider, userDataProvider, paymentControllerProvider,
                logProvider);
    }

    /**
     * Fields are filled in declaration order; a provider that throws leaves the later fields
     * unset.
     */
    @Override
    public void injectMembers(StripeCardPaymentRegistration instance) {
        injectContext(instance, contextProvider.get());
        injectApi(instance, apiProvider.get());
        injectBus(instance, busProvider.get());
        injectActivityAccessor(instance, activityAccessorProvider.get());
        injectUserDataProvider(instance, userDataProvider.get());
        injectPaymentController(instance, paymentControllerProvider.get());
        injectLog(instance, logProvider.get());
    }

    /**
     * The static setters write the protected fields directly, which works because both classes
     * share a package. Each one sets a single field without needing an injector instance.
     */
    public static void injectContext(StripeCardPaymentRegistration instance, Context context) {
        instance.context = context;
    }

    public static void injectApi(StripeCardPaymentRegistration instance, ApiAdapter api) {
        instance.api = api;
    }

    public static void injectBus(StripeCardPaymentRegistration instance, EventBus bus) {
        instance.bus = bus;
    }

    public static void injectActivityAccessor(StripeCardPaymentRegistration instance,
            ActivityAccessor activityAccessor) {
        instance.activityAccessor = activityAccessor;
    }

    public static void injectUserDataProvider(StripeCardPaymentRegistration instance,
            UserDataProvider userDataProvider) {
        instance.userDataProvider = userDataProvider;
    }

    public static void injectPaymentController(StripeCardPaymentRegistration instance,
            PaymentController paymentController) {
        instance.paymentController = paymentController;
    }

    public static void injectLog(StripeCardPaymentRegistration instance, WunderLogger log) {
        instance.log = log;
    }
}
