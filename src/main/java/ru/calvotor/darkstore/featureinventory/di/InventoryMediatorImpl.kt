/*
 * Declares an implementation of InventoryMediator that adds no members of its own.
 */
package ru.calvotor.darkstore.featureinventory.di

import ru.calvotor.darkstore.coredi.mediator.InventoryMediator

class InventoryMediatorImpl : InventoryMediator
