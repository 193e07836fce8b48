// Stand-in for the kotlin-android-extensions synthetic accessors of layout
// adapter_asset_title_value: that compiler plugin cannot run in this Maven build. Only the ids
// TitleValueViewHolder reads, each looked up on the row view.
package kotlinx.android.synthetic.main.adapter_asset_title_value.view

import android.view.View
import android.widget.TextView
import com.tordario.tata.R

/**
 * Throws when the id is absent; the plugin's accessors give null.
 */
val View.assetTitle: TextView get() = requireViewById(R.id.assetTitle)
val View.assetValue: TextView get() = requireViewById(R.id.assetValue)
val View.assetTitleValueChevron: View get() = requireViewById(R.id.assetTitleValueChevron)
