/*
 * Declares an empty interface; DiApp holds an instance in a mutable property.
 */
package ru.calvotor.darkstore.coredi.provider

interface FeatureProvider
