/*
 * Pattern for exactly ten digits, used to validate phone input.
 */
package ru.calvotor.darkstore.featureshift.presentation.util

const val PHONE_REGEX_PATTERN = "[0-9]{10}$"
