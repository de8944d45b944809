package ru.calvotor.darkstore.app.di.module

/**
 * A file-private Long constant: 250 000.
 */
private const val MAX_LENGTH = 250000L
