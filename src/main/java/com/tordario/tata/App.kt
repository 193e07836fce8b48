/*
 * Configures Injector and cleans WorkerManager at start, and serves as the token listener: the
 * token is read from and stored in AuthWorker, and on expiry WorkerManager is dropped and the
 * login screen is opened.
 */
package com.tordario.tata

import android.app.Application
import android.content.Intent
import com.tordario.tata.model.TokenModel
import com.tordario.tata.tools.Injector
import com.tordario.tata.ui.activity.BaseActivity
import com.tordario.tata.ui.activity.LoginActivity
import com.tordario.tata.worker.AuthWorker
import com.tordario.tata.worker.WorkerManager
import com.tordario.tata.worker.store.remote.retrofit.service.ServiceTokenListener

class App : Application(), ServiceTokenListener {

  var currentActivity: BaseActivity? = null

  override fun onCreate() {
    super.onCreate()
    Injector.configure(this)
    WorkerManager.clean()
  }

  override fun getToken(): TokenModel? = AuthWorker.token

  override fun onTokenChanged(token: TokenModel) {
    AuthWorker.token = token
  }

  override fun onTokenExpiration() {
    WorkerManager.drop()
    // With no current activity set, expiry only drops WorkerManager and opens no login screen.
    currentActivity?.apply {
      finishAffinity()

      LoginActivity.getIntent(this@App).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }.also {
        this@App.startActivity(it)
      }
    }
  }
}
