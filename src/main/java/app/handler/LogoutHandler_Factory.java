/*
 * Dagger factory that builds a LogoutHandler by constructor injection, taking the UserController
 * from its provider on each get.
 */
package app.handler;

import app.controller.UserController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutHandler_Factory implements Factory<LogoutHandler> {
  private final Provider<UserController> userControllerProvider;

  public LogoutHandler_Factory(Provider<UserController> userControllerProvider) {
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public LogoutHandler get() {
    return newInstance(userControllerProvider.get());
  }

  public static LogoutHandler_Factory create(Provider<UserController> userControllerProvider) {
    return new LogoutHandler_Factory(userControllerProvider);
  }

  /**
   * Direct construction path for callers that already hold a UserController; get delegates here
   * after resolving the provider.
   */
  public static LogoutHandler newInstance(UserController userController) {
    return new LogoutHandler(userController);
  }
}
