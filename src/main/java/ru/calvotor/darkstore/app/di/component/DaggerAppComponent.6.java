package ru.calvotor.darkstore.app.di.component;
import javax.inject.Provider;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideDefectCategoriesDaoFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideDictionariesDatabaseFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideDictionariesDefectReasonRepositoryFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideDictionaryDefectReasonLocalDataSourceFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideDictionaryDefectReasonRemoteDataSourceFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideEmployeesRepositoryFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideInventoryRepositoryFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideParcelPlacementDatabaseFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideParcelPlacementRepositoryFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideParcelPlacementTaskDaoFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideProductDaoFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideProductDataBaseFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideProductLocalDataSourceFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideProductRemoteDataSourceFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideProductRepositoryFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideSupplyDataSourceFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideSupplyDefectDatabaseFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideSupplyDefectLocalDataSourceFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideSupplyDefectRemoteDataSourceFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideSupplyDefectRepositoryFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideSupplyDefectTaskDaoFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideSupplyPackageDatabaseFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideSupplyPackageRemoteDataSourceFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideSurveyRemoteDataSourceFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideSurveyRepositoryFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideSurveyTaskDaoFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideSurveyTaskDatabaseFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideWriteOffDataBaseFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideWriteOffLocalDataSourceFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideWriteOffReasonsByTypeDaoFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideWriteOffReasonsDaoFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideWriteOffRemoteDataSourceFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideWriteOffRepositoryFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideWriteOffTaskDaoFactory;
import ru.calvotor.darkstore.app.di.module.ImageLoaderModule_ProvideDefaultImageLoaderFactory;
import ru.calvotor.darkstore.app.di.module.ImageLoaderModule_ProvidePicassoFactory;
import ru.calvotor.darkstore.app.di.module.UserModule;
import ru.calvotor.darkstore.app.domain.usecase.ConfirmationCodeUseCase_Factory;
import ru.calvotor.darkstore.app.domain.usecase.LoginUseCase_Factory;
import ru.calvotor.darkstore.app.domain.usecase.OnSignedInListener_Factory;
import ru.calvotor.darkstore.app.domain.usecase.SendMessagingTokenUseCase_Factory;
import ru.calvotor.darkstore.app.domain.usecase.UnsubscribePushUseCase_Factory;
import ru.calvotor.darkstore.app.presentation.viewmodel.AlarmViewModel_Factory;
import ru.calvotor.darkstore.app.presentation.viewmodel.ForcedReactUpdateViewModel_Factory;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginCodeViewModel_Factory;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginViewModel_Factory;
import ru.calvotor.darkstore.app.presentation.viewmodel.RNAppInfoViewModel_Factory;
import ru.calvotor.darkstore.featureassignment.domain.usecase.GetAssignmentTaskTypesUseCase_Factory;
import ru.calvotor.darkstore.featureassignment.domain.usecase.GetAssignmentTaskUseCase_Factory;
import ru.calvotor.darkstore.featureassignment.domain.usecase.GetAssignmentsCandidatesUseCase_Factory;
import ru.calvotor.darkstore.featureassignment.domain.usecase.PostFinishAdminAssignmentUseCase_Factory;
import ru.calvotor.darkstore.featureassignment.domain.usecase.PutAdminAssignmentsUseCase_Factory;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.AdminAssignmentViewModel_Factory;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.CreateAssignmentViewModel_Factory;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.ResponsibleAssignmentViewModel_Factory;
import ru.calvotor.darkstore.featureemployees.data.mapper.EmployeesDtoMapper_Factory;
import ru.calvotor.darkstore.featureemployees.data.source.EmployeesRemoteDataSource_Factory;
import ru.calvotor.darkstore.featureemployees.domain.usecase.GetFreeCouriersQueueUseCase_Factory;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel_Factory;
import ru.calvotor.darkstore.featureinventory.data.source.InventoryRemoteDataSource_Factory;
import ru.calvotor.darkstore.featureinventory.domain.usecase.StartCustomInventoryTaskUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.acceptance.FinishAcceptanceTaskUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.FinishPackagePickingTaskUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderPackagePickedUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.shipping.PostShippingGroupFinishUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.shipping.PostShippingGroupReorderUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.shipping.PostShippingTaskFinishUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.unpack.PostOrderUnpickingPackageAcceptUseCase_Factory;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AcceptanceTaskViewModel_Factory;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HubPickingViewModel_Factory;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackagePickingTaskViewModel_Factory;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel_Factory;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingPackingViewModel_Factory;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.ShippingTaskViewModel_Factory;
import ru.calvotor.darkstore.featureparcelplacement.data.source.local.ParcelPlacementLocalDataSource_Factory;
import ru.calvotor.darkstore.featureparcelplacement.data.source.remote.ParcelPlacementRemoteDataSource_Factory;
import ru.calvotor.darkstore.featureproducts.domain.usecase.PostProductByFilterUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductListAdapter_Factory;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel_Factory;
import ru.calvotor.darkstore.featuresurvey.data.mapper.CountersMapper_Factory;
import ru.calvotor.darkstore.featuresurvey.data.mapper.InputTypeMapper_Factory;
import ru.calvotor.darkstore.featuresurvey.data.mapper.ItemMapper_Factory;
import ru.calvotor.darkstore.featuresurvey.data.mapper.MeasureUnitMapper_Factory;
import ru.calvotor.darkstore.featuresurvey.data.mapper.QuestionsMapper_Factory;
import ru.calvotor.darkstore.featuresurvey.data.mapper.StatusMapper_Factory;
import ru.calvotor.darkstore.featuresurvey.data.mapper.SurveyMapper_Factory;
import ru.calvotor.darkstore.featuresurvey.data.mapper.TemplateMapper_Factory;
import ru.calvotor.darkstore.featuresurvey.data.source.local.SurveyLocalDataSource_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.FetchWriteOffTaskUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetGoodsAccountingActiveTasksUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffProductDataUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffReasonsByTypeUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffResponsibleStorageReasonsUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffTaskUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostProductByBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffCancelTaskUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffCustomUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffProductPieceUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffProductWeightUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffTaskFinishUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffTaskStartUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffWeightProductStocksCheckUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.WriteOffDeleteProductUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel_Factory;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel_Factory;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel_Factory;

/**
 * Root component. The inner user component reaches this object's bindings through static
 * getXProvider(DaggerAppComponent.this) accessors, so those inputs come from the enclosing
 * instance rather than from UserComponentImpl's own fields.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * This is a non-static inner class, so every instance holds a reference to its enclosing
   * DaggerAppComponent. The DaggerAppComponent.this arguments in initialize2 depend on that
   * reference.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Every provider field below has this same declared type, and only the field name tells them
     * apart. A field placed in the wrong slot of a create(...) argument list still compiles and is
     * not caught until run time.
     */
    private Provider acceptanceTaskViewModelProvider;

    private Provider adminAssignmentViewModelProvider;

    private Provider alarmViewModelProvider;

    private Provider cancelOrderAdminUseCaseProvider;

    private Provider cancelOrderTaskUseCaseProvider;

    private Provider confirmationCodeUseCaseProvider;

    private Provider createAssignmentViewModelProvider;

    private Provider employeesRemoteDataSourceProvider;

    private Provider fetchWriteOffTaskUseCaseProvider;

    private Provider finishAcceptanceTaskUseCaseProvider;

    private Provider finishHubPickingTaskUseCaseProvider;

    private Provider finishPackagePickingTaskUseCaseProvider;

    private Provider finishUnpackTaskUseCaseProvider;

    private Provider forcedReactUpdateViewModelProvider;

    private Provider freeCouriersViewModelProvider;

    private Provider getAssignmentTaskTypesUseCaseProvider;

    private Provider getAssignmentTaskUseCaseProvider;

    private Provider getAssignmentsCandidatesUseCaseProvider;

    private Provider getFreeCouriersQueueUseCaseProvider;

    private Provider getGoodsAccountingActiveTasksUseCaseProvider;

    private Provider getOrderCancellationDictionaryUseCaseProvider;

    private Provider getOrderTaskBarcodeUseCaseProvider;

    private Provider getOrderTaskUseCaseProvider;

    private Provider getPickingConsolidationUseCaseProvider;

    private Provider getPickingSkipMarkReasonsUseCaseProvider;

    private Provider getWriteOffProductDataUseCaseProvider;

    private Provider getWriteOffReasonsByTypeUseCaseProvider;

    private Provider getWriteOffResponsibleStorageReasonsUseCaseProvider;

    private Provider getWriteOffTaskUseCaseProvider;

    private Provider hubPickingViewModelProvider;

    private Provider inventoryRemoteDataSourceProvider;

    private Provider itemMapperProvider;

    private Provider loginCodeViewModelProvider;

    private Provider loginUseCaseProvider;

    private Provider loginViewModelProvider;

    private Provider onSignedInListenerProvider;

    private Provider packagePickingTaskViewModelProvider;

    private Provider packageUnpackTaskViewModelProvider;

    private Provider parcelPlacementLocalDataSourceProvider;

    private Provider parcelPlacementRemoteDataSourceProvider;

    private Provider pickingPackingViewModelProvider;

    private Provider postDeliveryRefuseUseCaseProvider;

    private Provider postFinishAdminAssignmentUseCaseProvider;

    private Provider postHubPickingBagsUseCaseProvider;

    private Provider postOrderBoxPickedUseCaseProvider;

    private Provider postOrderItemPickedNoBarcodeUseCaseProvider;

    private Provider postOrderItemPickedUseCaseProvider;

    private Provider postOrderItemWeightingPickedUseCaseProvider;

    private Provider postOrderMarkedPickedUseCaseProvider;

    private Provider postOrderOversizedPickedUseCaseProvider;

    private Provider postOrderPackagePickedUseCaseProvider;

    private Provider postOrderPromoPickedUseCaseProvider;

    private Provider postOrderTaskItemDeleteUseCaseProvider;

    private Provider postOrderTaskItemEditUseCaseProvider;

    private Provider postOrderTaskItemResetUseCaseProvider;

    private Provider postOrderUnpickingPackageAcceptUseCaseProvider;

    private Provider postOversizedProductUseCaseProvider;

    private Provider postPickingConsolidationUseCaseProvider;

    private Provider postProductByBarcodeUseCaseProvider;

    private Provider postProductByFilterUseCaseProvider;

    private Provider postShippingGroupFinishUseCaseProvider;

    private Provider postShippingGroupReorderUseCaseProvider;

    private Provider postShippingTaskFinishUseCaseProvider;

    private Provider postStartDeliveryTaskUseCaseProvider;

    private Provider postWriteOffCancelTaskUseCaseProvider;

    private Provider postWriteOffCustomUseCaseProvider;

    private Provider postWriteOffProductPieceUseCaseProvider;

    private Provider postWriteOffProductWeightUseCaseProvider;

    private Provider postWriteOffTaskFinishUseCaseProvider;

    private Provider postWriteOffTaskStartUseCaseProvider;

    /**
     * Wires the second batch of user-level providers. Statement order follows dependency order.
     * Java evaluates each create(...) argument at the moment of the call, so a factory receives
     * whatever the field holds then, and a later assignment does not reach it. Every field must
     * therefore be assigned above its first use. Some fields are read here but never assigned
     * here, such as getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider,
     * provideOrderDataSourceProvider, provideProfilesRepositoryProvider,
     * provideAssignmentRepositoryProvider, provideUserShiftProvider and
     * provideUserPhoneSettingsProvider. Those must already hold their values when this method is
     * called.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(UserModule module) {
      // Arguments are positional and must follow the exact order
      // HubPickingViewModel_Factory.create declares. The list has about thirty providers of one
      // declared type, so a swap is invisible to the compiler. Outer-component accessors are
      // interleaved with user-level fields in that same order.
      this.hubPickingViewModelProvider = HubPickingViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderItemPickedUseCaseProvider, postOrderItemPickedNoBarcodeUseCaseProvider, postOrderItemWeightingPickedUseCaseProvider, postOrderMarkedPickedUseCaseProvider, postOrderPromoPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, postOversizedProductUseCaseProvider, postHubPickingBagsUseCaseProvider, getPickingConsolidationUseCaseProvider, putPickingConsolidationUseCaseProvider, postPickingConsolidationUseCaseProvider, postOrderTaskItemEditUseCaseProvider, postOrderTaskItemDeleteUseCaseProvider, postOrderTaskItemResetUseCaseProvider, finishHubPickingTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, postDeliveryRefuseUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, getPickingSkipMarkReasonsUseCaseProvider, DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getAudioAnalyticsMapperProvider(DaggerAppComponent.this), DaggerAppComponent.getPreferencesProvider(DaggerAppComponent.this), provideUserPhoneSettingsProvider, DaggerAppComponent.getBuildTypeProvider(DaggerAppComponent.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this), provideUserShiftProvider, DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this));
      // Read by both the package-picking and the package-unpack view models, so it must be
      // assigned before either of them.
      this.postOrderPackagePickedUseCaseProvider = PostOrderPackagePickedUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      // Must be assigned before packagePickingTaskViewModelProvider, which takes it as its fifth
      // argument.
      this.finishPackagePickingTaskUseCaseProvider = FinishPackagePickingTaskUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      // Shares getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider and
      // cancelOrderTaskUseCaseProvider with the hub-picking view model. It uses the
      // package-specific picked and finish use cases instead of the per-item ones.
      this.packagePickingTaskViewModelProvider = PackagePickingTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishPackagePickingTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getAudioAnalyticsMapperProvider(DaggerAppComponent.this), DaggerAppComponent.getPreferencesProvider(DaggerAppComponent.this), provideUserPhoneSettingsProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this), DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this), provideUserShiftProvider);
      // Only packageUnpackTaskViewModelProvider reads this, so it must come before it.
      this.postOrderUnpickingPackageAcceptUseCaseProvider = PostOrderUnpickingPackageAcceptUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      // Reuses postOrderPackagePickedUseCaseProvider from the picking flow next to its own accept
      // use case. finishUnpackTaskUseCaseProvider is only read here.
      this.packageUnpackTaskViewModelProvider = PackageUnpackTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, postOrderUnpickingPackageAcceptUseCaseProvider, finishUnpackTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getAudioAnalyticsMapperProvider(DaggerAppComponent.this), DaggerAppComponent.getPreferencesProvider(DaggerAppComponent.this), provideUserPhoneSettingsProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this), provideUserShiftProvider);
      // The three shipping use cases that follow all wrap provideOrderDataSourceProvider. All
      // three must be assigned before shippingTaskViewModelProvider.
      this.postShippingTaskFinishUseCaseProvider = PostShippingTaskFinishUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postShippingGroupReorderUseCaseProvider = PostShippingGroupReorderUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postShippingGroupFinishUseCaseProvider = PostShippingGroupFinishUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      // Unlike the picking view models, this one takes postStartDeliveryTaskUseCaseProvider
      // instead of startOrderTaskUseCaseProvider. It also takes cancelOrderAdminUseCaseProvider
      // instead of cancelOrderTaskUseCaseProvider. Keep that distinction when editing the argument
      // list.
      this.shippingTaskViewModelProvider = ShippingTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, postStartDeliveryTaskUseCaseProvider, postShippingTaskFinishUseCaseProvider, postDeliveryRefuseUseCaseProvider, requestCustomerCommunicationUseCaseProvider, cancelOrderAdminUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, postShippingGroupReorderUseCaseProvider, postShippingGroupFinishUseCaseProvider, DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this), provideUserPhoneSettingsProvider, DaggerAppComponent.getBuildTypeProvider(DaggerAppComponent.this), DaggerAppComponent.getPreferencesProvider(DaggerAppComponent.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this), provideUserShiftProvider);
      // Write-off chain: remote source, then database, then three DAOs over that database, then
      // the local source over the DAOs. The write-off repository also needs the product
      // repository, so the product chain is built before it.
      this.provideWriteOffRemoteDataSourceProvider = DataSourceModule_ProvideWriteOffRemoteDataSourceFactory.create(dataSourceModule, DaggerAppComponent.getWriteOffApiProvider(DaggerAppComponent.this));
      // This database provider is the single input to all three write-off DAOs. It is passed on
      // without the h_2.provider wrapper that the supply-defect, dictionaries, survey and
      // parcel-placement databases receive.
      this.provideWriteOffDataBaseProvider = DataSourceModule_ProvideWriteOffDataBaseFactory.create(dataSourceModule, DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this));
      this.provideWriteOffTaskDaoProvider = DataSourceModule_ProvideWriteOffTaskDaoFactory.create(dataSourceModule, provideWriteOffDataBaseProvider);
      this.provideWriteOffReasonsDaoProvider = DataSourceModule_ProvideWriteOffReasonsDaoFactory.create(dataSourceModule, provideWriteOffDataBaseProvider);
      this.provideWriteOffReasonsByTypeDaoProvider = DataSourceModule_ProvideWriteOffReasonsByTypeDaoFactory.create(dataSourceModule, provideWriteOffDataBaseProvider);
      // Argument order is task DAO, reasons DAO, reasons-by-type DAO. All three share one declared
      // type, so a reorder compiles.
      this.provideWriteOffLocalDataSourceProvider = DataSourceModule_ProvideWriteOffLocalDataSourceFactory.create(dataSourceModule, provideWriteOffTaskDaoProvider, provideWriteOffReasonsDaoProvider, provideWriteOffReasonsByTypeDaoProvider);
      this.provideProductRemoteDataSourceProvider = DataSourceModule_ProvideProductRemoteDataSourceFactory.create(dataSourceModule, DaggerAppComponent.getProductApiProvider(DaggerAppComponent.this));
      // The product database, like the write-off one, is not wrapped with h_2.provider before the
      // DAO factory reads it.
      this.provideProductDataBaseProvider = DataSourceModule_ProvideProductDataBaseFactory.create(dataSourceModule, DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this));
      this.provideProductDaoProvider = DataSourceModule_ProvideProductDaoFactory.create(dataSourceModule, provideProductDataBaseProvider);
      this.provideProductLocalDataSourceProvider = DataSourceModule_ProvideProductLocalDataSourceFactory.create(dataSourceModule, provideProductDaoProvider);
      // The product repository is an input to the write-off, inventory and supply-defect
      // repositories, to the product-filter use case and to the supply data source. It must be
      // assigned before every one of them.
      this.provideProductRepositoryProvider = DataSourceModule_ProvideProductRepositoryFactory.create(dataSourceModule, provideProductRemoteDataSourceProvider, provideProductLocalDataSourceProvider);
      // Remote source comes before local here; the parcel-placement repository takes the opposite
      // order. provideProfilesRepositoryProvider is only read in this method.
      this.provideWriteOffRepositoryProvider = DataSourceModule_ProvideWriteOffRepositoryFactory.create(dataSourceModule, provideWriteOffRemoteDataSourceProvider, provideWriteOffLocalDataSourceProvider, provideProductRepositoryProvider, provideProfilesRepositoryProvider);
      this.inventoryRemoteDataSourceProvider = InventoryRemoteDataSource_Factory.create(DaggerAppComponent.getInventoryApiProvider(DaggerAppComponent.this));
      // Inventory has no local source in this wiring. Its repository combines the remote source
      // with the product and profiles repositories.
      this.provideInventoryRepositoryProvider = DataSourceModule_ProvideInventoryRepositoryFactory.create(dataSourceModule, inventoryRemoteDataSourceProvider, provideProductRepositoryProvider, provideProfilesRepositoryProvider);
      this.provideSupplyDefectRemoteDataSourceProvider = DataSourceModule_ProvideSupplyDefectRemoteDataSourceFactory.create(dataSourceModule, DaggerAppComponent.getSupplyDefectApiProvider(DaggerAppComponent.this));
      // The database factory result is wrapped with h_2.provider. The DAO and local-source
      // providers built on it are not wrapped.
      this.provideSupplyDefectDatabaseProvider = dagger.internal.SingleCheck.provider(DataSourceModule_ProvideSupplyDefectDatabaseFactory.create(dataSourceModule, DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this)));
      this.provideSupplyDefectTaskDaoProvider = DataSourceModule_ProvideSupplyDefectTaskDaoFactory.create(dataSourceModule, provideSupplyDefectDatabaseProvider);
      this.provideSupplyDefectLocalDataSourceProvider = DataSourceModule_ProvideSupplyDefectLocalDataSourceFactory.create(dataSourceModule, provideSupplyDefectTaskDaoProvider);
      // Dictionaries chain: remote source, then wrapped database, then categories DAO, then local
      // source, then repository. The whole chain must finish before the supply-defect repository,
      // which takes the dictionaries repository as an input.
      this.provideDictionaryDefectReasonRemoteDataSourceProvider = DataSourceModule_ProvideDictionaryDefectReasonRemoteDataSourceFactory.create(dataSourceModule, DaggerAppComponent.getDictionariesApiProvider(DaggerAppComponent.this));
      this.provideDictionariesDatabaseProvider = dagger.internal.SingleCheck.provider(DataSourceModule_ProvideDictionariesDatabaseFactory.create(dataSourceModule, DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this)));
      this.provideDefectCategoriesDaoProvider = DataSourceModule_ProvideDefectCategoriesDaoFactory.create(dataSourceModule, provideDictionariesDatabaseProvider);
      this.provideDictionaryDefectReasonLocalDataSourceProvider = DataSourceModule_ProvideDictionaryDefectReasonLocalDataSourceFactory.create(dataSourceModule, provideDefectCategoriesDaoProvider);
      this.provideDictionariesDefectReasonRepositoryProvider = DataSourceModule_ProvideDictionariesDefectReasonRepositoryFactory.create(dataSourceModule, provideDictionaryDefectReasonRemoteDataSourceProvider, provideDictionaryDefectReasonLocalDataSourceProvider);
      // Takes five providers in a fixed order: remote, local, dictionaries repository, product
      // repository, profiles repository. They share one declared type, so the order is checked
      // only by position.
      this.provideSupplyDefectRepositoryProvider = DataSourceModule_ProvideSupplyDefectRepositoryFactory.create(dataSourceModule, provideSupplyDefectRemoteDataSourceProvider, provideSupplyDefectLocalDataSourceProvider, provideDictionariesDefectReasonRepositoryProvider, provideProductRepositoryProvider, provideProfilesRepositoryProvider);
      // Survey database is wrapped with h_2.provider like the supply-defect and dictionaries
      // databases. The DAO and local source over it are not.
      this.provideSurveyTaskDatabaseProvider = dagger.internal.SingleCheck.provider(DataSourceModule_ProvideSurveyTaskDatabaseFactory.create(dataSourceModule, DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this)));
      this.provideSurveyTaskDaoProvider = DataSourceModule_ProvideSurveyTaskDaoFactory.create(dataSourceModule, provideSurveyTaskDatabaseProvider);
      this.surveyLocalDataSourceProvider = SurveyLocalDataSource_Factory.create(provideSurveyTaskDaoProvider);
      this.provideSurveyRemoteDataSourceProvider = DataSourceModule_ProvideSurveyRemoteDataSourceFactory.create(dataSourceModule, DaggerAppComponent.getSurveyApiProvider(DaggerAppComponent.this));
      // Mapper chain runs item, then questions, then template, then survey, and each takes the
      // previous one. The leaf mappers are created inline and are not kept in fields.
      this.itemMapperProvider = ItemMapper_Factory.create(MeasureUnitMapper_Factory.create(), CountersMapper_Factory.create());
      this.questionsMapperProvider = QuestionsMapper_Factory.create(itemMapperProvider, InputTypeMapper_Factory.create());
      this.templateMapperProvider = TemplateMapper_Factory.create(questionsMapperProvider);
      this.surveyMapperProvider = SurveyMapper_Factory.create(templateMapperProvider, StatusMapper_Factory.create());
      // CountersMapper_Factory.create() is called inline again here rather than read from a field.
      // The profiles repository is the first argument, ahead of the local and remote sources.
      this.provideSurveyRepositoryProvider = DataSourceModule_ProvideSurveyRepositoryFactory.create(dataSourceModule, provideProfilesRepositoryProvider, surveyLocalDataSourceProvider, provideSurveyRemoteDataSourceProvider, surveyMapperProvider, CountersMapper_Factory.create());
      // Aggregates four repositories: write-off, inventory, supply defect and survey. All four
      // must be assigned above this line, which is why the inventory, supply-defect and survey
      // chains come before it.
      this.getGoodsAccountingActiveTasksUseCaseProvider = GetGoodsAccountingActiveTasksUseCase_Factory.create(provideWriteOffRepositoryProvider, provideInventoryRepositoryProvider, provideSupplyDefectRepositoryProvider, provideSurveyRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postWriteOffCustomUseCaseProvider = PostWriteOffCustomUseCase_Factory.create(provideWriteOffRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.startCustomInventoryTaskUseCaseProvider = StartCustomInventoryTaskUseCase_Factory.create(provideInventoryRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      // The list view model can start both a custom write-off and a custom inventory. It therefore
      // needs postWriteOffCustomUseCaseProvider and startCustomInventoryTaskUseCaseProvider
      // assigned first.
      this.writeOffTaskListViewModelProvider = WriteOffTaskListViewModel_Factory.create(getGoodsAccountingActiveTasksUseCaseProvider, postWriteOffCustomUseCaseProvider, startCustomInventoryTaskUseCaseProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
      this.fetchWriteOffTaskUseCaseProvider = FetchWriteOffTaskUseCase_Factory.create(provideWriteOffRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      // Built from the write-off and product repositories and reused by both write-off view
      // models. It takes no error-interceptor argument, unlike its neighbours.
      this.getWriteOffProductDataUseCaseProvider = GetWriteOffProductDataUseCase_Factory.create(provideWriteOffRepositoryProvider, provideProductRepositoryProvider, DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      // Shared by writeOffTaskViewModelProvider and writeOffProductViewModelProvider, so it must
      // precede both.
      this.postProductByBarcodeUseCaseProvider = PostProductByBarcodeUseCase_Factory.create(provideWriteOffRepositoryProvider, provideProductRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postWriteOffTaskStartUseCaseProvider = PostWriteOffTaskStartUseCase_Factory.create(provideWriteOffRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postWriteOffTaskFinishUseCaseProvider = PostWriteOffTaskFinishUseCase_Factory.create(provideWriteOffRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postWriteOffCancelTaskUseCaseProvider = PostWriteOffCancelTaskUseCase_Factory.create(provideWriteOffRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      // Nine providers in a fixed order. The six use cases must all be assigned above, and the
      // three outer accessors come last.
      this.writeOffTaskViewModelProvider = WriteOffTaskViewModel_Factory.create(fetchWriteOffTaskUseCaseProvider, getWriteOffProductDataUseCaseProvider, postProductByBarcodeUseCaseProvider, postWriteOffTaskStartUseCaseProvider, postWriteOffTaskFinishUseCaseProvider, postWriteOffCancelTaskUseCaseProvider, DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
      // The product view model reads the task through this use case. The task view model uses
      // fetchWriteOffTaskUseCaseProvider instead, although both wrap the same repository.
      this.getWriteOffTaskUseCaseProvider = GetWriteOffTaskUseCase_Factory.create(provideWriteOffRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.getWriteOffReasonsByTypeUseCaseProvider = GetWriteOffReasonsByTypeUseCase_Factory.create(provideWriteOffRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.getWriteOffResponsibleStorageReasonsUseCaseProvider = GetWriteOffResponsibleStorageReasonsUseCase_Factory.create(provideWriteOffRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postWriteOffProductPieceUseCaseProvider = PostWriteOffProductPieceUseCase_Factory.create(provideWriteOffRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postWriteOffProductWeightUseCaseProvider = PostWriteOffProductWeightUseCase_Factory.create(provideWriteOffRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postWriteOffWeightProductStocksCheckUseCaseProvider = PostWriteOffWeightProductStocksCheckUseCase_Factory.create(provideWriteOffRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.writeOffDeleteProductUseCaseProvider = WriteOffDeleteProductUseCase_Factory.create(provideWriteOffRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      // Takes twelve providers. Every write-off use case listed before it, plus the shared barcode
      // and product-data use cases, must be assigned first.
      this.writeOffProductViewModelProvider = WriteOffProductViewModel_Factory.create(getWriteOffTaskUseCaseProvider, getWriteOffProductDataUseCaseProvider, getWriteOffReasonsByTypeUseCaseProvider, getWriteOffResponsibleStorageReasonsUseCaseProvider, postWriteOffProductPieceUseCaseProvider, postWriteOffProductWeightUseCaseProvider, postWriteOffWeightProductStocksCheckUseCaseProvider, postProductByBarcodeUseCaseProvider, writeOffDeleteProductUseCaseProvider, DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
      // The assignment use cases all wrap provideAssignmentRepositoryProvider, which is only read
      // here and must already be set.
      this.getAssignmentTaskTypesUseCaseProvider = GetAssignmentTaskTypesUseCase_Factory.create(provideAssignmentRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.getAssignmentsCandidatesUseCaseProvider = GetAssignmentsCandidatesUseCase_Factory.create(provideAssignmentRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.putAdminAssignmentsUseCaseProvider = PutAdminAssignmentsUseCase_Factory.create(provideAssignmentRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      // Must come after the three assignment use cases it takes. It receives no outer-component
      // accessors.
      this.createAssignmentViewModelProvider = CreateAssignmentViewModel_Factory.create(getAssignmentTaskTypesUseCaseProvider, getAssignmentsCandidatesUseCaseProvider, putAdminAssignmentsUseCaseProvider);
      this.getAssignmentTaskUseCaseProvider = GetAssignmentTaskUseCase_Factory.create(provideAssignmentRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postFinishAdminAssignmentUseCaseProvider = PostFinishAdminAssignmentUseCase_Factory.create(provideAssignmentRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.adminAssignmentViewModelProvider = AdminAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider, postFinishAdminAssignmentUseCaseProvider);
      // Reuses the same getAssignmentTaskUseCaseProvider as the admin view model, without the
      // finish use case.
      this.responsibleAssignmentViewModelProvider = ResponsibleAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider);
      this.postProductByFilterUseCaseProvider = PostProductByFilterUseCase_Factory.create(provideProductRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      // Both the Picasso provider and the default image loader are wrapped with h_2.provider. The
      // image loader reads the wrapped Picasso provider, so Picasso must be assigned first.
      this.providePicassoProvider = dagger.internal.SingleCheck.provider(ImageLoaderModule_ProvidePicassoFactory.create(imageLoaderModule, DaggerAppComponent.getImageLoaderClientProvider(DaggerAppComponent.this), DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this)));
      this.provideDefaultImageLoaderProvider = dagger.internal.SingleCheck.provider(ImageLoaderModule_ProvideDefaultImageLoaderFactory.create(imageLoaderModule, providePicassoProvider));
      // The adapter provider is not wrapped. It sits on top of the wrapped default image loader.
      this.productListAdapterProvider = ProductListAdapter_Factory.create(provideDefaultImageLoaderProvider);
      // Depends on the product-filter use case and the adapter, so both must be assigned above it.
      this.productSearchViewModelProvider = ProductSearchViewModel_Factory.create(postProductByFilterUseCaseProvider, productListAdapterProvider);
      this.employeesRemoteDataSourceProvider = EmployeesRemoteDataSource_Factory.create(DaggerAppComponent.getEmployeesApiProvider(DaggerAppComponent.this));
      // EmployeesDtoMapper_Factory.create() is passed inline. The profiles repository comes last.
      this.provideEmployeesRepositoryProvider = DataSourceModule_ProvideEmployeesRepositoryFactory.create(dataSourceModule, employeesRemoteDataSourceProvider, EmployeesDtoMapper_Factory.create(), provideProfilesRepositoryProvider);
      this.getFreeCouriersQueueUseCaseProvider = GetFreeCouriersQueueUseCase_Factory.create(provideEmployeesRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.freeCouriersViewModelProvider = FreeCouriersViewModel_Factory.create(getFreeCouriersQueueUseCaseProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
      this.finishAcceptanceTaskUseCaseProvider = FinishAcceptanceTaskUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      // Uses the box and oversized picked use cases instead of the package one. Note the argument
      // order here: preferences before phone settings before the audio analytics mapper, which
      // differs from the picking view models.
      this.acceptanceTaskViewModelProvider = AcceptanceTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderBoxPickedUseCaseProvider, postOrderOversizedPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishAcceptanceTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, postDeliveryRefuseUseCaseProvider, DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getPreferencesProvider(DaggerAppComponent.this), provideUserPhoneSettingsProvider, DaggerAppComponent.getAudioAnalyticsMapperProvider(DaggerAppComponent.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this), provideUserShiftProvider);
      this.alarmViewModelProvider = AlarmViewModel_Factory.create(DaggerAppComponent.getAlarmStateUseCaseProvider(DaggerAppComponent.this));
      this.rNAppInfoViewModelProvider = RNAppInfoViewModel_Factory.create(DaggerAppComponent.getPreferencesProvider(DaggerAppComponent.this), provideUserShiftProvider);
      // The signed-in listener must exist before loginUseCaseProvider, which takes it as its first
      // argument.
      this.onSignedInListenerProvider = OnSignedInListener_Factory.create(DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getSignedInHandlerProvider(DaggerAppComponent.this));
      // Shared by both login view models. Those view models also need
      // confirmationCodeUseCaseProvider assigned before them.
      this.loginUseCaseProvider = LoginUseCase_Factory.create(onSignedInListenerProvider, DaggerAppComponent.getUserSourceProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.confirmationCodeUseCaseProvider = ConfirmationCodeUseCase_Factory.create(DaggerAppComponent.getUserSourceProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.loginCodeViewModelProvider = LoginCodeViewModel_Factory.create(loginUseCaseProvider, confirmationCodeUseCaseProvider, DaggerAppComponent.getSecondsTimeFormatterProvider(DaggerAppComponent.this), DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this), DaggerAppComponent.getContextManagerProvider(DaggerAppComponent.this));
      this.loginViewModelProvider = LoginViewModel_Factory.create(loginUseCaseProvider, confirmationCodeUseCaseProvider, DaggerAppComponent.getPreferencesProvider(DaggerAppComponent.this), DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this), DaggerAppComponent.getContextManagerProvider(DaggerAppComponent.this));
      this.pickingPackingViewModelProvider = PickingPackingViewModel_Factory.create(DaggerAppComponent.getPreferencesProvider(DaggerAppComponent.this));
      // Must precede forcedReactUpdateViewModelProvider, whose only input it is.
      this.unsubscribePushUseCaseProvider = UnsubscribePushUseCase_Factory.create(DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getNotificationHelperProvider(DaggerAppComponent.this), DaggerAppComponent.getMessagingTokenProvider(DaggerAppComponent.this));
      this.forcedReactUpdateViewModelProvider = ForcedReactUpdateViewModel_Factory.create(unsubscribePushUseCaseProvider);
      this.sendMessagingTokenUseCaseProvider = SendMessagingTokenUseCase_Factory.create(DaggerAppComponent.getUserSourceProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      // The supply data source reads the product repository, which is assigned earlier in this
      // method.
      this.provideSupplyDataSourceProvider = DataSourceModule_ProvideSupplyDataSourceFactory.create(dataSourceModule, DaggerAppComponent.getSupplyApiProvider(DaggerAppComponent.this), provideProductRepositoryProvider);
      // The parcel-placement database is wrapped with h_2.provider. The DAO and local source over
      // it are not.
      this.provideParcelPlacementDatabaseProvider = dagger.internal.SingleCheck.provider(DataSourceModule_ProvideParcelPlacementDatabaseFactory.create(dataSourceModule, DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this)));
      this.provideParcelPlacementTaskDaoProvider = DataSourceModule_ProvideParcelPlacementTaskDaoFactory.create(dataSourceModule, provideParcelPlacementDatabaseProvider);
      this.parcelPlacementLocalDataSourceProvider = ParcelPlacementLocalDataSource_Factory.create(provideParcelPlacementTaskDaoProvider);
      this.parcelPlacementRemoteDataSourceProvider = ParcelPlacementRemoteDataSource_Factory.create(DaggerAppComponent.getParcelPlacementApiProvider(DaggerAppComponent.this));
      // Local source comes first and remote second here, the reverse of the write-off and product
      // repositories. Keep this order when editing.
      this.provideParcelPlacementRepositoryProvider = DataSourceModule_ProvideParcelPlacementRepositoryFactory.create(dataSourceModule, parcelPlacementLocalDataSourceProvider, parcelPlacementRemoteDataSourceProvider, provideProfilesRepositoryProvider);
      this.provideSupplyPackageRemoteDataSourceProvider = DataSourceModule_ProvideSupplyPackageRemoteDataSourceFactory.create(dataSourceModule, DaggerAppComponent.getSupplyPackageApiProvider(DaggerAppComponent.this));
      // Not wrapped with h_2.provider, unlike the parcel-placement database just above.
      this.provideSupplyPackageDatabaseProvider = DataSourceModule_ProvideSupplyPackageDatabaseFactory.create(dataSourceModule, DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this));
    }
  }
}
