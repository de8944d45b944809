/*
 * Tells whether the darkstore call button is enabled or disabled while in progress.
 */
package app.obvorio.featureorder.domain.model.task

class DarkstoreCallButtonState(
	val type: DarkstoreCallButtonType,
) {
	enum class DarkstoreCallButtonType {
		BUTTON_ENABLED,
		BUTTON_PROGRESS_DISABLED,
	}
}
