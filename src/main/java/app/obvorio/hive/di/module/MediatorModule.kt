/*
 * Aliases each feature's mediator interface to its implementation class with @Binds. Dagger builds
 * the implementation through that class's own binding and hands it out under the interface type.
 * Ten of the eleven bindings are @Singleton, so the component keeps one instance per interface,
 * and every feature that asks for, say, OrderMediator gets the same object. As abstract @Binds
 * methods, they have no body and serve Dagger only as declarations.
 */
package app.obvorio.hive.di.module

import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.core_di.mediator.AssignmentMediator
import app.obvorio.core_di.mediator.DemoUiMediator
import app.obvorio.core_di.mediator.EmployeesMediator
import app.obvorio.core_di.mediator.InventoryMediator
import app.obvorio.core_di.mediator.OrderMediator
import app.obvorio.core_di.mediator.ProductsMediator
import app.obvorio.core_di.mediator.ShiftMediator
import app.obvorio.core_di.mediator.SupplyMediator
import app.obvorio.core_di.mediator.UserMediator
import app.obvorio.core_di.mediator.WriteOffMediator
import app.obvorio.feature_shift.ShiftMediatorImpl
import app.obvorio.featuredemoui.DemoUiMediatorImpl
import app.obvorio.featureorder.OrderMediatorImpl
import app.obvorio.featuresupply.di.SupplyMediatorImpl
import app.obvorio.hive.mediator.AppMediatorImpl
import app.obvorio.hive.mediator.UserMediatorImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

import ru.calvotor.darkstore.feature_assignment.AssignmentMediatorImpl
import ru.calvotor.darkstore.featureemployees.presentation.EmployeesMediatorImpl
import ru.calvotor.darkstore.featureinventory.di.InventoryMediatorImpl
import ru.calvotor.darkstore.featureproducts.di.ProductsMediatorImpl
import ru.calvotor.darkstore.featurewriteoff.di.WriteOffMediatorImpl

@Module
interface MediatorModule {

    @Singleton
    @Binds
    fun provideWriteOffMediator(mediator: WriteOffMediatorImpl): WriteOffMediator

    @Singleton
    @Binds
    fun provideEmployeesMediator(mediator: EmployeesMediatorImpl): EmployeesMediator

    /**
     * The only unscoped binding here: each UserMediator injection gets whatever the
     * UserMediatorImpl binding supplies, which is a new object unless that class is scoped itself.
     */
    @Binds
    fun provideUserMediator(mediator: UserMediatorImpl): UserMediator

    @Singleton
    @Binds
    fun provideShiftMediator(mediator: ShiftMediatorImpl): ShiftMediator

    @Singleton
    @Binds
    fun provideSupplyMediator(mediator: SupplyMediatorImpl): SupplyMediator

    @Singleton
    @Binds
    fun provideOrderMediator(mediator: OrderMediatorImpl): OrderMediator

    @Singleton
    @Binds
    fun provideProductsMediator(mediator: ProductsMediatorImpl): ProductsMediator

    @Singleton
    @Binds
    fun provideAssignmentMediator(mediator: AssignmentMediatorImpl): AssignmentMediator

    @Singleton
    @Binds
    fun provideAppMediator(mediator: AppMediatorImpl): AppMediator

    @Singleton
    @Binds
    fun provideInventoryMediator(mediator: InventoryMediatorImpl): InventoryMediator

    @Singleton
    @Binds
    fun provideDemoUiMediator(mediator: DemoUiMediatorImpl): DemoUiMediator
}
