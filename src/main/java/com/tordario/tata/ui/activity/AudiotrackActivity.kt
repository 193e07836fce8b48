/*
 * Shows one item with its audio tracks: onCreate reads the session, configures the interactor,
 * sets up the list and sends two requests, one for the item and one for its tracks. Each answer
 * comes back through its own show method or error method. Item details fill the header, with the
 * image loaded through the shared ImageLoader. Track rows go to the adapter, which reports taps
 * through AudiotrackListener.
 */
package com.tordario.tata.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView

import com.nostra13.universalimageloader.core.ImageLoader
import com.tordario.tata.R
import com.tordario.tata.contract.audiotrack.AudiotrackConfigurator
import com.tordario.tata.contract.audiotrack.AudiotrackContract
import com.tordario.tata.model.SessionModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.navigation.Extras
import com.tordario.tata.tools.navigation.Navigator
import com.tordario.tata.ui.adapter.audiotrack.AudiotrackAdapter
import com.tordario.tata.ui.adapter.audiotrack.AudiotrackListener
import com.tordario.tata.ui.widget.TTextView

/**
 * Shows the item and its audio tracks; tapping a track opens the Player on it.
 */
class AudiotrackActivity : BaseActivity(), AudiotrackContract.Controller, AudiotrackListener {

    companion object {
        fun getIntent(context: Context, session: SessionModel): Intent {
            return Intent(context, AudiotrackActivity::class.java).putExtra(Extras.SESSION, session)
        }
    }

    /**
     * Assigned by AudiotrackConfigurator.configure; must not be used before that call in onCreate.
     */
    lateinit var output: AudiotrackContract.Interactor

    private lateinit var session: SessionModel

    private val adapter = AudiotrackAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audiotrack)
        // Asserted non-null, so the activity must be started with the SESSION extra, as getIntent
        // does.
        session = intent.getParcelableExtra<SessionModel>(Extras.SESSION)!!
        // Configured before the list and the requests, so output is set by the time getItemInfos
        // runs.
        AudiotrackConfigurator.configure(this)

        val list = findViewById<RecyclerView>(R.id.audiotrackList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter

        output.getItemInfos(AudiotrackContract.ItemRequest(session))
        output.getTracks(AudiotrackContract.TrackRequest(session))
    }

    override fun showItemInfos(displayItem: AudiotrackContract.DisplayItem) {
        // displayImage loads the URL into the view in the background, so the picture may appear
        // after the text fields.
        ImageLoader.getInstance().displayImage(displayItem.imageUrl, findViewById<ImageView>(R.id.audiotrackItemImage))
        findViewById<TTextView>(R.id.audiotrackItemName).text = displayItem.name
        findViewById<TTextView>(R.id.audiotrackItemResolution).text = displayItem.resolution
        findViewById<TTextView>(R.id.audiotrackItemDuration).text = displayItem.duration
    }

    override fun showItemError(displayError: DisplayError) {
        showDialog(displayError.title, displayError.message)
    }

    override fun showTracks(displayTracks: List<AudiotrackContract.DisplayTrack>) {
        adapter.setTracks(displayTracks)
    }

    /**
     * The adapter is told of the failure as well as showing the dialog, as with the item error,
     * which leaves the list alone.
     */
    override fun showTracksError(displayError: DisplayError) {
        adapter.notifyError()
        showDialog(displayError.title, displayError.message)
    }

    override fun onAudiotrackClicked(audiotrackId: String) {
        // The session held here is changed in place, so the chosen track id stays on it after the
        // Player closes; tapping track "t2" and then "t5" leaves trackId "t5".
        session.trackId = audiotrackId
        Navigator.goToPlayer(this, session)
    }

}
