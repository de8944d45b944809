/*
 * Exposes a replaceable feature provider and a read-only DI provider.
 */
package ru.calvotor.darkstore.coredi.provider

interface DiApp {
    var featureProvider: FeatureProvider
    val diProvider: DiProvider
}
