/*
 * Assembles SettingsApiContractImpl from account storage, the settings repository and two use-case
 * providers. Account storage and the repository are resolved when get runs. The two use-case
 * providers are passed through untouched, so the contract can obtain a use case whenever it asks
 * rather than one fixed at construction.
 */
package ru.calvotor.darkstore.featuresettings.settings;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.featuresettings.domain.DarkstoreSettingsRepository;

import javax.inject.Provider;

public final class SettingsApiContractImpl_Factory implements Factory {

    private final Provider accountStorageProvider;

    private final Provider repositoryProvider;

    /**
     * Handed on as a Provider into the constructor. This factory never calls get on it.
     */
    private final Provider getDarkstoreSettingsNoCacheUseCaseProvider;

    private final Provider getFreshDarkStoreSettingsUseCaseProvider;


    public SettingsApiContractImpl_Factory(
            Provider accountStorageProvider, Provider repositoryProvider,
            Provider getDarkstoreSettingsNoCacheUseCaseProvider, Provider getFreshDarkStoreSettingsUseCaseProvider) {
        this.accountStorageProvider = accountStorageProvider;
        this.repositoryProvider = repositoryProvider;
        this.getDarkstoreSettingsNoCacheUseCaseProvider = getDarkstoreSettingsNoCacheUseCaseProvider;
        this.getFreshDarkStoreSettingsUseCaseProvider = getFreshDarkStoreSettingsUseCaseProvider;
    }

    public static SettingsApiContractImpl_Factory create(
            Provider accountStorageProvider, Provider repositoryProvider,
            Provider getDarkstoreSettingsNoCacheUseCaseProvider, Provider getFreshDarkStoreSettingsUseCaseProvider) {
        return new SettingsApiContractImpl_Factory(accountStorageProvider, repositoryProvider, getDarkstoreSettingsNoCacheUseCaseProvider, getFreshDarkStoreSettingsUseCaseProvider);
    }

    /**
     * The last two parameters are Providers, not use cases, so callers of newInstance must pass
     * providers too.
     */
    public static SettingsApiContractImpl newInstance(
            AccountStorage accountStorage, DarkstoreSettingsRepository repository,
            Provider getDarkstoreSettingsNoCacheUseCaseProvider, Provider getFreshDarkStoreSettingsUseCaseProvider) {
        return new SettingsApiContractImpl(accountStorage, repository, getDarkstoreSettingsNoCacheUseCaseProvider, getFreshDarkStoreSettingsUseCaseProvider);
    }

    @Override
    public SettingsApiContractImpl get() {
        // Only account storage and the repository are resolved here. Any failure to build one of
        // the use cases surfaces when the contract calls that provider, not during this get.
        return newInstance((AccountStorage) accountStorageProvider.get(), (DarkstoreSettingsRepository) repositoryProvider.get(),
                getDarkstoreSettingsNoCacheUseCaseProvider, getFreshDarkStoreSettingsUseCaseProvider);
    }
}
