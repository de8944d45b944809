package ru.calvotor.darkstore.common.utils.extensions

/**
 * The receiver's class name for log lines; the function form of [simpleName].
 */
fun Any.getSimpleName(): String = simpleName
