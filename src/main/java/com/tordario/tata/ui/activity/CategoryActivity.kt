/*
 * Lists the categories of the session's group and sets the action bar's home control to log out or
 * go back. onCreate has the configurator set output before anything reads it, takes the session
 * from the intent and sets up the list. It then asks the interactor for the kind of back button
 * and for the categories of session.groupId. The answers come back through showBackButton,
 * showCategories and showCategoriesError. The session object is shared across the screen: a
 * category tap writes its id into it before Home is opened with it.
 */
package com.tordario.tata.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.MenuItem

import com.tordario.tata.R
import com.tordario.tata.contract.category.CategoryConfigurator
import com.tordario.tata.contract.category.CategoryContract
import com.tordario.tata.model.SessionModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.navigation.Extras
import com.tordario.tata.tools.navigation.Navigator
import com.tordario.tata.ui.adapter.category.CategoryAdapter
import com.tordario.tata.ui.adapter.category.CategoryListener
import com.tordario.tata.ui.widget.recycler.HDDecoration

/**
 * The categories of the session's group; a tap opens Home on that category. The action bar's home
 * control logs out or goes back to the groups, as the interactor says.
 */
class CategoryActivity : BaseActivity(), CategoryContract.Controller, CategoryListener {

    /**
     * Set by CategoryConfigurator.configure; as a lateinit property it throws if it is read before
     * that call.
     */
    lateinit var output: CategoryContract.Interactor
    private lateinit var session: SessionModel
    /**
     * Stays LOGOUT until showBackButton gives another value, so a home tap before the interactor
     * answers logs out.
     */
    private var backButton = CategoryContract.BackButton.LOGOUT
    private val adapter = CategoryAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the output calls at the end of onCreate.
        CategoryConfigurator.configure(this)
        setContentView(R.layout.activity_category)
        setTitle(R.string.categoryTitle)
        // The session extra is required; without it the !! throws and the screen cannot start.
        session = intent.getParcelableExtra(Extras.SESSION)!!

        findViewById<RecyclerView>(R.id.categoryList).apply {
            addItemDecoration(HDDecoration(false))
            layoutManager = LinearLayoutManager(this@CategoryActivity)
            adapter = this@CategoryActivity.adapter
        }

        output.getBackButton()
        // The loading state is set before the request, so an answer that comes back at once
        // replaces it and is not replaced by it.
        adapter.notifyLoading()
        output.getCategories(CategoryContract.CategoryRequest(session.groupId))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Dropping the token on logout makes App close the screens and open Login.
            if (backButton == CategoryContract.BackButton.LOGOUT) output.logout() else finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCategoryClicked(categoryId: String) {
        // The category id is written into the shared session before it goes to Home, so Home reads
        // this category.
        session.categoryId = categoryId
        Navigator.goToHome(this, session)
    }

    override fun showBackButton(backButton: CategoryContract.BackButton) {
        // Kept so that onOptionsItemSelected can choose between logout and finish; the icon itself
        // comes from the enum's resId.
        this.backButton = backButton
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(backButton.resId)
            setHomeActionContentDescription(if (backButton == CategoryContract.BackButton.LOGOUT) R.string.logout else R.string.back)
        }
    }

    override fun showCategories(displayCategories: List<CategoryContract.DisplayCategory>) {
        adapter.setCategories(displayCategories)
    }

    override fun showCategoriesError(displayError: DisplayError) {
        adapter.notifyError()
        // An expired session has already closed this screen, which can then hold no dialog.
        if (isFinishing) return
        showDialog(displayError.title, displayError.message)
    }

    companion object {
        fun getIntent(context: Context, session: SessionModel): Intent =
                Intent(context, CategoryActivity::class.java).putExtra(Extras.SESSION, session)
    }
}
