package com.tordario.tata.ui.activity

import android.content.Context
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity

import com.tordario.tata.App
import com.tordario.tata.R
import com.tordario.tata.tools.navigation.Navigator

/**
 * Screen that routes navigation itself and tells the App which screen is in front, so an expired
 * session can close the screens and open Login.
 */
open class BaseActivity : AppCompatActivity(), Navigator.Router {

    override val routerContext: Context
        get() = this

    /**
     * A null requestCode starts the screen without waiting for a result, so onActivityResult is
     * never called for it.
     */
    override fun goTo(intent: Intent, requestCode: Int?) {
        if (requestCode != null) {
            startActivityForResult(intent, requestCode)
        } else {
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        (application as App).currentActivity = this
    }

    /**
     * The App's current screen is cleared only while it still points here, so a screen that has
     * already taken the front keeps its place.
     */
    override fun onPause() {
        super.onPause()
        (application as App).apply {
            if (currentActivity == this@BaseActivity) currentActivity = null
        }
    }

    /**
     * Shows an error in a dialog that the user dismisses.
     */
    fun showDialog(title: String?, message: String) {
        AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .create().show()
    }
}
