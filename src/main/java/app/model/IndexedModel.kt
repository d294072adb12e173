/*
 * Has two members: the identifying integer, and an in-place copy from a newer instance of the same
 * model.
 */
package app.model

/**
 * A model kept in an IndexedModelContainer: its index is its identity there, and a newer copy of
 * the same index is merged into the kept instance through copyValuesFrom.
 */
interface IndexedModel {
    val index: Int

    /**
     * Takes over the values of another model of the same type and index.
     */
    fun copyValuesFrom(source: IndexedModel)
}
