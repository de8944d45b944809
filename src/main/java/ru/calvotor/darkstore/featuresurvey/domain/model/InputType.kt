/*
 * Kind of count input, proper or broken; questions use it for skipInput.
 */
package ru.calvotor.darkstore.featuresurvey.domain.model

enum class InputType {
    PROPER,
    BROKEN,
    UNKNOWN;
}
