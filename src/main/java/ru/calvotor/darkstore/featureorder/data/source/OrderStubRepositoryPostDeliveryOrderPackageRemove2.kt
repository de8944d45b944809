package ru.calvotor.darkstore.featureorder.data.source

import kotlinx.coroutines.flow.FlowCollector

// Stub: completes without emitting anything.
internal suspend fun FlowCollector<*>.postDeliveryOrderPackageRemove2() {
}
