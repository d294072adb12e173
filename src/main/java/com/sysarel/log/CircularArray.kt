/*
 * Keeps at most maxEntries items, dropping the oldest one before each add once full.
 */
package com.sysarel.log

internal class CircularArray<T : Any>(private val maxEntries: Int) {

    var items: MutableList<T> = mutableListOf()

    fun add(element: T) {
        if (items.size >= maxEntries) {
            items.removeFirst()
        }
        items.add(element)
    }

}
