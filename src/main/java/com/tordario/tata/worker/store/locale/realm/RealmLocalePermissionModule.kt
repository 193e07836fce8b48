/*
 * Keeps one boolean flag per Permission in SharedPreferences, keyed by the permission's string
 * form, to record whether it has been asked; the setter marks a flag true and the reader defaults
 * to false.
 */
package com.tordario.tata.worker.store.locale.realm

import android.content.SharedPreferences
import com.tordario.tata.tools.Injector
import com.tordario.tata.tools.permission.Permission
import com.tordario.tata.worker.store.locale.LocalePermissionModule

class RealmLocalePermissionModule(private val prefs: SharedPreferences = Injector.prefs) : LocalePermissionModule {
    override fun drop() {
        val editor = prefs.edit()
        // All edits go through one editor, so every flag is reset by a single apply.
        for (permission in Permission.values()) editor.putBoolean(permission.toString(), false)
        editor.apply()
    }

    /**
     * Permission flags have nothing to purge, so clean is a no-op.
     */
    override fun clean() {}

    override fun setPermissionHasBeenAsked(permission: Permission) {
        prefs.edit().putBoolean(permission.toString(), true).apply()
    }

    override fun hasPermissionHasBeenAsked(permission: Permission): Boolean {
        return prefs.getBoolean(permission.toString(), false)
    }
}
