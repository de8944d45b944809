/*
 * An empty module that adds no bindings to any component including it.
 */
package ru.calvotor.darkstore.featureorder.di.module

import dagger.Module

@Module
class DeliveryListActivityModule
