package ru.calvotor.darkstore.featuresupply.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featuresupply.domain.SupplyPackageRepository;

import w3.DateFormatProvider;

/**
 * Needs no error interceptor, only the repository and analytics. A new RemoveUserFromTaskUseCase
 * is built on every get().
 */
public final class RemoveUserFromTaskUseCase_Factory implements Factory<RemoveUserFromTaskUseCase> {
  private final DateFormatProvider repositoryProvider;

  private final DateFormatProvider analyticsProvider;

  public RemoveUserFromTaskUseCase_Factory(DateFormatProvider repositoryProvider,
      DateFormatProvider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RemoveUserFromTaskUseCase get() {
    // A provider bound to the wrong type fails here with ClassCastException, not at compile time.
    return newInstance((SupplyPackageRepository) repositoryProvider.get(),
        (Analytics) analyticsProvider.get());
  }

  public static RemoveUserFromTaskUseCase_Factory create(
      DateFormatProvider repositoryProvider,
      DateFormatProvider analyticsProvider) {
    return new RemoveUserFromTaskUseCase_Factory(repositoryProvider, analyticsProvider);
  }

  public static RemoveUserFromTaskUseCase newInstance(SupplyPackageRepository repository,
      Analytics analytics) {
    return new RemoveUserFromTaskUseCase(repository, analytics);
  }
}
