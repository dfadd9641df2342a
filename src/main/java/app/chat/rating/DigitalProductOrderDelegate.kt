package app.chat.rating

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding8.ChatItemBinding
import app.chat.adapter.BaseMessageViewHolder
import app.chat.message.DigitalProductOrderMessage
import app.chat.model.isFromCurrentUser
import app.chat.ui.MessageListItem
import app.analytics.events.ChatType
import chatsdk.entity.MessagePartStatus as DownloadState
import app.chat5.MessagePart
import app.selsatec.OrderSource
import app.ui.DateFormatter
import moxy.MvpDelegate
import java.time.Instant
import app.avatar.AvatarBinder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * AdapterDelegate для отображения цифровых продуктов (заказов) в списке сообщений.
 *
 * Обрабатывает сообщения типа [DigitalProductOrderMessage], где отображает:
 * - Аватар и имя отправителя (если необходимо)
 * - Статус загрузки цифрового продукта (загрузка/ошибка)
 * - Виджет с деталями заказа (когда файл загружен)
 * - Время создания сообщения
 *
 * Автоматически запускает загрузку файла при готовности к загрузке.
 *
 * @property mvpDelegate Делегат MVP для виджета цифрового заказа
 * @property digitalProductOrderWidgetFeature Feature модуле для работы с заказами
 * @property uiLocalizator Локализатор для форматирования дат
 * @property downloadFileListener Callback для загрузки файла
 * @property actionListener Callback для действий с сообщением
 */
class DigitalProductOrderDelegate(
    private val mvpDelegate: MvpDelegate<*>,
    private val digitalProductOrderWidgetFeature: OrderSource,
    private val uiLocalizator: DateFormatter,
    private val downloadFileListener: (Long, MessagePart) -> Unit,
    private val actionListener: (Long, Any) -> Unit
) : AdapterDelegate<List<Any>>() {

    public override fun a(items: List<Any>, position: Int): Boolean {
        return isDigitalProductOrderItem(items, position)
    }

    public override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        bindDigitalProductOrderItem(items, position, holder, payloads)
    }

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ChatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The widget is set up once per inflated view, not on each bind, so recycled holders reuse
        // the same setup.
        binding.digitalProductOrderWidget.setup(mvpDelegate, digitalProductOrderWidgetFeature)
        return DigitalProductOrderViewHolder(binding)
    }

    /**
     * Проверяет, является ли элемент сообщением о цифровом продукте.
     */
    protected fun isDigitalProductOrderItem(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return item is MessageListItem && item.chatMessage is DigitalProductOrderMessage
    }

    /**
     * Привязывает данные сообщения о цифровом продукте к ViewHolder.
     */
    protected fun bindDigitalProductOrderItem(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val viewHolder = holder as DigitalProductOrderViewHolder
        viewHolder.bindDigitalProductOrder(items[position] as MessageListItem)
    }

    /**
     * ViewHolder для отображения сообщения о цифровом продукте.
     */
    private inner class DigitalProductOrderViewHolder(
        private val binding: ChatItemBinding
    ) : BaseMessageViewHolder(binding.root, actionListener) {

        /**
         * Привязывает данные сообщения к элементам UI.
         */
        fun bindDigitalProductOrder(item: MessageListItem) {
            super.bind(item.chatMessage)
            val message = item.chatMessage as DigitalProductOrderMessage
            with(binding.bubbleLayout) {
                showTail = shouldShowTail(item)
            }
            // The product file downloads on bind without a tap; each bind while it is still
            // READY_TO_DOWNLOAD calls the listener again.
            if (message.digitalProductPart.status == DownloadState.READY_TO_DOWNLOAD) {
                downloadFileListener.invoke(
                    message.id, message.digitalProductPart
                )
            }
            with(binding.errorImageView) {
                visibility = if (message.digitalProductPart.status == DownloadState.ERROR_DOWNLOADING) View.VISIBLE else View.GONE
            }
            with(binding.progressBar) {
                // Only DOWNLOADING shows the spinner; UPLOADING shows neither the spinner nor the
                // error.
                visibility = if (message.digitalProductPart.status == DownloadState.DOWNLOADING) View.VISIBLE else View.GONE
            }
            // The order widget gets the message only when the file is READY; otherwise it is
            // hidden and keeps the last message it was given.
            if (message.digitalProductPart.status == DownloadState.READY) {
                binding.digitalProductOrderWidget.setOrderMessage(message)
                binding.digitalProductOrderWidget.visibility = View.VISIBLE
            } else {
                binding.digitalProductOrderWidget.visibility = View.GONE
            }
            binding.titleView.text =
                uiLocalizator.formatInstant(Instant.ofEpochMilli(message.created))
            // INVISIBLE rather than GONE keeps the avatar's space, so bubbles stay aligned with or
            // without it.
            binding.avatarView.visibility =
                if (!item.isShowAvatar) View.INVISIBLE else View.VISIBLE
            AvatarBinder.bind(binding.avatarView, item.author)
            val name = item.author?.name
            // The sender's name shows only for someone else's message in a GROUP chat when the
            // name is known.
            val hideSubtitle = isFromCurrentUser(item.chatMessage)
                    || item.conversationType != ChatType.GROUP || name == null
            with(binding.subtitleView) {
                visibility = if (hideSubtitle) View.GONE else View.VISIBLE
                text = name
            }
        }
    }

}
