/*
 * Declares an empty interface that DiProvider extends alongside MediatorProvider.
 */
package ru.calvotor.darkstore.coredi.provider

interface CoreProvider
