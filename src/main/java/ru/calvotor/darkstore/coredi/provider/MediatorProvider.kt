/*
 * Declares accessors that return the app, order, shift, products, inventory, assignment,
 * write-off, shipment and demo UI mediators. DiProvider extends this interface together with
 * CoreProvider, so a single provider object serves both contracts.
 */
package ru.calvotor.darkstore.coredi.provider

import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.mediator.AssignmentMediator
import ru.calvotor.darkstore.coredi.mediator.DemoUiMediator
import ru.calvotor.darkstore.coredi.mediator.InventoryMediator
import ru.calvotor.darkstore.coredi.mediator.OrderMediator
import ru.calvotor.darkstore.coredi.mediator.ProductsMediator
import ru.calvotor.darkstore.coredi.mediator.ShiftMediator
import ru.calvotor.darkstore.coredi.mediator.ShipmentMediator
import ru.calvotor.darkstore.coredi.mediator.WriteOffMediator

interface MediatorProvider {
    fun provideAppMediator(): AppMediator
    fun orderMediator(): OrderMediator
    fun shiftMediator(): ShiftMediator
    /**
     * ProductsMediator and InventoryMediator declare no members, so these two accessors return
     * objects offering no operations.
     */
    fun productsMediator(): ProductsMediator
    fun inventoryMediator(): InventoryMediator
    fun assignmentMediator(): AssignmentMediator
    fun writeOffMediator(): WriteOffMediator
    fun shipmentMediator(): ShipmentMediator
    fun provideDemoUiMediator(): DemoUiMediator
}
