/*
 * Common base for every metadata item: a display title and a sort order.
 */
package com.tordario.tata.model.asset

abstract class MetaData(val title: String, val order: Int)
