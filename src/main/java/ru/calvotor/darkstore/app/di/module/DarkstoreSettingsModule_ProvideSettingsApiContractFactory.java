/*
 * Supplies a SettingsApiContract by giving the module an AccountStorage and a
 * DarkstoreSettingsRepository resolved at get() time, plus two providers passed on unresolved.
 * Unlike the first two inputs, the use-case providers reach the module as Provider objects, so the
 * module decides when, and how often, to call get() on them. As with the other factories, nothing
 * is cached and a null result from the module is turned into a NullPointerException.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.featuresettings.domain.DarkstoreSettingsRepository;

public final class DarkstoreSettingsModule_ProvideSettingsApiContractFactory implements Factory<SettingsApiContract> {
  private final DarkstoreSettingsModule module;

  private final Provider<AccountStorage> accountStorageProvider;

  private final Provider<DarkstoreSettingsRepository> repositoryProvider;

  /**
   * Declared with the raw Provider type, so no generic type is checked for what it yields; the
   * module's parameter decides how the value is used.
   */
  private final Provider getDarkstoreSettingsNoCacheUseCaseProvider;

  private final Provider getFreshDarkStoreSettingsProvider;

  public DarkstoreSettingsModule_ProvideSettingsApiContractFactory(
      DarkstoreSettingsModule module, Provider<AccountStorage> accountStorageProvider,
      Provider<DarkstoreSettingsRepository> repositoryProvider,
      Provider getDarkstoreSettingsNoCacheUseCaseProvider,
      Provider getFreshDarkStoreSettingsProvider) {
    this.module = module;
    this.accountStorageProvider = accountStorageProvider;
    this.repositoryProvider = repositoryProvider;
    this.getDarkstoreSettingsNoCacheUseCaseProvider = getDarkstoreSettingsNoCacheUseCaseProvider;
    this.getFreshDarkStoreSettingsProvider = getFreshDarkStoreSettingsProvider;
  }

  @Override
  public SettingsApiContract get() {
    // Only the first two providers are resolved here; the last two go through as Provider objects.
    return provideSettingsApiContract(module, accountStorageProvider.get(), repositoryProvider.get(), getDarkstoreSettingsNoCacheUseCaseProvider, getFreshDarkStoreSettingsProvider);
  }

  public static DarkstoreSettingsModule_ProvideSettingsApiContractFactory create(
      DarkstoreSettingsModule module, Provider<AccountStorage> accountStorageProvider,
      Provider<DarkstoreSettingsRepository> repositoryProvider,
      Provider getDarkstoreSettingsNoCacheUseCaseProvider,
      Provider getFreshDarkStoreSettingsProvider) {
    return new DarkstoreSettingsModule_ProvideSettingsApiContractFactory(module, accountStorageProvider, repositoryProvider, getDarkstoreSettingsNoCacheUseCaseProvider, getFreshDarkStoreSettingsProvider);
  }

  public static SettingsApiContract provideSettingsApiContract(DarkstoreSettingsModule instance,
      AccountStorage accountStorage, DarkstoreSettingsRepository repository,
      Provider getDarkstoreSettingsNoCacheUseCaseProvider,
      Provider getFreshDarkStoreSettingsProvider) {
    // The null check covers only the returned contract, not the providers passed through.
    return Preconditions.checkNotNull(instance.provideSettingsApiContract(accountStorage, repository, getDarkstoreSettingsNoCacheUseCaseProvider, getFreshDarkStoreSettingsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
