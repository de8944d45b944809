/*
 * Shared timing and alpha levels for selection animations, with the duration in milliseconds.
 */
package ru.calvotor.darkstore.coreui.animation

const val SELECTION_ANIMATE_DURATION = 300L

const val SELECTION_ANIMATE_GONE_ALPHA = .0f
const val SELECTION_ANIMATE_HALF_VISIBLE_ALPHA = .5f
const val SELECTION_ANIMATE_VISIBLE_ALPHA = 1f
