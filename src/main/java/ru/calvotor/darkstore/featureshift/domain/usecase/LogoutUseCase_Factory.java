/*
 * Creates LogoutUseCase from seven dependencies: analytics, account storage, the account
 * interface, a notification helper, the user and order mediators, and settings. The factory stores
 * their providers, and get resolves all seven in constructor order and calls newInstance. Unlike
 * the shift use case factories, none of the dependencies is passed on as a provider, so everything
 * is resolved up front.
 */
package ru.calvotor.darkstore.featureshift.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.NotificationHelper;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.coredi.mediator.OrderMediator;
import ru.calvotor.darkstore.coredi.mediator.UserMediator;

import javax.inject.Provider;

public final class LogoutUseCase_Factory implements Factory {
    private final Provider analyticsProvider;

    private final Provider storageProvider;

    private final Provider accountProvider;

    private final Provider notificationHelperProvider;

    private final Provider userMediatorProvider;

    private final Provider orderMediatorProvider;

    private final Provider settingsProvider;

    /**
     * Stores the providers only. The account storage dependency arrives under the name
     * storageProvider, and its position must match the second constructor parameter.
     */
    public LogoutUseCase_Factory(Provider analyticsProvider,
            Provider storageProvider,
            Provider accountProvider,
            Provider notificationHelperProvider,
            Provider userMediatorProvider,
            Provider orderMediatorProvider,
            Provider settingsProvider) {
        this.analyticsProvider = analyticsProvider;
        this.storageProvider = storageProvider;
        this.accountProvider = accountProvider;
        this.notificationHelperProvider = notificationHelperProvider;
        this.userMediatorProvider = userMediatorProvider;
        this.orderMediatorProvider = orderMediatorProvider;
        this.settingsProvider = settingsProvider;
    }

    public static LogoutUseCase_Factory create(Provider analyticsProvider,
            Provider storageProvider,
            Provider accountProvider,
            Provider notificationHelperProvider,
            Provider userMediatorProvider,
            Provider orderMediatorProvider,
            Provider settingsProvider) {
        return new LogoutUseCase_Factory(analyticsProvider, storageProvider, accountProvider,
                notificationHelperProvider, userMediatorProvider, orderMediatorProvider, settingsProvider);
    }

    /**
     * Every argument is already a resolved object. Code that holds the dependencies can call this
     * directly without going through providers.
     */
    public static LogoutUseCase newInstance(Analytics analytics, AccountStorage accountStorage,
            IAccount accountInterface, NotificationHelper notificationHelper,
            UserMediator userMediator, OrderMediator orderMediator, SettingsApiContract settingsApiContract) {
        return new LogoutUseCase(analytics, accountStorage, accountInterface, notificationHelper, userMediator, orderMediator, settingsApiContract);
    }

    @Override
    public LogoutUseCase get() {
        // All seven providers are called on every get, so each logout use case gets whatever
        // instances those providers return at that moment. A wrongly typed provider fails at its
        // cast.
        return newInstance((Analytics) analyticsProvider.get(), (AccountStorage) storageProvider.get(), (IAccount) accountProvider.get(),
                (NotificationHelper) notificationHelperProvider.get(), (UserMediator) userMediatorProvider.get(),
                (OrderMediator) orderMediatorProvider.get(), (SettingsApiContract) settingsProvider.get());
    }
}
