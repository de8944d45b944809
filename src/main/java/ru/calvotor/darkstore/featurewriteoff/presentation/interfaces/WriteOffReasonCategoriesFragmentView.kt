/*
 * Declares no members, so implementing it adds nothing to a class.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.interfaces

interface WriteOffReasonCategoriesFragmentView
