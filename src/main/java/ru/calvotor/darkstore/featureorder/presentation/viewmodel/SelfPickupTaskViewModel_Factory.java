/*
 * Creates SelfPickupTaskViewModel instances through Dagger's Factory contract from 16 stored
 * providers. create passes them to the constructor. Each get call resolves three of them
 * (analytics, preferences and account), while the twelve use-case providers and
 * phoneSettingsProvider go to the view model unresolved. newInstance then calls the view-model
 * constructor with the arguments in the same order, and every get returns a new instance. All
 * fields are raw Provider types, so only argument position links each provider to its parameter.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import javax.inject.Provider;

public final class SelfPickupTaskViewModel_Factory implements Factory<SelfPickupTaskViewModel> {
    /**
     * First of twelve providers, ending at getCancellationDictionaryUseCaseProvider, that get
     * never calls. Each is handed to the view model as a Provider.
     */
    private final Provider getTaskUseCaseProvider;

    private final Provider startTaskUseCaseProvider;

    private final Provider finishTaskUseCaseProvider;

    private final Provider postItemEditUseCaseProvider;

    private final Provider postItemDeleteUseCaseProvider;

    private final Provider postMarkedItemRemoveUseCaseProvider;

    private final Provider acceptDeliveryOrdersUseCaseProvider;

    private final Provider finishOrderUseCaseProvider;

    private final Provider cancelOrderTaskUseCaseProvider;

    private final Provider customerCommunicationUseCaseProvider;

    private final Provider postRefuseUseCaseProvider;

    private final Provider getCancellationDictionaryUseCaseProvider;

    /**
     * Resolved first in get and cast to Analytics. If it throws, preferences and account are never
     * requested.
     */
    private final Provider analyticsProvider;

    /**
     * Forwarded unresolved, between the resolved analytics and preferences arguments. In
     * PickingTaskViewModel_Factory, preferences comes before phoneSettings, so the two orders
     * differ.
     */
    private final Provider phoneSettingsProvider;

    private final Provider preferencesProvider;

    private final Provider accountProvider;

    /**
     * Stores each provider without checks. A null one fails in get only if it is among the three
     * resolved there; otherwise the view model receives null.
     */
    public SelfPickupTaskViewModel_Factory(Provider getTaskUseCaseProvider, Provider startTaskUseCaseProvider, Provider finishTaskUseCaseProvider, Provider postItemEditUseCaseProvider, Provider postItemDeleteUseCaseProvider, Provider postMarkedItemRemoveUseCaseProvider, Provider acceptDeliveryOrdersUseCaseProvider, Provider finishOrderUseCaseProvider, Provider cancelOrderTaskUseCaseProvider, Provider customerCommunicationUseCaseProvider, Provider postRefuseUseCaseProvider, Provider getCancellationDictionaryUseCaseProvider, Provider analyticsProvider, Provider phoneSettingsProvider, Provider preferencesProvider, Provider accountProvider) {
        this.getTaskUseCaseProvider = getTaskUseCaseProvider;
        this.startTaskUseCaseProvider = startTaskUseCaseProvider;
        this.finishTaskUseCaseProvider = finishTaskUseCaseProvider;
        this.postItemEditUseCaseProvider = postItemEditUseCaseProvider;
        this.postItemDeleteUseCaseProvider = postItemDeleteUseCaseProvider;
        this.postMarkedItemRemoveUseCaseProvider = postMarkedItemRemoveUseCaseProvider;
        this.acceptDeliveryOrdersUseCaseProvider = acceptDeliveryOrdersUseCaseProvider;
        this.finishOrderUseCaseProvider = finishOrderUseCaseProvider;
        this.cancelOrderTaskUseCaseProvider = cancelOrderTaskUseCaseProvider;
        this.customerCommunicationUseCaseProvider = customerCommunicationUseCaseProvider;
        this.postRefuseUseCaseProvider = postRefuseUseCaseProvider;
        this.getCancellationDictionaryUseCaseProvider = getCancellationDictionaryUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.phoneSettingsProvider = phoneSettingsProvider;
        this.preferencesProvider = preferencesProvider;
        this.accountProvider = accountProvider;
    }

    /**
     * Resolves analytics, preferences and account in that order, once each per call. A wrong type
     * throws ClassCastException, and a null value passes into the view model unchanged. The other
     * 13 arguments are the same provider objects on every call.
     */
    @Override
    public SelfPickupTaskViewModel get() {
        return newInstance(getTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, postItemEditUseCaseProvider, postItemDeleteUseCaseProvider, postMarkedItemRemoveUseCaseProvider, acceptDeliveryOrdersUseCaseProvider, finishOrderUseCaseProvider, cancelOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, postRefuseUseCaseProvider, getCancellationDictionaryUseCaseProvider, (Analytics) analyticsProvider.get(), phoneSettingsProvider, (PreferencesStorage) preferencesProvider.get(), (IAccount) accountProvider.get());
    }

    /**
     * Only forwards to the constructor. The argument order must match, because all 16 parameters
     * share the raw Provider type and a swap would still compile.
     */
    public static SelfPickupTaskViewModel_Factory create(Provider getTaskUseCaseProvider, Provider startTaskUseCaseProvider, Provider finishTaskUseCaseProvider, Provider postItemEditUseCaseProvider, Provider postItemDeleteUseCaseProvider, Provider postMarkedItemRemoveUseCaseProvider, Provider acceptDeliveryOrdersUseCaseProvider, Provider finishOrderUseCaseProvider, Provider cancelOrderTaskUseCaseProvider, Provider customerCommunicationUseCaseProvider, Provider postRefuseUseCaseProvider, Provider getCancellationDictionaryUseCaseProvider, Provider analyticsProvider, Provider phoneSettingsProvider, Provider preferencesProvider, Provider accountProvider) {
        return new SelfPickupTaskViewModel_Factory(getTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, postItemEditUseCaseProvider, postItemDeleteUseCaseProvider, postMarkedItemRemoveUseCaseProvider, acceptDeliveryOrdersUseCaseProvider, finishOrderUseCaseProvider, cancelOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, postRefuseUseCaseProvider, getCancellationDictionaryUseCaseProvider, analyticsProvider, phoneSettingsProvider, preferencesProvider, accountProvider);
    }

    /**
     * Takes the three resolved values as typed parameters, so a caller can supply them directly.
     * The 13 Provider parameters are forwarded without inspection, in the same order as the
     * view-model constructor.
     */
    public static SelfPickupTaskViewModel newInstance(Provider getTaskUseCase, Provider startTaskUseCase, Provider finishTaskUseCase, Provider postItemEditUseCase, Provider postItemDeleteUseCase, Provider postMarkedItemRemoveUseCase, Provider acceptDeliveryOrdersUseCase, Provider finishOrderUseCase, Provider cancelOrderTaskUseCase, Provider customerCommunicationUseCase, Provider postRefuseUseCase, Provider getCancellationDictionaryUseCase, Analytics analytics, Provider phoneSettings, PreferencesStorage preferences, IAccount account) {
        return new SelfPickupTaskViewModel(getTaskUseCase, startTaskUseCase, finishTaskUseCase, postItemEditUseCase, postItemDeleteUseCase, postMarkedItemRemoveUseCase, acceptDeliveryOrdersUseCase, finishOrderUseCase, cancelOrderTaskUseCase, customerCommunicationUseCase, postRefuseUseCase, getCancellationDictionaryUseCase, analytics, phoneSettings, preferences, account);
    }
}
