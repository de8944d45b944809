package ru.calvotor.darkstore.featureshift.domain.model

import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.common.interfaces.account.IUserPhoneSettings

/**
 * Whether calls to customers go out from a replacement number instead of the profile's, and which.
 * Stored by AccountStorage as JSON.
 */
@Parcelize
data class UserPhoneSettings(
    override val useReplacementNumber: Boolean,
    override val replacementNumber: String?
) : IUserPhoneSettings
