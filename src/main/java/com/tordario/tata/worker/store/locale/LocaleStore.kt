/*
 * Aggregates six local modules and forwards clean and drop to each in declaration order;
 * subclasses supply the instances.
 */
package com.tordario.tata.worker.store.locale

import com.tordario.tata.worker.store.Store

abstract class LocaleStore : Store() {

    /**
     * All six are lateinit, so each must be assigned before clean or drop runs, or the first
     * unassigned access throws UninitializedPropertyAccessException.
     */
    lateinit var userModule: LocaleUserModule
    lateinit var groupModule: LocaleGroupModule
    lateinit var itemModule: LocaleItemModule
    lateinit var audiotrackModule: LocaleAudiotrackModule
    lateinit var commentModule: LocaleCommentModule
    lateinit var permissionModule: LocalePermissionModule

    fun clean() {
        userModule.clean()
        groupModule.clean()
        itemModule.clean()
        audiotrackModule.clean()
        commentModule.clean()
        permissionModule.clean()
    }

    fun drop() {
        userModule.drop()
        groupModule.drop()
        itemModule.drop()
        audiotrackModule.drop()
        commentModule.drop()
        permissionModule.drop()
    }

}
