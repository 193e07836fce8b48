/*
 * Sends the email and password to the interactor and shows its answer. A tap clears the old field
 * errors and then requests login. Failures come back as a list of typed errors in showLoginErrors;
 * success comes back as showSession or showNoGroupError. The configurator runs before
 * setContentView, so output is set before any click.
 */
package com.tordario.tata.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText

import com.tordario.tata.R
import com.tordario.tata.contract.login.LoginConfigurator
import com.tordario.tata.contract.login.LoginContract
import com.tordario.tata.model.SessionModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.navigation.Navigator
import com.tordario.tata.ui.widget.TButton

/**
 * Email and password form; field errors show on their field, other errors in a dialog.
 */
class LoginActivity : BaseActivity(), LoginContract.Controller {

    lateinit var output: LoginContract.Interactor

    /**
     * A getter, so each read looks the view up again; it is read only after setContentView.
     */
    private val email: EditText
        get() = findViewById<EditText>(R.id.loginEmail)
    private val password: EditText
        get() = findViewById<EditText>(R.id.loginPassword)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginConfigurator.configure(this)
        setContentView(R.layout.activity_login)

        findViewById<TButton>(R.id.loginButton).setOnClickListener {
            // Clearing first means only the errors from this attempt stay visible.
            email.error = null
            password.error = null
            output.login(LoginContract.LoginRequest(email.text.toString(), password.text.toString()))
        }
    }

    override fun showLoginErrors(displayErrors: List<Pair<LoginContract.LoginError, DisplayError>>) {
        // Several errors can come at once. For example, EMAIL and PASSWORD each mark their own
        // field, and each API entry opens its own dialog.
        displayErrors.forEach { (loginError, displayError) ->
            when (loginError) {
                LoginContract.LoginError.EMAIL -> email.error = displayError.message
                LoginContract.LoginError.PASSWORD -> password.error = displayError.message
                LoginContract.LoginError.API -> showDialog(displayError.title, displayError.message)
            }
        }
    }

    /**
     * The routing follows in showSession or showNoGroupError.
     */
    override fun showLoginSuccess() {
    }

    override fun showNoGroupError(error: String) {
        // The dialog has no title, and the screen stays open.
        showDialog(null, error)
    }

    /**
     * Routes like the splash screen: one group goes to its categories, several to the group list.
     */
    override fun showSession(session: SessionModel?) {
        if (session != null) {
            Navigator.goToCategorySelection(this, session)
        } else {
            Navigator.goToGroupSelection(this)
        }
        // Login is closed after routing, so back does not return to the form.
        finish()
    }


    companion object {
        fun getIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)
    }
}
