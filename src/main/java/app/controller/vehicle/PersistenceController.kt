/*
 * getEntity returns null when nothing is kept under the given id.
 */
package app.controller.vehicle

/**
 * Keeps entities of one kind on the device, by id.
 */
interface PersistenceController<T> {
    fun getEntity(id: Long): T?
    fun saveEntity(entity: T)
    fun saveAllEntities(entities: List<T>)
}
