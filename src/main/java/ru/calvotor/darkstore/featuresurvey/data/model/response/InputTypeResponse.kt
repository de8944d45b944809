/*
 * Lists the input kinds a response can name: proper, broken or unknown.
 */
package ru.calvotor.darkstore.featuresurvey.data.model.response

enum class InputTypeResponse { PROPER, BROKEN, UNKNOWN }
