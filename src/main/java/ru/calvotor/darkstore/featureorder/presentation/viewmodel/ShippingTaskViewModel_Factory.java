/*
 * Creates ShippingTaskViewModel instances through Dagger's Factory contract from 16 stored
 * providers. create passes them to the constructor. Each get call resolves four of them and
 * forwards the other twelve unresolved to newInstance: the nine use-case providers plus
 * settingsContract, phoneSettings and userShift. newInstance calls the view-model constructor in
 * the same positional order. Nothing is cached, so every get builds a new view model while sharing
 * the same provider objects.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import javax.inject.Provider;

public final class ShippingTaskViewModel_Factory implements Factory<ShippingTaskViewModel> {
    /**
     * First of nine providers, ending at finishGroupUseCaseProvider, that get forwards without
     * calling.
     */
    private final Provider getTaskUseCaseProvider;

    private final Provider startTaskUseCaseProvider;

    private final Provider finishTaskUseCaseProvider;

    private final Provider refuseOrderUseCaseProvider;

    private final Provider customerCommunicationUseCaseProvider;

    private final Provider cancelOrderAdminUseCaseProvider;

    private final Provider getCancellationDictionaryUseCaseProvider;

    private final Provider reorderGroupUseCaseProvider;

    private final Provider finishGroupUseCaseProvider;

    /**
     * Resolved in get to Analytics and passed as the tenth argument. The provider right after it
     * is not resolved.
     */
    private final Provider analyticsProvider;

    /**
     * Kept as a provider and bound by position to the settingsApi parameter of newInstance. The
     * names differ, so match the two by position, not by name.
     */
    private final Provider settingsContractProvider;

    private final Provider phoneSettingsProvider;

    /**
     * Must produce a String, because get casts its value before passing it as buildType.
     */
    private final Provider buildTypeProvider;

    private final Provider preferencesProvider;

    private final Provider accountProvider;

    /**
     * Last argument, forwarded unresolved and shared by every view model this factory builds.
     */
    private final Provider userShiftProvider;

    /**
     * Stores the 16 providers as given, in parameter order. A null one is accepted and fails in
     * get only if it is one of the four resolved there.
     */
    public ShippingTaskViewModel_Factory(Provider getTaskUseCaseProvider, Provider startTaskUseCaseProvider, Provider finishTaskUseCaseProvider, Provider refuseOrderUseCaseProvider, Provider customerCommunicationUseCaseProvider, Provider cancelOrderAdminUseCaseProvider, Provider getCancellationDictionaryUseCaseProvider, Provider reorderGroupUseCaseProvider, Provider finishGroupUseCaseProvider, Provider analyticsProvider, Provider settingsContractProvider, Provider phoneSettingsProvider, Provider buildTypeProvider, Provider preferencesProvider, Provider accountProvider, Provider userShiftProvider) {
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

    /**
     * Builds one new view model per call. The twelve forwarded providers are the same objects each
     * time, so all view models from one factory share them.
     */
    @Override
    public ShippingTaskViewModel get() {
        // Unlike PickingTaskViewModel_Factory, settingsContract is passed on here as a provider,
        // not resolved to SettingsApiContract. The matching view-model parameter is
        // Provider, so aligning the two factories would also mean changing that
        // constructor. Analytics, buildType, preferences and account are resolved now, in that
        // order. A throw stops the later ones, a wrong type throws ClassCastException, and null is
        // passed on unchanged.
        return newInstance(getTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, refuseOrderUseCaseProvider, customerCommunicationUseCaseProvider, cancelOrderAdminUseCaseProvider, getCancellationDictionaryUseCaseProvider, reorderGroupUseCaseProvider, finishGroupUseCaseProvider, (Analytics) analyticsProvider.get(), settingsContractProvider, phoneSettingsProvider, (String) buildTypeProvider.get(), (PreferencesStorage) preferencesProvider.get(), (IAccount) accountProvider.get(), userShiftProvider);
    }

    /**
     * Forwards its 16 providers to the constructor in the same order, without checks.
     */
    public static ShippingTaskViewModel_Factory create(Provider getTaskUseCaseProvider, Provider startTaskUseCaseProvider, Provider finishTaskUseCaseProvider, Provider refuseOrderUseCaseProvider, Provider customerCommunicationUseCaseProvider, Provider cancelOrderAdminUseCaseProvider, Provider getCancellationDictionaryUseCaseProvider, Provider reorderGroupUseCaseProvider, Provider finishGroupUseCaseProvider, Provider analyticsProvider, Provider settingsContractProvider, Provider phoneSettingsProvider, Provider buildTypeProvider, Provider preferencesProvider, Provider accountProvider, Provider userShiftProvider) {
        return new ShippingTaskViewModel_Factory(getTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, refuseOrderUseCaseProvider, customerCommunicationUseCaseProvider, cancelOrderAdminUseCaseProvider, getCancellationDictionaryUseCaseProvider, reorderGroupUseCaseProvider, finishGroupUseCaseProvider, analyticsProvider, settingsContractProvider, phoneSettingsProvider, buildTypeProvider, preferencesProvider, accountProvider, userShiftProvider);
    }

    /**
     * Takes the four resolved values as typed parameters and the other twelve as Provider, and
     * passes them all to the ShippingTaskViewModel constructor in the order received. Here,
     * settingsApi is the unresolved provider that get takes from settingsContractProvider.
     */
    public static ShippingTaskViewModel newInstance(Provider getTaskUseCase, Provider startTaskUseCase, Provider finishTaskUseCase, Provider refuseOrderUseCase, Provider customerCommunicationUseCase, Provider cancelOrderAdminUseCase, Provider getCancellationDictionaryUseCase, Provider reorderGroupUseCase, Provider finishGroupUseCase, Analytics analytics, Provider settingsApi, Provider phoneSettings, String buildType, PreferencesStorage preferences, IAccount account, Provider userShift) {
        return new ShippingTaskViewModel(getTaskUseCase, startTaskUseCase, finishTaskUseCase, refuseOrderUseCase, customerCommunicationUseCase, cancelOrderAdminUseCase, getCancellationDictionaryUseCase, reorderGroupUseCase, finishGroupUseCase, analytics, settingsApi, phoneSettings, buildType, preferences, account, userShift);
    }
}
