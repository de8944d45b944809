package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import di.InstanceProvider;

/**
 * Builds ShippingTaskViewModel from 16 providers of the same raw type. Argument position is the
 * only link between each provider and its view-model parameter, and a reordering still compiles.
 */
public final class ShippingTaskViewModel_Factory implements Factory<ShippingTaskViewModel> {
    private final InstanceProvider getTaskUseCaseProvider;

    private final InstanceProvider startTaskUseCaseProvider;

    private final InstanceProvider finishTaskUseCaseProvider;

    private final InstanceProvider refuseOrderUseCaseProvider;

    private final InstanceProvider customerCommunicationUseCaseProvider;

    private final InstanceProvider cancelOrderAdminUseCaseProvider;

    private final InstanceProvider getCancellationDictionaryUseCaseProvider;

    private final InstanceProvider reorderGroupUseCaseProvider;

    private final InstanceProvider finishGroupUseCaseProvider;

    private final InstanceProvider analyticsProvider;

    private final InstanceProvider settingsContractProvider;

    private final InstanceProvider phoneSettingsProvider;

    private final InstanceProvider buildTypeProvider;

    private final InstanceProvider preferencesProvider;

    private final InstanceProvider accountProvider;

    private final InstanceProvider userShiftProvider;

    /**
     * Only stores the providers. Nothing is resolved or checked until get() runs.
     */
    public ShippingTaskViewModel_Factory(InstanceProvider getTaskUseCaseProvider, InstanceProvider startTaskUseCaseProvider, InstanceProvider finishTaskUseCaseProvider, InstanceProvider refuseOrderUseCaseProvider, InstanceProvider customerCommunicationUseCaseProvider, InstanceProvider cancelOrderAdminUseCaseProvider, InstanceProvider getCancellationDictionaryUseCaseProvider, InstanceProvider reorderGroupUseCaseProvider, InstanceProvider finishGroupUseCaseProvider, InstanceProvider analyticsProvider, InstanceProvider settingsContractProvider, InstanceProvider phoneSettingsProvider, InstanceProvider buildTypeProvider, InstanceProvider preferencesProvider, InstanceProvider accountProvider, InstanceProvider userShiftProvider) {
        this.getTaskUseCaseProvider = getTaskUseCaseProvider;
        this.startTaskUseCaseProvider = startTaskUseCaseProvider;
        this.finishTaskUseCaseProvider = finishTaskUseCaseProvider;
        this.refuseOrderUseCaseProvider = refuseOrderUseCaseProvider;
        this.customerCommunicationUseCaseProvider = customerCommunicationUseCaseProvider;
        this.cancelOrderAdminUseCaseProvider = cancelOrderAdminUseCaseProvider;
        this.getCancellationDictionaryUseCaseProvider = getCancellationDictionaryUseCaseProvider;
        this.reorderGroupUseCaseProvider = reorderGroupUseCaseProvider;
        this.finishGroupUseCaseProvider = finishGroupUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsContractProvider = settingsContractProvider;
        this.phoneSettingsProvider = phoneSettingsProvider;
        this.buildTypeProvider = buildTypeProvider;
        this.preferencesProvider = preferencesProvider;
        this.accountProvider = accountProvider;
        this.userShiftProvider = userShiftProvider;
    }

    @Override
    public ShippingTaskViewModel get() {
        // Unlike PickingTaskViewModel_Factory, settingsContract is passed on here as a provider,
        // not resolved to SettingsApiContract. The matching view-model parameter is
        // InstanceProvider, so aligning the two factories would also mean changing that
        // constructor. Analytics, buildType, preferences and account are resolved now, in that
        // order. A throw stops the later ones, a wrong type throws ClassCastException, and null is
        // passed on unchanged.
        return newInstance(getTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, refuseOrderUseCaseProvider, customerCommunicationUseCaseProvider, cancelOrderAdminUseCaseProvider, getCancellationDictionaryUseCaseProvider, reorderGroupUseCaseProvider, finishGroupUseCaseProvider, (Analytics) analyticsProvider.get(), settingsContractProvider, phoneSettingsProvider, (String) buildTypeProvider.get(), (PreferencesStorage) preferencesProvider.get(), (IAccount) accountProvider.get(), userShiftProvider);
    }

    /**
     * Static equivalent of the constructor, taking the same 16 providers in the same order.
     */
    public static ShippingTaskViewModel_Factory create(InstanceProvider getTaskUseCaseProvider, InstanceProvider startTaskUseCaseProvider, InstanceProvider finishTaskUseCaseProvider, InstanceProvider refuseOrderUseCaseProvider, InstanceProvider customerCommunicationUseCaseProvider, InstanceProvider cancelOrderAdminUseCaseProvider, InstanceProvider getCancellationDictionaryUseCaseProvider, InstanceProvider reorderGroupUseCaseProvider, InstanceProvider finishGroupUseCaseProvider, InstanceProvider analyticsProvider, InstanceProvider settingsContractProvider, InstanceProvider phoneSettingsProvider, InstanceProvider buildTypeProvider, InstanceProvider preferencesProvider, InstanceProvider accountProvider, InstanceProvider userShiftProvider) {
        return new ShippingTaskViewModel_Factory(getTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, refuseOrderUseCaseProvider, customerCommunicationUseCaseProvider, cancelOrderAdminUseCaseProvider, getCancellationDictionaryUseCaseProvider, reorderGroupUseCaseProvider, finishGroupUseCaseProvider, analyticsProvider, settingsContractProvider, phoneSettingsProvider, buildTypeProvider, preferencesProvider, accountProvider, userShiftProvider);
    }

    /**
     * Direct construction. settingsApi, phoneSettings and userShift stay as providers, while
     * analytics, buildType, preferences and account arrive already resolved.
     */
    public static ShippingTaskViewModel newInstance(InstanceProvider getTaskUseCase, InstanceProvider startTaskUseCase, InstanceProvider finishTaskUseCase, InstanceProvider refuseOrderUseCase, InstanceProvider customerCommunicationUseCase, InstanceProvider cancelOrderAdminUseCase, InstanceProvider getCancellationDictionaryUseCase, InstanceProvider reorderGroupUseCase, InstanceProvider finishGroupUseCase, Analytics analytics, InstanceProvider settingsApi, InstanceProvider phoneSettings, String buildType, PreferencesStorage preferences, IAccount account, InstanceProvider userShift) {
        return new ShippingTaskViewModel(getTaskUseCase, startTaskUseCase, finishTaskUseCase, refuseOrderUseCase, customerCommunicationUseCase, cancelOrderAdminUseCase, getCancellationDictionaryUseCase, reorderGroupUseCase, finishGroupUseCase, analytics, settingsApi, phoneSettings, buildType, preferences, account, userShift);
    }
}
