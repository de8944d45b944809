/*
 * Declares no members, yet MediatorProvider exposes it through inventoryMediator().
 */
package app.obvorio.core_di.mediator

interface InventoryMediator {

}
