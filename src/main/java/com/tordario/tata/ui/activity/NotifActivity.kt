/*
 * Loads the notifications for the session given in the intent and lists them. The adapter and the
 * list are set up first, then the configurator sets output and the request goes out. The answer
 * arrives in showNotifs or showNotifError.
 */
package com.tordario.tata.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.tordario.tata.R
import com.tordario.tata.contract.notif.NotifConfigurator
import com.tordario.tata.contract.notif.NotifContract
import com.tordario.tata.model.SessionModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.navigation.Extras
import com.tordario.tata.ui.adapter.notif.NotifAdapter
import com.tordario.tata.ui.widget.recycler.HDDecoration

/**
 * Recent logs that concern the user, in a "new" and an "older" section.
 */
class NotifActivity : BaseActivity(), NotifContract.Controller {

    lateinit var output: NotifContract.Interactor
    private lateinit var adapter: NotifAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notif)
        adapter = NotifAdapter(this)

        findViewById<RecyclerView>(R.id.notifList).addItemDecoration(HDDecoration(false))
        findViewById<RecyclerView>(R.id.notifList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.notifList).adapter = adapter

        NotifConfigurator.configure(this)
        // The session extra is required; without it the !! throws.
        output.getNotifs(NotifContract.NotifRequest(intent.getParcelableExtra(Extras.SESSION)!!))
    }

    override fun showNotifs(oldNotifs: List<NotifContract.DisplayNotif>, newNotifs: List<NotifContract.DisplayNotif>) {
        // The adapter takes the lists in the other order.
        adapter.setNotifs(newNotifs = newNotifs, oldNotifs = oldNotifs)
    }

    override fun showNotifError(error: DisplayError) {
        // The list is put into its error state before the dialog opens.
        adapter.notifyError()
        showDialog(error.title, error.message)
    }

    companion object {

        fun getIntent(context: Context, session: SessionModel): Intent {
            return Intent(context, NotifActivity::class.java).putExtra(Extras.SESSION, session)
        }
    }
}
