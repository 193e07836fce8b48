/*
 * Records for each permission whether it has been asked, and reports that flag back.
 */
package com.tordario.tata.worker.store.locale

import com.tordario.tata.tools.permission.Permission

interface LocalePermissionModule : LocaleModule {

    fun setPermissionHasBeenAsked(permission: Permission)
    fun hasPermissionHasBeenAsked(permission: Permission): Boolean

}
