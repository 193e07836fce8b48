/*
 * Base for home tabs that keeps a session model across state saves. The session is written to the
 * bundle in onSaveInstanceState and read back in onCreate, and subclasses load their content in
 * onSelect.
 */
package com.tordario.tata.ui.fragment.home

import android.os.Bundle

import com.tordario.tata.model.SessionModel
import com.tordario.tata.ui.fragment.BaseFragment

abstract class HomeFragment : BaseFragment() {

    private val SESSION = "session"
    protected var session: SessionModel = SessionModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Throws if the bundle has no session under this key.
            session = savedInstanceState.getParcelable(SESSION)!!
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(SESSION, session)
    }

    abstract fun onSelect()
}
