/*
 * Builds PackageUnpackTaskViewModel instances through Dagger's Factory interface. Create or the
 * constructor stores thirteen providers, and each get call hands them to newInstance to make a new
 * view model. Four are resolved and cast when a view model is built: analytics, the
 * audio-analytics mapper, preferences and account. The other nine, seven use-case providers plus
 * phoneSettingsProvider and userShiftProvider, go over unresolved. All view models from one
 * factory share the same provider objects through the final fields.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.utils.AudioAnalyticsMapper;

import javax.inject.Provider;

/**
 * Builds a PackageUnpackTaskViewModel from thirteen providers of one type, Provider, so
 * argument position alone decides the wiring. Unlike the picking factories, it takes no
 * settingsContract, cancel-task or cancellation-dictionary provider.
 */
public final class PackageUnpackTaskViewModel_Factory implements Factory {
    private final Provider getOrderTaskUseCaseProvider;
    private final Provider startOrderTaskUseCaseProvider;
    private final Provider postPackagePickedUseCaseProvider;
    private final Provider getOrderTaskBarcodeUseCaseProvider;
    /**
     * Fifth slot, present only in this factory. It sits between the barcode and finish-task
     * providers, so finishOrderTaskUseCaseProvider is sixth here but fifth in the package-picking
     * factory.
     */
    private final Provider postOrderUnpickingPackageAcceptUseCaseProvider;
    private final Provider finishOrderTaskUseCaseProvider;
    private final Provider customerCommunicationUseCaseProvider;
    /**
     * Resolved and cast to Analytics on each get call; a provider of another type fails with
     * ClassCastException at that point.
     */
    private final Provider analyticsProvider;
    private final Provider amMapperProvider;
    private final Provider preferencesProvider;
    private final Provider phoneSettingsProvider;
    private final Provider accountProvider;
    /**
     * Thirteenth and last slot, passed unresolved directly after the resolved account.
     */
    private final Provider userShiftProvider;

    /**
     * Stores each argument in its namesake field without checks. A null among the four resolved
     * providers makes get throw NullPointerException, while a null elsewhere is forwarded as null.
     */
    public PackageUnpackTaskViewModel_Factory(Provider getOrderTaskUseCaseProvider, Provider startOrderTaskUseCaseProvider, Provider postPackagePickedUseCaseProvider, Provider getOrderTaskBarcodeUseCaseProvider, Provider postOrderUnpickingPackageAcceptUseCaseProvider, Provider finishOrderTaskUseCaseProvider, Provider customerCommunicationUseCaseProvider, Provider analyticsProvider, Provider amMapperProvider, Provider preferencesProvider, Provider phoneSettingsProvider, Provider accountProvider, Provider userShiftProvider) {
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

    public static PackageUnpackTaskViewModel_Factory create(Provider getOrderTaskUseCaseProvider, Provider startOrderTaskUseCaseProvider, Provider postPackagePickedUseCaseProvider, Provider getOrderTaskBarcodeUseCaseProvider, Provider postOrderUnpickingPackageAcceptUseCaseProvider, Provider finishOrderTaskUseCaseProvider, Provider customerCommunicationUseCaseProvider, Provider analyticsProvider, Provider amMapperProvider, Provider preferencesProvider, Provider phoneSettingsProvider, Provider accountProvider, Provider userShiftProvider) {
        return new PackageUnpackTaskViewModel_Factory(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, postOrderUnpickingPackageAcceptUseCaseProvider, finishOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, analyticsProvider, amMapperProvider, preferencesProvider, phoneSettingsProvider, accountProvider, userShiftProvider);
    }

    /**
     * Only slots 8, 9, 10 and 12 have concrete types, so misordering among the nine Provider slots
     * still compiles.
     */
    public static PackageUnpackTaskViewModel newInstance(Provider getOrderTaskUseCaseProvider, Provider startOrderTaskUseCaseProvider, Provider postPackagePickedUseCaseProvider, Provider getOrderTaskBarcodeUseCaseProvider, Provider postOrderUnpickingPackageAcceptUseCaseProvider, Provider finishOrderTaskUseCaseProvider, Provider customerCommunicationUseCaseProvider, Analytics analytics, AudioAnalyticsMapper audioAnalyticsMapper, PreferencesStorage preferencesStorage, Provider phoneSettingsProvider, IAccount iAccount, Provider userShiftProvider) {
        return new PackageUnpackTaskViewModel(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, postOrderUnpickingPackageAcceptUseCaseProvider, finishOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, analytics, audioAnalyticsMapper, preferencesStorage, phoneSettingsProvider, iAccount, userShiftProvider);
    }

    /**
     * Arguments evaluate left to right, so analytics is requested first and account last, and an
     * exception from any of them stops the build. For example, argument 11 is
     * phoneSettingsProvider itself and argument 12 is accountProvider.get() cast to IAccount.
     */
    @Override
    public PackageUnpackTaskViewModel get() {
        return newInstance(this.getOrderTaskUseCaseProvider, this.startOrderTaskUseCaseProvider, this.postPackagePickedUseCaseProvider, this.getOrderTaskBarcodeUseCaseProvider, this.postOrderUnpickingPackageAcceptUseCaseProvider, this.finishOrderTaskUseCaseProvider, this.customerCommunicationUseCaseProvider, (Analytics) this.analyticsProvider.get(), (AudioAnalyticsMapper) this.amMapperProvider.get(), (PreferencesStorage) this.preferencesProvider.get(), this.phoneSettingsProvider, (IAccount) this.accountProvider.get(), this.userShiftProvider);
    }
}
