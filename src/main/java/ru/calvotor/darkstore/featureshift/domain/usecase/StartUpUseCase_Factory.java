package ru.calvotor.darkstore.featureshift.domain.usecase;

import dagger.internal.d_2;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.data.UserDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.common.interfaces.MessagingTokenProcessor;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import w3.a_2;

/**
 * Builds StartUpUseCase from seven holders. Each call to get() makes a new instance and reads
 * every holder again.
 */
public final class StartUpUseCase_Factory implements d_2 {

    private final a_2 accountStorageProvider;

    private final a_2 dataSourceProvider;

    private final a_2 accountProvider;

    private final a_2 settingsDataSourceProvider;

    private final a_2 messagingTokenProcessorProvider;

    private final a_2 analyticsProvider;

    private final a_2 errorInterceptorProvider;

    public StartUpUseCase_Factory(
            a_2 accountStorageProvider,
            a_2 dataSourceProvider,
            a_2 accountProvider,
            a_2 settingsDataSourceProvider,
            a_2 messagingTokenProcessorProvider,
            a_2 analyticsProvider,
            a_2 errorInterceptorProvider) {
        this.accountStorageProvider = accountStorageProvider;

        this.dataSourceProvider = dataSourceProvider;

        this.accountProvider = accountProvider;

        this.settingsDataSourceProvider = settingsDataSourceProvider;

        this.messagingTokenProcessorProvider = messagingTokenProcessorProvider;

        this.analyticsProvider = analyticsProvider;

        this.errorInterceptorProvider = errorInterceptorProvider;

    }

    @Override
    public StartUpUseCase get() {
        // Casts are checked only at runtime, so the holder order given to create must match the
        // parameter types. dataSourceProvider must hold a UserDataSource and
        // settingsDataSourceProvider a SettingsDataSource, two separate types that are easy to mix
        // up.
        return newInstance(
                (AccountStorage) accountStorageProvider.get(), (UserDataSource) dataSourceProvider.get(), (IAccount) accountProvider.get(), (SettingsDataSource) settingsDataSourceProvider.get(), (MessagingTokenProcessor) messagingTokenProcessorProvider.get(), (Analytics) analyticsProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get());
    }

    public static StartUpUseCase_Factory create(
            a_2 accountStorageProvider,
            a_2 dataSourceProvider,
            a_2 accountProvider,
            a_2 settingsDataSourceProvider,
            a_2 messagingTokenProcessorProvider,
            a_2 analyticsProvider,
            a_2 errorInterceptorProvider) {
        return new StartUpUseCase_Factory(
                accountStorageProvider, dataSourceProvider, accountProvider, settingsDataSourceProvider, messagingTokenProcessorProvider, analyticsProvider, errorInterceptorProvider);
    }

    /**
     * Called by get() and also usable directly. Its argument order follows the StartUpUseCase
     * constructor.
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
