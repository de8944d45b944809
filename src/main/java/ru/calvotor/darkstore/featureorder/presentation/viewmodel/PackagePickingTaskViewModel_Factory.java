package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.common.utils.AudioAnalyticsMapper;

import w3.DateFormatProvider;

/**
 * Builds a PackagePickingTaskViewModel from fifteen providers. All of them have type
 * DateFormatProvider, so only argument position ties each one to its dependency.
 */
public final class PackagePickingTaskViewModel_Factory implements Factory {
    private final DateFormatProvider getOrderTaskUseCaseProvider;
    private final DateFormatProvider startOrderTaskUseCaseProvider;
    private final DateFormatProvider postPackagePickedUseCaseProvider;
    private final DateFormatProvider getOrderTaskBarcodeUseCaseProvider;
    private final DateFormatProvider finishOrderTaskUseCaseProvider;
    private final DateFormatProvider cancelOrderTaskUseCaseProvider;
    private final DateFormatProvider customerCommunicationUseCaseProvider;
    private final DateFormatProvider getCancellationDictionaryUseCaseProvider;
    private final DateFormatProvider analyticsProvider;
    private final DateFormatProvider amMapperProvider;
    private final DateFormatProvider preferencesProvider;
    private final DateFormatProvider phoneSettingsProvider;
    private final DateFormatProvider accountProvider;
    /**
     * Here settingsContractProvider comes before userShiftProvider, the reverse of the hub picking
     * factory. The constructor, create and newInstance must all follow this order.
     */
    private final DateFormatProvider settingsContractProvider;
    private final DateFormatProvider userShiftProvider;

    public PackagePickingTaskViewModel_Factory(DateFormatProvider getOrderTaskUseCaseProvider, DateFormatProvider startOrderTaskUseCaseProvider, DateFormatProvider postPackagePickedUseCaseProvider, DateFormatProvider getOrderTaskBarcodeUseCaseProvider, DateFormatProvider finishOrderTaskUseCaseProvider, DateFormatProvider cancelOrderTaskUseCaseProvider, DateFormatProvider customerCommunicationUseCaseProvider, DateFormatProvider getCancellationDictionaryUseCaseProvider, DateFormatProvider analyticsProvider, DateFormatProvider amMapperProvider, DateFormatProvider preferencesProvider, DateFormatProvider phoneSettingsProvider, DateFormatProvider accountProvider, DateFormatProvider settingsContractProvider, DateFormatProvider userShiftProvider) {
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

    /**
     * Forwards the providers unchanged. Reordering same-typed arguments still compiles and wires
     * the wrong dependency without any error.
     */
    public static PackagePickingTaskViewModel_Factory create(DateFormatProvider getOrderTaskUseCaseProvider, DateFormatProvider startOrderTaskUseCaseProvider, DateFormatProvider postPackagePickedUseCaseProvider, DateFormatProvider getOrderTaskBarcodeUseCaseProvider, DateFormatProvider finishOrderTaskUseCaseProvider, DateFormatProvider cancelOrderTaskUseCaseProvider, DateFormatProvider customerCommunicationUseCaseProvider, DateFormatProvider getCancellationDictionaryUseCaseProvider, DateFormatProvider analyticsProvider, DateFormatProvider amMapperProvider, DateFormatProvider preferencesProvider, DateFormatProvider phoneSettingsProvider, DateFormatProvider accountProvider, DateFormatProvider settingsContractProvider, DateFormatProvider userShiftProvider) {
        return new PackagePickingTaskViewModel_Factory(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishOrderTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, getCancellationDictionaryUseCaseProvider, analyticsProvider, amMapperProvider, preferencesProvider, phoneSettingsProvider, accountProvider, settingsContractProvider, userShiftProvider);
    }

    /**
     * Always constructs a new view model. The eight use-case providers, phoneSettingsProvider and
     * userShiftProvider stay unresolved. The other five arguments are concrete values.
     */
    public static PackagePickingTaskViewModel newInstance(DateFormatProvider getOrderTaskUseCaseProvider, DateFormatProvider startOrderTaskUseCaseProvider, DateFormatProvider postPackagePickedUseCaseProvider, DateFormatProvider getOrderTaskBarcodeUseCaseProvider, DateFormatProvider finishOrderTaskUseCaseProvider, DateFormatProvider cancelOrderTaskUseCaseProvider, DateFormatProvider customerCommunicationUseCaseProvider, DateFormatProvider getCancellationDictionaryUseCaseProvider, Analytics analytics, AudioAnalyticsMapper audioAnalyticsMapper, PreferencesStorage preferencesStorage, DateFormatProvider phoneSettingsProvider, IAccount iAccount, SettingsApiContract settingsContract, DateFormatProvider userShiftProvider) {
        return new PackagePickingTaskViewModel(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishOrderTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, getCancellationDictionaryUseCaseProvider, analytics, audioAnalyticsMapper, preferencesStorage, phoneSettingsProvider, iAccount, settingsContract, userShiftProvider);
    }

    @Override
    public PackagePickingTaskViewModel get() {
        // Resolves analytics, amMapper, preferences, account and settingsContract on every call. A
        // result of the wrong type fails at its cast with ClassCastException, and a null goes
        // through.
        return newInstance(this.getOrderTaskUseCaseProvider, this.startOrderTaskUseCaseProvider, this.postPackagePickedUseCaseProvider, this.getOrderTaskBarcodeUseCaseProvider, this.finishOrderTaskUseCaseProvider, this.cancelOrderTaskUseCaseProvider, this.customerCommunicationUseCaseProvider, this.getCancellationDictionaryUseCaseProvider, (Analytics) this.analyticsProvider.get(), (AudioAnalyticsMapper) this.amMapperProvider.get(), (PreferencesStorage) this.preferencesProvider.get(), this.phoneSettingsProvider, (IAccount) this.accountProvider.get(), (SettingsApiContract) this.settingsContractProvider.get(), this.userShiftProvider);
    }
}
