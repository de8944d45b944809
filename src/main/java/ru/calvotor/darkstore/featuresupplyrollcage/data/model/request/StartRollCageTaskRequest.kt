/*
 * Carries a single flag about damaged wrapping, which may also be null.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data.model.request

data class StartRollCageTaskRequest(
	val isWrappingDamaged: Boolean?,
)
