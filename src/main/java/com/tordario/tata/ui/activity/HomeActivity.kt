package com.tordario.tata.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.Menu
import android.view.MenuItem

import com.tordario.tata.R
import com.tordario.tata.contract.home.HomeConfigurator
import com.tordario.tata.contract.home.HomeContract
import com.tordario.tata.model.SessionModel
import com.tordario.tata.tools.navigation.Extras
import com.tordario.tata.tools.navigation.Navigator
import com.tordario.tata.ui.adapter.home.HomePagerAdapter
import com.tordario.tata.ui.widget.home.HomeTabLayout

/**
 * The category's home: a tab per page that HomePresenter gives. The action bar's home control logs
 * out or goes back to the categories, as the interactor says; a menu entry opens the notifications.
 */
class HomeActivity : BaseActivity(), HomeContract.Controller {

    lateinit var output: HomeContract.Interactor
    private lateinit var session: SessionModel
    private lateinit var pagerAdapter: HomePagerAdapter
    /**
     * Until the interactor answers through showBackButton, the home control acts as logout.
     */
    private var backButton = HomeContract.BackButton.LOGOUT

    override fun onCreate(savedInstanceState: Bundle?) {
        // No saved state is handed on: the pager's pages are built again from the session, as the
        // restored fragments would never be HomePagerAdapter's own.
        super.onCreate(null)
        setContentView(R.layout.activity_home)
        // Must run before output.init below reads the lateinit property.
        HomeConfigurator.configure(this)

        session = intent.getParcelableExtra<SessionModel>(Extras.SESSION)!!
        pagerAdapter = HomePagerAdapter(this)
        // Set before the adapter reaches the pager, since the pages are built from the session.
        pagerAdapter.session = session

        val pager = findViewById<ViewPager>(R.id.homePager)
        pager.adapter = pagerAdapter
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pagerAdapter.onSelected(position)
            }
        })
        // The tabs follow the pager's adapter, so setTabs also changes the tabs.
        findViewById<HomeTabLayout>(R.id.homeTabs).setupWithViewPager(pager)

        // The tabs arrive through showTab.
        output.init(HomeContract.InitRequest(session))
        // The first page gets no selection event; it is selected here once the pager has laid
        // out and its fragment's view exists.
        pager.post { pagerAdapter.onSelected(pager.currentItem) }
    }

    override fun showTab(displayTabs: List<HomeContract.DisplayTab>) {
        pagerAdapter.setTabs(displayTabs)
    }

    override fun showBackButton(backButton: HomeContract.BackButton) {
        this.backButton = backButton
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(backButton.resId)
            setHomeActionContentDescription(if (backButton == HomeContract.BackButton.LOGOUT) R.string.logout else R.string.back)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The item is added in code; its id is matched in onOptionsItemSelected.
        menu.add(Menu.NONE, R.id.homeNotif, Menu.NONE, R.string.homeNotif)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    /**
     * LOGOUT closes every screen of the task, so back from Login leaves the app.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (backButton == HomeContract.BackButton.LOGOUT) {
                    output.logout()
                    Navigator.goToLogin(this)
                    finishAffinity()
                } else {
                    // Back here returns to the category list below this screen.
                    finish()
                }
                return true
            }
            R.id.homeNotif -> {
                Navigator.goToNotif(this, session)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun getIntent(context: Context, session: SessionModel): Intent =
                Intent(context, HomeActivity::class.java).putExtra(Extras.SESSION, session)
    }
}
