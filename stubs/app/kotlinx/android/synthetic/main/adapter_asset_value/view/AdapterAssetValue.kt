// Stand-in for the kotlin-android-extensions synthetic accessors of layout
// adapter_asset_value: that compiler plugin cannot run in this Maven build. Only the ids
// ValueAssetViewHolder reads, each looked up on the row view.
package kotlinx.android.synthetic.main.adapter_asset_value.view

import android.view.View
import android.widget.TextView
import com.tordario.tata.R

/**
 * Throws when the id is absent; the plugin's accessors give null.
 */
val View.assetValue: TextView get() = requireViewById(R.id.assetValue)
val View.assetValueChevron: View get() = requireViewById(R.id.assetValueChevron)
