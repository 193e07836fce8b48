/*
 * Single choice stored as a one-element multi-select, reusing its label lookup.
 */
package com.tordario.tata.model.asset

class SelectMetaData(title: String, value: String, choices: Map<String, String>, order: Int): MultiSelectMetaData(title, listOf(value), choices, order)
