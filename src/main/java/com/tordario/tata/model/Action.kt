/*
 * Defines a fixed set of four action values, NONE among them.
 */
package com.tordario.tata.model

enum class Action {
    REVIEW, ASSIGN, FORCE_APPROVAL, NONE
}
