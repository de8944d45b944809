/*
 * Builds a new OpenShiftUseCase for Dagger from thirteen providers kept in fields. The component
 * calls create once to wrap the providers, then calls get whenever a use case is needed. get
 * resolves eleven of the providers, casts each value to the type the constructor expects and hands
 * them to newInstance, which does the construction. userShiftProvider and startUpUseCaseProvider
 * are passed on unresolved, so the use case obtains those values itself, at the time it chooses.
 */
package ru.calvotor.darkstore.featureshift.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.common.interfaces.shift.UserShiftListener;
import ru.calvotor.darkstore.coredi.mediator.OrderMediator;
import ru.calvotor.darkstore.featuresettings.domain.DarkstoreSettingsRepository;
import ru.calvotor.darkstore.featureshift.data.source.ShiftDataSource;
import ru.calvotor.darkstore.featurewarehouses.data.source.WarehouseRepository;

import javax.inject.Provider;

public final class OpenShiftUseCase_Factory implements Factory {

    /**
     * Every provider field is a raw Provider, so binding one to the wrong type still compiles and
     * only fails with ClassCastException when get casts its value.
     */
    private final Provider analyticsProvider;

    private final Provider accountProvider;

    private final Provider dataSourceProvider;

    private final Provider warehouseRepositoryProvider;

    private final Provider preferencesProvider;

    private final Provider shiftListenerProvider;

    private final Provider errorInterceptorProvider;

    /**
     * get never calls get on this provider; the use case receives the provider object itself.
     */
    private final Provider userShiftProvider;

    private final Provider accountStorageProvider;

    private final Provider settingsProvider;

    private final Provider orderMediatorProvider;

    private final Provider darkStoreSettingsRepositoryProvider;

    /**
     * Like userShiftProvider, this is forwarded as a Provider, so building the use case does not
     * build a StartUpUseCase.
     */
    private final Provider startUpUseCaseProvider;

    /**
     * Providers are stored by position, and the order must match create and the casts in get.
     * Swapping two of them is not caught until the first get.
     */
    public OpenShiftUseCase_Factory(
            Provider analyticsProvider,
            Provider accountProvider,
            Provider dataSourceProvider,
            Provider warehouseRepositoryProvider,
            Provider preferencesProvider,
            Provider shiftListenerProvider,
            Provider errorInterceptorProvider,
            Provider userShiftProvider,
            Provider accountStorageProvider,
            Provider settingsProvider,
            Provider orderMediatorProvider,
            Provider darkStoreSettingsRepositoryProvider,
            Provider startUpUseCaseProvider) {
        this.analyticsProvider = analyticsProvider;
        this.accountProvider = accountProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.warehouseRepositoryProvider = warehouseRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.shiftListenerProvider = shiftListenerProvider;
        this.errorInterceptorProvider = errorInterceptorProvider;
        this.userShiftProvider = userShiftProvider;
        this.accountStorageProvider = accountStorageProvider;
        this.settingsProvider = settingsProvider;
        this.orderMediatorProvider = orderMediatorProvider;
        this.darkStoreSettingsRepositoryProvider = darkStoreSettingsRepositoryProvider;
        this.startUpUseCaseProvider = startUpUseCaseProvider;
    }

    @Override
    public OpenShiftUseCase get() {
        // Providers are resolved again on every call and a new OpenShiftUseCase is returned each
        // time. Whether the dependencies are shared between use cases depends only on how each
        // provider is scoped.
        return newInstance(
                (Analytics) analyticsProvider.get(), (IAccount) accountProvider.get(), (ShiftDataSource) dataSourceProvider.get(), (WarehouseRepository) warehouseRepositoryProvider.get(), (PreferencesStorage) preferencesProvider.get(), (UserShiftListener) shiftListenerProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), userShiftProvider, (AccountStorage) accountStorageProvider.get(), (SettingsApiContract) settingsProvider.get(), (OrderMediator) orderMediatorProvider.get(), (DarkstoreSettingsRepository) darkStoreSettingsRepositoryProvider.get(), startUpUseCaseProvider);
    }

    /**
     * Only wraps the providers and resolves none of them, so no dependency is created before the
     * first get.
     */
    public static OpenShiftUseCase_Factory create(
            Provider analyticsProvider,
            Provider accountProvider,
            Provider dataSourceProvider,
            Provider warehouseRepositoryProvider,
            Provider preferencesProvider,
            Provider shiftListenerProvider,
            Provider errorInterceptorProvider,
            Provider userShiftProvider,
            Provider accountStorageProvider,
            Provider settingsProvider,
            Provider orderMediatorProvider,
            Provider darkStoreSettingsRepositoryProvider,
            Provider startUpUseCaseProvider) {
        return new OpenShiftUseCase_Factory(
                analyticsProvider, accountProvider, dataSourceProvider, warehouseRepositoryProvider, preferencesProvider, shiftListenerProvider, errorInterceptorProvider, userShiftProvider, accountStorageProvider, settingsProvider, orderMediatorProvider, darkStoreSettingsRepositoryProvider, startUpUseCaseProvider);
    }

    /**
     * Takes values that are already resolved, apart from the two Provider parameters. The
     * parameter order must stay in step with the OpenShiftUseCase constructor.
     */
    public static OpenShiftUseCase newInstance(
            Analytics analytics,
            IAccount account,
            ShiftDataSource dataSource,
            WarehouseRepository warehouseRepository,
            PreferencesStorage preferences,
            UserShiftListener shiftListener,
            ErrorInterceptor errorInterceptor,
            Provider userShiftProvider,
            AccountStorage accountStorage,
            SettingsApiContract settings,
            OrderMediator orderMediator,
            DarkstoreSettingsRepository darkStoreSettingsRepository,
            Provider startUpUseCaseProvider) {
        return new OpenShiftUseCase(
                analytics, account, dataSource, warehouseRepository, preferences, shiftListener, errorInterceptor, userShiftProvider, accountStorage, settings, orderMediator, darkStoreSettingsRepository, startUpUseCaseProvider);
    }
}
