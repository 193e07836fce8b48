// Stand-in for the kotlin-android-extensions synthetic accessors of layout
// adapter_reviewer: that compiler plugin cannot run in this Maven build. Only the ids
// PreviewReviewerViewHolder reads, each looked up on the row view.
package kotlinx.android.synthetic.main.adapter_reviewer.view

import android.view.View
import android.widget.TextView
import com.tordario.tata.R

/**
 * Throws when the id is absent; the plugin's accessors give null.
 */
val View.reviewerInitiales: TextView get() = requireViewById(R.id.reviewerInitiales)
val View.reviewerName: TextView get() = requireViewById(R.id.reviewerName)
