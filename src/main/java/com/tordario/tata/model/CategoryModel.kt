package com.tordario.tata.model

/**
 * Both fields default to empty strings, so a category can be built with no arguments.
 */
class CategoryModel {
    /**
     * Both fields are non-null, so readers never need a null check; an unset field reads as empty.
     */
    var id: String = ""
    var name: String = ""
}
