/*
 * Milliseconds handleFocus waits before deciding whether to show the keyboard.
 */
@file:JvmName("InputFieldViewHolderKt")

package ru.calvotor.darkstore.coreui.holder

const val FOCUS_DELAY = 100L
