/*
 * Shows one page of a paged item list, whose kind comes from a Type kept in the fragment's
 * arguments, with pull-to-refresh and loading of further pages. onViewCreated wires the refresh
 * layout, the list and the adapter's endless listener, then configures the interactor. getItems
 * puts the adapter back to loading and asks for the first page (START), and the endless listener
 * asks for the next one (MORE). Answers arrive as showItems, which replaces the rows,
 * showMoreItems, which appends, or showError. Row actions write the chosen item id into the shared
 * session before navigating, and any result coming back triggers a full reload.
 */
package com.tordario.tata.ui.fragment.home

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tordario.tata.R
import com.tordario.tata.contract.home.HomeContract
import com.tordario.tata.contract.home.item.HomeItemConfigurator
import com.tordario.tata.contract.home.item.HomeItemContract
import com.tordario.tata.model.SessionModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.navigation.Navigator
import com.tordario.tata.ui.activity.BaseActivity
import com.tordario.tata.ui.adapter.EndlessListener
import com.tordario.tata.ui.adapter.home.item.ItemAdapter
import com.tordario.tata.ui.adapter.home.item.ItemListener
import com.tordario.tata.ui.widget.PTRLayout
import com.tordario.tata.ui.widget.recycler.HDDecoration

/**
 * A paged list of items, the category's assets (PROJECT) or work items (WORK). No search field
 * exists, so every request asks with an empty query.
 */
class HomeItemFragment : HomeFragment(), HomeItemContract.Controller, ItemListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Stored as a Serializable in the arguments under TYPE and sent with every request.
     */
    enum class Type {
        PROJECT, WORK
    }

    /**
     * Assigned through HomeItemConfigurator.configure at the end of onViewCreated; it is read only
     * from callbacks such as refresh, selection or the endless listener, which run later.
     */
    lateinit var output: HomeItemContract.Interactor
    /**
     * The fragment is passed as the adapter's ItemListener, so row actions arrive at onAssign,
     * onTakeOwnership, onAssets, onReview, onPreview and onShare.
     */
    private val adapter = ItemAdapter(this)

    /**
     * Kept in the arguments, so it survives recreation.
     */
    private val type: Type
        get() = arguments!!.getSerializable(TYPE) as Type

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<PTRLayout>(R.id.homeItemPTR).setOnRefreshListener(this)
        requireView().findViewById<RecyclerView>(R.id.homeItemList).addItemDecoration(HDDecoration(false))
        requireView().findViewById<RecyclerView>(R.id.homeItemList).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.homeItemList).adapter = adapter
        // A load-more asks with the same empty query, session and type as the first page, and
        // differs only by Origin.MORE.
        adapter.endlessListener = object : EndlessListener() {
            override fun onLoadMore() {
                output.getItems(HomeItemContract.ItemRequest("", session, HomeItemContract.Origin.MORE, type))
            }
        }

        // Runs after the listeners are set, but before any callback that uses output can fire.
        HomeItemConfigurator.configure(this)
    }

    /**
     * Called by the host when this page becomes visible; reloads from the first page each time.
     */
    override fun onSelect() {
        // onSelect, onRefresh and onActivityResult all go through getItems, so each of them
        // restarts the list from the first page.
        getItems()
    }

    override fun onRefresh() {
        getItems()
    }

    /**
     * Assign, track choice and Asset report back here; whatever they changed shows after a reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getItems()
    }

    override fun showItems(displayItemSet: HomeContract.DisplayItemSet) {
        // Answers may arrive after the page's view was dropped by the pager.
        view?.findViewById<PTRLayout>(R.id.homeItemPTR)?.isRefreshing = false
        adapter.setItems(displayItemSet)
    }

    override fun showMoreItems(displayItemSet: HomeContract.DisplayItemSet) {
        // Unlike showItems, it leaves the refresh indicator untouched, since a next page is not
        // started by a pull.
        adapter.addItems(displayItemSet)
    }

    override fun showError(displayError: DisplayError) {
        view?.findViewById<PTRLayout>(R.id.homeItemPTR)?.isRefreshing = false
        // The adapter is told about the error before the dialog opens, so the rows reflect the
        // failure behind it.
        adapter.notifyError()
        (activity as? BaseActivity)?.showDialog(displayError.title, displayError.message)
    }

    override fun onAssign(itemId: String) {
        // The session object is shared and changed in place, so the id set here is the one the
        // next screen receives.
        session.itemId = itemId
        Navigator.goToAssign(this, session)
    }

    override fun onTakeOwnership(itemId: String) {
        // Taking ownership stays on this screen, and its outcome comes back through the
        // interactor.
        output.takeOwnership(HomeItemContract.TakeOwnershipRequest(session, itemId))
    }

    override fun onAssets(itemId: String) {
        session.itemId = itemId
        Navigator.goToAsset(this, session)
    }

    override fun onReview(itemId: String) {
        session.itemId = itemId
        Navigator.goToTrackSelection(this, session)
    }

    /**
     * Review and preview open the same track selection screen with the same session.
     */
    override fun onPreview(itemId: String) {
        session.itemId = itemId
        Navigator.goToTrackSelection(this, session)
    }

    override fun onShare(itemTitle: String, itemStreamUrl: String) {
        Navigator.share(this, itemTitle, itemStreamUrl)
    }

    private fun getItems() {
        // The adapter is reset to loading before the request goes out, so the answer always lands
        // on a list in the loading state.
        adapter.notifyLoading()
        output.getItems(HomeItemContract.ItemRequest("", session, HomeItemContract.Origin.START, type))
    }

    companion object {

        private const val TYPE = "type"

        /**
         * The session goes into a field, as in HomeActivityFragment; the type into the arguments.
         */
        fun instantiate(type: Type, session: SessionModel): HomeItemFragment {
            val fragment = HomeItemFragment()
            // type is put into the arguments because the `type` getter reads it from there with
            // !!, so a fragment built without these arguments throws on first use.
            fragment.arguments = Bundle().apply { putSerializable(TYPE, type) }
            fragment.session = session
            return fragment
        }
    }
}
