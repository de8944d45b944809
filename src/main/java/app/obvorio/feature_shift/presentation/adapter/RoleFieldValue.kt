/*
 * Holds a role row's optional label resource plus action and disabled flags.
 */
package app.obvorio.feature_shift.presentation.adapter

import androidx.annotation.StringRes

data class RoleFieldValue(
    @StringRes val role: Int?,
    val isActionVisible: Boolean,
    val isDisable: Boolean,
)
