/*
 * Shows asset metadata in a RecyclerView, either as a list of several assets or as the details of
 * one. A companion factory builds the adapter and stores it on the new fragment. onCreateView
 * inflates the layout, and onViewCreated then attaches a decoration, a vertical linear layout
 * manager and that stored adapter to the list.
 */
package com.tordario.tata.ui.fragment.asset

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tordario.tata.R
import com.tordario.tata.model.asset.MetaData
import com.tordario.tata.ui.adapter.asset.AssetAdapter
import com.tordario.tata.ui.adapter.asset.AssetClickListener
import com.tordario.tata.ui.adapter.assetDetails.AssetDetailsAdapter
import com.tordario.tata.ui.fragment.BaseFragment
import com.tordario.tata.ui.widget.recycler.HDDecoration

class AssetFragment : BaseFragment() {

    /**
     * Only the companion factories set this. Because it is lateinit, onViewCreated throws if it
     * runs before one of them has assigned it.
     */
    private lateinit var adapter: RecyclerView.Adapter<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_asset, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.assetList).addItemDecoration(HDDecoration(false))

        requireView().findViewById<RecyclerView>(R.id.assetList).layoutManager = LinearLayoutManager(activity)

        requireView().findViewById<RecyclerView>(R.id.assetList).adapter = adapter
    }

    companion object {

        /**
         * List mode: an AssetAdapter is filled with every given asset.
         */
        fun getInstance(assetClickListener: AssetClickListener, assets: List<MetaData>): AssetFragment {
            val fragment = AssetFragment()
            val adapter = AssetAdapter(assetClickListener)
            adapter.setMetaDatas(assets)
            fragment.adapter = adapter
            return fragment
        }

        /**
         * Details mode for a single asset, using an AssetDetailsAdapter with the same click
         * listener.
         */
        fun getInstance(assetClickListener: AssetClickListener, asset: MetaData): AssetFragment {
            val fragment = AssetFragment()
            val adapter = AssetDetailsAdapter(assetClickListener)
            adapter.setMetaData(asset)
            fragment.adapter = adapter
            return fragment
        }
    }
}
