/*
 * Enumerates the two contexts, TASK and DEFECT, in which a product is added.
 */
package ru.calvotor.darkstore.featuresupply.presentation.model

enum class AddProductRequestContext {
    TASK,
    DEFECT;
}
