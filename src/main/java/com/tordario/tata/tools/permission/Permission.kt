package com.tordario.tata.tools.permission

import android.Manifest

/**
 * A permission the app asks for, with the system permissions (refs) it needs all granted.
 * toString() is the key of its "has been asked" flag.
 */
enum class Permission(val refs: Array<String>) {
    // The history PDF is written to external storage.
    STORAGE(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE));

    /**
     * The result of checking one Permission against the state of all of its refs.
     */
    enum class Status {
        GRANTED,
        DENIED,
        DISABLED,
        FIRST_TIME
    }
}
