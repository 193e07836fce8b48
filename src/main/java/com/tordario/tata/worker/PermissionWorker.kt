/*
 * Works out the runtime state of a permission that may cover several Android permission strings.
 * It combines the platform's grant and rationale checks with a locally stored "asked" flag, which
 * setPermissionHasBeenAsked records.
 */
package com.tordario.tata.worker

import android.content.pm.PackageManager
import android.os.Build
import com.tordario.tata.tools.Injector
import com.tordario.tata.tools.permission.Permission
import com.tordario.tata.tools.permission.Permission.Status
import com.tordario.tata.tools.permission.Permission.Status.DENIED
import com.tordario.tata.tools.permission.Permission.Status.DISABLED
import com.tordario.tata.tools.permission.Permission.Status.FIRST_TIME
import com.tordario.tata.tools.permission.Permission.Status.GRANTED
import com.tordario.tata.ui.activity.BaseActivity
import com.tordario.tata.worker.store.locale.LocalePermissionModule

object PermissionWorker {

    private val permissionModule: LocalePermissionModule by lazy {
        Injector.localeStore.permissionModule
    }

    fun getPermissionStatus(activity: BaseActivity, permission: Permission): Status {
        // Before API 23, permissions are granted at install, so this branch always reports
        // GRANTED.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Every ref must be granted; an empty refs list counts as granted.
            if (permission.refs.all {
                    activity.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
                }
            )
                GRANTED
            else {
                // A rationale for any ref means the user refused but can still be asked again.
                if (permission.refs.any { activity.shouldShowRequestPermissionRationale(it) })
                    DENIED
                else {
                    // Rationale is false both before the first request and after a permanent
                    // refusal, and the stored flag tells the two apart. It must be set when a
                    // request is made, or DISABLED is never returned.
                    if (permissionModule.hasPermissionHasBeenAsked(permission)) DISABLED
                    else FIRST_TIME
                }
            }
        } else GRANTED
    }

    fun setPermissionHasBeenAsked(permission: Permission) {
        permissionModule.setPermissionHasBeenAsked(permission)
    }
}
