package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.common.utils.AudioAnalyticsMapper;

import di.InstanceProvider;

/**
 * Builds PickingTaskViewModel from 33 providers. Every field has the raw type InstanceProvider, so
 * the compiler cannot tell one dependency from another. Only the position of each provider in the
 * constructor, in create and in newInstance ties it to the right view-model parameter. Swapping
 * two of them still compiles and can go unnoticed until run time.
 */
public final class PickingTaskViewModel_Factory implements Factory<PickingTaskViewModel> {
    private final InstanceProvider getOrderTaskUseCaseProvider;

    private final InstanceProvider startOrderTaskUseCaseProvider;

    private final InstanceProvider postItemPickedUseCaseProvider;

    private final InstanceProvider postItemPickedNoBarcodeUseCaseProvider;

    private final InstanceProvider postItemPickedMarkedUseCaseProvider;

    private final InstanceProvider postItemPickedWeightingUseCaseProvider;

    private final InstanceProvider postPromoPickedUseCaseProvider;

    private final InstanceProvider postBoxPickedUseCaseProvider;

    private final InstanceProvider postOversizesPickedUseCaseProvider;

    private final InstanceProvider getOrderTaskBarcodeUseCaseProvider;

    private final InstanceProvider getPostOrderPackUseCaseProvider;

    private final InstanceProvider postOversizedProductUseCaseProvider;

    private final InstanceProvider getConsolidationUseCaseProvider;

    private final InstanceProvider putConsolidationUseCaseProvider;

    private final InstanceProvider postConsolidationUseCaseProvider;

    private final InstanceProvider postItemEditUseCaseProvider;

    private final InstanceProvider postItemDeleteUseCaseProvider;

    private final InstanceProvider postItemResetUseCaseProvider;

    private final InstanceProvider finishOrderTaskUseCaseProvider;

    private final InstanceProvider cancelOrderTaskUseCaseProvider;

    private final InstanceProvider customerCommunicationUseCaseProvider;

    private final InstanceProvider refuseOrderUseCaseProvider;

    private final InstanceProvider packOrderUseCaseProvider;

    private final InstanceProvider getCancellationDictionaryUseCaseProvider;

    private final InstanceProvider getPickingSkipMarkReasonsUseCaseProvider;

    private final InstanceProvider analyticsProvider;

    private final InstanceProvider amMapperProvider;

    private final InstanceProvider preferencesProvider;

    private final InstanceProvider phoneSettingsProvider;

    private final InstanceProvider buildTypeProvider;

    private final InstanceProvider accountProvider;

    private final InstanceProvider userShiftProvider;

    private final InstanceProvider settingsContractProvider;

    /**
     * Stores the providers as given. None is checked for null or called here, so building the
     * factory resolves no dependency. A null provider that get() later unwraps throws
     * NullPointerException in get(), not here. The 33 parameters must stay in the same order as
     * the fields they fill and as the arguments get() passes on.
     */
    public PickingTaskViewModel_Factory(InstanceProvider getOrderTaskUseCaseProvider, InstanceProvider startOrderTaskUseCaseProvider, InstanceProvider postItemPickedUseCaseProvider, InstanceProvider postItemPickedNoBarcodeUseCaseProvider, InstanceProvider postItemPickedMarkedUseCaseProvider, InstanceProvider postItemPickedWeightingUseCaseProvider, InstanceProvider postPromoPickedUseCaseProvider, InstanceProvider postBoxPickedUseCaseProvider, InstanceProvider postOversizesPickedUseCaseProvider, InstanceProvider getOrderTaskBarcodeUseCaseProvider, InstanceProvider getPostOrderPackUseCaseProvider, InstanceProvider postOversizedProductUseCaseProvider, InstanceProvider getConsolidationUseCaseProvider, InstanceProvider putConsolidationUseCaseProvider, InstanceProvider postConsolidationUseCaseProvider, InstanceProvider postItemEditUseCaseProvider, InstanceProvider postItemDeleteUseCaseProvider, InstanceProvider postItemResetUseCaseProvider, InstanceProvider finishOrderTaskUseCaseProvider, InstanceProvider cancelOrderTaskUseCaseProvider, InstanceProvider customerCommunicationUseCaseProvider, InstanceProvider refuseOrderUseCaseProvider, InstanceProvider packOrderUseCaseProvider, InstanceProvider getCancellationDictionaryUseCaseProvider, InstanceProvider getPickingSkipMarkReasonsUseCaseProvider, InstanceProvider analyticsProvider, InstanceProvider amMapperProvider, InstanceProvider preferencesProvider, InstanceProvider phoneSettingsProvider, InstanceProvider buildTypeProvider, InstanceProvider accountProvider, InstanceProvider userShiftProvider, InstanceProvider settingsContractProvider) {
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
     * Each call constructs a new PickingTaskViewModel. This method keeps nothing between calls, so
     * any sharing of the resolved objects depends only on what the providers themselves return.
     */
    @Override
    public PickingTaskViewModel get() {
        // The 25 use-case providers, phoneSettings and userShift go to the view model unresolved,
        // so nothing is fetched from them at this point. The other six are resolved now, left to
        // right: analytics, amMapper, preferences, buildType, account, settingsContract. If one
        // get() throws, the ones after it are never called and no view model is made. Each result
        // is cast without compile-time checking. A value of the wrong type throws
        // ClassCastException, while null passes the cast and reaches the constructor as null.
        return newInstance(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postItemPickedUseCaseProvider, postItemPickedNoBarcodeUseCaseProvider, postItemPickedMarkedUseCaseProvider, postItemPickedWeightingUseCaseProvider, postPromoPickedUseCaseProvider, postBoxPickedUseCaseProvider, postOversizesPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, getPostOrderPackUseCaseProvider, postOversizedProductUseCaseProvider, getConsolidationUseCaseProvider, putConsolidationUseCaseProvider, postConsolidationUseCaseProvider, postItemEditUseCaseProvider, postItemDeleteUseCaseProvider, postItemResetUseCaseProvider, finishOrderTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, refuseOrderUseCaseProvider, packOrderUseCaseProvider, getCancellationDictionaryUseCaseProvider, getPickingSkipMarkReasonsUseCaseProvider, (Analytics) analyticsProvider.get(), (AudioAnalyticsMapper) amMapperProvider.get(), (PreferencesStorage) preferencesProvider.get(), phoneSettingsProvider, (String) buildTypeProvider.get(), (IAccount) accountProvider.get(), userShiftProvider, (SettingsApiContract) settingsContractProvider.get());
    }

    /**
     * Static equivalent of the constructor. It takes the same 33 providers in the same order and
     * does no extra work.
     */
    public static PickingTaskViewModel_Factory create(InstanceProvider getOrderTaskUseCaseProvider, InstanceProvider startOrderTaskUseCaseProvider, InstanceProvider postItemPickedUseCaseProvider, InstanceProvider postItemPickedNoBarcodeUseCaseProvider, InstanceProvider postItemPickedMarkedUseCaseProvider, InstanceProvider postItemPickedWeightingUseCaseProvider, InstanceProvider postPromoPickedUseCaseProvider, InstanceProvider postBoxPickedUseCaseProvider, InstanceProvider postOversizesPickedUseCaseProvider, InstanceProvider getOrderTaskBarcodeUseCaseProvider, InstanceProvider getPostOrderPackUseCaseProvider, InstanceProvider postOversizedProductUseCaseProvider, InstanceProvider getConsolidationUseCaseProvider, InstanceProvider putConsolidationUseCaseProvider, InstanceProvider postConsolidationUseCaseProvider, InstanceProvider postItemEditUseCaseProvider, InstanceProvider postItemDeleteUseCaseProvider, InstanceProvider postItemResetUseCaseProvider, InstanceProvider finishOrderTaskUseCaseProvider, InstanceProvider cancelOrderTaskUseCaseProvider, InstanceProvider customerCommunicationUseCaseProvider, InstanceProvider refuseOrderUseCaseProvider, InstanceProvider packOrderUseCaseProvider, InstanceProvider getCancellationDictionaryUseCaseProvider, InstanceProvider getPickingSkipMarkReasonsUseCaseProvider, InstanceProvider analyticsProvider, InstanceProvider amMapperProvider, InstanceProvider preferencesProvider, InstanceProvider phoneSettingsProvider, InstanceProvider buildTypeProvider, InstanceProvider accountProvider, InstanceProvider userShiftProvider, InstanceProvider settingsContractProvider) {
        return new PickingTaskViewModel_Factory(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postItemPickedUseCaseProvider, postItemPickedNoBarcodeUseCaseProvider, postItemPickedMarkedUseCaseProvider, postItemPickedWeightingUseCaseProvider, postPromoPickedUseCaseProvider, postBoxPickedUseCaseProvider, postOversizesPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, getPostOrderPackUseCaseProvider, postOversizedProductUseCaseProvider, getConsolidationUseCaseProvider, putConsolidationUseCaseProvider, postConsolidationUseCaseProvider, postItemEditUseCaseProvider, postItemDeleteUseCaseProvider, postItemResetUseCaseProvider, finishOrderTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, refuseOrderUseCaseProvider, packOrderUseCaseProvider, getCancellationDictionaryUseCaseProvider, getPickingSkipMarkReasonsUseCaseProvider, analyticsProvider, amMapperProvider, preferencesProvider, phoneSettingsProvider, buildTypeProvider, accountProvider, userShiftProvider, settingsContractProvider);
    }

    /**
     * Builds the view model from arguments chosen by the caller, bypassing the providers for the
     * six resolved types. The parameter order mirrors the PickingTaskViewModel constructor
     * exactly. For example, phoneSettings sits between preferences and buildType, and settingsApi
     * comes last, after userShift. Positional callers must keep that order, because adjacent
     * InstanceProvider parameters would accept each other silently.
     */
    public static PickingTaskViewModel newInstance(InstanceProvider getOrderTaskUseCase,
                                                   InstanceProvider startOrderTaskUseCase,
                                                   InstanceProvider postItemPickedUseCase,
                                                   InstanceProvider postItemPickedNoBarcodeUseCase,
                                                   InstanceProvider postItemPickedMarkedUseCase,
                                                   InstanceProvider postItemPickedWeightingUseCase,
                                                   InstanceProvider postPromoPickedUseCase,
                                                   InstanceProvider postBoxPickedUseCase,
                                                   InstanceProvider postOversizesPickedUseCase,
                                                   InstanceProvider getOrderTaskBarcodeUseCase,
                                                   InstanceProvider getPostOrderPackUseCase,
                                                   InstanceProvider postOversizedProductUseCase,
                                                   InstanceProvider getConsolidationUseCase,
                                                   InstanceProvider putConsolidationUseCase,
                                                   InstanceProvider postConsolidationUseCase,
                                                   InstanceProvider postItemEditUseCase,
                                                   InstanceProvider postItemDeleteUseCase,
                                                   InstanceProvider postItemResetUseCase,
                                                   InstanceProvider finishOrderTaskUseCase,
                                                   InstanceProvider cancelOrderTaskUseCase,
                                                   InstanceProvider customerCommunicationUseCase,
                                                   InstanceProvider refuseOrderUseCase,
                                                   InstanceProvider packOrderUseCase,
                                                   InstanceProvider getCancellationDictionaryUseCase,
                                                   InstanceProvider getPickingSkipMarkReasonsUseCase,
                                                   Analytics analytics, AudioAnalyticsMapper amMapper,
                                                   PreferencesStorage preferences,
                                                   InstanceProvider phoneSettings, String buildType,
                                                   IAccount account, InstanceProvider userShift, SettingsApiContract settingsApi) {
        // Plain pass-through: every argument reaches the constructor in the position it arrived
        // in, with no checks or defaults.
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
