/*
 * Provides the class that implements ProductsMediator; it adds no members.
 */
package ru.calvotor.darkstore.featureproducts.di

import ru.calvotor.darkstore.coredi.mediator.ProductsMediator

class ProductsMediatorImpl : ProductsMediator
