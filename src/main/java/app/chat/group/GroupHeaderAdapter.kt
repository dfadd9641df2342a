/*
 * Renders a group conversation's header row in a delegate-based list, with an editable name, a
 * member count, a combined avatar and an add-members control. Rows whose item is a
 * ChatConversation are claimed by a, built by c and filled by b through the view holder. The
 * holder sends each name edit to onNameChangedLister and each add-members tap to onClickListener.
 * It keeps the last text seen in the field so that a rebind does not overwrite it with the
 * conversation title.
 */
package app.chat.group

import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.card.dpToPx
import app.card.hideKeyboard
import app.card.setDebouncedClickListener
import app.chat.model2.ChatConversation
import app.conversation.injection.StringIds
import app.conversation.injection.ViewIds
import app.resources.StyleIds
import app.ui.binding10.AvatarGroups
import com.ixbevex.chat.ui.view.MultiplyAvatarView

class GroupHeaderAdapter(
    private val onNameChangedLister: (String) -> Unit,
    private val onClickListener: () -> Unit
): com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Any?>>() {

    /**
     * Claims a position only when its item is a ChatConversation, and b relies on this for its
     * unchecked casts.
     */
    override fun a(items: List<Any?>, position: Int) = items[position] is ChatConversation

    override fun b(items: List<Any?>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) =
        (holder as GroupHeaderViewHolder).bind(items[position] as ChatConversation)

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder = GroupHeaderViewHolder(
        LayoutInflater.from(parent.context).inflate(StringIds.groupHeaderLayout, parent, false)
    )

    private inner class GroupHeaderViewHolder(
        root: View
    ) : RecyclerView.ViewHolder(root) {
        private val nameEditText: EditText = itemView.findViewById(ViewIds.nameEditText)
        private val conversationAvatarView: MultiplyAvatarView = itemView.findViewById(ViewIds.conversationAvatar)
        private val membersCountView: TextView = itemView.findViewById(ViewIds.membersCount)
        private val addMembersView: View = itemView.findViewById(ViewIds.addMembers)

        // Null until the watcher first fires. Because bind's own setText also fires it, after the
        // first bind this holds the displayed title and bind keeps preferring it over the
        // conversation's title.
        private var currentName: String? = null

        init {
            // Runs on every change to the field, including the programmatic setText in bind, so
            // onNameChangedLister also receives the title that bind sets.
            nameEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    currentName = s.toString()
                    onNameChangedLister(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })

            addMembersView.setDebouncedClickListener { onClickListener() }

            // On the keyboard's Done action, the keyboard is hidden and focus moves to add-members
            // so the name field stops editing. Returning true consumes Done, and any other action
            // returns false so it gets default handling.
            nameEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    itemView.hideKeyboard()
                    addMembersView.requestFocus()
                    true
                } else false
            }

            // Extend the add-members tap target by 44dp on every side.
            (addMembersView.parent as View).apply {
                // The hit rect is measured inside post, after layout, because getHitRect gives the
                // child's bounds in its parent's coordinates only once the child is laid out. For
                // example, at density 2, 44dp is 88px, so a 48x48 rect at (100,100) becomes left
                // 12, top 12, right 236, bottom 236. The parent holds one TouchDelegate, so this
                // replaces any delegate it already had.
                post {
                    val bounds = Rect()
                    addMembersView.getHitRect(bounds)
                    val extraSpace = context.dpToPx(44f).toInt()
                    bounds.left -= extraSpace
                    bounds.top -= extraSpace
                    bounds.right += extraSpace
                    bounds.bottom += extraSpace
                    touchDelegate = TouchDelegate(bounds, addMembersView)
                }
            }
        }

        fun bind(conversation: ChatConversation) {
            nameEditText.setText(currentName ?: conversation.displayTitle)
            // The member count is passed both as the plural quantity and as the format argument,
            // so 3 members picks the plural form for 3 and also prints 3.
            membersCountView.text = itemView.context.resources.getQuantityString(
                StyleIds.groupMembersCount,
                conversation.members.size,
                conversation.members.size
            )
            AvatarGroups.bindConversation(conversationAvatarView, conversation)
        }
    }
}
