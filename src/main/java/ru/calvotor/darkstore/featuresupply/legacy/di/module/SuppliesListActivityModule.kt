/*
 * Empty module, so building the supplies-list component needs no activity instance.
 */
package ru.calvotor.darkstore.featuresupply.legacy.di.module

class SuppliesListActivityModule
