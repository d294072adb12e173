/*
 * Lets any v3 answer be checked for its inline error through one type.
 */
package com.sysarel.fleetapi.model.base

/**
 * Legacy v3 answers carry their error inline: a numeric code, a readable error text and a key.
 * All three are null on success.
 *
 * The properties are abstract, so only the subclass holds the fields: Gson refuses a class
 * hierarchy that declares the same field name twice.
 */
@Suppress("UNUSED_PARAMETER")
abstract class DefaultV3ErrorResponse(code: Int? = null, error: String? = null, key: String? = null) {
    /**
     * Subclasses such as Reservation pass their values to the constructor, but the constructor
     * ignores them; the overriding properties hold the data.
     */
    abstract val code: Int?
    abstract val error: String?
    abstract val key: String?
}
