package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import di.InstanceProvider;

/**
 * Builds SelfPickupTaskViewModel from 16 providers of the same raw type. Only argument position
 * links each one to its view-model parameter, so reordering compiles without complaint. The
 * constructor, create, get and newInstance must all list them identically.
 */
public final class SelfPickupTaskViewModel_Factory implements Factory<SelfPickupTaskViewModel> {
    private final InstanceProvider getTaskUseCaseProvider;

    private final InstanceProvider startTaskUseCaseProvider;

    private final InstanceProvider finishTaskUseCaseProvider;

    private final InstanceProvider postItemEditUseCaseProvider;

    private final InstanceProvider postItemDeleteUseCaseProvider;

    private final InstanceProvider postMarkedItemRemoveUseCaseProvider;

    private final InstanceProvider acceptDeliveryOrdersUseCaseProvider;

    private final InstanceProvider finishOrderUseCaseProvider;

    private final InstanceProvider cancelOrderTaskUseCaseProvider;

    private final InstanceProvider customerCommunicationUseCaseProvider;

    private final InstanceProvider postRefuseUseCaseProvider;

    private final InstanceProvider getCancellationDictionaryUseCaseProvider;

    private final InstanceProvider analyticsProvider;

    private final InstanceProvider phoneSettingsProvider;

    private final InstanceProvider preferencesProvider;

    private final InstanceProvider accountProvider;

    /**
     * Only stores the providers. There are no null checks and no calls, so a bad provider surfaces
     * later, in get().
     */
    public SelfPickupTaskViewModel_Factory(InstanceProvider getTaskUseCaseProvider, InstanceProvider startTaskUseCaseProvider, InstanceProvider finishTaskUseCaseProvider, InstanceProvider postItemEditUseCaseProvider, InstanceProvider postItemDeleteUseCaseProvider, InstanceProvider postMarkedItemRemoveUseCaseProvider, InstanceProvider acceptDeliveryOrdersUseCaseProvider, InstanceProvider finishOrderUseCaseProvider, InstanceProvider cancelOrderTaskUseCaseProvider, InstanceProvider customerCommunicationUseCaseProvider, InstanceProvider postRefuseUseCaseProvider, InstanceProvider getCancellationDictionaryUseCaseProvider, InstanceProvider analyticsProvider, InstanceProvider phoneSettingsProvider, InstanceProvider preferencesProvider, InstanceProvider accountProvider) {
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

    @Override
    public SelfPickupTaskViewModel get() {
        // The twelve use-case providers and phoneSettings are passed through unresolved.
        // Analytics, preferences and account are resolved now, left to right. If one of them
        // throws, the later ones are skipped and no view model is built. A wrong type throws
        // ClassCastException, while null is passed on. phoneSettings sits between the analytics
        // and preferences arguments, matching the constructor's order.
        return newInstance(getTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, postItemEditUseCaseProvider, postItemDeleteUseCaseProvider, postMarkedItemRemoveUseCaseProvider, acceptDeliveryOrdersUseCaseProvider, finishOrderUseCaseProvider, cancelOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, postRefuseUseCaseProvider, getCancellationDictionaryUseCaseProvider, (Analytics) analyticsProvider.get(), phoneSettingsProvider, (PreferencesStorage) preferencesProvider.get(), (IAccount) accountProvider.get());
    }

    /**
     * Static equivalent of the constructor, with identical parameter order.
     */
    public static SelfPickupTaskViewModel_Factory create(InstanceProvider getTaskUseCaseProvider, InstanceProvider startTaskUseCaseProvider, InstanceProvider finishTaskUseCaseProvider, InstanceProvider postItemEditUseCaseProvider, InstanceProvider postItemDeleteUseCaseProvider, InstanceProvider postMarkedItemRemoveUseCaseProvider, InstanceProvider acceptDeliveryOrdersUseCaseProvider, InstanceProvider finishOrderUseCaseProvider, InstanceProvider cancelOrderTaskUseCaseProvider, InstanceProvider customerCommunicationUseCaseProvider, InstanceProvider postRefuseUseCaseProvider, InstanceProvider getCancellationDictionaryUseCaseProvider, InstanceProvider analyticsProvider, InstanceProvider phoneSettingsProvider, InstanceProvider preferencesProvider, InstanceProvider accountProvider) {
        return new SelfPickupTaskViewModel_Factory(getTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, postItemEditUseCaseProvider, postItemDeleteUseCaseProvider, postMarkedItemRemoveUseCaseProvider, acceptDeliveryOrdersUseCaseProvider, finishOrderUseCaseProvider, cancelOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, postRefuseUseCaseProvider, getCancellationDictionaryUseCaseProvider, analyticsProvider, phoneSettingsProvider, preferencesProvider, accountProvider);
    }

    /**
     * Direct construction with analytics, preferences and account already supplied. In the call
     * below, phoneSettings must stay between analytics and preferences.
     */
    public static SelfPickupTaskViewModel newInstance(InstanceProvider getTaskUseCase, InstanceProvider startTaskUseCase, InstanceProvider finishTaskUseCase, InstanceProvider postItemEditUseCase, InstanceProvider postItemDeleteUseCase, InstanceProvider postMarkedItemRemoveUseCase, InstanceProvider acceptDeliveryOrdersUseCase, InstanceProvider finishOrderUseCase, InstanceProvider cancelOrderTaskUseCase, InstanceProvider customerCommunicationUseCase, InstanceProvider postRefuseUseCase, InstanceProvider getCancellationDictionaryUseCase, Analytics analytics, InstanceProvider phoneSettings, PreferencesStorage preferences, IAccount account) {
        return new SelfPickupTaskViewModel(getTaskUseCase, startTaskUseCase, finishTaskUseCase, postItemEditUseCase, postItemDeleteUseCase, postMarkedItemRemoveUseCase, acceptDeliveryOrdersUseCase, finishOrderUseCase, cancelOrderTaskUseCase, customerCommunicationUseCase, postRefuseUseCase, getCancellationDictionaryUseCase, analytics, phoneSettings, preferences, account);
    }
}
