/*
 * Supplies StartUpUseCase objects by resolving seven providers: account storage, user data source,
 * account, settings data source, messaging token processor, analytics and error interceptor.
 * create stores the providers without resolving them. Each later call to get resolves all seven,
 * casts them to their interface types and builds the use case through newInstance.
 * OpenShiftUseCase_Factory in this package receives a provider for this use case but leaves it
 * unresolved.
 */
package ru.calvotor.darkstore.featureshift.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.data.UserDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.common.interfaces.MessagingTokenProcessor;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import javax.inject.Provider;

public final class StartUpUseCase_Factory implements Factory {

    private final Provider accountStorageProvider;

    private final Provider dataSourceProvider;

    private final Provider accountProvider;

    private final Provider settingsDataSourceProvider;

    private final Provider messagingTokenProcessorProvider;

    private final Provider analyticsProvider;

    private final Provider errorInterceptorProvider;

    /**
     * The field named dataSourceProvider holds the UserDataSource provider, not a shift data
     * source. The positions here must match create and the casts in get.
     */
    public StartUpUseCase_Factory(
            Provider accountStorageProvider,
            Provider dataSourceProvider,
            Provider accountProvider,
            Provider settingsDataSourceProvider,
            Provider messagingTokenProcessorProvider,
            Provider analyticsProvider,
            Provider errorInterceptorProvider) {
        this.accountStorageProvider = accountStorageProvider;

        this.dataSourceProvider = dataSourceProvider;

        this.accountProvider = accountProvider;

        this.settingsDataSourceProvider = settingsDataSourceProvider;

        this.messagingTokenProcessorProvider = messagingTokenProcessorProvider;

        this.analyticsProvider = analyticsProvider;

        this.errorInterceptorProvider = errorInterceptorProvider;

    }

    /**
     * Resolves every provider again on each call, so every call yields a new StartUpUseCase.
     * Whether its dependencies are shared with other objects depends on how each provider is
     * scoped.
     */
    @Override
    public StartUpUseCase get() {
        return newInstance(
                (AccountStorage) accountStorageProvider.get(), (UserDataSource) dataSourceProvider.get(), (IAccount) accountProvider.get(), (SettingsDataSource) settingsDataSourceProvider.get(), (MessagingTokenProcessor) messagingTokenProcessorProvider.get(), (Analytics) analyticsProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get());
    }

    /**
     * Creates the factory from the seven providers without touching any of them.
     */
    public static StartUpUseCase_Factory create(
            Provider accountStorageProvider,
            Provider dataSourceProvider,
            Provider accountProvider,
            Provider settingsDataSourceProvider,
            Provider messagingTokenProcessorProvider,
            Provider analyticsProvider,
            Provider errorInterceptorProvider) {
        return new StartUpUseCase_Factory(
                accountStorageProvider, dataSourceProvider, accountProvider, settingsDataSourceProvider, messagingTokenProcessorProvider, analyticsProvider, errorInterceptorProvider);
    }

    /**
     * Builds the use case from resolved values. Its parameter list mirrors the StartUpUseCase
     * constructor one to one.
     */
    public static StartUpUseCase newInstance(
            AccountStorage accountStorage,
            UserDataSource dataSource,
            IAccount account,
            SettingsDataSource settingsDataSource,
            MessagingTokenProcessor messagingTokenProcessor,
            Analytics analytics,
            ErrorInterceptor errorInterceptor) {
        return new StartUpUseCase(
                accountStorage, dataSource, account, settingsDataSource, messagingTokenProcessor, analytics, errorInterceptor);
    }
}
