/*
 * Feeds a RecyclerView either two placeholder rows while loading or one named row per track once
 * content arrives. The state field and the stored track list together decide the row count and
 * view type. Each mutator therefore reads the old count, changes them, then reports the difference
 * to RecyclerView. Track taps reach AudiotrackListener as a track id.
 */
package com.tordario.tata.ui.adapter.audiotrack

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.tordario.tata.contract.audiotrack.AudiotrackContract.DisplayTrack
import com.tordario.tata.ui.adapter.BaseViewHolder

class AudiotrackAdapter(private val audiotrackListener: AudiotrackListener) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Starts as LOADING, so a fresh adapter shows placeholders; only this class can change it.
     */
    var state: State = State.LOADING
        private set

    private val TYPE_TRACK = 1
    private val TYPE_TRACK_LOADING = 2

    private val audiotracks: ArrayList<DisplayTrack> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == TYPE_TRACK) {
            AudiotrackViewHolder(parent)
                    .listenClick { audiotrackId ->
                        audiotrackListener.onAudiotrackClicked(audiotrackId)
                    }
        } else {
            LoadingAudiotrackViewHolder(parent)
        }
    }

    /**
     * Placeholder holders have nothing to bind; only track rows read the list.
     */
    override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
        if (holder is AudiotrackViewHolder) {
            holder.bind(audiotracks[position])
        }
    }

    override fun getItemCount(): Int {
        return when (state) {
            State.LOADING -> {
                2
            }
            State.CONTENT -> {
                audiotracks.size
            }
        }
    }

    /**
     * Every row shares one type per state, so the position is ignored.
     */
    override fun getItemViewType(position: Int): Int {
        return when (state) {
            State.LOADING -> {
                TYPE_TRACK_LOADING
            }
            State.CONTENT -> {
                TYPE_TRACK
            }
        }
    }

    /**
     * The old count is read before the list and state change because getItemCount depends on both.
     * Example from LOADING with five tracks: the old count is 2 and the new count is 5, so rows 0
     * and 1 change and three rows are inserted at 2.
     */
    fun setTracks(audiotracks: List<DisplayTrack>) {
        val oldCount = getItemCount()

        this.audiotracks.clear()
        this.audiotracks.addAll(audiotracks)

        state = State.CONTENT

        when {
            oldCount < getItemCount() -> {
                notifyItemRangeChanged(0, oldCount)
                notifyItemRangeInserted(oldCount, getItemCount() - oldCount)
            }
            oldCount > getItemCount() -> {
                notifyItemRangeChanged(0, getItemCount())
                notifyItemRangeRemoved(getItemCount(), oldCount - getItemCount())
            }
            else -> {
                notifyItemRangeChanged(0, getItemCount())
            }
        }
    }

    /**
     * Keeps the stored tracks, so a later notifyError shows them again. From five tracks, rows 0
     * and 1 change and three rows are removed from position 2. Does nothing when already loading.
     */
    fun notifyLoading() {
        when (state) {
            State.LOADING -> {
            }
            State.CONTENT -> {
                val oldCount = getItemCount()

                state = State.LOADING

                when {
                    oldCount < getItemCount() -> {
                        notifyItemRangeChanged(0, oldCount)
                        notifyItemRangeInserted(oldCount, getItemCount() - oldCount)
                    }
                    oldCount > getItemCount() -> {
                        notifyItemRangeChanged(0, getItemCount())
                        notifyItemRangeRemoved(getItemCount(), oldCount - getItemCount())
                    }
                    else -> {
                        notifyItemRangeChanged(0, getItemCount())
                    }
                }
            }
        }

    }

    /**
     * Leaves loading by showing whatever tracks are still stored. If none were ever set, the count
     * drops from 2 to 0 and both placeholders are removed. Does nothing in content state.
     */
    fun notifyError() {
        when (state) {
            State.LOADING -> {
                val oldCount = getItemCount()

                state = State.CONTENT

                when {
                    oldCount < getItemCount() -> {
                        notifyItemRangeChanged(0, oldCount)
                        notifyItemRangeInserted(oldCount, getItemCount() - oldCount)
                    }
                    oldCount > getItemCount() -> {
                        notifyItemRangeChanged(0, getItemCount())
                        notifyItemRangeRemoved(getItemCount(), oldCount - getItemCount())
                    }
                    else -> {
                        notifyItemRangeChanged(0, getItemCount())
                    }
                }
            }
            State.CONTENT -> {
            }
        }
    }

    enum class State {
        LOADING, CONTENT
    }
}
