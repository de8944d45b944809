package ru.calvotor.darkstore.feature_assignment.presentation.viewmodel

/**
 * ид типа задания по умолчанию
 */
const val DEFAULT_SELECTED_ACTION_TYPE_ID = -1
