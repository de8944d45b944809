/*
 * Builds GetActiveShiftUseCase from ten dependencies. Alongside the shift data source, account,
 * listener and error handling, it also takes the warehouse repository, settings and the darkstore
 * settings repository. Providers are stored at construction. get resolves nine of them and
 * forwards the user-shift provider unresolved, so the use case can fetch the shift itself. The
 * parameter order differs from CloseShiftUseCase, with the warehouse repository fourth, so the two
 * factories cannot share argument lists.
 */
package ru.calvotor.darkstore.featureshift.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.common.interfaces.shift.UserShiftListener;
import ru.calvotor.darkstore.featuresettings.domain.DarkstoreSettingsRepository;
import ru.calvotor.darkstore.featureshift.data.source.ShiftDataSource;
import ru.calvotor.darkstore.featurewarehouses.data.source.WarehouseRepository;

import javax.inject.Provider;

public final class GetActiveShiftUseCase_Factory implements Factory {
    private final Provider analyticsProvider;

    private final Provider accountProvider;

    private final Provider dataSourceProvider;

    private final Provider warehouseRepositoryProvider;

    private final Provider shiftListenerProvider;

    private final Provider errorInterceptorProvider;

    private final Provider accountStorageProvider;

    /**
     * Passed to the use case as a Provider and never called by this factory.
     */
    private final Provider userShiftProvider;

    private final Provider settingsProvider;

    private final Provider darkStoreSettingsRepositoryProvider;

    /**
     * Keeps the providers without resolving any of them, so no dependency is created until get
     * runs.
     */
    public GetActiveShiftUseCase_Factory(
            Provider analyticsProvider, Provider accountProvider, Provider dataSourceProvider,
            Provider warehouseRepositoryProvider, Provider shiftListenerProvider,
            Provider errorInterceptorProvider, Provider accountStorageProvider, Provider userShiftProvider,
            Provider settingsProvider, Provider darkStoreSettingsRepositoryProvider) {
        this.analyticsProvider = analyticsProvider;
        this.accountProvider = accountProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.warehouseRepositoryProvider = warehouseRepositoryProvider;
        this.shiftListenerProvider = shiftListenerProvider;
        this.errorInterceptorProvider = errorInterceptorProvider;
        this.accountStorageProvider = accountStorageProvider;
        this.userShiftProvider = userShiftProvider;
        this.settingsProvider = settingsProvider;
        this.darkStoreSettingsRepositoryProvider = darkStoreSettingsRepositoryProvider;
    }

    /**
     * All ten providers are untyped. Passing them in the wrong order compiles, and then fails at
     * the first mismatched cast inside get.
     */
    public static GetActiveShiftUseCase_Factory create(
            Provider analyticsProvider, Provider accountProvider,
            Provider dataSourceProvider, Provider warehouseRepositoryProvider,
            Provider shiftListenerProvider, Provider errorInterceptorProvider,
            Provider accountStorageProvider, Provider userShiftProvider,
            Provider settingsProvider, Provider darkStoreSettingsRepositoryProvider) {
        return new GetActiveShiftUseCase_Factory(analyticsProvider, accountProvider, dataSourceProvider,
                warehouseRepositoryProvider, shiftListenerProvider, errorInterceptorProvider,
                accountStorageProvider, userShiftProvider, settingsProvider, darkStoreSettingsRepositoryProvider);
    }

    /**
     * Both a SettingsApiContract and a DarkstoreSettingsRepository are taken, so the use case gets
     * settings through two separate paths. Callers must supply both.
     */
    public static GetActiveShiftUseCase newInstance(Analytics analytics, IAccount accountInterface,
            ShiftDataSource dataSource, WarehouseRepository warehouseRepository,
            UserShiftListener listener, ErrorInterceptor errorInterceptor, AccountStorage accountStorage,
            Provider userShiftLazy, SettingsApiContract settingsApiContract, DarkstoreSettingsRepository darkStoreSettingsRepository) {
        return new GetActiveShiftUseCase(analytics, accountInterface, dataSource, warehouseRepository, listener, errorInterceptor, accountStorage, userShiftLazy, settingsApiContract, darkStoreSettingsRepository);
    }

    @Override
    public GetActiveShiftUseCase get() {
        // Each call resolves nine providers in constructor order and builds a new use case.
        // userShiftProvider is handed over as it is, so resolving it is left to the use case.
        return newInstance((Analytics) analyticsProvider.get(), (IAccount) accountProvider.get(), (ShiftDataSource) dataSourceProvider.get(),
                (WarehouseRepository) warehouseRepositoryProvider.get(), (UserShiftListener) shiftListenerProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(),
                (AccountStorage) accountStorageProvider.get(), userShiftProvider, (SettingsApiContract) settingsProvider.get(),
                (DarkstoreSettingsRepository) darkStoreSettingsRepositoryProvider.get());
    }
}
