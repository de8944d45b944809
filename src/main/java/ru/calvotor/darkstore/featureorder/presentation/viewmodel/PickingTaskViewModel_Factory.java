/*
 * Supplies PickingTaskViewModel instances through Dagger's Factory contract. create takes 33
 * providers and passes them to the constructor, which stores them in final fields. Each get call
 * resolves six of those providers to plain objects, keeps the other 27 as providers, and passes
 * all of them in order to newInstance, which calls the view-model constructor. Nothing is cached,
 * so every get returns a new view model. Providers that are passed on are not invoked by this
 * class.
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
 * Builds PickingTaskViewModel from 33 providers. Every field has the raw type Provider, so
 * the compiler cannot tell one dependency from another. Only the position of each provider in the
 * constructor, in create and in newInstance ties it to the right view-model parameter. Swapping
 * two of them still compiles and can go unnoticed until run time.
 */
public final class PickingTaskViewModel_Factory implements Factory<PickingTaskViewModel> {
    /**
     * First of 25 providers, ending at getPickingSkipMarkReasonsUseCaseProvider, that get never
     * calls. Each reaches the view model as a Provider object, so what they produce is obtained on
     * the view model's side, not while the factory builds it.
     */
    private final Provider getOrderTaskUseCaseProvider;

    private final Provider startOrderTaskUseCaseProvider;

    private final Provider postItemPickedUseCaseProvider;

    private final Provider postItemPickedNoBarcodeUseCaseProvider;

    private final Provider postItemPickedMarkedUseCaseProvider;

    private final Provider postItemPickedWeightingUseCaseProvider;

    private final Provider postPromoPickedUseCaseProvider;

    private final Provider postBoxPickedUseCaseProvider;

    private final Provider postOversizesPickedUseCaseProvider;

    private final Provider getOrderTaskBarcodeUseCaseProvider;

    private final Provider getPostOrderPackUseCaseProvider;

    private final Provider postOversizedProductUseCaseProvider;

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

    private final Provider packOrderUseCaseProvider;

    private final Provider getCancellationDictionaryUseCaseProvider;

    private final Provider getPickingSkipMarkReasonsUseCaseProvider;

    /**
     * First of three adjacent providers that get calls on every invocation; the other two are
     * amMapperProvider and preferencesProvider. Its result must be an Analytics, or the cast
     * throws ClassCastException before the view model exists.
     */
    private final Provider analyticsProvider;

    /**
     * Resolved second in get and cast to AudioAnalyticsMapper.
     */
    private final Provider amMapperProvider;

    /**
     * Resolved third in get and cast to PreferencesStorage.
     */
    private final Provider preferencesProvider;

    /**
     * Forwarded as is, even though the providers around it are resolved, because the matching
     * newInstance parameter is typed Provider.
     */
    private final Provider phoneSettingsProvider;

    /**
     * Must produce a String, because get casts its value. A provider of any other type fails with
     * ClassCastException, while a null value passes through as a null buildType.
     */
    private final Provider buildTypeProvider;

    /**
     * Resolved in get and cast to IAccount, after buildType and before settingsContract.
     */
    private final Provider accountProvider;

    /**
     * Forwarded unresolved, like phoneSettingsProvider. It is the only Provider argument between
     * the last two resolved values.
     */
    private final Provider userShiftProvider;

    /**
     * Resolved last in get, to SettingsApiContract. ShippingTaskViewModel_Factory forwards its
     * field of the same name as a provider instead, so the two view models receive this dependency
     * in different forms.
     */
    private final Provider settingsContractProvider;

    /**
     * Stores each argument in the field of the same name without checks, so a null provider is
     * accepted here. If it is one of the six that get resolves, get throws NullPointerException;
     * otherwise the view model receives null.
     */
    public PickingTaskViewModel_Factory(Provider getOrderTaskUseCaseProvider, Provider startOrderTaskUseCaseProvider, Provider postItemPickedUseCaseProvider, Provider postItemPickedNoBarcodeUseCaseProvider, Provider postItemPickedMarkedUseCaseProvider, Provider postItemPickedWeightingUseCaseProvider, Provider postPromoPickedUseCaseProvider, Provider postBoxPickedUseCaseProvider, Provider postOversizesPickedUseCaseProvider, Provider getOrderTaskBarcodeUseCaseProvider, Provider getPostOrderPackUseCaseProvider, Provider postOversizedProductUseCaseProvider, Provider getConsolidationUseCaseProvider, Provider putConsolidationUseCaseProvider, Provider postConsolidationUseCaseProvider, Provider postItemEditUseCaseProvider, Provider postItemDeleteUseCaseProvider, Provider postItemResetUseCaseProvider, Provider finishOrderTaskUseCaseProvider, Provider cancelOrderTaskUseCaseProvider, Provider customerCommunicationUseCaseProvider, Provider refuseOrderUseCaseProvider, Provider packOrderUseCaseProvider, Provider getCancellationDictionaryUseCaseProvider, Provider getPickingSkipMarkReasonsUseCaseProvider, Provider analyticsProvider, Provider amMapperProvider, Provider preferencesProvider, Provider phoneSettingsProvider, Provider buildTypeProvider, Provider accountProvider, Provider userShiftProvider, Provider settingsContractProvider) {
        this.getOrderTaskUseCaseProvider = getOrderTaskUseCaseProvider;
        this.startOrderTaskUseCaseProvider = startOrderTaskUseCaseProvider;
        this.postItemPickedUseCaseProvider = postItemPickedUseCaseProvider;
        this.postItemPickedNoBarcodeUseCaseProvider = postItemPickedNoBarcodeUseCaseProvider;
        this.postItemPickedMarkedUseCaseProvider = postItemPickedMarkedUseCaseProvider;
        this.postItemPickedWeightingUseCaseProvider = postItemPickedWeightingUseCaseProvider;
        this.postPromoPickedUseCaseProvider = postPromoPickedUseCaseProvider;
        this.postBoxPickedUseCaseProvider = postBoxPickedUseCaseProvider;
        this.postOversizesPickedUseCaseProvider = postOversizesPickedUseCaseProvider;
        this.getOrderTaskBarcodeUseCaseProvider = getOrderTaskBarcodeUseCaseProvider;
        this.getPostOrderPackUseCaseProvider = getPostOrderPackUseCaseProvider;
        this.postOversizedProductUseCaseProvider = postOversizedProductUseCaseProvider;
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
        this.packOrderUseCaseProvider = packOrderUseCaseProvider;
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
     * Resolves analytics, amMapper, preferences, buildType, account and settingsContract in
     * argument order, calling each provider once per get. Example: if buildTypeProvider returns an
     * Integer, analytics, amMapper and preferences have already been obtained when the String cast
     * throws ClassCastException, and account and settingsContract are never requested.
     */
    @Override
    public PickingTaskViewModel get() {
        // The 27 forwarded arguments are the same field objects on every call, so all view models
        // built by one factory share those provider instances.
        return newInstance(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postItemPickedUseCaseProvider, postItemPickedNoBarcodeUseCaseProvider, postItemPickedMarkedUseCaseProvider, postItemPickedWeightingUseCaseProvider, postPromoPickedUseCaseProvider, postBoxPickedUseCaseProvider, postOversizesPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, getPostOrderPackUseCaseProvider, postOversizedProductUseCaseProvider, getConsolidationUseCaseProvider, putConsolidationUseCaseProvider, postConsolidationUseCaseProvider, postItemEditUseCaseProvider, postItemDeleteUseCaseProvider, postItemResetUseCaseProvider, finishOrderTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, refuseOrderUseCaseProvider, packOrderUseCaseProvider, getCancellationDictionaryUseCaseProvider, getPickingSkipMarkReasonsUseCaseProvider, (Analytics) analyticsProvider.get(), (AudioAnalyticsMapper) amMapperProvider.get(), (PreferencesStorage) preferencesProvider.get(), phoneSettingsProvider, (String) buildTypeProvider.get(), (IAccount) accountProvider.get(), userShiftProvider, (SettingsApiContract) settingsContractProvider.get());
    }

    /**
     * Static entry point that only forwards to the constructor in the same order. It adds no
     * validation or caching, so each call yields an independent factory.
     */
    public static PickingTaskViewModel_Factory create(Provider getOrderTaskUseCaseProvider, Provider startOrderTaskUseCaseProvider, Provider postItemPickedUseCaseProvider, Provider postItemPickedNoBarcodeUseCaseProvider, Provider postItemPickedMarkedUseCaseProvider, Provider postItemPickedWeightingUseCaseProvider, Provider postPromoPickedUseCaseProvider, Provider postBoxPickedUseCaseProvider, Provider postOversizesPickedUseCaseProvider, Provider getOrderTaskBarcodeUseCaseProvider, Provider getPostOrderPackUseCaseProvider, Provider postOversizedProductUseCaseProvider, Provider getConsolidationUseCaseProvider, Provider putConsolidationUseCaseProvider, Provider postConsolidationUseCaseProvider, Provider postItemEditUseCaseProvider, Provider postItemDeleteUseCaseProvider, Provider postItemResetUseCaseProvider, Provider finishOrderTaskUseCaseProvider, Provider cancelOrderTaskUseCaseProvider, Provider customerCommunicationUseCaseProvider, Provider refuseOrderUseCaseProvider, Provider packOrderUseCaseProvider, Provider getCancellationDictionaryUseCaseProvider, Provider getPickingSkipMarkReasonsUseCaseProvider, Provider analyticsProvider, Provider amMapperProvider, Provider preferencesProvider, Provider phoneSettingsProvider, Provider buildTypeProvider, Provider accountProvider, Provider userShiftProvider, Provider settingsContractProvider) {
        return new PickingTaskViewModel_Factory(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postItemPickedUseCaseProvider, postItemPickedNoBarcodeUseCaseProvider, postItemPickedMarkedUseCaseProvider, postItemPickedWeightingUseCaseProvider, postPromoPickedUseCaseProvider, postBoxPickedUseCaseProvider, postOversizesPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, getPostOrderPackUseCaseProvider, postOversizedProductUseCaseProvider, getConsolidationUseCaseProvider, putConsolidationUseCaseProvider, postConsolidationUseCaseProvider, postItemEditUseCaseProvider, postItemDeleteUseCaseProvider, postItemResetUseCaseProvider, finishOrderTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, refuseOrderUseCaseProvider, packOrderUseCaseProvider, getCancellationDictionaryUseCaseProvider, getPickingSkipMarkReasonsUseCaseProvider, analyticsProvider, amMapperProvider, preferencesProvider, phoneSettingsProvider, buildTypeProvider, accountProvider, userShiftProvider, settingsContractProvider);
    }

    /**
     * Builds the view model from arguments chosen by the caller, bypassing the providers for the
     * six resolved types. The parameter order mirrors the PickingTaskViewModel constructor
     * exactly. For example, phoneSettings sits between preferences and buildType, and settingsApi
     * comes last, after userShift. Positional callers must keep that order, because adjacent
     * Provider parameters would accept each other silently.
     */
    public static PickingTaskViewModel newInstance(Provider getOrderTaskUseCase,
                                                   Provider startOrderTaskUseCase,
                                                   Provider postItemPickedUseCase,
                                                   Provider postItemPickedNoBarcodeUseCase,
                                                   Provider postItemPickedMarkedUseCase,
                                                   Provider postItemPickedWeightingUseCase,
                                                   Provider postPromoPickedUseCase,
                                                   Provider postBoxPickedUseCase,
                                                   Provider postOversizesPickedUseCase,
                                                   Provider getOrderTaskBarcodeUseCase,
                                                   Provider getPostOrderPackUseCase,
                                                   Provider postOversizedProductUseCase,
                                                   Provider getConsolidationUseCase,
                                                   Provider putConsolidationUseCase,
                                                   Provider postConsolidationUseCase,
                                                   Provider postItemEditUseCase,
                                                   Provider postItemDeleteUseCase,
                                                   Provider postItemResetUseCase,
                                                   Provider finishOrderTaskUseCase,
                                                   Provider cancelOrderTaskUseCase,
                                                   Provider customerCommunicationUseCase,
                                                   Provider refuseOrderUseCase,
                                                   Provider packOrderUseCase,
                                                   Provider getCancellationDictionaryUseCase,
                                                   Provider getPickingSkipMarkReasonsUseCase,
                                                   Analytics analytics, AudioAnalyticsMapper amMapper,
                                                   PreferencesStorage preferences,
                                                   Provider phoneSettings, String buildType,
                                                   IAccount account, Provider userShift, SettingsApiContract settingsApi) {
        // Passes all 33 values straight through in the order received. Nothing is resolved or
        // checked here, so a direct caller decides exactly what the view model gets, including
        // null.
        return new PickingTaskViewModel(getOrderTaskUseCase, startOrderTaskUseCase,
                postItemPickedUseCase, postItemPickedNoBarcodeUseCase, postItemPickedMarkedUseCase,
                postItemPickedWeightingUseCase, postPromoPickedUseCase, postBoxPickedUseCase,
                postOversizesPickedUseCase, getOrderTaskBarcodeUseCase, getPostOrderPackUseCase,
                postOversizedProductUseCase, getConsolidationUseCase, putConsolidationUseCase,
                postConsolidationUseCase, postItemEditUseCase, postItemDeleteUseCase,
                postItemResetUseCase, finishOrderTaskUseCase, cancelOrderTaskUseCase,
                customerCommunicationUseCase, refuseOrderUseCase, packOrderUseCase,
                getCancellationDictionaryUseCase, getPickingSkipMarkReasonsUseCase, analytics,
                amMapper, preferences, phoneSettings, buildType, account, userShift, settingsApi);
    }
}
