/*
 * Builds HubPickingViewModel instances for Dagger through its Factory interface. The constructor
 * or create stores thirty providers once, and every call to get builds a new view model by handing
 * them to newInstance. Six of the providers are resolved with get and cast to a concrete type each
 * time a view model is built. The other twenty-four, including all twenty-two use-case providers,
 * are passed on unresolved. The fields are final, so every view model built by one factory
 * receives the same provider objects, and nothing needs to be called between construction and get.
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
 * Builds a HubPickingViewModel from thirty providers. Every field has the same type,
 * Provider, so the compiler cannot tell them apart. Only the position of each argument
 * decides which dependency lands where.
 */
public final class HubPickingViewModel_Factory implements Factory {
    /**
     * get passes this provider and the twenty-one after it, through
     * getPickingSkipMarkReasonsUseCaseProvider, unchanged into the matching Provider parameters of
     * newInstance, so this factory never calls get on any of them.
     */
    private final Provider getOrderTaskUseCaseProvider;
    private final Provider startOrderTaskUseCaseProvider;
    private final Provider postItemPickedUseCaseProvider;
    private final Provider postItemPickedNoBarcodeUseCaseProvider;
    private final Provider postItemPickedWeightingUseCaseProvider;
    private final Provider postItemPickedMarkedUseCaseProvider;
    private final Provider postPromoPickedUseCaseProvider;
    private final Provider getOrderTaskBarcodeUseCaseProvider;
    private final Provider postOversizedProductUseCaseProvider;
    private final Provider postHubPickingBagsUseCaseProvider;
    private final Provider getConsolidationUseCaseProvider;
    private final Provider putConsolidationUseCaseProvider;
    private final Provider postConsolidationUseCaseProvider;
    private final Provider postItemEditUseCaseProvider;
    private final Provider postItemDeleteUseCaseProvider;
    private final Provider postItemResetUseCaseProvider;
    private final Provider finishOrderTaskUseCaseProvider;
    private final Provider cancelOrderTaskUseCaseProvider;
    private final Provider customerCommunicationUseCaseProvider;
    private final Provider refuseOrderUseCaseProvider;
    private final Provider getCancellationDictionaryUseCaseProvider;
    private final Provider getPickingSkipMarkReasonsUseCaseProvider;
    /**
     * Resolved on each get call and cast to Analytics. A provider that returns another type fails
     * with ClassCastException when a view model is built, not when the factory is created.
     */
    private final Provider analyticsProvider;
    /**
     * Resolved and cast to AudioAnalyticsMapper; it fills the twenty-fourth slot, which
     * newInstance names audioAnalyticsMapper.
     */
    private final Provider amMapperProvider;
    /**
     * Resolved and cast to PreferencesStorage for the twenty-fifth slot.
     */
    private final Provider preferencesProvider;
    /**
     * Passed through unresolved even though it sits among resolved dependencies, so the view model
     * receives the Provider itself rather than a value read from it.
     */
    private final Provider phoneSettingsProvider;
    /**
     * Resolved and cast to String on each get call, so the view model receives the string itself,
     * read once while that view model is being built, not the provider.
     */
    private final Provider buildTypeProvider;
    /**
     * Resolved and cast to IAccount for the twenty-eighth slot.
     */
    private final Provider accountProvider;
    /**
     * Handed over unresolved in the twenty-ninth slot, between the resolved account and settings
     * contract.
     */
    private final Provider userShiftProvider;
    /**
     * Resolved and cast to SettingsApiContract for the thirtieth and last slot. The
     * package-picking factory puts this dependency before userShiftProvider instead of after it,
     * so argument lists cannot be copied positionally between the two.
     */
    private final Provider settingsContractProvider;

    /**
     * Copies each argument into the field of the same name without checks. A null in one of the
     * six resolved slots makes a later get throw NullPointerException, while a null anywhere else
     * is passed on to the view model as null.
     */
    public HubPickingViewModel_Factory(Provider getOrderTaskUseCaseProvider, Provider startOrderTaskUseCaseProvider, Provider postItemPickedUseCaseProvider, Provider postItemPickedNoBarcodeUseCaseProvider, Provider postItemPickedWeightingUseCaseProvider, Provider postItemPickedMarkedUseCaseProvider, Provider postPromoPickedUseCaseProvider, Provider getOrderTaskBarcodeUseCaseProvider, Provider postOversizedProductUseCaseProvider, Provider postHubPickingBagsUseCaseProvider, Provider getConsolidationUseCaseProvider, Provider putConsolidationUseCaseProvider, Provider postConsolidationUseCaseProvider, Provider postItemEditUseCaseProvider, Provider postItemDeleteUseCaseProvider, Provider postItemResetUseCaseProvider, Provider finishOrderTaskUseCaseProvider, Provider cancelOrderTaskUseCaseProvider, Provider customerCommunicationUseCaseProvider, Provider refuseOrderUseCaseProvider, Provider getCancellationDictionaryUseCaseProvider, Provider getPickingSkipMarkReasonsUseCaseProvider, Provider analyticsProvider, Provider amMapperProvider, Provider preferencesProvider, Provider phoneSettingsProvider, Provider buildTypeProvider, Provider accountProvider, Provider userShiftProvider, Provider settingsContractProvider) {
        this.getOrderTaskUseCaseProvider = getOrderTaskUseCaseProvider;
        this.startOrderTaskUseCaseProvider = startOrderTaskUseCaseProvider;
        this.postItemPickedUseCaseProvider = postItemPickedUseCaseProvider;
        this.postItemPickedNoBarcodeUseCaseProvider = postItemPickedNoBarcodeUseCaseProvider;
        this.postItemPickedWeightingUseCaseProvider = postItemPickedWeightingUseCaseProvider;
        this.postItemPickedMarkedUseCaseProvider = postItemPickedMarkedUseCaseProvider;
        this.postPromoPickedUseCaseProvider = postPromoPickedUseCaseProvider;
        this.getOrderTaskBarcodeUseCaseProvider = getOrderTaskBarcodeUseCaseProvider;
        this.postOversizedProductUseCaseProvider = postOversizedProductUseCaseProvider;
        this.postHubPickingBagsUseCaseProvider = postHubPickingBagsUseCaseProvider;
        this.getConsolidationUseCaseProvider = getConsolidationUseCaseProvider;
        this.putConsolidationUseCaseProvider = putConsolidationUseCaseProvider;
        this.postConsolidationUseCaseProvider = postConsolidationUseCaseProvider;
        this.postItemEditUseCaseProvider = postItemEditUseCaseProvider;
        this.postItemDeleteUseCaseProvider = postItemDeleteUseCaseProvider;
        this.postItemResetUseCaseProvider = postItemResetUseCaseProvider;
        this.finishOrderTaskUseCaseProvider = finishOrderTaskUseCaseProvider;
        this.cancelOrderTaskUseCaseProvider = cancelOrderTaskUseCaseProvider;
        this.customerCommunicationUseCaseProvider = customerCommunicationUseCaseProvider;
        this.refuseOrderUseCaseProvider = refuseOrderUseCaseProvider;
        this.getCancellationDictionaryUseCaseProvider = getCancellationDictionaryUseCaseProvider;
        this.getPickingSkipMarkReasonsUseCaseProvider = getPickingSkipMarkReasonsUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.amMapperProvider = amMapperProvider;
        this.preferencesProvider = preferencesProvider;
        this.phoneSettingsProvider = phoneSettingsProvider;
        this.buildTypeProvider = buildTypeProvider;
        this.accountProvider = accountProvider;
        this.userShiftProvider = userShiftProvider;
        this.settingsContractProvider = settingsContractProvider;
    }

    /**
     * Static entry point with the same parameter order as the constructor; each call returns a new
     * factory and nothing is cached.
     */
    public static HubPickingViewModel_Factory create(Provider getOrderTaskUseCaseProvider, Provider startOrderTaskUseCaseProvider, Provider postItemPickedUseCaseProvider, Provider postItemPickedNoBarcodeUseCaseProvider, Provider postItemPickedWeightingUseCaseProvider, Provider postItemPickedMarkedUseCaseProvider, Provider postPromoPickedUseCaseProvider, Provider getOrderTaskBarcodeUseCaseProvider, Provider postOversizedProductUseCaseProvider, Provider postHubPickingBagsUseCaseProvider, Provider getConsolidationUseCaseProvider, Provider putConsolidationUseCaseProvider, Provider postConsolidationUseCaseProvider, Provider postItemEditUseCaseProvider, Provider postItemDeleteUseCaseProvider, Provider postItemResetUseCaseProvider, Provider finishOrderTaskUseCaseProvider, Provider cancelOrderTaskUseCaseProvider, Provider customerCommunicationUseCaseProvider, Provider refuseOrderUseCaseProvider, Provider getCancellationDictionaryUseCaseProvider, Provider getPickingSkipMarkReasonsUseCaseProvider, Provider analyticsProvider, Provider amMapperProvider, Provider preferencesProvider, Provider phoneSettingsProvider, Provider buildTypeProvider, Provider accountProvider, Provider userShiftProvider, Provider settingsContractProvider) {
        return new HubPickingViewModel_Factory(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postItemPickedUseCaseProvider, postItemPickedNoBarcodeUseCaseProvider, postItemPickedWeightingUseCaseProvider, postItemPickedMarkedUseCaseProvider, postPromoPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, postOversizedProductUseCaseProvider, postHubPickingBagsUseCaseProvider, getConsolidationUseCaseProvider, putConsolidationUseCaseProvider, postConsolidationUseCaseProvider, postItemEditUseCaseProvider, postItemDeleteUseCaseProvider, postItemResetUseCaseProvider, finishOrderTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, refuseOrderUseCaseProvider, getCancellationDictionaryUseCaseProvider, getPickingSkipMarkReasonsUseCaseProvider, analyticsProvider, amMapperProvider, preferencesProvider, phoneSettingsProvider, buildTypeProvider, accountProvider, userShiftProvider, settingsContractProvider);
    }

    /**
     * Takes the six resolved dependencies as typed values and the rest as providers, and does no
     * casting itself. The compiler therefore checks those six slots, but reordering any of the
     * twenty-four Provider slots still compiles and silently rewires the view model.
     */
    public static HubPickingViewModel newInstance(Provider getOrderTaskUseCaseProvider, Provider startOrderTaskUseCaseProvider, Provider postItemPickedUseCaseProvider, Provider postItemPickedNoBarcodeUseCaseProvider, Provider postItemPickedWeightingUseCaseProvider, Provider postItemPickedMarkedUseCaseProvider, Provider postPromoPickedUseCaseProvider, Provider getOrderTaskBarcodeUseCaseProvider, Provider postOversizedProductUseCaseProvider, Provider postHubPickingBagsUseCaseProvider, Provider getConsolidationUseCaseProvider, Provider putConsolidationUseCaseProvider, Provider postConsolidationUseCaseProvider, Provider postItemEditUseCaseProvider, Provider postItemDeleteUseCaseProvider, Provider postItemResetUseCaseProvider, Provider finishOrderTaskUseCaseProvider, Provider cancelOrderTaskUseCaseProvider, Provider customerCommunicationUseCaseProvider, Provider refuseOrderUseCaseProvider, Provider getCancellationDictionaryUseCaseProvider, Provider getPickingSkipMarkReasonsUseCaseProvider, Analytics analytics, AudioAnalyticsMapper audioAnalyticsMapper, PreferencesStorage preferencesStorage, Provider phoneSettingsProvider, String buildType, IAccount iAccount, Provider userShiftProvider, SettingsApiContract settingsContract) {
        return new HubPickingViewModel(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postItemPickedUseCaseProvider, postItemPickedNoBarcodeUseCaseProvider, postItemPickedWeightingUseCaseProvider, postItemPickedMarkedUseCaseProvider, postPromoPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, postOversizedProductUseCaseProvider, postHubPickingBagsUseCaseProvider, getConsolidationUseCaseProvider, putConsolidationUseCaseProvider, postConsolidationUseCaseProvider, postItemEditUseCaseProvider, postItemDeleteUseCaseProvider, postItemResetUseCaseProvider, finishOrderTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, refuseOrderUseCaseProvider, getCancellationDictionaryUseCaseProvider, getPickingSkipMarkReasonsUseCaseProvider, analytics, audioAnalyticsMapper, preferencesStorage, phoneSettingsProvider, buildType, iAccount, userShiftProvider, settingsContract);
    }

    /**
     * Arguments are evaluated left to right, so the six get calls run in the order analytics,
     * amMapper, preferences, buildType, account, settingsContract. If one throws, the later ones
     * are not requested and no view model is built. For example, argument 23 is
     * analyticsProvider.get() cast to Analytics, while argument 26 is phoneSettingsProvider
     * itself. Each call returns a new view model.
     */
    @Override
    public HubPickingViewModel get() {
        return newInstance(this.getOrderTaskUseCaseProvider, this.startOrderTaskUseCaseProvider, this.postItemPickedUseCaseProvider, this.postItemPickedNoBarcodeUseCaseProvider, this.postItemPickedWeightingUseCaseProvider, this.postItemPickedMarkedUseCaseProvider, this.postPromoPickedUseCaseProvider, this.getOrderTaskBarcodeUseCaseProvider, this.postOversizedProductUseCaseProvider, this.postHubPickingBagsUseCaseProvider, this.getConsolidationUseCaseProvider, this.putConsolidationUseCaseProvider, this.postConsolidationUseCaseProvider, this.postItemEditUseCaseProvider, this.postItemDeleteUseCaseProvider, this.postItemResetUseCaseProvider, this.finishOrderTaskUseCaseProvider, this.cancelOrderTaskUseCaseProvider, this.customerCommunicationUseCaseProvider, this.refuseOrderUseCaseProvider, this.getCancellationDictionaryUseCaseProvider, this.getPickingSkipMarkReasonsUseCaseProvider, (Analytics) this.analyticsProvider.get(), (AudioAnalyticsMapper) this.amMapperProvider.get(), (PreferencesStorage) this.preferencesProvider.get(), this.phoneSettingsProvider, (String) this.buildTypeProvider.get(), (IAccount) this.accountProvider.get(), this.userShiftProvider, (SettingsApiContract) this.settingsContractProvider.get());
    }
}
