package ru.calvotor.darkstore.featureassignment.presentation.viewmodel

/**
 * Initial selected action type id, used before any choice is made.
 */
const val DEFAULT_SELECTED_ACTION_TYPE_ID = -1
