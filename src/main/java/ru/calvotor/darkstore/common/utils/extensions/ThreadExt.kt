/*
 * Lazy without synchronization, so first access must come from one thread.
 */
package ru.calvotor.darkstore.common.utils.extensions

fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
