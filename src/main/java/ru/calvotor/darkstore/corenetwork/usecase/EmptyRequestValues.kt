/*
 * Shared no-input parameter object for BaseCoroutinesUseCase subclasses, reused through NO_VALUES.
 */
package ru.calvotor.darkstore.corenetwork.usecase

class EmptyRequestValues : BaseCoroutinesUseCase.RequestValues { companion object { @JvmField val NO_VALUES = EmptyRequestValues() } }
