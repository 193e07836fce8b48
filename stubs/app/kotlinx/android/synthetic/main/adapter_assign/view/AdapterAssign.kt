// Stand-in for the kotlin-android-extensions synthetic accessors of layout
// adapter_assign: that compiler plugin cannot run in this Maven build. Only the ids
// AssignViewHolder reads, each looked up on the row view.
package kotlinx.android.synthetic.main.adapter_assign.view

import android.view.View
import android.widget.TextView
import com.tordario.tata.R

/**
 * Throws when the id is absent; the plugin's accessors give null.
 */
val View.assignGroupName: TextView get() = requireViewById(R.id.assignGroupName)
val View.assignGroupContent: TextView get() = requireViewById(R.id.assignGroupContent)
