/*
 * Node holding nested metadata children, shown under its title at its order.
 */
package com.tordario.tata.model.asset

class GroupMetaData(title: String, val children:List<MetaData>, order: Int):MetaData(title, order)
