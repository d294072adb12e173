/*
 * Creates NewsletterRepository objects for dependency injection: get() asks the stored provider
 * for a NewsletterService and hands it to newInstance, which calls the constructor, so every get()
 * on this factory yields a new repository.
 */
package com.sysarel.fleetapi.repository;

import com.sysarel.fleetapi.service.NewsletterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsletterRepository_Factory implements Factory<NewsletterRepository> {
  private final Provider<NewsletterService> newsletterServiceProvider;

  public NewsletterRepository_Factory(Provider<NewsletterService> newsletterServiceProvider) {
    this.newsletterServiceProvider = newsletterServiceProvider;
  }

  @Override
  public NewsletterRepository get() {
    return newInstance(newsletterServiceProvider.get());
  }

  public static NewsletterRepository_Factory create(
      Provider<NewsletterService> newsletterServiceProvider) {
    return new NewsletterRepository_Factory(newsletterServiceProvider);
  }

  /**
   * Static entry point for callers that already hold a NewsletterService and need no provider or
   * factory object.
   */
  public static NewsletterRepository newInstance(NewsletterService newsletterService) {
    return new NewsletterRepository(newsletterService);
  }
}
