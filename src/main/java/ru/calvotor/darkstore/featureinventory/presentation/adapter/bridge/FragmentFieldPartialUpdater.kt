package ru.calvotor.darkstore.featureinventory.presentation.adapter.bridge

/**
 * Payload is non-nullable, so every update must carry some value.
 */
interface FragmentFieldPartialUpdater {
    fun update(position: Int, payload: Any)
}
