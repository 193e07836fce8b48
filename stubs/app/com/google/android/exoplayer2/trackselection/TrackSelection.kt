// Stand-in for ExoPlayer 2.x track selection (com.google.android.exoplayer2.trackselection), which no
// registry here serves. Nothing is decoded, so no tracks are ever known or selected.
package com.google.android.exoplayer2.trackselection

import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter

interface TrackSelection {
    interface Factory
}

class AdaptiveTrackSelection private constructor() {
    class Factory(bandwidthMeter: DefaultBandwidthMeter) : TrackSelection.Factory
}

open class MappingTrackSelector {

    private val selectionOverrides = HashMap<Int, Pair<TrackGroupArray, SelectionOverride?>>()

    /**
     * Always null: no track of any renderer is known.
     */
    fun getCurrentMappedTrackInfo(): MappedTrackInfo? = null

    /**
     * Only recorded here; ExoPlayer's selector also invalidates, so tracks are selected again.
     */
    fun setSelectionOverride(rendererIndex: Int, groups: TrackGroupArray, override: SelectionOverride?) {
        selectionOverrides[rendererIndex] = groups to override
    }

    class MappedTrackInfo private constructor(private val trackGroups: Array<TrackGroupArray>) {
        fun getTrackGroups(rendererIndex: Int): TrackGroupArray = trackGroups[rendererIndex]
    }

    class SelectionOverride(val factory: TrackSelection.Factory?, val groupIndex: Int, vararg val tracks: Int)
}

class DefaultTrackSelector(adaptiveTrackSelectionFactory: TrackSelection.Factory?) : MappingTrackSelector()

class TrackSelectionArray
