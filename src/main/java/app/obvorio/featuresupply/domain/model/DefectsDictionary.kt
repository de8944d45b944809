/*
 * Wraps the list of defect reasons that makes up the dictionary.
 */
package app.obvorio.featuresupply.domain.model

data class DefectsDictionary(
    val reasons: List<DefectsDictionaryReason>
)
