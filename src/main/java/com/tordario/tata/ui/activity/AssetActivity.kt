package com.tordario.tata.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.tordario.tata.R
import com.tordario.tata.contract.asset.AssetConfigurator
import com.tordario.tata.contract.asset.AssetContract
import com.tordario.tata.model.SessionModel
import com.tordario.tata.model.asset.MetaData
import com.tordario.tata.tools.navigation.Extras
import com.tordario.tata.ui.adapter.asset.AssetClickListener
import com.tordario.tata.ui.fragment.asset.AssetFragment

/**
 * Shows the item's metadata in sections; a tapped multi-select or group opens its details on the
 * back stack, so Back returns to the list.
 */
class AssetActivity : BaseActivity(), AssetContract.Controller, AssetClickListener {

    /**
     * This is assigned inside AssetConfigurator.configure; any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var output: AssetContract.Interactor

    override fun onCreate(savedInstanceState: Bundle?) {
        // No saved state is handed on: AssetFragment cannot be restored without its adapter, so
        // the fragments are always built again from the item.
        super.onCreate(null)
        setContentView(R.layout.activity_asset)

        // This must run before output is used on the next line.
        AssetConfigurator.configure(this)
        // The !! fails at once if the activity was started without a session, so start it through
        // getIntent.
        output.getItem(AssetContract.ItemRequest(intent.getParcelableExtra(Extras.SESSION)!!))
    }

    override fun showAssets(assets: List<MetaData>) {
        // There is no back stack entry here, so Back from the first list leaves the activity
        // instead of showing an empty container.
        supportFragmentManager.beginTransaction()
                .replace(R.id.assetContainer, AssetFragment.getInstance(this, assets))
                .commit()
    }

    /**
     * No comment button on this screen; the interactor always reports false.
     */
    override fun showCommentButton(show: Boolean) {
    }

    override fun onAssetClicked(asset: MetaData) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.assetContainer, AssetFragment.getInstance(this, asset))
                .addToBackStack(null)
                .commit()
    }

    companion object {

        /**
         * The session must carry the item id.
         */
        fun getIntent(context: Context, session: SessionModel): Intent {
            return Intent(context, AssetActivity::class.java).putExtra(Extras.SESSION, session)
        }
    }
}
