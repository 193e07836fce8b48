/*
 * Text metadata item whose value reads as empty when blank or the literal "null".
 */
package com.tordario.tata.model.asset

class KeyValueMetaData(title: String, private val rawValue: String, order: Int) : MetaData(title, order) {

    fun getValue(): String {
        if (rawValue.isBlank() || rawValue == "null") {
            return ""
        }
        return rawValue
    }
}
