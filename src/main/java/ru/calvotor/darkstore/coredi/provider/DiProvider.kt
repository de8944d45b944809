/*
 * Merges the core and mediator provider contracts into one interface.
 */
package ru.calvotor.darkstore.coredi.provider

interface DiProvider : CoreProvider, MediatorProvider
