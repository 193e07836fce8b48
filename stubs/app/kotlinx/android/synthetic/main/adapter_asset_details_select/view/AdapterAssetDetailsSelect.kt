// Stand-in for the kotlin-android-extensions synthetic accessors of layout
// adapter_asset_details_select: that compiler plugin cannot run in this Maven build. Only the ids
// SelectAssetViewHolder reads, each looked up on the row view.
package kotlinx.android.synthetic.main.adapter_asset_details_select.view

import android.view.View
import android.widget.TextView
import com.tordario.tata.R

/**
 * Throws when the id is absent; the plugin's accessors give null.
 */
val View.assetSelectName: TextView get() = requireViewById(R.id.assetSelectName)
val View.assetSelectCheck: View get() = requireViewById(R.id.assetSelectCheck)
