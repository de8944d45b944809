/*
 * Exposes one getter per mediator, eight in all. DiProvider extends this interface, so every
 * DiProvider implementation must supply each mediator, and any getter added here must be
 * implemented there too.
 */
package app.obvorio.core_di.provider

import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.core_di.mediator.AssignmentMediator
import app.obvorio.core_di.mediator.DemoUiMediator
import app.obvorio.core_di.mediator.InventoryMediator
import app.obvorio.core_di.mediator.OrderMediator
import app.obvorio.core_di.mediator.ProductsMediator
import app.obvorio.core_di.mediator.ShiftMediator
import app.obvorio.core_di.mediator.WriteOffMediator

interface MediatorProvider {
    fun provideAppMediator(): AppMediator
    fun provideDemoUiMediator():DemoUiMediator
    fun assignmentMediator(): AssignmentMediator
    fun orderMediator(): OrderMediator
    fun productsMediator(): ProductsMediator
    fun shiftMediator():ShiftMediator
    /**
     * Returns an interface with no members, so callers can only hold the reference.
     */
    fun inventoryMediator(): InventoryMediator
    fun writeOffMediator(): WriteOffMediator
}
