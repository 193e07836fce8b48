// Stand-in for the kotlin-android-extensions synthetic accessors of layout
// adapter_section_header: that compiler plugin cannot run in this Maven build. Only the ids
// SectionHeaderViewHolder reads, each looked up on the row view.
package kotlinx.android.synthetic.main.adapter_section_header.view

import android.view.View
import android.widget.TextView
import com.tordario.tata.R

/**
 * Throws when the id is absent; the plugin's accessors give null.
 */
val View.sectionHeaderTitle: TextView get() = requireViewById(R.id.sectionHeaderTitle)
val View.sectionHeaderChevron: View get() = requireViewById(R.id.sectionHeaderChevron)
