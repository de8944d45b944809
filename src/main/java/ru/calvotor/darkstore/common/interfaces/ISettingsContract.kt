package ru.calvotor.darkstore.common.interfaces

import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract

/**
 * The dark store settings contract under the name some screens inject it by.
 */
typealias ISettingsContract = SettingsApiContract
