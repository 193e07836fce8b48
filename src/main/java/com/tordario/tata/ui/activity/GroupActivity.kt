/*
 * Shows the user's groups. The configurator sets output first, and getGroups then fills the list
 * through showGroups. A tap sends the group id to the interactor, which answers with a session in
 * showSession; only then does the screen open that group's categories. The logout icon is fixed
 * here, while CategoryActivity lets the interactor choose between logout and back.
 */
package com.tordario.tata.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.MenuItem

import com.tordario.tata.R
import com.tordario.tata.contract.group.GroupConfigurator
import com.tordario.tata.contract.group.GroupContract
import com.tordario.tata.model.SessionModel
import com.tordario.tata.tools.navigation.Navigator
import com.tordario.tata.ui.adapter.group.GroupAdapter
import com.tordario.tata.ui.adapter.group.GroupListener
import com.tordario.tata.ui.widget.recycler.HDDecoration

/**
 * The user's groups; a tap opens the group's categories, the action bar's home control logs out.
 */
class GroupActivity : BaseActivity(), GroupContract.Controller, GroupListener {

    lateinit var output: GroupContract.Interactor
    private val adapter = GroupAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before output.getGroups at the end of onCreate.
        GroupConfigurator.configure(this)
        setContentView(R.layout.activity_group)
        setTitle(R.string.groupTitle)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.logout)
            setHomeActionContentDescription(R.string.logout)
        }

        findViewById<RecyclerView>(R.id.groupList).apply {
            addItemDecoration(HDDecoration(false))
            layoutManager = LinearLayoutManager(this@GroupActivity)
            adapter = this@GroupActivity.adapter
        }

        output.getGroups()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Dropping the token makes App close the screens and open Login.
            output.logout()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onGroupClicked(groupId: String) {
        // Nothing is opened here; navigation waits for showSession, which brings the session built
        // for this group.
        output.selectGroup(GroupContract.GroupRequest(groupId))
    }

    override fun showGroups(displayGroups: List<GroupContract.DisplayGroup>) {
        adapter.setGroups(displayGroups)
    }

    override fun showSession(session: SessionModel) {
        // Unlike LoginActivity.showSession, this screen is not finished after routing.
        Navigator.goToCategorySelection(this, session)
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, GroupActivity::class.java)
    }
}
