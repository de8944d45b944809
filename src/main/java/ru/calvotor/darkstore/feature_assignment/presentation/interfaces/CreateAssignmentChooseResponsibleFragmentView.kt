/*
 * Empty marker interface, so implementing it requires no members.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.interfaces

interface CreateAssignmentChooseResponsibleFragmentView
