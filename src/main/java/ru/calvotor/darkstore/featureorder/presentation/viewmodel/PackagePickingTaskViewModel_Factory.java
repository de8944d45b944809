/*
 * Builds PackagePickingTaskViewModel instances through Dagger's Factory interface. The constructor
 * or create keeps fifteen providers, and each get call passes them to newInstance to construct a
 * new view model. Five providers are resolved and cast at that moment: analytics, the
 * audio-analytics mapper, preferences, account and settings contract. The other ten, the eight
 * use-case providers plus phoneSettingsProvider and userShiftProvider, go to the view model
 * unresolved. Because the fields are final, every view model from one factory shares the same
 * provider objects.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.common.utils.AudioAnalyticsMapper;

import javax.inject.Provider;

/**
 * Builds a PackagePickingTaskViewModel from fifteen providers. All of them have type
 * Provider, so only argument position ties each one to its dependency.
 */
public final class PackagePickingTaskViewModel_Factory implements Factory {
    /**
     * get forwards this provider and the next seven use-case providers unchanged; the factory
     * never calls get on them.
     */
    private final Provider getOrderTaskUseCaseProvider;
    private final Provider startOrderTaskUseCaseProvider;
    private final Provider postPackagePickedUseCaseProvider;
    private final Provider getOrderTaskBarcodeUseCaseProvider;
    private final Provider finishOrderTaskUseCaseProvider;
    private final Provider cancelOrderTaskUseCaseProvider;
    private final Provider customerCommunicationUseCaseProvider;
    private final Provider getCancellationDictionaryUseCaseProvider;
    /**
     * Resolved on each get call and cast to Analytics; a wrong type surfaces as ClassCastException
     * only when a view model is built.
     */
    private final Provider analyticsProvider;
    private final Provider amMapperProvider;
    private final Provider preferencesProvider;
    /**
     * Kept as a Provider and passed through in the twelfth slot, between the resolved preferences
     * and account.
     */
    private final Provider phoneSettingsProvider;
    private final Provider accountProvider;
    /**
     * Resolved and cast for the fourteenth slot, before userShiftProvider; the hub factory uses
     * the reverse order for these two.
     */
    private final Provider settingsContractProvider;
    private final Provider userShiftProvider;

    /**
     * Assigns each argument to its namesake field without checks. A null among the five resolved
     * providers makes get throw NullPointerException, while a null elsewhere reaches the view
     * model as null.
     */
    public PackagePickingTaskViewModel_Factory(Provider getOrderTaskUseCaseProvider, Provider startOrderTaskUseCaseProvider, Provider postPackagePickedUseCaseProvider, Provider getOrderTaskBarcodeUseCaseProvider, Provider finishOrderTaskUseCaseProvider, Provider cancelOrderTaskUseCaseProvider, Provider customerCommunicationUseCaseProvider, Provider getCancellationDictionaryUseCaseProvider, Provider analyticsProvider, Provider amMapperProvider, Provider preferencesProvider, Provider phoneSettingsProvider, Provider accountProvider, Provider settingsContractProvider, Provider userShiftProvider) {
        this.getOrderTaskUseCaseProvider = getOrderTaskUseCaseProvider;
        this.startOrderTaskUseCaseProvider = startOrderTaskUseCaseProvider;
        this.postPackagePickedUseCaseProvider = postPackagePickedUseCaseProvider;
        this.getOrderTaskBarcodeUseCaseProvider = getOrderTaskBarcodeUseCaseProvider;
        this.finishOrderTaskUseCaseProvider = finishOrderTaskUseCaseProvider;
        this.cancelOrderTaskUseCaseProvider = cancelOrderTaskUseCaseProvider;
        this.customerCommunicationUseCaseProvider = customerCommunicationUseCaseProvider;
        this.getCancellationDictionaryUseCaseProvider = getCancellationDictionaryUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.amMapperProvider = amMapperProvider;
        this.preferencesProvider = preferencesProvider;
        this.phoneSettingsProvider = phoneSettingsProvider;
        this.accountProvider = accountProvider;
        this.settingsContractProvider = settingsContractProvider;
        this.userShiftProvider = userShiftProvider;
    }

    public static PackagePickingTaskViewModel_Factory create(Provider getOrderTaskUseCaseProvider, Provider startOrderTaskUseCaseProvider, Provider postPackagePickedUseCaseProvider, Provider getOrderTaskBarcodeUseCaseProvider, Provider finishOrderTaskUseCaseProvider, Provider cancelOrderTaskUseCaseProvider, Provider customerCommunicationUseCaseProvider, Provider getCancellationDictionaryUseCaseProvider, Provider analyticsProvider, Provider amMapperProvider, Provider preferencesProvider, Provider phoneSettingsProvider, Provider accountProvider, Provider settingsContractProvider, Provider userShiftProvider) {
        return new PackagePickingTaskViewModel_Factory(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishOrderTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, getCancellationDictionaryUseCaseProvider, analyticsProvider, amMapperProvider, preferencesProvider, phoneSettingsProvider, accountProvider, settingsContractProvider, userShiftProvider);
    }

    /**
     * Typed parameters in slots 9, 10, 11, 13 and 14 let the compiler catch misplacement there,
     * but swaps among the ten Provider slots compile and go unnoticed.
     */
    public static PackagePickingTaskViewModel newInstance(Provider getOrderTaskUseCaseProvider, Provider startOrderTaskUseCaseProvider, Provider postPackagePickedUseCaseProvider, Provider getOrderTaskBarcodeUseCaseProvider, Provider finishOrderTaskUseCaseProvider, Provider cancelOrderTaskUseCaseProvider, Provider customerCommunicationUseCaseProvider, Provider getCancellationDictionaryUseCaseProvider, Analytics analytics, AudioAnalyticsMapper audioAnalyticsMapper, PreferencesStorage preferencesStorage, Provider phoneSettingsProvider, IAccount iAccount, SettingsApiContract settingsContract, Provider userShiftProvider) {
        return new PackagePickingTaskViewModel(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishOrderTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, getCancellationDictionaryUseCaseProvider, analytics, audioAnalyticsMapper, preferencesStorage, phoneSettingsProvider, iAccount, settingsContract, userShiftProvider);
    }

    /**
     * The five get calls run left to right in argument order. If the analytics provider throws,
     * the mapper, preferences, account and settings-contract providers are never asked and no view
     * model is built. For example, argument 12 is phoneSettingsProvider itself, while argument 13
     * is accountProvider.get() cast to IAccount.
     */
    @Override
    public PackagePickingTaskViewModel get() {
        return newInstance(this.getOrderTaskUseCaseProvider, this.startOrderTaskUseCaseProvider, this.postPackagePickedUseCaseProvider, this.getOrderTaskBarcodeUseCaseProvider, this.finishOrderTaskUseCaseProvider, this.cancelOrderTaskUseCaseProvider, this.customerCommunicationUseCaseProvider, this.getCancellationDictionaryUseCaseProvider, (Analytics) this.analyticsProvider.get(), (AudioAnalyticsMapper) this.amMapperProvider.get(), (PreferencesStorage) this.preferencesProvider.get(), this.phoneSettingsProvider, (IAccount) this.accountProvider.get(), (SettingsApiContract) this.settingsContractProvider.get(), this.userShiftProvider);
    }
}
