package com.tordario.tata.ui.fragment

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.view.View

import com.tordario.tata.tools.navigation.Navigator

/**
 * Fragment that routes navigation through its host activity; a non-null request code makes the
 * result come back to this fragment's onActivityResult.
 */
open class BaseFragment : Fragment(), Navigator.Router {

    override val routerContext: Context
        get() = (activity as Context)

    override fun goTo(intent: Intent, requestCode: Int?) {
        if (requestCode != null) {
            startActivityForResult(intent, requestCode)
        } else {
            startActivity(intent)
        }
    }

    /**
     * The fragment's view, for the support library versions that lack Fragment.requireView();
     * throws when onCreateView gave no view or has not run yet.
     */
    fun requireView(): View = view
            ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
}
