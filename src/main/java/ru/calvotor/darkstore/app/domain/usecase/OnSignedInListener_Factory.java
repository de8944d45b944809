/*
 * Builds OnSignedInListener objects from an Analytics and an AccountStorage. This listener type is
 * the first argument that the login and token-refresh use cases receive. Each get() call creates a
 * new listener from the current provider values.
 */
package ru.calvotor.darkstore.app.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;

import javax.inject.Provider;

public final class OnSignedInListener_Factory implements Factory<OnSignedInListener> {
  private final Provider analyticsProvider;

  private final Provider accountStorageProvider;

  public OnSignedInListener_Factory(Provider analyticsProvider,
      Provider accountStorageProvider) {
    this.analyticsProvider = analyticsProvider;
    this.accountStorageProvider = accountStorageProvider;
  }

  /**
   * Analytics comes first and account storage second here, unlike the other factories in this
   * package, which put analytics last.
   */
  @Override
  public OnSignedInListener get() {
    return newInstance((Analytics) analyticsProvider.get(),
        (AccountStorage) accountStorageProvider.get());
  }

  public static OnSignedInListener_Factory create(Provider analyticsProvider,
      Provider accountStorageProvider) {
    return new OnSignedInListener_Factory(analyticsProvider, accountStorageProvider);
  }

  public static OnSignedInListener newInstance(Analytics analytics,
      AccountStorage accountStorage) {
    return new OnSignedInListener(analytics, accountStorage);
  }
}
