/*
 * Maps each mediator interface from the coredi package to its implementation, so features depend
 * only on the interfaces and Dagger hands them the concrete class. Every entry is a @Binds method
 * with no body: Dagger reuses the implementation's own binding, so each implementation must itself
 * be injectable, usually through an @Inject constructor. The app package supplies the app, user
 * and alarm mediators, and each of the others comes from a feature package. Because the module is
 * an interface holding only @Binds methods, Dagger never creates an instance of it.
 */
package ru.calvotor.darkstore.app.di.module

import dagger.Binds
import dagger.Module
import ru.calvotor.darkstore.app.mediator.AlarmMediatorImpl
import ru.calvotor.darkstore.app.mediator.AppMediatorImpl
import ru.calvotor.darkstore.app.mediator.UserMediatorImpl
import ru.calvotor.darkstore.coredi.mediator.AlarmMediator
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.mediator.AssignmentMediator
import ru.calvotor.darkstore.coredi.mediator.AttachmentsMediator
import ru.calvotor.darkstore.coredi.mediator.DemoUiMediator
import ru.calvotor.darkstore.coredi.mediator.EmployeesMediator
import ru.calvotor.darkstore.coredi.mediator.InventoryMediator
import ru.calvotor.darkstore.coredi.mediator.NightlyInventoryMediator
import ru.calvotor.darkstore.coredi.mediator.OrderMediator
import ru.calvotor.darkstore.coredi.mediator.ParcelPlacementMediator
import ru.calvotor.darkstore.coredi.mediator.ProductsMediator
import ru.calvotor.darkstore.coredi.mediator.ShiftMediator
import ru.calvotor.darkstore.coredi.mediator.ShipmentMediator
import ru.calvotor.darkstore.coredi.mediator.SupplyDefectsMediator
import ru.calvotor.darkstore.coredi.mediator.SupplyMediator
import ru.calvotor.darkstore.coredi.mediator.SupplyRollCageMediator
import ru.calvotor.darkstore.coredi.mediator.SurveyMediator
import ru.calvotor.darkstore.coredi.mediator.UserMediator
import ru.calvotor.darkstore.coredi.mediator.WriteOffMediator
import ru.calvotor.darkstore.featureassignment.AssignmentMediatorImpl
import ru.calvotor.darkstore.featureattachments.di.AttachmentsMediatorImpl
import ru.calvotor.darkstore.featuredemoui.DemoUiMediatorImpl
import ru.calvotor.darkstore.featureemployees.presentation.EmployeesMediatorImpl
import ru.calvotor.darkstore.featureinventory.di.InventoryMediatorImpl
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryMediatorImpl
import ru.calvotor.darkstore.featureorder.OrderMediatorImpl
import ru.calvotor.darkstore.featureparcelplacement.di.ParcelPlacementMediatorImpl
import ru.calvotor.darkstore.featureproducts.di.ProductsMediatorImpl
import ru.calvotor.darkstore.featureshift.ShiftMediatorImpl
import ru.calvotor.darkstore.featureshipment.di.ShipmentMediatorImpl
import ru.calvotor.darkstore.featuresupply.legacy.di.SupplyMediatorImpl
import ru.calvotor.darkstore.featuresupplydefects.di.SupplyDefectsMediatorImpl
import ru.calvotor.darkstore.featuresupplyrollcage.di.SupplyRollCageMediatorImpl
import ru.calvotor.darkstore.featuresurvey.di.SurveyMediatorImpl
import ru.calvotor.darkstore.featurewriteoff.di.WriteOffMediatorImpl

@Module
interface MediatorModule {
    /**
     * Despite the provide prefix, these methods are bindings. Dagger ignores the names and uses
     * only the parameter and return types.
     */
    @Binds
    fun provideAppMediator(mediator: AppMediatorImpl): AppMediator

    @Binds
    fun provideShiftMediator(mediator: ShiftMediatorImpl): ShiftMediator

    @Binds
    fun provideOrderMediator(mediator: OrderMediatorImpl): OrderMediator

    @Binds
    fun provideInventoryMediator(mediator: InventoryMediatorImpl): InventoryMediator

    @Binds
    fun provideNightlyInventoryMediator(mediator: NightlyInventoryMediatorImpl): NightlyInventoryMediator

    @Binds
    fun provideShipmentMediator(mediator: ShipmentMediatorImpl): ShipmentMediator

    @Binds
    fun provideUserMediator(mediator: UserMediatorImpl): UserMediator

    @Binds
    fun provideAlarmMediator(mediator: AlarmMediatorImpl): AlarmMediator

    @Binds
    fun provideSupplyDefectsMediator(mediator: SupplyDefectsMediatorImpl): SupplyDefectsMediator

    @Binds
    fun provideSupplyRollCageMediator(mediator: SupplyRollCageMediatorImpl): SupplyRollCageMediator

    @Binds
    fun provideWriteOffMediator(mediator: WriteOffMediatorImpl): WriteOffMediator

    @Binds
    fun provideParcelPlacementMediator(mediator: ParcelPlacementMediatorImpl): ParcelPlacementMediator

    @Binds
    fun provideAssignmentMediator(mediator: AssignmentMediatorImpl): AssignmentMediator

    @Binds
    fun provideAttachmentsMediator(mediator: AttachmentsMediatorImpl): AttachmentsMediator

    /**
     * SupplyMediator is bound to the class in featuresupply.legacy.di, so switching supply
     * implementations means changing only this parameter type.
     */
    @Binds
    fun provideSupplyMediator(mediator: SupplyMediatorImpl): SupplyMediator

    @Binds
    fun provideEmployeesMediator(mediator: EmployeesMediatorImpl): EmployeesMediator

    @Binds
    fun provideProductsMediator(mediator: ProductsMediatorImpl): ProductsMediator

    @Binds
    fun provideDemoUiMediator(mediator: DemoUiMediatorImpl): DemoUiMediator

    @Binds
    fun provideSurveyMediator(mediator: SurveyMediatorImpl): SurveyMediator
}
