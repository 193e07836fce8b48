/*
 * Picks one user from a searchable list loaded from an assign action's data source. The intent
 * gives the title, the id of the user selected first and the data source; the adapter holds the
 * selection, starting from that id. Each change of the search field goes to the interactor, whose
 * answers arrive in showUsers. The button returns the adapter's selected user together with the
 * action id and closes the screen. Errors put the list into its error state and open a dialog.
 */
package com.tordario.tata.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.tordario.tata.R
import com.tordario.tata.contract.assign.userGroup.GroupUserConfigurator
import com.tordario.tata.contract.assign.userGroup.GroupUserContract
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.navigation.Extras
import com.tordario.tata.ui.adapter.groupUser.GroupUserAdapter
import com.tordario.tata.ui.widget.TButton
import com.tordario.tata.ui.widget.recycler.HDDecoration

/**
 * Lists the users of an assign action's data source to pick one. The result carries the action id
 * under GROUP_ID, the user's id under SELECTED_USER_ID and the user's name under GROUP_NAME.
 */
class GroupUserActivity : BaseActivity(), GroupUserContract.Controller {

    lateinit var output: GroupUserContract.Interactor
    private val adapter = GroupUserAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_user)
        // Here the extra carries the action's label; the result reuses the same key for the user's
        // name.
        title = intent.getStringExtra(Extras.GROUP_NAME)
        // Set before any user is loaded. It is null when the intent was built with no value.
        adapter.selectedUserId = intent.getStringExtra(Extras.SELECTED_USER_ID)

        findViewById<RecyclerView>(R.id.groupUserList).addItemDecoration(HDDecoration(false))
        findViewById<RecyclerView>(R.id.groupUserList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.groupUserList).adapter = adapter
        // afterTextChanged fires on every edit, so each keystroke calls output.search. A cleared
        // field sends an empty query.
        findViewById<EditText>(R.id.groupUserSearch).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                output.search(GroupUserContract.SearchRequest(s.toString()))
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Nothing is returned while no loaded user is selected.
        findViewById<TButton>(R.id.groupUserButton).setOnClickListener {
            adapter.getSelectedUser()?.let { user ->
                setResult(Activity.RESULT_OK, Intent()
                        .putExtra(Extras.GROUP_ID, intent.getStringExtra(Extras.GROUP_ID))
                        .putExtra(Extras.SELECTED_USER_ID, user.id)
                        .putExtra(Extras.GROUP_NAME, user.name))
                finish()
            }
        }

        // Runs after the listeners are attached but before output is first used. User edits can
        // reach output.search only after onCreate returns.
        GroupUserConfigurator.configure(this)
        // A missing data source is sent as an empty string, not as null.
        output.getUsers(GroupUserContract.UserRequest(intent.getStringExtra(Extras.DATA_SOURCE) ?: ""))
    }

    override fun showUsers(displayUsers: List<GroupUserContract.DisplayUser>) {
        adapter.setUsers(displayUsers)
    }

    override fun showError(displayError: DisplayError) {
        adapter.notifyError()
        showDialog(displayError.title, displayError.message)
    }

    companion object {

        /**
         * The label titles the screen, the data source is the URL of the users, and the value is
         * the id of the user selected first.
         */
        fun getIntent(context: Context, actionId: String, label: String, parameters0FieldDataSource: String?, parameters0Value: String?): Intent {
            return Intent(context, GroupUserActivity::class.java)
                    .putExtra(Extras.GROUP_ID, actionId)
                    .putExtra(Extras.GROUP_NAME, label)
                    .putExtra(Extras.DATA_SOURCE, parameters0FieldDataSource)
                    .putExtra(Extras.SELECTED_USER_ID, parameters0Value)
        }
    }
}
