/*
 * Supplies RemoveUserFromTaskUseCase objects from two stored providers, a repository and
 * analytics. get() reads both, casts them and hands them to newInstance, which calls the
 * constructor.
 */
package ru.calvotor.darkstore.featuresupply.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featuresupply.domain.SupplyPackageRepository;

import javax.inject.Provider;

/**
 * Unlike the other use case factories, this one holds no ErrorInterceptor provider, because the
 * use case constructor takes only the repository and analytics.
 */
public final class RemoveUserFromTaskUseCase_Factory implements Factory<RemoveUserFromTaskUseCase> {
  private final Provider repositoryProvider;

  private final Provider analyticsProvider;

  public RemoveUserFromTaskUseCase_Factory(Provider repositoryProvider,
      Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RemoveUserFromTaskUseCase get() {
    // The repository is requested before analytics, and each call builds a separate use case.
    return newInstance((SupplyPackageRepository) repositoryProvider.get(),
        (Analytics) analyticsProvider.get());
  }

  public static RemoveUserFromTaskUseCase_Factory create(
      Provider repositoryProvider,
      Provider analyticsProvider) {
    return new RemoveUserFromTaskUseCase_Factory(repositoryProvider, analyticsProvider);
  }

  public static RemoveUserFromTaskUseCase newInstance(SupplyPackageRepository repository,
      Analytics analytics) {
    return new RemoveUserFromTaskUseCase(repository, analytics);
  }
}
