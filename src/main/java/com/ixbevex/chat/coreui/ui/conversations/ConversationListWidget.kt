/*
 * Shows conversations in a RecyclerView that acts as its own Moxy view. bindDependencies must run
 * first: it builds the Dagger component, injects the plugins, and creates a child MvpDelegate
 * under the parent delegate that binds and attaches the presenter. The presenter sends
 * conversations, unread counters and a loading flag through showData. The adapter merges these
 * with loading placeholders or an empty-state item and diffs the result asynchronously. Binding
 * rows near the end asks the presenter to reload, and a decoration draws dividers under
 * conversation rows only.
 */
package com.ixbevex.chat.coreui.ui.conversations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.ixbevex.chat.coreui.presentation.conversations.ConversationListPresenter
import com.ixbevex.chat.coreui.presentation.conversations.ConversationListView
import com.ixbevex.chat.coreui.ui.conversations.adapter.ItemChatConversation
import com.ixbevex.chat.coreui.ui.conversations.adapter.ItemConversationLoading
import app.decor.ExceptionLoggingRunnable
import javax.inject.Inject
import com.ixbevex.chat.coreui.entity.ChatConversationHeader
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import com.ixbevex.chat.coreui.ui.conversations.plugin.ConversationDisplayPlugin
import com.ixbevex.chat.coreui.ui.conversations.plugin.ConversationLoadingDisplayPlugin
import com.ixbevex.chat.coreui.ui.conversations.plugin.ItemNoConversations
import com.ixbevex.chat.coreui.ui.conversations.plugin.NoConversationsAdapterDelegate

class ConversationListWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr), ConversationListView
{

    @InjectPresenter internal lateinit var presenter: ConversationListPresenter

    private lateinit var component: ConversationListWidgetFeature.Component
    private lateinit var parentMvpDelegate: MvpDelegate<*>
    // Lazy because it reads parentMvpDelegate, which is only set in bindDependencies, so it must
    // not be touched before that call.
    private val mvpDelegate: MvpDelegate<ConversationListWidget> by lazy { createMvpDelegate() }

    private fun createMvpDelegate(): MvpDelegate<ConversationListWidget> {
        return MvpDelegate(this).also {
            // The view id is the child key, so each widget under the same parent needs its own id
            // to keep separate presenter state.
            it.setParentDelegate(parentMvpDelegate, id.toString())
        }
    }

    // Moxy asks for the presenter through this call; component exists only after bindDependencies.
    fun createPresenter(): ConversationListPresenter {
        return component.presenter
    }

    fun bindDependencies(parentMvpDelegate: MvpDelegate<*>, dependencies: ConversationListWidgetFeature.Dependencies) {
        this.parentMvpDelegate = parentMvpDelegate
        component = DaggerConversationListWidgetFeature_Component.factory().create(dependencies)
        // Injection fills the plugin fields that ConversationsAdapter's init reads, so it must
        // come before the adapter is built.
        component.inject(this)

        // onCreate binds the presenter field; the adapter's init takes bound references to
        // presenter, so this has to precede ConversationsAdapter().
        mvpDelegate.onCreate()
        this.setHasFixedSize(true)
        itemAnimator = null
        val lm = LinearLayoutManager(context, VERTICAL, false)
        val adapter = ConversationsAdapter()
        addItemDecoration(DividerDecoration())
        // Keeps the list pinned to the top when items are inserted at its start
        adapter.registerAdapterDataObserver(object : AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Example: three conversations inserted at position 0 while row 0 is visible
                // trigger a scroll back to 0, so the new rows show instead of landing above the
                // viewport.
                if (positionStart == 0 && lm.findFirstVisibleItemPosition() == 0) {
                    lm.scrollToPosition(0)
                }
            }
        })
        this.adapter = adapter
        this.layoutManager = lm
        // Attaches here as well, because onAttachedToWindow skips attaching while dependencies are
        // still missing.
        mvpDelegate.onAttach()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Before bindDependencies there is no parent delegate, and creating the lazy delegate
        // would fail.
        if (::parentMvpDelegate.isInitialized) {
            mvpDelegate.onAttach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mvpDelegate.onSaveInstanceState()
        mvpDelegate.onDetach()
    }

    private inner class ConversationsAdapter :
        AsyncListDifferDelegationAdapter<Any>(object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Only conversation rows can match by identity; placeholders and the empty-state
                // item are always treated as new items.
                return if (oldItem is ItemChatConversation && newItem is ItemChatConversation)
                    oldItem.isSame(newItem)
                else false
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

            /**
             * A non-null payload for every change sends rebinds through the payload path on the
             * existing view holder.
             */
            override fun getChangePayload(oldItem: Any, newItem: Any): Any = Any()
        }) {

        private val placeholderItems =
            buildList {
                // Ten loading rows fill the list while nothing has loaded yet.
                repeat(10) {
                    add(ItemConversationLoading)
                }
            }
        private var loading = false
        private var conversations: List<Any> = emptyList()

        init {
            delegatesManager.addDelegate(conversationDisplayPlugin.getConversationAdapterDelegate(
                presenter::openConversation,
                presenter::deleteConversation,
            ))
            delegatesManager.addDelegate(conversationLoadingDisplayPlugin.getConversationLoadingAdapterDelegate())

            delegatesManager.addDelegate(
                NoConversationsAdapterDelegate(
                    getText = { noConversationsText },
                    getIcon = { noConversationsDrawable },
                )
            )
        }

        // Cases: no conversations and loading gives 10 placeholders; 4 conversations and loading
        // gives 4 rows plus one loading row; no conversations and not loading gives only the
        // empty-state item; otherwise the list is just the conversations.
        private fun rebuildItems() {
            val newState = buildList {
                addAll(conversations)
                if (loading) {
                    if (isEmpty()) {
                        addAll(placeholderItems)
                    } else {
                        add(ItemConversationLoading)
                    }
                } else if (isEmpty()) {
                    add(ItemNoConversations)
                }
            }
            // Setting items hands the list to the async differ, so the items getter may still
            // return the previous list until the diff is applied.
            items = newState
        }

        fun setConversations(value: List<ItemChatConversation>) {
            conversations = value
            rebuildItems()
        }

        fun setLoading(loading: Boolean) {
            this.loading = loading
            rebuildItems()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
            super.onBindViewHolder(holder, position, payloads)
            // Asks for more data when the end of the list comes close
            if (!loading && position >= itemCount - 5 && items[0] != ItemNoConversations) {
                presenter.reload()
            }
        }
    }

    /**
     * Draws the divider drawable along the bottom edge of each conversation row, over the content.
     */
    private inner class DividerDecoration : ItemDecoration() {
        private val itemRect = Rect()

        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: State) {
            // No drawable set means no dividers.
            val drawable = actualDividerDrawable ?: return
            val items = (adapter as? ConversationsAdapter)?.items ?: return
            for (index in 0 until childCount) {
                val child = getChildAt(index)
                val position = getChildAdapterPosition(child)
                // Rows that are not laid out yet, and loading or empty-state rows, get no divider.
                if (position == NO_POSITION || items.getOrNull(position) !is ItemChatConversation) continue
                getDecoratedBoundsWithMargins(child, itemRect)
                // Adding translationY keeps the divider with the row while the row is translated.
                val bottom = itemRect.bottom + child.translationY.toInt()
                // The divider spans the full widget width. It sits just inside the row's bottom
                // edge, with the drawable's intrinsic height.
                drawable.setBounds(0, bottom - drawable.intrinsicHeight, width, bottom)
                drawable.draw(canvas)
            }
        }
    }

    var dividerDrawable: Drawable? = null

    private val actualDividerDrawable: Drawable?
        get() = dividerDrawable

    @Inject
    internal lateinit var conversationDisplayPlugin: ConversationDisplayPlugin

    @Inject
    internal lateinit var conversationLoadingDisplayPlugin: ConversationLoadingDisplayPlugin

    // Read through a lambda by the empty-state delegate, so the current value is used whenever it
    // asks.
    var noConversationsDrawable: Drawable? = null

    var noConversationsText: String = ""

    override fun firstPageLoadingFinished() {
        // Does nothing when no listener is set.
        firstPageLoadedListener?.invoke()
    }

    var firstPageLoadedListener: (() -> Unit)? = null

    override fun showData(conversations: List<ChatConversationHeader>, counters: Map<String, Long>, showPlaceholders: Boolean) {
        val adapter = adapter as ConversationsAdapter
        // Conversations missing from counters get a count of 0.
        val data = conversations.map { ItemChatConversation(it.conversation, counters[it.conversation.id] ?: 0, it.lastMessage) }
        adapter.setConversations(data)
        // Each setter rebuilds and diffs the items; the second rebuild reflects both the new
        // conversations and the loading flag.
        adapter.setLoading(showPlaceholders)
        val layoutManager = layoutManager as LinearLayoutManager
        // Only when the list is already at its top: the scroll is posted rather than run at once,
        // so it happens after the current update is handled.
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            postDelayed(ExceptionLoggingRunnable {
                scrollToPosition(0)
            }, 0)
        }
    }
}
