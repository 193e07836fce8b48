/*
 * Lists users for single selection. It shows two placeholder rows while in LOADING and one row per
 * user in CONTENT. The state field drives item count and view type. setUsers, notifyLoading and
 * notifyError switch the state and tell RecyclerView the difference between the old and new
 * counts. Selection is kept only as selectedUserId, which each bind compares against to decide
 * whether a row's radio button is checked.
 */
package com.tordario.tata.ui.adapter.groupUser

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.tordario.tata.contract.assign.userGroup.GroupUserContract.DisplayUser
import com.tordario.tata.ui.adapter.BaseViewHolder

class GroupUserAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    private val TYPE_USER = 1

    private val TYPE_USER_LOADING = 2

    private val users = ArrayList<DisplayUser>()

    /**
     * Starts as LOADING, so a new adapter shows two placeholder rows until setUsers is called.
     */
    var state = State.LOADING
        private set

    /**
     * Not cleared when users change; getSelectedUser returns null if no current user has this id.
     */
    var selectedUserId: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == TYPE_USER) {
            GroupUserViewHolder(parent).listenClick {
                // Rebinds the previously selected row so its radio button turns off. The tapped
                // row has already checked itself in GroupUserViewHolder and is not notified here.
                // Indexing users up to itemCount relies on user rows existing only in CONTENT,
                // where the two counts are equal.
                for (i in 0 until itemCount) {
                    if (users[i].id == selectedUserId) {
                        notifyItemChanged(i)
                    }
                }

                selectedUserId = it
            }
        } else {
            LoadingGroupUserViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
        if (holder is GroupUserViewHolder) {
            val user = users[position]
            holder.bind(user, user.id == selectedUserId)
        }
    }

    override fun getItemCount(): Int {
        return when (state) {
            // A fixed number of placeholder rows, independent of users.
            State.LOADING -> 2
            State.CONTENT -> users.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (state) {
            State.LOADING -> TYPE_USER_LOADING
            State.CONTENT -> TYPE_USER
        }
    }

    fun getSelectedUser(): DisplayUser? {
        return users.firstOrNull { it.id == selectedUserId }
    }

    /**
     * oldCount is taken before state changes, so coming from LOADING it is 2. With 5 new users
     * this changes rows 0..1 and inserts 3 at position 2.
     */
    fun setUsers(users : List<DisplayUser>) {
        val oldCount = itemCount
        this.users.clear()
        this.users.addAll(users)
        state = State.CONTENT

        when {
            itemCount > oldCount -> { // user item added
                notifyItemRangeChanged(0, oldCount)
                notifyItemRangeInserted(oldCount, itemCount - oldCount)
            }
            itemCount < oldCount -> { // user item deleted
                notifyItemRangeChanged(0, itemCount)
                notifyItemRangeRemoved(itemCount, oldCount-itemCount)
            }
            else -> notifyItemRangeChanged(0, itemCount) // something changed for user
        }
    }

    /**
     * Ignored unless content is showing. From 4 users, this changes rows 0..1 and removes 2 at
     * position 2.
     */
    fun notifyLoading() {
        if (state == State.CONTENT) {
            val oldCount = itemCount
            users.clear()
            state = State.LOADING

            when {
                itemCount > oldCount -> { // user item added
                    notifyItemRangeChanged(0, oldCount)
                    notifyItemRangeInserted(oldCount, itemCount - oldCount)
                }
                itemCount < oldCount -> { // user item deleted
                    notifyItemRangeChanged(0, itemCount)
                    notifyItemRangeRemoved(itemCount, oldCount-itemCount)
                }
                else -> notifyItemRangeChanged(0, itemCount) // something changed for user
            }
        }
    }

    /**
     * Only acts while loading, and leaves CONTENT with an empty list: oldCount is 2 and the new
     * count is 0, so both placeholder rows are removed.
     */
    fun notifyError() {
        if (state == State.LOADING) {
            val oldCount = itemCount
            users.clear()
            state = State.CONTENT

            when {
                itemCount > oldCount -> { // user item added
                    notifyItemRangeChanged(0, oldCount)
                    notifyItemRangeInserted(oldCount, itemCount - oldCount)
                }
                itemCount < oldCount -> { // user item deleted
                    notifyItemRangeChanged(0, itemCount)
                    notifyItemRangeRemoved(itemCount, oldCount-itemCount)
                }
                else -> notifyItemRangeChanged(0, itemCount) // something changed for user
            }
        }
    }

    enum class State {
        LOADING,
        CONTENT
    }
}
