/*
 * Marker interface with no members, so implementers need to provide nothing.
 */
package ru.calvotor.darkstore.featureassignment.presentation.interfaces

interface ResponsibleAssignmentFragmentView
