/*
 * Shows a pull-to-refresh list of activities for the session held by HomeFragment. Each load
 * starts in getActivities, which raises the loading flag and sends a request to output. Results
 * come back through showActivities or showActivityError, and both clear the flag. A load starts
 * when the fragment is selected, when the user pulls to refresh, or when the user presses OK on
 * the error dialog.
 */
package com.tordario.tata.ui.fragment.home

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tordario.tata.R
import com.tordario.tata.contract.home.activity.ActivityConfigurator
import com.tordario.tata.contract.home.activity.ActivityContract
import com.tordario.tata.model.SessionModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.ui.adapter.activity.ActivityAdapter
import com.tordario.tata.ui.widget.PTRLayout
import com.tordario.tata.ui.widget.recycler.HDDecoration

class HomeActivityFragment : HomeFragment(), ActivityContract.Controller, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Receives the activity requests. It is lateinit, so it must be assigned before the first load
     * or getActivities throws.
     */
    lateinit var output: ActivityContract.Interactor
    private val adapter = ActivityAdapter()
    /**
     * Drives the refresh spinner and the adapter's loading row. The value is stored even when the
     * fragment is not added, but the views are only touched while it is added.
     */
    private var loading = false
        set(value) {
            field = value
            if (isAdded) {
                requireView().findViewById<PTRLayout>(R.id.homeActivityPTR).setRefreshing(field)
                if (field) {
                    this.adapter.notifyLoading()
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home_activity, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<PTRLayout>(R.id.homeActivityPTR).setOnRefreshListener(this)
        requireView().findViewById<RecyclerView>(R.id.homeActivityList).addItemDecoration(HDDecoration(false))
        requireView().findViewById<RecyclerView>(R.id.homeActivityList).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.homeActivityList).adapter = adapter

        ActivityConfigurator.configure(this)
    }

    override fun onSelect() {
        getActivities()
    }

    override fun showActivities(activities: List<ActivityContract.DisplayActivity>) {
        loading = false
        adapter.setActivities(activities)
    }

    /**
     * Clears loading and marks the list as failed. If the fragment is still attached and has a
     * context, it shows the error's title and message, and pressing OK closes the dialog and
     * retries the load.
     */
    override fun showActivityError(error: DisplayError) {
        loading = false
        adapter.notifyError()
        if (isAdded){
            context?.let {
                AlertDialog.Builder(it)
                        .setTitle(error.title)
                        .setMessage(error.message)
                        .setNeutralButton(R.string.ok) { dialog, _ ->
                            dialog.dismiss()
                            getActivities()
                        }
                        .create().show()
            }
        }
    }

    override fun onRefresh() {
        getActivities()
    }

    private fun getActivities() {
        loading = true
        output.getActivities(ActivityContract.ActivityRequest(session))
    }

    companion object {

        /**
         * The only shown way to give the fragment a session. HomeFragment then saves and restores
         * that session when the fragment is recreated.
         */
        fun instantiate(session: SessionModel): HomeActivityFragment {
            val fragment = HomeActivityFragment()
            fragment.session = session
            return fragment
        }
    }
}
