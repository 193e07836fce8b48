/*
 * Runs the screen for assigning an item: onCreate reads the session, hooks the list to an
 * AssignAdapter that reports taps back through AssignListener, then asks the interactor for the
 * item details and the assign actions. The interactor answers through the show methods, which fill
 * the header, hand rows to the adapter and switch the send button on or off. Tapping an action
 * opens the group user screen. The group, name and user it returns go back to the interactor
 * through updateGroup. The button passes the session to updateAssignations, and the interactor
 * replies with success or an error dialog.
 */
package com.tordario.tata.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.tordario.tata.R
import com.tordario.tata.contract.assign.AssignConfigurator
import com.tordario.tata.contract.assign.AssignContract
import com.tordario.tata.model.SessionModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.navigation.Extras
import com.tordario.tata.tools.navigation.Navigator
import com.tordario.tata.ui.adapter.assign.AssignAdapter
import com.tordario.tata.ui.adapter.assign.AssignListener
import com.tordario.tata.ui.widget.TButton
import com.tordario.tata.ui.widget.TTextView
import com.tordario.tata.ui.widget.recycler.HDDecoration

/**
 * Shows the item of the session and its assign actions; each action gets an assignee from the
 * group user screen, and the button sends them all. Success closes with RESULT_OK.
 */
class AssignActivity : BaseActivity(), AssignContract.Controller, AssignListener {

    /**
     * Set by AssignConfigurator.configure; every output call must come after that, which onCreate
     * keeps by configuring before the first request.
     */
    lateinit var output: AssignContract.Interactor
    private lateinit var session: SessionModel
    /**
     * Built with the activity as its listener, so row taps come back through
     * onAssignActionClicked.
     */
    private val adapter = AssignAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assign)
        // Asserted non-null, so starting this screen without the SESSION extra, as getIntent adds
        // it, throws here.
        session = intent.getParcelableExtra(Extras.SESSION)!!

        findViewById<RecyclerView>(R.id.assignList).addItemDecoration(HDDecoration(false))
        findViewById<RecyclerView>(R.id.assignList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.assignList).adapter = adapter
        // Off until an assignee is picked: the interactor cannot send an empty assignation.
        findViewById<TButton>(R.id.assignButton).isEnabled = false
        // The lambda reads output only when clicked, so it can be set before configure at the next
        // step without touching the uninitialised lateinit.
        findViewById<TButton>(R.id.assignButton).setOnClickListener { output.updateAssignations(session) }

        AssignConfigurator.configure(this)
        // The assigns are read from the item that getItemInfos stores, so this order is required.
        output.getItemInfos(AssignContract.ItemRequest(session))
        output.getAssigns(AssignContract.AssignRequest(session))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the group user screen with data counts; a cancel or other request
        // leaves the assigns unchanged. The three extras are asserted non-null, so an OK result
        // missing any of them throws.
        if (requestCode == Navigator.GROUP_USER_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            output.updateGroup(AssignContract.UpdateGroupRequest(
                    data.getStringExtra(Extras.GROUP_ID)!!,
                    data.getStringExtra(Extras.GROUP_NAME)!!,
                    data.getStringExtra(Extras.SELECTED_USER_ID)!!))
        }
    }

    /**
     * The first parameter's data source and value are passed on unchanged, null included.
     */
    override fun onAssignActionClicked(actionId: String, actionLabel: String, parameters0FieldDataSource: String?, parameters0Value: String?) {
        Navigator.goToGroupUsers(this, actionId, actionLabel, parameters0FieldDataSource, parameters0Value)
    }

    override fun showAssigns(displayAssigns: List<AssignContract.DisplayAssign>) {
        adapter.setAssigns(displayAssigns)
    }

    /**
     * The adapter is told of the failure before the dialog is shown.
     */
    override fun showAssignError(displayError: DisplayError) {
        adapter.notifyError()
        showDialog(displayError.title, displayError.message)
    }

    override fun showItemInfos(displayItem: AssignContract.DisplayItem) {
        findViewById<TTextView>(R.id.assignItemName).text = displayItem.name
        findViewById<TTextView>(R.id.assignItemLastUpdate).text = displayItem.lastUpdate
        findViewById<TTextView>(R.id.assignItemExtras).text = displayItem.extras
    }

    override fun showAssignButtonStatus(enabled: Boolean) {
        findViewById<TButton>(R.id.assignButton).isEnabled = enabled
    }

    override fun showUpdateAssignSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The dialog is the only reaction here: the activity stays open and the list is not touched.
     */
    override fun showUpdateAssignError(displayError: DisplayError) {
        showDialog(displayError.title, displayError.message)
    }


    companion object {

        /**
         * The session must carry the item id.
         */
        fun getIntent(context: Context, session: SessionModel): Intent {
            return Intent(context, AssignActivity::class.java).putExtra(Extras.SESSION, session)
        }
    }
}
