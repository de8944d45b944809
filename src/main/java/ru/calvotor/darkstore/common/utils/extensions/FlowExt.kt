/*
 * Creates a fresh shared flow that replays only its latest value to late collectors, dropping the
 * older one.
 */
package ru.calvotor.darkstore.common.utils.extensions

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * For future state
 * **/
fun <T> MutableSharedFlow<T>.createSingleState(): MutableSharedFlow<T> {
    return MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST)
}
