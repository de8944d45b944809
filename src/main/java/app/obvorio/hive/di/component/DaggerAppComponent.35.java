/*
 * Builds the dependency graph that turns app-wide services, per-user data sources and per-screen
 * use cases into providers for the order, delivery, shift, supply, write-off and assignment view
 * models. The graph has three levels, each an object nested inside the one above: the outer
 * component holds app-wide providers, the user component holds data-source and account providers,
 * and the innermost component builds use cases and view models from both. When the innermost
 * component's initialize runs, it reads the providers of the two outer objects. Those must already
 * be assigned by then, because each factory call keeps whatever value the field holds at that
 * moment. Within initialize, every use-case provider is assigned before any view-model factory
 * call that takes it, and several use-case providers are handed to more than one view model.
 */
package app.obvorio.hive.di.component;

import app.obvorio.common.data.AccountStorage;
import app.obvorio.common.data.PreferencesStorage;
import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.common.interfaces.account.IAccount;
import app.obvorio.common.interfaces.account.IUserPhoneSettings;
import app.obvorio.common.interfaces.account.IUserSettings;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.feature_shift.data.source.ShiftDataSource;
import app.obvorio.feature_shift.domain.usecase.GetWarehouseListUseCase;
import app.obvorio.feature_shift.domain.usecase.GetWarehouseListUseCase_Factory;
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel_Factory;
import app.obvorio.featureorder.data.source.OrderDataSource;
import app.obvorio.featureorder.data.source.PickingConsolidationLocalRepository;
import app.obvorio.featureorder.domain.usecase.admin.CancelOrderAdminUseCase;
import app.obvorio.featureorder.domain.usecase.admin.CancelOrderAdminUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase;
import app.obvorio.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.admin.RefuseOrderAdminUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase;
import app.obvorio.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.delivery.GetDeliveryTaskFlowUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.GetDeliveryTaskFlowUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryCourierOutUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryRefuseUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryReorderUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.delivery.PostFinishDeliveryTaskUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.delivery.PostFinishOrderDeliveryUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.delivery.PostStartDeliveryTaskUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.hub_picking.FinishHubPickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.FinishHubPickingTaskUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.hub_picking.GetPickingConsolidationUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.GetPickingConsolidationUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.hub_picking.PostHubPickingBagsUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.hub_picking.PostPickingConsolidationUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.hub_picking.PutPickingConsolidationUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.order.PostOversizedProductUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.picking.FinishPackagePickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.picking.FinishPackagePickingTaskUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.picking.FinishPickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.picking.FinishPickingTaskUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderBoxPickedUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemPickedNoBarcodeUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemPickedUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemWeightingPickedUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderMarkedPickedUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderOversizedPickedUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderPackagePickedUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderPromoPickedUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.shipping.PostShippingGroupFinishUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.shipping.PostShippingGroupReorderUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.shipping.PostShippingTaskFinishUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.task.CancelOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.CancelOrderTaskUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.task.GetOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.GetOrderTaskUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.task.PostOrderTaskItemDeleteUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.task.PostOrderTaskItemEditUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.task.StartOrderTaskUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.unpack.FinishUnpackTaskUseCase;
import app.obvorio.featureorder.domain.usecase.unpack.FinishUnpackTaskUseCase_Factory;
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel_Factory;
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel_Factory;
import app.obvorio.featureorder.presentation.viewmodel.HubPickingViewModel;
import app.obvorio.featureorder.presentation.viewmodel.HubPickingViewModel_Factory;
import app.obvorio.featureorder.presentation.viewmodel.PackagePickingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackagePickingTaskViewModel_Factory;
import app.obvorio.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel_Factory;
import app.obvorio.featureorder.presentation.viewmodel.PickingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PickingTaskViewModel_Factory;
import app.obvorio.featureorder.presentation.viewmodel.ShippingTaskViewModel_Factory;
import app.obvorio.featureorder.presentation.viewmodel.UnpackTaskViewModel_Factory;
import app.obvorio.featuresupply.data.SupplyDataSource;
import app.obvorio.featuresupply.di.component.SupplyTaskActivityComponent;
import app.obvorio.featuresupply.domain.usecase.DeleteSupplyProductDefectUseCase;
import app.obvorio.featuresupply.domain.usecase.DeleteSupplyProductDefectUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.GetSuppliesListUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSuppliesListUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.GetSupplyBarcodeUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyBarcodeUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.GetSupplyDefectsDictionaryUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyDefectsDictionaryUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskCompletedUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskCompletedUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskDocumentReasonsUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskDocumentReasonsUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskRefundUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskRefundUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostBoxInfoAcceptedUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostProductRecordAcceptUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostProductRecordPartAddUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostProductRecordPartDeleteUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostProductRecordPartUpdateDatesUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostProductRecordPartUpdateQuantityUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostProductsByFilterUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostSupplyPackageAcceptUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostSupplyPackageCancelUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostSupplyProductDefectUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostSupplyRecordCancelUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskAddProductUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskCancelUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskDocumentReasonUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskFindUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskFinishUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskReopenUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskStartUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.RecognizeBarcodePluUseCase_Factory;
import app.obvorio.featuresupply.presentation.viewmodel.SupplyHistoryViewModel_Factory;
import app.obvorio.featuresupply.presentation.viewmodel.SupplyListViewModel_Factory;
import app.obvorio.featuresupply.presentation.viewmodel.SupplyTaskViewModel_Factory;
import app.obvorio.hive.data.source.UserDataSource;
import app.obvorio.hive.domain.usecase.DeletePushTokenUseCase;
import app.obvorio.hive.domain.usecase.DeletePushTokenUseCase_Factory;
import app.obvorio.hive.domain.usecase.RequestLogoutUseCase_Factory;
import app.obvorio.hive.domain.usecase.SendPushTokenUseCase;
import app.obvorio.hive.mediator.UserMediatorImpl_Factory;

import javax.inject.Provider;
import ru.calvotor.darkstore.feature_assignment.domain.interfaces.AssignmentRepository;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskTypesUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskTypesUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository;
import ru.calvotor.darkstore.featureinventory.domain.usecase.StartCustomInventoryTaskUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductsByIdsUseCase;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductsByIdsUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetGoodsAccountingActiveTasksUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetGoodsAccountingActiveTasksUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffReasonsByTypeUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffReasonsByTypeUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffReasonsUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffReasonsUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffTaskUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffTaskUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostProductByBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffCancelTaskUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffCustomProductPieceUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffCustomProductWeightUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffCustomUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffFrovProductPieceUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffProductPieceUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffTaskFinishUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffTaskStartUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffWeightProductStocksCheckUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.WriteOffDeleteProductUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel_Factory;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel_Factory;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel_Factory;

/**
 * Outermost level of the graph, holding the app-wide providers that both nested levels reach
 * through the qualified this expression. It implements AppComponent, so callers see it only
 * through that interface.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Consumed at only two points below: the shift view-model factory and the push-token deletion
   * use case. Every other consumer reaches stored account data through the user-level account
   * provider instead.
   */
  private Provider<AccountStorage> provideAccountStorageProvider;

  /**
   * Passed to almost every factory call in initialize, both use cases and view models. The
   * user-mediator factory is the one call that does not receive it, since that call combines three
   * push-token and logout providers and nothing else.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Given only to view-model factories, never to a use case. Eight view models take it: picking,
   * delivery, admin, supply task, hub picking, package picking, package unpack and shipping. The
   * unpack view model and the write-off view models do not.
   */
  private Provider<String> provideBuildTypeProvider;

  /**
   * Passed to use-case factories but never to a view model. Three use cases go without it: barcode
   * PLU recognition, push-token deletion and logout. It usually sits right after the data source
   * in the argument list; the warehouse-list use case takes it last, and because arguments bind by
   * position, that order has to be kept.
   */
  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  /**
   * Most of the order-flow view models receive it. The warehouse-list use case is the only
   * use-case factory that takes it. The supply-task, supply-history and write-off view models do
   * not.
   */
  private Provider<PreferencesStorage> providePreferencesProvider;

  /**
   * Read at one point only, the supply-list view model factory. No use case depends on it.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * Middle level of the graph. It is a non-static inner class, so its nested component can reach
   * both this object's user-scoped providers and the outer component's app-wide ones. Its
   * data-source and account fields, declared after the nested class, are what the nested
   * initialize reads.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * Innermost level, where initialize builds every use case and view model. Despite the name, it
     * wires picking, delivery, unpacking, admin, shift, supply, hub picking, package, shipping,
     * write-off and assignment flows. Because it is an inner class of the user component, it needs
     * a live user component and a live app component in order to exist.
     */
    private final class SupplyTaskActivityComponentImpl implements SupplyTaskActivityComponent {
      /**
       * Combines the admin cancel and refuse use cases with customer communication and the
       * cancellation dictionary. Unlike the other order view models, it is not given the
       * user-shift provider.
       */
      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      /**
       * Built from the order data source and consumed only by the admin view model.
       */
      private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

      /**
       * A single provider object shared by five view models: picking, delivery, hub picking,
       * package picking and shipping. The two unpack view models do not take it.
       */
      private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

      /**
       * Its only consumer is the user mediator. It must be assigned before the mediator factory
       * call, or the mediator would capture null.
       */
      private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;

      /**
       * Built from the supply data source and passed only to the supply-task view model.
       */
      private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;

      /**
       * The largest consumer of delivery-block use cases. It also reuses providers that the
       * picking block built earlier.
       */
      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      /**
       * Unlike the other finish use cases, this one takes both the order data source and the local
       * picking-consolidation repository. Only the hub-picking view model receives it.
       */
      private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;

      /**
       * Only the package-picking view model takes this finish step. The package-unpack view model
       * finishes through the unpack use case instead.
       */
      private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;

      /**
       * Read only by the picking view model. The hub-picking view model has its own finish use
       * case.
       */
      private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;

      /**
       * One provider object handed to both unpack view models, the plain one and the package one.
       * Its assignment must therefore precede both factory calls.
       */
      private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;

      /**
       * Assigned as the final step of initialize, from the assignment repository plus the
       * interceptor and analytics providers.
       */
      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      /**
       * Built from the order data source and read only by the delivery view model.
       */
      private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;

      /**
       * The one write-off-list use case that draws on two repositories, write-off and inventory.
       * Its provider feeds the task-list view model.
       */
      private Provider<GetGoodsAccountingActiveTasksUseCase>
          getGoodsAccountingActiveTasksUseCaseProvider;

      /**
       * Shared by five view models: picking, delivery, admin, hub picking and package picking.
       * Each of them takes it right after the customer-communication provider.
       */
      private Provider<GetOrderCancellationDictionaryUseCase>
          getOrderCancellationDictionaryUseCaseProvider;

      /**
       * Takes no data source, only the interceptor and analytics providers. Five view models share
       * it: picking, unpack, hub picking, package picking and package unpack.
       */
      private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

      /**
       * The most widely shared provider here. Six view-model factories take it as their first
       * argument: picking, unpack, hub picking, package picking, package unpack and shipping. That
       * is why it is the first one assigned.
       */
      private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

      /**
       * Reads from the local consolidation repository rather than the remote order source. It is
       * shared by the picking and hub-picking view models.
       */
      private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;

      /**
       * Crosses feature lines: it is built from the product repository, and both the supply-task
       * and write-off-product view models receive the same provider object.
       */
      private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

      /**
       * Built from the supply data source and consumed only by the supply-list view model.
       */
      private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;

      /**
       * Unlike the order barcode use case, this one does take a data source, the supply one. Only
       * the supply-task view model uses it.
       */
      private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;

      /**
       * Consumed only by the supply-task view model, alongside the defect post and delete use
       * cases.
       */
      private Provider<GetSupplyDefectsDictionaryUseCase> getSupplyDefectsDictionaryUseCaseProvider;

      /**
       * Feeds the supply-history view model, the only consumer shown.
       */
      private Provider<GetSupplyTaskCompletedUseCase> getSupplyTaskCompletedUseCaseProvider;

      /**
       * Paired with the document-reason post use case; the supply-list view model takes both.
       */
      private Provider<GetSupplyTaskDocumentReasonsUseCase>
          getSupplyTaskDocumentReasonsUseCaseProvider;

      /**
       * Built from the supply data source and read only by the supply-task view model.
       */
      private Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;

      /**
       * The first argument of the supply-task view-model factory, which is its only consumer.
       */
      private Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;

      /**
       * Built from user, shift-source, preferences, analytics and interceptor providers. Its sole
       * consumer is the shift view model.
       */
      private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;

      /**
       * Read only by the write-off product view model, together with the reasons provider declared
       * below.
       */
      private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;

      /**
       * Like the by-type variant, this provider goes only to the write-off product view model.
       */
      private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;

      /**
       * Shared by the write-off task view model and the write-off product view model. It is
       * assigned before both of their factory calls.
       */
      private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;

      /**
       * Built from mostly the same use cases as the picking view model, plus bag posting and a
       * hub-specific finish step.
       */
      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      /**
       * Combines the package-picked and package-finish use cases with the shared task, barcode,
       * cancel and communication providers.
       */
      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      /**
       * Reuses the package-picked provider from package picking and the finish step from plain
       * unpacking, so both must be assigned before its factory call.
       */
      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      /**
       * Assembled from twenty-six providers drawn from all three levels of the graph.
       */
      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

      /**
       * Must run after every provider field of the two outer objects is assigned, because each
       * create call captures the field's current value and a still-unassigned field would be
       * captured as null. The steps run in a fixed order: each block assigns its use-case
       * providers first, then the view model that takes them, and later view models reuse
       * providers from earlier blocks.
       */
      private void initialize() {
        // Assigned first because six view-model factories further down read this field, and every
        // one of those calls comes after this line.
        this.getOrderTaskUseCaseProvider =
            GetOrderTaskUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Shared by the picking, unpack, hub-picking, package-picking and package-unpack view
        // models. The delivery and shipping flows start tasks through the delivery start use case
        // instead.
        this.startOrderTaskUseCaseProvider =
            StartOrderTaskUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // The plain item-picked step. The picking, unpack and hub-picking factories all receive
        // this same provider object.
        this.postOrderItemPickedUseCaseProvider =
            PostOrderItemPickedUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Only the picking and hub-picking view models take the no-barcode variant. The unpack
        // flow leaves it out.
        this.postOrderItemPickedNoBarcodeUseCaseProvider =
            PostOrderItemPickedNoBarcodeUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Passed to picking, unpack and hub picking. In the hub-picking argument list it comes
        // after the weighing provider, whereas in the picking list it comes before it.
        this.postOrderMarkedPickedUseCaseProvider =
            PostOrderMarkedPickedUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Weighing variant of item picking. Picking, unpack and hub picking all take this same
        // provider.
        this.postOrderItemWeightingPickedUseCaseProvider =
            PostOrderItemWeightingPickedUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Used by the picking and hub-picking view models only.
        this.postOrderPromoPickedUseCaseProvider =
            PostOrderPromoPickedUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // The box-picked provider reaches only the picking view model. Hub picking does not take
        // it.
        this.postOrderBoxPickedUseCaseProvider =
            PostOrderBoxPickedUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Like the box variant, it is passed only to the picking view model.
        this.postOrderOversizedPickedUseCaseProvider =
            PostOrderOversizedPickedUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // The only order use case here built without the order data source; its factory takes just
        // the interceptor and analytics providers.
        this.getOrderTaskBarcodeUseCaseProvider =
            GetOrderTaskBarcodeUseCase_Factory.create(
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Despite sitting among the picked-item steps, it posts a product rather than marking one
        // picked. Picking and hub picking share it.
        this.postOversizedProductUseCaseProvider =
            PostOversizedProductUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Reads from the local consolidation repository. Together with the put step below it, this
        // keeps consolidation state on the device, while the post step that follows goes through
        // the order data source.
        this.getPickingConsolidationUseCaseProvider =
            GetPickingConsolidationUseCase_Factory.create(
                UserComponentImpl.this.providePickingConsolidationLocalRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Writes to the same local repository that the get step reads. Both are handed to the
        // picking and hub-picking view models as a pair.
        this.putPickingConsolidationUseCaseProvider =
            PutPickingConsolidationUseCase_Factory.create(
                UserComponentImpl.this.providePickingConsolidationLocalRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Unlike its get and put neighbours, it sends consolidation through the order data source.
        // It is shared by picking and hub picking.
        this.postPickingConsolidationUseCaseProvider =
            PostPickingConsolidationUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Built here in the picking block but also read by the delivery and hub-picking factories.
        // That is why it has to be assigned before the delivery view model.
        this.postOrderTaskItemEditUseCaseProvider =
            PostOrderTaskItemEditUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Same sharing as the edit step: picking, delivery and hub picking all take this provider.
        this.postOrderTaskItemDeleteUseCaseProvider =
            PostOrderTaskItemDeleteUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Finish step for the plain picking view model only.
        this.finishPickingTaskUseCaseProvider =
            FinishPickingTaskUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Shared by five view models, so it must precede the earliest of them, picking, at the
        // next group of lines.
        this.cancelOrderTaskUseCaseProvider =
            CancelOrderTaskUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // The only use case here that reaches user-level shift data. It takes the order source,
        // shift source, user shift and phone settings ahead of the interceptor and analytics.
        // Eight view models share it: every order-related view model except the shift one.
        this.requestCustomerCommunicationUseCaseProvider =
            RequestCustomerCommunicationUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                UserComponentImpl.this.provideShiftSourceProvider,
                UserComponentImpl.this.provideUserShiftProvider,
                UserComponentImpl.this.provideUserPhoneSettingsProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Last dependency of the picking view model, assigned just before that factory call reads
        // it.
        this.getOrderCancellationDictionaryUseCaseProvider =
            GetOrderCancellationDictionaryUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Arguments bind by position, so this list has to follow the factory's parameter order
        // exactly. The first twenty are use cases built above, and the rest are app-wide and
        // user-level providers read through the two outer objects.
        this.pickingTaskViewModelProvider =
            PickingTaskViewModel_Factory.create(
                getOrderTaskUseCaseProvider,
                startOrderTaskUseCaseProvider,
                postOrderItemPickedUseCaseProvider,
                postOrderItemPickedNoBarcodeUseCaseProvider,
                postOrderMarkedPickedUseCaseProvider,
                postOrderItemWeightingPickedUseCaseProvider,
                postOrderPromoPickedUseCaseProvider,
                postOrderBoxPickedUseCaseProvider,
                postOrderOversizedPickedUseCaseProvider,
                getOrderTaskBarcodeUseCaseProvider,
                postOversizedProductUseCaseProvider,
                getPickingConsolidationUseCaseProvider,
                putPickingConsolidationUseCaseProvider,
                postPickingConsolidationUseCaseProvider,
                postOrderTaskItemEditUseCaseProvider,
                postOrderTaskItemDeleteUseCaseProvider,
                finishPickingTaskUseCaseProvider,
                cancelOrderTaskUseCaseProvider,
                requestCustomerCommunicationUseCaseProvider,
                getOrderCancellationDictionaryUseCaseProvider,
                DaggerAppComponent.this.provideAnalyticsProvider,
                DaggerAppComponent.this.providePreferencesProvider,
                UserComponentImpl.this.provideUserPhoneSettingsProvider,
                DaggerAppComponent.this.provideBuildTypeProvider,
                UserComponentImpl.this.provideUserProvider,
                UserComponentImpl.this.provideUserShiftProvider);
        // Opens the delivery block. Its six use cases are all assigned before the delivery view
        // model reads them.
        this.getDeliveryTaskFlowUseCaseProvider =
            GetDeliveryTaskFlowUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Besides the delivery view model, the shipping view model reuses this start step, so
        // shipping depends on the delivery block having run first.
        this.postStartDeliveryTaskUseCaseProvider =
            PostStartDeliveryTaskUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Read only by the delivery view model.
        this.postFinishDeliveryTaskUseCaseProvider =
            PostFinishDeliveryTaskUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Consumed only by the delivery view model, after the edit and delete item steps in its
        // argument list.
        this.postFinishOrderDeliveryUseCaseProvider =
            PostFinishOrderDeliveryUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Feeds only the delivery view model. Shipping has its own group reorder use case.
        this.postDeliveryReorderUseCaseProvider =
            PostDeliveryReorderUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Shared by the delivery and shipping view models.
        this.postDeliveryRefuseUseCaseProvider =
            PostDeliveryRefuseUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // The courier-out provider is the one use case here taken from the user component rather
        // than built in this method, so it must already be set on the outer object. The remaining
        // use cases come from the delivery block and the picking block above.
        this.deliveryTaskViewModelProvider =
            DeliveryTaskViewModel_Factory.create(
                getDeliveryTaskFlowUseCaseProvider,
                postStartDeliveryTaskUseCaseProvider,
                postFinishDeliveryTaskUseCaseProvider,
                postOrderTaskItemEditUseCaseProvider,
                postOrderTaskItemDeleteUseCaseProvider,
                postFinishOrderDeliveryUseCaseProvider,
                cancelOrderTaskUseCaseProvider,
                UserComponentImpl.this.postDeliveryCourierOutUseCaseProvider,
                requestCustomerCommunicationUseCaseProvider,
                postDeliveryReorderUseCaseProvider,
                postDeliveryRefuseUseCaseProvider,
                getOrderCancellationDictionaryUseCaseProvider,
                DaggerAppComponent.this.provideAnalyticsProvider,
                UserComponentImpl.this.provideUserSettingsProvider,
                UserComponentImpl.this.provideUserPhoneSettingsProvider,
                DaggerAppComponent.this.provideBuildTypeProvider,
                DaggerAppComponent.this.providePreferencesProvider,
                UserComponentImpl.this.provideUserProvider,
                UserComponentImpl.this.provideUserShiftProvider);
        // Built before the plain unpack view model, and reused later by the package-unpack view
        // model.
        this.finishUnpackTaskUseCaseProvider =
            FinishUnpackTaskUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Reuses picking-block providers but takes no build-type provider, unlike most order view
        // models.
        this.unpackTaskViewModelProvider =
            UnpackTaskViewModel_Factory.create(
                getOrderTaskUseCaseProvider,
                startOrderTaskUseCaseProvider,
                postOrderItemPickedUseCaseProvider,
                postOrderMarkedPickedUseCaseProvider,
                postOrderItemWeightingPickedUseCaseProvider,
                getOrderTaskBarcodeUseCaseProvider,
                finishUnpackTaskUseCaseProvider,
                requestCustomerCommunicationUseCaseProvider,
                DaggerAppComponent.this.provideAnalyticsProvider,
                UserComponentImpl.this.provideUserPhoneSettingsProvider,
                DaggerAppComponent.this.providePreferencesProvider,
                UserComponentImpl.this.provideUserProvider,
                UserComponentImpl.this.provideUserShiftProvider);
        // Opens the admin block. Both of its use cases come only from the order data source.
        this.cancelOrderAdminUseCaseProvider =
            CancelOrderAdminUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Used only by the admin view model, which is the sole consumer of both admin use cases.
        this.refuseOrderAdminUseCaseProvider =
            RefuseOrderAdminUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Besides its two admin use cases, it reuses communication and dictionary providers from
        // the picking block. It takes no user-shift provider.
        this.adminTaskViewModelProvider =
            AdminTaskViewModel_Factory.create(
                cancelOrderAdminUseCaseProvider,
                refuseOrderAdminUseCaseProvider,
                requestCustomerCommunicationUseCaseProvider,
                getOrderCancellationDictionaryUseCaseProvider,
                DaggerAppComponent.this.provideAnalyticsProvider,
                UserComponentImpl.this.provideUserPhoneSettingsProvider,
                DaggerAppComponent.this.provideBuildTypeProvider,
                DaggerAppComponent.this.providePreferencesProvider,
                UserComponentImpl.this.provideUserProvider);
        // Arguments bind by position, and this factory takes analytics first and the interceptor
        // last. The order here therefore differs from the order-source use cases above.
        this.getWarehouseListUseCaseProvider =
            GetWarehouseListUseCase_Factory.create(
                DaggerAppComponent.this.provideAnalyticsProvider,
                UserComponentImpl.this.provideUserProvider,
                UserComponentImpl.this.provideShiftSourceProvider,
                DaggerAppComponent.this.providePreferencesProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider);
        // The only view model that takes the account-storage provider, besides which it uses the
        // warehouse-list, phone-settings and analytics providers.
        this.userShiftViewModelProvider =
            UserShiftViewModel_Factory.create(
                getWarehouseListUseCaseProvider,
                UserComponentImpl.this.provideUserPhoneSettingsProvider,
                DaggerAppComponent.this.provideAccountStorageProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Opens the supply block. Every supply use case except the barcode PLU one is built from
        // the supply data source, the interceptor and analytics.
        this.getSupplyTaskUseCaseProvider =
            GetSupplyTaskUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        this.getSupplyBarcodeUseCaseProvider =
            GetSupplyBarcodeUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Start step of a supply task, read only by the supply-task view model.
        this.postSupplyTaskStartUseCaseProvider =
            PostSupplyTaskStartUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Read only by the supply-task view model.
        this.postSupplyTaskFinishUseCaseProvider =
            PostSupplyTaskFinishUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyTaskCancelUseCaseProvider =
            PostSupplyTaskCancelUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // First of four record-part steps (add, update quantity, update dates, delete), all passed
        // to the supply-task view model in that order.
        this.postProductRecordPartAddUseCaseProvider =
            PostProductRecordPartAddUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        this.postProductRecordPartUpdateQuantityUseCaseProvider =
            PostProductRecordPartUpdateQuantityUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        this.postProductRecordPartUpdateDatesUseCaseProvider =
            PostProductRecordPartUpdateDatesUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        this.postProductRecordPartDeleteUseCaseProvider =
            PostProductRecordPartDeleteUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Accept step for a product record. It is given only to the supply-task view model.
        this.postProductRecordAcceptUseCaseProvider =
            PostProductRecordAcceptUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        this.getSupplyDefectsDictionaryUseCaseProvider =
            GetSupplyDefectsDictionaryUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyTaskAddProductUseCaseProvider =
            PostSupplyTaskAddProductUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Read only by the supply-task view model.
        this.postBoxInfoAcceptedUseCaseProvider =
            PostBoxInfoAcceptedUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyRecordCancelUseCaseProvider =
            PostSupplyRecordCancelUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Its matching delete step is assigned a few lines below. The supply-task view model takes
        // both.
        this.postSupplyProductDefectUseCaseProvider =
            PostSupplyProductDefectUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Accept and cancel steps for packages, consumed only by the supply-task view model.
        this.postSupplyPackageAcceptUseCaseProvider =
            PostSupplyPackageAcceptUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyPackageCancelUseCaseProvider =
            PostSupplyPackageCancelUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        this.getSupplyTaskRefundUseCaseProvider =
            GetSupplyTaskRefundUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        this.deleteSupplyProductDefectUseCaseProvider =
            DeleteSupplyProductDefectUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // The only supply use case built from analytics alone, with no data source or interceptor.
        this.recognizeBarcodePluUseCaseProvider =
            RecognizeBarcodePluUseCase_Factory.create(
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Built from the supply data source. Its consumer is the supply-task view model.
        this.postProductsByFilterUseCaseProvider =
            PostProductsByFilterUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Built from the product repository. It is assigned inside the supply block because the
        // supply-task view model reads it next, and the write-off product view model reuses it
        // later.
        this.getProductsByIdsUseCaseProvider =
            GetProductsByIdsUseCase_Factory.create(
                UserComponentImpl.this.provideProductRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Takes twenty-two use-case providers followed by build type, analytics and user settings.
        // Unlike the order view models, it receives neither preferences nor phone settings.
        this.supplyTaskViewModelProvider =
            SupplyTaskViewModel_Factory.create(
                getSupplyTaskUseCaseProvider,
                getSupplyBarcodeUseCaseProvider,
                postSupplyTaskStartUseCaseProvider,
                postSupplyTaskFinishUseCaseProvider,
                postSupplyTaskCancelUseCaseProvider,
                postProductRecordPartAddUseCaseProvider,
                postProductRecordPartUpdateQuantityUseCaseProvider,
                postProductRecordPartUpdateDatesUseCaseProvider,
                postProductRecordPartDeleteUseCaseProvider,
                postProductRecordAcceptUseCaseProvider,
                getSupplyDefectsDictionaryUseCaseProvider,
                postSupplyTaskAddProductUseCaseProvider,
                postBoxInfoAcceptedUseCaseProvider,
                postSupplyRecordCancelUseCaseProvider,
                postSupplyProductDefectUseCaseProvider,
                postSupplyPackageAcceptUseCaseProvider,
                postSupplyPackageCancelUseCaseProvider,
                getSupplyTaskRefundUseCaseProvider,
                deleteSupplyProductDefectUseCaseProvider,
                recognizeBarcodePluUseCaseProvider,
                postProductsByFilterUseCaseProvider,
                getProductsByIdsUseCaseProvider,
                DaggerAppComponent.this.provideBuildTypeProvider,
                DaggerAppComponent.this.provideAnalyticsProvider,
                UserComponentImpl.this.provideUserSettingsProvider);
        // First of the supply-list dependencies. The list view model is built only after the user
        // mediator below exists.
        this.getSuppliesListUseCaseProvider =
            GetSuppliesListUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Shared by the supply-list and supply-history view models.
        this.postSupplyTaskFindUseCaseProvider =
            PostSupplyTaskFindUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        this.getSupplyTaskDocumentReasonsUseCaseProvider =
            GetSupplyTaskDocumentReasonsUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Paired with the document-reasons getter above; both go to the supply-list view model.
        this.postSupplyTaskDocumentReasonUseCaseProvider =
            PostSupplyTaskDocumentReasonUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Combines the user data source with account storage. It must exist before the mediator
        // factory call that captures it.
        this.deletePushTokenUseCaseProvider =
            DeletePushTokenUseCase_Factory.create(
                UserComponentImpl.this.provideUserSourceProvider,
                DaggerAppComponent.this.provideAccountStorageProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Built only from the user data source and analytics, and consumed only by the user
        // mediator.
        this.requestLogoutUseCaseProvider =
            RequestLogoutUseCase_Factory.create(
                UserComponentImpl.this.provideUserSourceProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Joins the user component's push-token sender with the two providers built just above. It
        // is the one factory call in this method that takes no analytics provider.
        this.userMediatorImplProvider =
            UserMediatorImpl_Factory.create(
                UserComponentImpl.this.sendPushTokenUseCaseProvider,
                deletePushTokenUseCaseProvider,
                requestLogoutUseCaseProvider);
        // The only view model that receives the user mediator and the settings data source, so it
        // has to come after the mediator assignment.
        this.supplyListViewModelProvider =
            SupplyListViewModel_Factory.create(
                getSuppliesListUseCaseProvider,
                postSupplyTaskFindUseCaseProvider,
                getSupplyTaskDocumentReasonsUseCaseProvider,
                postSupplyTaskDocumentReasonUseCaseProvider,
                userMediatorImplProvider,
                DaggerAppComponent.this.provideSettingsDataSourceProvider,
                DaggerAppComponent.this.provideAnalyticsProvider,
                UserComponentImpl.this.provideUserProvider);
        // Read only by the supply-history view model.
        this.getSupplyTaskCompletedUseCaseProvider =
            GetSupplyTaskCompletedUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Reopen step for a supply task, built before the supply-history view model that takes it.
        this.postSupplyTaskReopenUseCaseProvider =
            PostSupplyTaskReopenUseCase_Factory.create(
                UserComponentImpl.this.provideSupplyDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Reuses the find step from the supply-list block together with the completed and reopen
        // providers.
        this.supplyHistoryViewModelProvider =
            SupplyHistoryViewModel_Factory.create(
                getSupplyTaskCompletedUseCaseProvider,
                postSupplyTaskFindUseCaseProvider,
                postSupplyTaskReopenUseCaseProvider,
                DaggerAppComponent.this.provideAnalyticsProvider,
                UserComponentImpl.this.provideUserProvider);
        // The only hub-specific posting step. Its sole consumer is the hub-picking view model.
        this.postHubPickingBagsUseCaseProvider =
            PostHubPickingBagsUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Takes the local consolidation repository as well as the order source, unlike the other
        // finish steps.
        this.finishHubPickingTaskUseCaseProvider =
            FinishHubPickingTaskUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                UserComponentImpl.this.providePickingConsolidationLocalRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Arguments bind by position. The weighing and marked providers appear here in the reverse
        // order from the picking call, so any reordering must follow this factory's own parameter
        // list.
        this.hubPickingViewModelProvider =
            HubPickingViewModel_Factory.create(
                getOrderTaskUseCaseProvider,
                startOrderTaskUseCaseProvider,
                postOrderItemPickedUseCaseProvider,
                postOrderItemPickedNoBarcodeUseCaseProvider,
                postOrderItemWeightingPickedUseCaseProvider,
                postOrderMarkedPickedUseCaseProvider,
                postOrderPromoPickedUseCaseProvider,
                getOrderTaskBarcodeUseCaseProvider,
                postOversizedProductUseCaseProvider,
                postHubPickingBagsUseCaseProvider,
                getPickingConsolidationUseCaseProvider,
                putPickingConsolidationUseCaseProvider,
                postPickingConsolidationUseCaseProvider,
                postOrderTaskItemEditUseCaseProvider,
                postOrderTaskItemDeleteUseCaseProvider,
                finishHubPickingTaskUseCaseProvider,
                cancelOrderTaskUseCaseProvider,
                requestCustomerCommunicationUseCaseProvider,
                getOrderCancellationDictionaryUseCaseProvider,
                DaggerAppComponent.this.provideAnalyticsProvider,
                DaggerAppComponent.this.providePreferencesProvider,
                UserComponentImpl.this.provideUserPhoneSettingsProvider,
                DaggerAppComponent.this.provideBuildTypeProvider,
                UserComponentImpl.this.provideUserProvider,
                UserComponentImpl.this.provideUserShiftProvider);
        // Shared by the package-picking and package-unpack view models, and assigned before both.
        this.postOrderPackagePickedUseCaseProvider =
            PostOrderPackagePickedUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Finish step for package picking only.
        this.finishPackagePickingTaskUseCaseProvider =
            FinishPackagePickingTaskUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Reuses the task, start, barcode, cancel, communication and dictionary providers from the
        // picking block.
        this.packagePickingTaskViewModelProvider =
            PackagePickingTaskViewModel_Factory.create(
                getOrderTaskUseCaseProvider,
                startOrderTaskUseCaseProvider,
                postOrderPackagePickedUseCaseProvider,
                getOrderTaskBarcodeUseCaseProvider,
                finishPackagePickingTaskUseCaseProvider,
                cancelOrderTaskUseCaseProvider,
                requestCustomerCommunicationUseCaseProvider,
                getOrderCancellationDictionaryUseCaseProvider,
                DaggerAppComponent.this.provideAnalyticsProvider,
                DaggerAppComponent.this.providePreferencesProvider,
                UserComponentImpl.this.provideUserPhoneSettingsProvider,
                DaggerAppComponent.this.provideBuildTypeProvider,
                UserComponentImpl.this.provideUserProvider,
                UserComponentImpl.this.provideUserShiftProvider);
        // Finishes through the same unpack use case as the plain unpack view model. It takes no
        // cancel or dictionary provider.
        this.packageUnpackTaskViewModelProvider =
            PackageUnpackTaskViewModel_Factory.create(
                getOrderTaskUseCaseProvider,
                startOrderTaskUseCaseProvider,
                postOrderPackagePickedUseCaseProvider,
                getOrderTaskBarcodeUseCaseProvider,
                finishUnpackTaskUseCaseProvider,
                requestCustomerCommunicationUseCaseProvider,
                DaggerAppComponent.this.provideAnalyticsProvider,
                DaggerAppComponent.this.providePreferencesProvider,
                UserComponentImpl.this.provideUserPhoneSettingsProvider,
                DaggerAppComponent.this.provideBuildTypeProvider,
                UserComponentImpl.this.provideUserProvider,
                UserComponentImpl.this.provideUserShiftProvider);
        // Opens the shipping block. Its three use cases all draw on the order data source.
        this.postShippingTaskFinishUseCaseProvider =
            PostShippingTaskFinishUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Group reorder for shipping, read only by the shipping view model.
        this.postShippingGroupReorderUseCaseProvider =
            PostShippingGroupReorderUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Group finish step, consumed only by the shipping view model.
        this.postShippingGroupFinishUseCaseProvider =
            PostShippingGroupFinishUseCase_Factory.create(
                UserComponentImpl.this.provideOrderDataSourceProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Mixes shipping-specific use cases with the delivery start and refuse providers, so both
        // the delivery and shipping blocks must run before this line.
        this.shippingTaskViewModelProvider =
            ShippingTaskViewModel_Factory.create(
                getOrderTaskUseCaseProvider,
                postStartDeliveryTaskUseCaseProvider,
                postShippingTaskFinishUseCaseProvider,
                postDeliveryRefuseUseCaseProvider,
                requestCustomerCommunicationUseCaseProvider,
                postShippingGroupReorderUseCaseProvider,
                postShippingGroupFinishUseCaseProvider,
                DaggerAppComponent.this.provideAnalyticsProvider,
                UserComponentImpl.this.provideUserSettingsProvider,
                UserComponentImpl.this.provideUserPhoneSettingsProvider,
                DaggerAppComponent.this.provideBuildTypeProvider,
                DaggerAppComponent.this.providePreferencesProvider,
                UserComponentImpl.this.provideUserProvider,
                UserComponentImpl.this.provideUserShiftProvider);
        // Opens the write-off block. This is the only use case that takes both the write-off and
        // inventory repositories.
        this.getGoodsAccountingActiveTasksUseCaseProvider =
            GetGoodsAccountingActiveTasksUseCase_Factory.create(
                UserComponentImpl.this.provideWriteOffRepositoryProvider,
                UserComponentImpl.this.provideInventoryRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Built from the write-off repository. Only the task-list view model consumes it.
        this.postWriteOffCustomUseCaseProvider =
            PostWriteOffCustomUseCase_Factory.create(
                UserComponentImpl.this.provideWriteOffRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Built from the inventory repository alone; only the write-off task-list view model uses
        // it.
        this.startCustomInventoryTaskUseCaseProvider =
            StartCustomInventoryTaskUseCase_Factory.create(
                UserComponentImpl.this.provideInventoryRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Combines the goods-accounting, custom write-off and custom inventory use cases with
        // analytics and the user account.
        this.writeOffTaskListViewModelProvider =
            WriteOffTaskListViewModel_Factory.create(
                getGoodsAccountingActiveTasksUseCaseProvider,
                postWriteOffCustomUseCaseProvider,
                startCustomInventoryTaskUseCaseProvider,
                DaggerAppComponent.this.provideAnalyticsProvider,
                UserComponentImpl.this.provideUserProvider);
        // Read by two view models, the write-off task one and the write-off product one, so it is
        // assigned before both.
        this.getWriteOffTaskUseCaseProvider =
            GetWriteOffTaskUseCase_Factory.create(
                UserComponentImpl.this.provideWriteOffRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Takes both the write-off and product repositories. The task and product view models
        // share it.
        this.postProductByBarcodeUseCaseProvider =
            PostProductByBarcodeUseCase_Factory.create(
                UserComponentImpl.this.provideWriteOffRepositoryProvider,
                UserComponentImpl.this.provideProductRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffTaskStartUseCaseProvider =
            PostWriteOffTaskStartUseCase_Factory.create(
                UserComponentImpl.this.provideWriteOffRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffTaskFinishUseCaseProvider =
            PostWriteOffTaskFinishUseCase_Factory.create(
                UserComponentImpl.this.provideWriteOffRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffCancelTaskUseCaseProvider =
            PostWriteOffCancelTaskUseCase_Factory.create(
                UserComponentImpl.this.provideWriteOffRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Besides its start, finish and cancel steps, it reuses the task getter and the barcode
        // lookup shared with the product view model.
        this.writeOffTaskViewModelProvider =
            WriteOffTaskViewModel_Factory.create(
                getWriteOffTaskUseCaseProvider,
                postProductByBarcodeUseCaseProvider,
                postWriteOffTaskStartUseCaseProvider,
                postWriteOffTaskFinishUseCaseProvider,
                postWriteOffCancelTaskUseCaseProvider,
                DaggerAppComponent.this.provideAnalyticsProvider,
                UserComponentImpl.this.provideUserProvider);
        // First of the write-off product dependencies; all of these come from the write-off
        // repository.
        this.getWriteOffReasonsUseCaseProvider =
            GetWriteOffReasonsUseCase_Factory.create(
                UserComponentImpl.this.provideWriteOffRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        this.getWriteOffReasonsByTypeUseCaseProvider =
            GetWriteOffReasonsByTypeUseCase_Factory.create(
                UserComponentImpl.this.provideWriteOffRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffProductPieceUseCaseProvider =
            PostWriteOffProductPieceUseCase_Factory.create(
                UserComponentImpl.this.provideWriteOffRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // One of four piece and weight write-off steps, all passed to the product view model in
        // declaration order.
        this.postWriteOffFrovProductPieceUseCaseProvider =
            PostWriteOffFrovProductPieceUseCase_Factory.create(
                UserComponentImpl.this.provideWriteOffRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffCustomProductPieceUseCaseProvider =
            PostWriteOffCustomProductPieceUseCase_Factory.create(
                UserComponentImpl.this.provideWriteOffRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffCustomProductWeightUseCaseProvider =
            PostWriteOffCustomProductWeightUseCase_Factory.create(
                UserComponentImpl.this.provideWriteOffRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Stocks check for weight products, consumed only by the write-off product view model.
        this.postWriteOffWeightProductStocksCheckUseCaseProvider =
            PostWriteOffWeightProductStocksCheckUseCase_Factory.create(
                UserComponentImpl.this.provideWriteOffRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        this.writeOffDeleteProductUseCaseProvider =
            WriteOffDeleteProductUseCase_Factory.create(
                UserComponentImpl.this.provideWriteOffRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
        // Draws providers from both the write-off block and the supply block, since the product
        // lookup by ids was built earlier for supply tasks.
        this.writeOffProductViewModelProvider =
            WriteOffProductViewModel_Factory.create(
                getWriteOffTaskUseCaseProvider,
                getProductsByIdsUseCaseProvider,
                getWriteOffReasonsUseCaseProvider,
                getWriteOffReasonsByTypeUseCaseProvider,
                postWriteOffProductPieceUseCaseProvider,
                postWriteOffFrovProductPieceUseCaseProvider,
                postWriteOffCustomProductPieceUseCaseProvider,
                postWriteOffCustomProductWeightUseCaseProvider,
                postWriteOffWeightProductStocksCheckUseCaseProvider,
                postProductByBarcodeUseCaseProvider,
                writeOffDeleteProductUseCaseProvider,
                DaggerAppComponent.this.provideAnalyticsProvider,
                UserComponentImpl.this.provideUserProvider);
        // Final assignment, made after all view models, from the assignment repository plus the
        // interceptor and analytics providers.
        this.getAssignmentTaskTypesUseCaseProvider =
            GetAssignmentTaskTypesUseCase_Factory.create(
                UserComponentImpl.this.provideAssignmentRepositoryProvider,
                DaggerAppComponent.this.provideErrorInterceptorProvider,
                DaggerAppComponent.this.provideAnalyticsProvider);
      }
    }

    /**
     * Read only when building the assignment use case.
     */
    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;
    /**
     * Feeds both the goods-accounting and the custom-inventory use cases.
     */
    private Provider<InventoryRepository> provideInventoryRepositoryProvider;
    /**
     * Held at user level but passed only to the delivery view model. It must be set before the
     * nested initialize runs.
     */
    private Provider<PostDeliveryCourierOutUseCase> postDeliveryCourierOutUseCaseProvider;

    /**
     * Source for the product-by-ids and product-by-barcode use cases, which connects the supply
     * and write-off flows.
     */
    private Provider<ProductRepository> provideProductRepositoryProvider;

    /**
     * Read by the customer-communication and warehouse-list use cases.
     */
    private Provider<ShiftDataSource> provideShiftSourceProvider;

    /**
     * Backs the get and put consolidation steps and the hub-picking finish step, which is why hub
     * picking and local consolidation share state.
     */
    private Provider<PickingConsolidationLocalRepository>
        providePickingConsolidationLocalRepositoryProvider;

    /**
     * The source for most order, delivery, unpack, admin, hub, package and shipping use cases. Its
     * value is captured by each of their factory calls.
     */
    private Provider<OrderDataSource> provideOrderDataSourceProvider;

    /**
     * Every supply use case except the barcode PLU recognizer is built from this provider.
     */
    private Provider<SupplyDataSource> provideSupplyDataSourceProvider;

    /**
     * Used by every write-off use case, and also by the goods-accounting and product-by-barcode
     * steps.
     */
    private Provider<WriteOffRepository> provideWriteOffRepositoryProvider;

    /**
     * Feeds only the push-token deletion and logout use cases, which the user mediator combines.
     */
    private Provider<UserDataSource> provideUserSourceProvider;

    /**
     * The user-account provider, given to most view models and to the warehouse-list use case.
     */
    private Provider<IAccount> provideUserProvider;

    /**
     * Reaches the customer-communication use case, most order view models and the shift view
     * model.
     */
    private Provider<IUserPhoneSettings> provideUserPhoneSettingsProvider;

    /**
     * Passed to the customer-communication use case and to seven view models: picking, delivery,
     * unpack, hub picking, package picking, package unpack and shipping.
     */
    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * Consumed only by the user mediator, alongside the deletion and logout providers built in the
     * nested initialize.
     */
    private Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider;

    /**
     * Given to three view models only: delivery, supply task and shipping.
     */
    private Provider<IUserSettings> provideUserSettingsProvider;
  }
}
