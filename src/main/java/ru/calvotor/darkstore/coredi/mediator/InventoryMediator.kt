package ru.calvotor.darkstore.coredi.mediator

/**
 * Медиатор пустой.
 */
interface InventoryMediator
