/*
 * Trigger value kinds whose type strings are compared against a trigger's valueType text.
 */
package com.sysarel.businesscomponents.territories.data

enum class ValueType(val type:String) {
    FEE("FEE"),
    CREDIT("CREDIT"),
    DISCOUNT("DISCOUNT")
}
