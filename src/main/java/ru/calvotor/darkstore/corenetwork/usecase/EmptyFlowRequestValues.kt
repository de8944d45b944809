/*
 * Shared no-input parameter object for BaseFlowUseCase subclasses, reused through NO_VALUES.
 */
package ru.calvotor.darkstore.corenetwork.usecase

class EmptyFlowRequestValues : BaseFlowUseCase.RequestValues { companion object { @JvmField val NO_VALUES = EmptyFlowRequestValues() } }
