/*
 * Holds app-wide objects (context, preferences, resources, local and remote stores) that configure
 * sets once and other code reads, such as DisplayError reading resources. Each property is
 * lateinit, so reading one before configure has run throws; configure must be called first.
 */
package com.tordario.tata.tools

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources

import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.tordario.tata.App
import com.tordario.tata.worker.store.locale.LocaleStore
import com.tordario.tata.worker.store.locale.realm.RealmLocaleStore
import com.tordario.tata.worker.store.remote.RemoteStore
import com.tordario.tata.worker.store.remote.retrofit.RetrofitRemoteStore

/**
 * Lint is silenced because the object keeps a Context in a static field.
 */
@SuppressLint("StaticFieldLeak")
object Injector {
    lateinit var context: Context
    lateinit var prefs: SharedPreferences
    lateinit var resources: Resources
    lateinit var localeStore: LocaleStore
    lateinit var remoteStore: RemoteStore

    fun configure(app: App) {
        context = app
        resources = app.resources
        // The file is named after the package.
        prefs = context.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
        // Sets up the shared image loader with its default configuration.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context))

        // Both stores are built only after context is assigned, since the locale store takes it.
        localeStore = RealmLocaleStore(context)
        remoteStore = RetrofitRemoteStore(app)
    }
}
