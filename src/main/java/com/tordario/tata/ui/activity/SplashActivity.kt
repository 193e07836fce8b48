package com.tordario.tata.ui.activity

import android.os.Bundle

import com.tordario.tata.R
import com.tordario.tata.contract.splash.SplashConfigurator
import com.tordario.tata.contract.splash.SplashContract
import com.tordario.tata.model.SessionModel
import com.tordario.tata.tools.navigation.Navigator

/**
 * Launcher screen: stays up while the interactor decides between login and a session, then hands
 * over and closes.
 */
class SplashActivity : BaseActivity(), SplashContract.Controller {

    // SplashContract is internal, so its interactor can only be held internally.
    internal lateinit var output: SplashContract.Interactor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // output is lateinit, so the configurator must run before init below reads it.
        SplashConfigurator.configure(this)
        setContentView(R.layout.activity_splash)

        // init answers through showLoginScreen or showSession. Each of them finishes this screen.
        output.init()
    }

    override fun showLoginScreen() {
        Navigator.goToLogin(this)
        // Finishing keeps the splash out of the back stack.
        finish()
    }

    /**
     * One group gives a session and goes straight to its categories; otherwise the group is
     * chosen first.
     */
    override fun showSession(session: SessionModel?) {
        if (session != null) {
            Navigator.goToCategorySelection(this, session)
        } else {
            Navigator.goToGroupSelection(this)
        }
        // Finishing happens on both paths, so back never returns to the splash.
        finish()
    }
}
