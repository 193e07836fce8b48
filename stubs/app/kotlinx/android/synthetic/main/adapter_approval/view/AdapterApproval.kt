// Stand-in for the kotlin-android-extensions synthetic accessors of layout
// adapter_approval: that compiler plugin cannot run in this Maven build. Only the ids
// ApproveViewHolder reads, each looked up on the row view.
package kotlinx.android.synthetic.main.adapter_approval.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tordario.tata.R

/**
 * Throws when the id is absent; the plugin's accessors give null.
 */
val View.approvalName: TextView get() = requireViewById(R.id.approvalName)
val View.approvalStatus: TextView get() = requireViewById(R.id.approvalStatus)
val View.approvalStatusIcon: ImageView get() = requireViewById(R.id.approvalStatusIcon)
val View.approvalDate: TextView get() = requireViewById(R.id.approvalDate)
