package com.tordario.tata.model.asset

/**
 * choices is a map such as values=>labels
 * values is a list of all selected values
 */
open class MultiSelectMetaData(title: String, val values: List<String>, val choices: Map<String, String>, order: Int) : MetaData(title, order) {
    /**
     * Selected values with no matching choice are omitted, so the text can be empty.
     */
    fun valuesText(): String {
       // Output keeps the order of values, for example labels "A, B".
       var result = ArrayList<String>()
        values.forEach { value ->
            choices[value]?.let { readableValue ->
                result.add(readableValue)
            }
        }
        return result.joinToString(", ")
    }
}
