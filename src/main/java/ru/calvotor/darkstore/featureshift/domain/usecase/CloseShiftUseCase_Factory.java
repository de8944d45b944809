/*
 * Builds CloseShiftUseCase from ten dependencies: analytics, account access, the shift data
 * source, a shift listener, error handling, account storage, order mediation, settings and the
 * warehouse repository. The factory keeps one provider per dependency. get resolves nine of them
 * and passes the tenth, the user-shift provider, through unresolved. newInstance takes the same
 * arguments in the same order and calls the constructor, so it can be used directly when the
 * objects already exist.
 */
package ru.calvotor.darkstore.featureshift.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.common.interfaces.shift.UserShiftListener;
import ru.calvotor.darkstore.coredi.mediator.OrderMediator;
import ru.calvotor.darkstore.featureshift.data.source.ShiftDataSource;
import ru.calvotor.darkstore.featurewarehouses.data.source.WarehouseRepository;

import javax.inject.Provider;

public final class CloseShiftUseCase_Factory implements Factory {
    private final Provider analyticsProvider;

    private final Provider accountProvider;

    private final Provider dataSourceProvider;

    private final Provider shiftListenerProvider;

    private final Provider errorInterceptorProvider;

    private final Provider accountStorageProvider;

    /**
     * Unlike the other nine providers, this one is never called here; the use case receives it as
     * it is.
     */
    private final Provider userShiftProvider;

    private final Provider orderMediatorProvider;

    private final Provider settingsProvider;

    private final Provider warehouseRepositoryProvider;

    /**
     * Only stores the ten providers. Nothing is resolved until get, so constructing the factory
     * creates no dependency.
     */
    public CloseShiftUseCase_Factory(
            Provider analyticsProvider,
            Provider accountProvider,
            Provider dataSourceProvider,
            Provider shiftListenerProvider,
            Provider errorInterceptorProvider,
            Provider accountStorageProvider,
            Provider userShiftProvider,
            Provider orderMediatorProvider,
            Provider settingsProvider,
            Provider warehouseRepositoryProvider) {
        this.analyticsProvider = analyticsProvider;
        this.accountProvider = accountProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.shiftListenerProvider = shiftListenerProvider;
        this.errorInterceptorProvider = errorInterceptorProvider;
        this.accountStorageProvider = accountStorageProvider;
        this.userShiftProvider = userShiftProvider;
        this.orderMediatorProvider = orderMediatorProvider;
        this.settingsProvider = settingsProvider;
        this.warehouseRepositoryProvider = warehouseRepositoryProvider;
    }

    /**
     * Every provider is untyped, so swapping two of them here still compiles. The mix-up only
     * appears as a ClassCastException when get casts the wrong object.
     */
    public static CloseShiftUseCase_Factory create(
            Provider analyticsProvider,
            Provider accountProvider,
            Provider dataSourceProvider,
            Provider shiftListenerProvider,
            Provider errorInterceptorProvider,
            Provider accountStorageProvider,
            Provider userShiftProvider,
            Provider orderMediatorProvider,
            Provider settingsProvider,
            Provider warehouseRepositoryProvider) {
        return new CloseShiftUseCase_Factory(analyticsProvider, accountProvider, dataSourceProvider,
                shiftListenerProvider, errorInterceptorProvider, accountStorageProvider, userShiftProvider,
                orderMediatorProvider, settingsProvider, warehouseRepositoryProvider);
    }

    /**
     * userShiftLazy is a Provider rather than a resolved object, so the use case decides when, and
     * how often, to fetch the user shift.
     */
    public static CloseShiftUseCase newInstance(
            Analytics analytics,
            IAccount accountInterface,
            ShiftDataSource dataSource,
            UserShiftListener listener,
            ErrorInterceptor errorInterceptor,
            AccountStorage accountStorage,
            Provider userShiftLazy,
            OrderMediator orderMediator,
            SettingsApiContract settingsApiContract,
            WarehouseRepository warehouseRepository) {
        return new CloseShiftUseCase(analytics, accountInterface, dataSource, listener, errorInterceptor,
                accountStorage, userShiftLazy, orderMediator, settingsApiContract, warehouseRepository);
    }

    @Override
    public CloseShiftUseCase get() {
        // Dependencies are resolved in parameter order, each through its own provider on every
        // call, so this factory never reuses a use case instance. The cast order must follow the
        // newInstance signature one to one.
        return newInstance((Analytics) analyticsProvider.get(), (IAccount) accountProvider.get(),
                (ShiftDataSource) dataSourceProvider.get(), (UserShiftListener) shiftListenerProvider.get(),
                (ErrorInterceptor) errorInterceptorProvider.get(), (AccountStorage) accountStorageProvider.get(),
                userShiftProvider, (OrderMediator) orderMediatorProvider.get(),
                (SettingsApiContract) settingsProvider.get(),
                (WarehouseRepository) warehouseRepositoryProvider.get());
    }
}
