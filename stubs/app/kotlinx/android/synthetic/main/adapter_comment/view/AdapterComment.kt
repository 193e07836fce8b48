// Stand-in for the kotlin-android-extensions synthetic accessors of layout
// adapter_comment: that compiler plugin cannot run in this Maven build. Only the ids
// ReplyViewHolder reads, each looked up on the row view.
package kotlinx.android.synthetic.main.adapter_comment.view

import android.view.View
import android.widget.TextView
import com.tordario.tata.R

/**
 * Throws when the id is absent; the plugin's accessors give null.
 */
val View.commentInitiales: TextView get() = requireViewById(R.id.commentInitiales)
val View.commentContent: TextView get() = requireViewById(R.id.commentContent)
val View.commentInfos: TextView get() = requireViewById(R.id.commentInfos)
val View.commentReply: View get() = requireViewById(R.id.commentReply)
