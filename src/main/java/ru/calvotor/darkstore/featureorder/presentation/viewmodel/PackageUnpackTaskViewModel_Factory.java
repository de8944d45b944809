package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.utils.AudioAnalyticsMapper;

import w3.DateFormatProvider;

/**
 * Builds a PackageUnpackTaskViewModel from thirteen providers of one type, DateFormatProvider, so
 * argument position alone decides the wiring. Unlike the picking factories, it takes no
 * settingsContract, cancel-task or cancellation-dictionary provider.
 */
public final class PackageUnpackTaskViewModel_Factory implements Factory {
    private final DateFormatProvider getOrderTaskUseCaseProvider;
    private final DateFormatProvider startOrderTaskUseCaseProvider;
    private final DateFormatProvider postPackagePickedUseCaseProvider;
    private final DateFormatProvider getOrderTaskBarcodeUseCaseProvider;
    private final DateFormatProvider postOrderUnpickingPackageAcceptUseCaseProvider;
    private final DateFormatProvider finishOrderTaskUseCaseProvider;
    private final DateFormatProvider customerCommunicationUseCaseProvider;
    private final DateFormatProvider analyticsProvider;
    private final DateFormatProvider amMapperProvider;
    private final DateFormatProvider preferencesProvider;
    private final DateFormatProvider phoneSettingsProvider;
    private final DateFormatProvider accountProvider;
    private final DateFormatProvider userShiftProvider;

    public PackageUnpackTaskViewModel_Factory(DateFormatProvider getOrderTaskUseCaseProvider, DateFormatProvider startOrderTaskUseCaseProvider, DateFormatProvider postPackagePickedUseCaseProvider, DateFormatProvider getOrderTaskBarcodeUseCaseProvider, DateFormatProvider postOrderUnpickingPackageAcceptUseCaseProvider, DateFormatProvider finishOrderTaskUseCaseProvider, DateFormatProvider customerCommunicationUseCaseProvider, DateFormatProvider analyticsProvider, DateFormatProvider amMapperProvider, DateFormatProvider preferencesProvider, DateFormatProvider phoneSettingsProvider, DateFormatProvider accountProvider, DateFormatProvider userShiftProvider) {
        this.getOrderTaskUseCaseProvider = getOrderTaskUseCaseProvider;
        this.startOrderTaskUseCaseProvider = startOrderTaskUseCaseProvider;
        this.postPackagePickedUseCaseProvider = postPackagePickedUseCaseProvider;
        this.getOrderTaskBarcodeUseCaseProvider = getOrderTaskBarcodeUseCaseProvider;
        this.postOrderUnpickingPackageAcceptUseCaseProvider = postOrderUnpickingPackageAcceptUseCaseProvider;
        this.finishOrderTaskUseCaseProvider = finishOrderTaskUseCaseProvider;
        this.customerCommunicationUseCaseProvider = customerCommunicationUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.amMapperProvider = amMapperProvider;
        this.preferencesProvider = preferencesProvider;
        this.phoneSettingsProvider = phoneSettingsProvider;
        this.accountProvider = accountProvider;
        this.userShiftProvider = userShiftProvider;
    }

    /**
     * Passes the providers straight to the constructor. Keep the order identical, since same-typed
     * arguments can be swapped without a compile error.
     */
    public static PackageUnpackTaskViewModel_Factory create(DateFormatProvider getOrderTaskUseCaseProvider, DateFormatProvider startOrderTaskUseCaseProvider, DateFormatProvider postPackagePickedUseCaseProvider, DateFormatProvider getOrderTaskBarcodeUseCaseProvider, DateFormatProvider postOrderUnpickingPackageAcceptUseCaseProvider, DateFormatProvider finishOrderTaskUseCaseProvider, DateFormatProvider customerCommunicationUseCaseProvider, DateFormatProvider analyticsProvider, DateFormatProvider amMapperProvider, DateFormatProvider preferencesProvider, DateFormatProvider phoneSettingsProvider, DateFormatProvider accountProvider, DateFormatProvider userShiftProvider) {
        return new PackageUnpackTaskViewModel_Factory(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, postOrderUnpickingPackageAcceptUseCaseProvider, finishOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, analyticsProvider, amMapperProvider, preferencesProvider, phoneSettingsProvider, accountProvider, userShiftProvider);
    }

    /**
     * Always returns a new instance. Seven use-case providers, phoneSettingsProvider and
     * userShiftProvider are passed on as providers. Analytics, audioAnalyticsMapper,
     * preferencesStorage and iAccount are concrete values.
     */
    public static PackageUnpackTaskViewModel newInstance(DateFormatProvider getOrderTaskUseCaseProvider, DateFormatProvider startOrderTaskUseCaseProvider, DateFormatProvider postPackagePickedUseCaseProvider, DateFormatProvider getOrderTaskBarcodeUseCaseProvider, DateFormatProvider postOrderUnpickingPackageAcceptUseCaseProvider, DateFormatProvider finishOrderTaskUseCaseProvider, DateFormatProvider customerCommunicationUseCaseProvider, Analytics analytics, AudioAnalyticsMapper audioAnalyticsMapper, PreferencesStorage preferencesStorage, DateFormatProvider phoneSettingsProvider, IAccount iAccount, DateFormatProvider userShiftProvider) {
        return new PackageUnpackTaskViewModel(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, postOrderUnpickingPackageAcceptUseCaseProvider, finishOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, analytics, audioAnalyticsMapper, preferencesStorage, phoneSettingsProvider, iAccount, userShiftProvider);
    }

    @Override
    public PackageUnpackTaskViewModel get() {
        // Only four providers are resolved per call. A wrong-typed result throws
        // ClassCastException at its cast.
        return newInstance(this.getOrderTaskUseCaseProvider, this.startOrderTaskUseCaseProvider, this.postPackagePickedUseCaseProvider, this.getOrderTaskBarcodeUseCaseProvider, this.postOrderUnpickingPackageAcceptUseCaseProvider, this.finishOrderTaskUseCaseProvider, this.customerCommunicationUseCaseProvider, (Analytics) this.analyticsProvider.get(), (AudioAnalyticsMapper) this.amMapperProvider.get(), (PreferencesStorage) this.preferencesProvider.get(), this.phoneSettingsProvider, (IAccount) this.accountProvider.get(), this.userShiftProvider);
    }
}
