/*
 * Supplies the payment handler from the module's no-argument provide method on every get(),
 * storing nothing between calls.
 */
package app.injection;

import com.sysarel.businesscomponents.payment.paymentmethods.paypal.PayPalHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePayPalHandlerFactory implements Factory<PayPalHandler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePayPalHandlerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PayPalHandler get() {
    // Routes through the static method, so the null check applies here too.
    return providePayPalHandler(module);
  }

  public static ApplicationModule_ProvidePayPalHandlerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePayPalHandlerFactory(module);
  }

  public static PayPalHandler providePayPalHandler(ApplicationModule instance) {
    // Throws NullPointerException if the module returns no handler.
    return Preconditions.checkNotNullFromProvides(instance.providePayPalHandler());
  }
}
