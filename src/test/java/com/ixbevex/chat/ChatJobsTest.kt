package com.ixbevex.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import chatsdk.entity.MessageBody
import chatsdk.entity.MessagePartStatus
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.chat.coreui.model.data.ChatFileTransferService
import com.ixbevex.chat.coreui.ui.ItemPageProgress
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.domain.entity.message.ImageChatMessage
import com.ixbevex.chat.domain.entity.message.LocationChatMessage
import com.ixbevex.chat.entity.message.DamagedAnswerMessage
import com.ixbevex.chat.entity.message.MerchantChatMessage
import com.ixbevex.chat.entity.message.MissingItemsAnswerMessage
import com.ixbevex.chat.entity.message.ProductChatMessage
import com.ixbevex.chat.ui.conversationinfo.addmember.GroupConversationAddMemberFragment
import com.ixbevex.chat.ui.conversationinfo.details.GroupConversationDetailsFragment
import com.ixbevex.chat.ui.createconversation.group.CreateGroupConversationFragment
import com.ixbevex.chat.ui.meltadex.MeltaDexFragment
import com.ixbevex.chat.ui.missingitems.MissingItemsDialogFragment
import com.ixbevex.chat.ui.newmessage.location.LocationActionElement
import com.ixbevex.chat.ui.plugin.LocationMessagePlugin
import com.ixbevex.chat.ui.view.BubbleMapView
import com.ixbevex.chat.ui.view.MissingItemsNumberPickerView
import com.ixbevex.chatshare.entity.SharedMessage
import com.ixbevex.chatshare.ui.sharedialog.ShareBottomSheetDialogFragment
import com.ixbevex.contactlist.ui.AllowContactFragment
import com.ixbevex.faq.ui.FaqFlowFragment
import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.ixbevex.coreentity.entity.chat.ConversationKind
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.get
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.jsonValue
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.post
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.register
import com.ixbevex.coreui.resetClickThrottle
import com.selneza.mediapicker.ui.mediapicker.MediaPickerFragment
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.app.ui.chat.conversation.ChatConversationFlowActivity
import com.ixbevex.toyou.android.di.app.AppComponentHolder
import com.ixbevex.toyou.android.ui.screens.sharemedia.ShareActivity
import com.ixbevex.toyou.android.endAppProcess
import com.ixbevex.toyou.android.signInFromStart
import com.ixbevex.toyou.android.tabView
import com.ixbevex.toyou.android.launcherStart
import com.ixbevex.toyou.android.phoneBook
import com.ixbevex.toyou.android.provider
import com.ixbevex.toyou.android.touch
import com.ixbevex.toyou.android.ui.MainActivity
import com.ixbevex.toyou.android.ui.screens.FeatureActivity
import com.ixbevex.toyou.android.ui.screens.catalog.CatalogActivity
import io.reactivex.Completable
import io.reactivex.Single
import java.awt.image.BufferedImage
import java.io.File
import java.net.URLEncoder
import java.time.Duration
import java.util.Random
import javax.imageio.ImageIO
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * The chat jobs of a signed-in user against the backend stand-in (stubs/backend, started here on the app's default
 * endpoints; its chat server's key is trusted as README says), after the app has signed in to the chat server as
 * MainActivity does: the Messages tab, a conversation, chat share (also of a photo sent from another app), group info (renaming, adding a member), new
 * conversation (peer-to-peer, group), the editor's location and attach icons (a photo over 2 KB uploaded, and one
 * received downloaded, by the transfer service), the location viewer, and the support's missing / damaged items questions.
 * Signed in from the start through the sign-in screens (signInFromStart): the chat and STOMP connect, the More tab's chat
 * with support opens and takes a message, the wallet's and the subscriptions' toolbars open the FAQ, and a group made from
 * the Messages tab opens for its creator, whose Back leaves the group form.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox (the stand-in starts once); the gallery's ImageDecoder needs it
class ChatJobsTest {

    @Before
    fun setUp() = resetClickThrottle()

    @After
    fun tearDown() {
        Thread.sleep(500) // what the chat server still sends after a test's last check reaches this test's app, not the next test's start
        shadowOf(Looper.getMainLooper()).idle()
        // the test's screens close, so that what they still load (the main screen's catalog) is not bound in the next test's start
        val i = InstrumentationRegistry.getInstrumentation()
        val activities = ActivityLifecycleMonitorRegistry.getInstance()
        activities.getActivitiesInStage(Stage.RESUMED).toList().forEach { i.callActivityOnPause(it) }
        activities.getActivitiesInStage(Stage.PAUSED).toList().forEach { i.callActivityOnStop(it) }
        activities.getActivitiesInStage(Stage.STOPPED).toList().forEach { i.callActivityOnDestroy(it) }
        shadowOf(Looper.getMainLooper()).idle()
        endAppProcess()
    }

    @Test
    fun theMessagesTabListsTheConversationsOfTheChatServer() {
        group("Trip", saraWithOmar(1010))
        val activity = launcherStart()
        tab(activity, R.string.tabbar_messages)

        waitFor("the conversation listed") { "Trip" in texts(activity.window.decorView) }
    }

    @Test
    fun theChatSignsInOnceTheUserSignsInAndItsTabListsTheSupportConversation() {
        val activity = saraFromStart(phone(1180))
        chatSignedIn()
        tab(activity, R.string.tabbar_messages)

        waitFor("the support conversation listed") { "Support" in texts(activity.window.decorView) }
    }

    @Test
    fun theStompConnectionComesUpOnceTheUserSignsInInTheForeground() {
        saraFromStart(phone(1190))
        val id = get("user/v1/user", sara).jsonValue("id")

        waitFor("the user's STOMP connection") { Regex("\\{\"user\":\"$id\",\"connected\":true").containsMatchIn(get("__stub/state")) }
    }

    @Test
    fun theChatAndStompComeUpWhenTheSignedInUserOpensTheAppAgain() {
        saraFromStart(phone(1240))
        val id = get("user/v1/user", sara).jsonValue("id")
        val stomp = Regex("\\{\"user\":\"$id\",\"connected\":true")
        waitFor("the user's STOMP connection") { stomp.containsMatchIn(get("__stub/state")) }
        val i = InstrumentationRegistry.getInstrumentation()
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).toList().forEach { i.callActivityOnPause(it); i.callActivityOnStop(it) } // the user leaves the app
        waitFor("the STOMP connection closed in the background") { !stomp.containsMatchIn(get("__stub/state")) }

        launcherStart() // and opens it again from the launcher
        waitFor("the user's STOMP connection again") { stomp.containsMatchIn(get("__stub/state")) }
        waitFor("the user's chat connection") { Regex("\"connections\":\\[[^\\]{]*\"$id\"").containsMatchIn(get("__stub/state")) }
    }

    @Test
    fun theWalletsToolbarOpensTheFaq() {
        val main = saraFromStart(phone(1220))
        tab(main, R.string.tabbar_wallet)
        waitFor("the wallet's FAQ item") { main.findViewById<Toolbar>(R.id.walletToolbar)?.menu?.findItem(R.id.itemFaq) != null }

        menu(main.findViewById(R.id.walletToolbar), R.id.itemFaq)
        waitFor("the FAQ") { fragments(main.supportFragmentManager).any { it is FaqFlowFragment } }
    }

    @Test
    fun theSubscriptionsToolbarOpensTheFaq() {
        val main = saraFromStart(phone(1230))
        tab(main, R.string.tabbar_wallet)
        clickWhen("the subscriptions card") { main.findViewById<View>(R.id.walletSubscriptionsCardContent)?.takeIf { it.isShown && it.height > 0 } }
        waitFor("the subscriptions' FAQ item") { main.findViewById<Toolbar>(R.id.walletSubscriptionsToolbar)?.menu?.findItem(R.id.itemFaq) != null }

        menu(main.findViewById(R.id.walletSubscriptionsToolbar), R.id.itemFaq)
        waitFor("the FAQ") { fragments(main.supportFragmentManager).any { it is FaqFlowFragment } }
    }

    @Test
    fun chatWithSupportFromTheMoreTabOpensTheSupportConversation() {
        val main = saraFromStart(phone(1200))
        chatSignedIn()
        tab(main, R.string.tabbar_more)
        waitFor("the signed-in More") { main.findViewById<View>(R.id.moreGuestModeView)?.visibility == View.GONE } // chat support is offered once signed in
        clickWhen("the support row") { main.findViewById(R.id.moreSupportTextView) }
        clickText("the chat action", main.getString(R.string.common_chat_support)) { ShadowDialog.getLatestDialog()?.window?.decorView }
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main) // the conversation comes in front, and takes the app's router
        val support = Robolectric.buildActivity(ChatConversationFlowActivity::class.java, started<ChatConversationFlowActivity>(main)).setup().get()
        waitFor("the editor") { support.findViewById<View>(R.id.messageEditText)?.isShown == true }
        support.findViewById<EditText>(R.id.messageEditText).setText("Hello support")
        support.findViewById<View>(R.id.sendMessageButton).performClick()
        waitForMessages(AppComponentHolder.getOrDie().sessionInteractor.getSupportConversationIdValue()!!, 1)
    }

    @Test
    fun theSupportBotsQuestionAskedFromTheWalletsFaqOpensTheMissingItemsOfTheLastOrder() {
        val main = saraFromStart(phone(1250))
        val order = post("delivery/v1/orders", """{"orderKind":"M2ME_REGULAR","catalogOrderItems":[{"productId":"p-classic"}]}""", sara).jsonValue("id")
        post("__stub/orders/$order/status", """{"status":"COMPLETED"}""")
        chatSignedIn()
        tab(main, R.string.tabbar_wallet)
        waitFor("the wallet's FAQ item") { main.findViewById<Toolbar>(R.id.walletToolbar)?.menu?.findItem(R.id.itemFaq) != null }
        menu(main.findViewById(R.id.walletToolbar), R.id.itemFaq)
        clickText("the question", "Something is missing from my order") { main.window.decorView }
        clickWhen("still in trouble") { all(main.window.decorView).firstOrNull { it.id == R.id.faqStillInTroubleButton && it.isShown } }
        clickWhen("contact support") { all(main.window.decorView).firstOrNull { it.id == R.id.faqContactSupportButton && it.isShown } }
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main) // the conversation comes in front, and takes the app's router
        val support = Robolectric.buildActivity(ChatConversationFlowActivity::class.java, started<ChatConversationFlowActivity>(main)).setup().get()

        clickText("the bot's question", "Report missing items") { support.window.decorView }
        waitFor("the order's burger offered") { shown<MissingItemsDialogFragment>(support)?.let { v -> texts(v).any { "Classic Burger" in it } } == true }
    }

    @Test
    fun aMessageSentInAConversationReachesTheChatServer() {
        val id = peer(saraWithOmar(1020))
        val activity = openConversation(id)
        waitFor("the editor") { activity.findViewById<View>(R.id.messageEditText) != null }
        // the first page's answer, applied after a message was sent, drops that message: typed once it is in, as a user would
        waitFor("the first page") { (find<ConversationWidget>(activity.window.decorView)?.adapter as? ConversationWidget.ConversationAdapter)?.items?.none { it is ItemPageProgress } == true }
        activity.findViewById<EditText>(R.id.messageEditText).setText("Hello Omar")
        activity.findViewById<View>(R.id.sendMessageButton).performClick()

        waitForMessages(id, 1)
        waitFor("the message shown") { "Hello Omar" in texts(activity.window.decorView) }
    }

    @Test
    fun aMerchantSharedToAConversationArrivesAsAMerchantMessage() {
        val id = group("Trip", saraWithOmar(1030))
        contactsAllowed()
        val activity = launcherStart()
        activity.router.navigateTo("share_merchant_screen", SharedMessage.Merchant("m-burger"))
        clickText("the conversation offered", "Trip") { activity.window.decorView }

        waitForMessages(id, 1)
        assertEquals("m-burger", (chat.getLastMessage(id).await() as MerchantChatMessage).merchant?.id)
    }

    @Test
    fun aPhotoSharedFromAnotherAppToAConversationArrivesAsAnImageMessage() {
        val id = group("Trip", saraWithOmar(1260))
        contactsAllowed()
        galleryWithAPhoto()
        val send = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/7"))
        val activity = Robolectric.buildActivity(ShareActivity::class.java, send).setup().get()
        clickText("the conversation offered", "Trip") { activity.window.decorView }
        clickText("the confirmation", "Send") { ShadowDialog.getLatestDialog()?.window?.decorView }

        waitForMessages(id, 1)
        assertTrue(chat.getLastMessage(id).await() is ImageChatMessage)
    }

    @Test
    fun aProductSharedFromItsDetailsToAConversationArrivesAsAProductMessage() {
        val id = group("Trip", saraWithOmar(1040))
        setDefaultArea()
        val activity = Robolectric.buildActivity(CatalogActivity::class.java,
            CatalogActivity.createIntent(app, CatalogFeature.Args.ProductDetails("p-classic"))).setup().get()
        // the share icon shows before the presenter has the product, and a tap till then does nothing
        waitFor("the product's name") { activity.findViewById<TextView>(R.id.productNameTextView)?.text?.toString() == "Classic Burger" }
        clickWhen("the product") { activity.findViewById<View>(R.id.toolbarShareIconImageView)?.takeIf { it.isVisible } }

        waitFor("the sheet's close button") { shown<ShareBottomSheetDialogFragment>(activity)?.findViewById<View>(R.id.closeImageView)?.run { isShown && width > 0 } == true }
        clickText("the conversation offered", "Trip") { shown<ShareBottomSheetDialogFragment>(activity) }
        waitForMessages(id, 1)
        assertEquals("p-classic", (chat.getLastMessage(id).await() as ProductChatMessage).product?.product?.id)
    }

    @Test
    fun aProductSharedByAnotherMemberShowsInTheConversation() {
        val omar = saraWithOmar(1270)
        val id = group("Trip", omar)
        ask(id, omar, "product/toyou.2", """{"product":{"id":"p-classic","name":"Classic Burger","merchantId":"m-burger","options":[],"availabilityStatus":"AVAILABLE","price":25,"isDigital":false},"currency":"SAR"}""")
        val activity = conversationFromTheMessagesTab(launcherStart(), "Trip")

        waitFor("Omar's product shown") { "Classic Burger" in texts(activity.window.decorView) }
    }

    @Test
    fun theGroupInfoOfAConversationListsItsMembers() {
        val details = openGroupDetails(group("Trip", saraWithOmar(1050)))
        waitFor("Omar among the members") { "Omar" in texts(details.requireView()) }
    }

    @Test
    fun aGroupRenamedInItsDetailsIsRenamedOnTheChatServer() {
        val id = group("Trip", saraWithOmar(1060))
        val details = openGroupDetails(id)

        waitFor("the name field") { details.requireView().findViewById<View>(R.id.nameEditText) != null }
        details.requireView().findViewById<EditText>(R.id.nameEditText).setText("Beach")
        menu(details.requireView(), R.id.saveName)

        waitFor("the new name on the server") { Regex("\"id\":\"$id\",\"title\":\"Beach\"").containsMatchIn(get("__stub/state")) }
    }

    @Test
    fun aContactAddedToAGroupJoinsItOnTheChatServer() {
        val id = group("Trip", saraWithOmar(1070))
        val lina = user(phone(1072), "Lina")
        contactsAllowed("Lina", phone(1072))
        val details = openGroupDetails(id)
        val activity = details.requireActivity()

        clickWhen("the add-member row") { details.requireView().findViewById(R.id.addMembersView) }
        clickText("Lina offered", "Lina") { shown<GroupConversationAddMemberFragment>(activity) }
        waitFor("Lina's selector shown selected") { all(shown<GroupConversationAddMemberFragment>(activity)!!).any { it.id == R.id.selectorImageView && it.isSelected && it.isShown && it.width > 0 } }
        menu(shown<GroupConversationAddMemberFragment>(activity)!!, R.id.add)

        waitFor("Lina a member on the server") { Regex("\"id\":\"$id\"[^}]*\"$lina\"").containsMatchIn(get("__stub/state")) }
    }

    @Test
    fun aPlacePickedFromTheLocationIconIsSentAsALocationMessage() {
        val id = peer(saraWithOmar(1080))
        setDefaultArea()
        val activity = openConversation(id)
        clickWhen("the location icon") { find<LocationActionElement.LocationIconWidget>(activity.window.decorView) }
        clickWhen("the picker's select button") { activity.findViewById<View>(R.id.selectLocationButton)?.takeIf { it.isEnabled } }

        waitForMessages(id, 1)
        assertTrue(chat.getLastMessage(id).await() is LocationChatMessage)
    }

    @Test
    fun aLocationMessageOpensInTheViewerWhichHandsItsPointToAMapAppAndCloses() {
        val omar = saraWithOmar(1090)
        val id = peer(omar)
        ask(id, omar, "location/toyou.1", """{"point":{"lat":24.7136,"lon":46.6753},"zoom":15}""")
        val activity = openConversation(id)
        waitFor("the location message") { find<BubbleMapView>(activity.window.decorView) != null }
        // What the message's lite map hands on when tapped (the map takes no view click under this host).
        val content = (chat.getLastMessage(id).await() as LocationChatMessage).locationContent!!
        find<ConversationWidget>(activity.window.decorView)!!.presenter.onCustomViewCommand(LocationMessagePlugin.OpenLocationClicked(content))

        waitFor("the viewer") { shown<MeltaDexFragment>(activity) != null }
        menu(shown<MeltaDexFragment>(activity)!!, R.id.showInMaps)
        assertEquals("geo:24.713600,46.675300?q=24.713600,46.675300", shadowOf(activity).nextStartedActivity.dataString)
        activity.onBackPressed() // as the activity hands it to the viewer (its toolbar shows no back arrow to click)
        waitFor("the viewer closed") { shown<MeltaDexFragment>(activity) == null }
    }

    @Test
    fun missingItemsPickedFromTheSupportsQuestionAreSentAsItsAnswer() {
        val omar = saraWithOmar(1100)
        val order = Regex("\"id\":\"(o-[\\w-]+)\"").find(post("delivery/v1/orders",
            """{"orderKind":"M2ME_REGULAR","catalogOrderItems":[{"productId":"p-classic"}]}""", sara))!!.groupValues[1]
        val id = group("Support", omar)
        ask(id, omar, "missingItemsQuestion/toyou.1", """{"title":"Anything missing?","actionTitle":"Report missing","orderId":"$order","language":"en"}""")
        val activity = openConversation(id)

        clickText("the question shown", "Report missing") { activity.window.decorView }
        waitFor("the order's burger offered") { shown<MissingItemsDialogFragment>(activity)?.let { v -> texts(v).any { "Classic Burger" in it } } == true }
        val sheet = shown<MissingItemsDialogFragment>(activity)!!
        find<MissingItemsNumberPickerView>(sheet)!!.findViewById<View>(R.id.plusView).performClick()
        idlePastThrottle()
        sheet.findViewById<View>(R.id.sendButton).performClick()

        waitForMessages(id, 2)
        val answer = chat.getLastMessage(id).await() as MissingItemsAnswerMessage
        assertTrue(answer.text!!, answer.text!!.startsWith("These items were missing from my order:") && "Classic Burger" in answer.text!!)
    }

    @Test
    fun aPhotoPickedForTheSupportsDamagedItemsQuestionIsSentAsItsAnswer() {
        val omar = saraWithOmar(1110)
        val id = group("Support", omar)
        ask(id, omar, "damagedItemsQuestion/toyou.1", """{"title":"Anything damaged?","actionTitle":"Report damaged","maxNumberOfPhotos":3,"orderId":"o-1","language":"en"}""")
        galleryWithAPhoto()
        val activity = openConversation(id)

        clickText("the question shown", "Report damaged") { activity.window.decorView }
        clickWhen("the photo list") { activity.findViewById<RecyclerView>(R.id.damagedPhotoRecyclerView)?.takeIf { it.childCount == 1 }?.getChildAt(0) }
        clickWhen("the picker's photo") { galleryItem(activity.window.decorView) }
        menu(shown<MediaPickerFragment>(activity)!!, R.id.save)
        clickWhen("the photo listed") { activity.findViewById<View>(R.id.damagedSelectButton)?.takeIf { it.isEnabled } }

        waitForMessages(id, 2)
        assertTrue(chat.getLastMessage(id).await() is DamagedAnswerMessage)
    }

    @Test
    fun aPhotoPickedFromTheAttachIconIsSentAsAnImageMessage() {
        val omar = user(phone(1121), "Omar")
        val main = saraFromStart(phone(1120))
        chatSignedIn()
        val id = group("Trip", omar)
        galleryWithAPhoto()
        sendAPhoto(conversationFromTheMessagesTab(main, "Trip"))

        waitForMessages(id, 1)
        assertTrue(chat.getLastMessage(id).await() is ImageChatMessage)
    }

    @Test
    fun aPhotoOver2KbIsUploadedByTheTransferServiceAndShownAsSent() {
        val id = peer(saraWithOmar(1130))
        val activity = sendALargePhoto(id).get()

        waitFor("the message shown as sent") { activity.getString(R.string.messages_chat_message_sent) in texts(activity.window.decorView) }
        val image = (chat.getLastMessage(id).await() as ImageChatMessage).imagePart
        val uploaded = OkHttpClient().newCall(Request.Builder().url(CHAT + "files/" + (image.body as MessageBody.File).fileId).build()).execute().use { it.body!!.bytes() }
        assertTrue(uploaded.size > 2048)
        assertEquals(image.contentSize, uploaded.size.toLong())
    }

    @Test
    fun aPhotoOver2KbReceivedIsDownloadedByTheTransferService() {
        val omar = saraWithOmar(1170)
        val sent = peer(omar)
        sendALargePhoto(sent).pause().stop() // left, as for another screen
        val id = group("Trip", omar)
        ask(id, omar, "", "", from = sent) // Omar sends the same photo (its files on the server) to the group
        openConversation(id)

        waitFor("the preview downloaded") { runTransfers(); (chat.getLastMessage(id).await() as ImageChatMessage).imagePreviewPart.status == MessagePartStatus.READY }
        val preview = (chat.getLastMessage(id).await() as ImageChatMessage).imagePreviewPart
        val file = app.contentResolver.openInputStream(Uri.parse((preview.body as MessageBody.File).localUri))!!.use { it.readBytes() }
        assertTrue(file.size > 2048)
        assertEquals(preview.contentSize, file.size.toLong())
    }

    /** Sends the gallery's large photo from the editor and runs the uploads that its parts start, until the server has it. */
    private fun sendALargePhoto(id: String) = conversation(id).also {
        galleryWithAPhoto(large = true)
        // Frames at a phone's pace: the upload's endless progress animation would otherwise run frame after frame within one idle.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        sendAPhoto(it.get())
        waitFor("the message on the server") { runTransfers(); messagesOnServer(id, 1) }
    }

    /** The SDK hands each file to ChatFileTransferService through startService; each task runs as the system runs it. */
    private fun runTransfers() = generateSequence { shadowOf(app).nextStartedService }.forEach {
        Robolectric.buildService(ChatFileTransferService::class.java, it).create().startCommand(0, 1)
    }

    @Test
    fun aContactPickedForANewConversationIsInItOnTheChatServer() {
        signIn(phone(1140), "Sara")
        val lina = user(phone(1141), "Lina")
        contactsAllowed("Lina", phone(1141))
        setDefaultArea()
        val activity = openNewConversation()

        clickText("Lina offered", "Lina") { activity.window.decorView }
        waitFor("the conversation on the server") { Regex("\"members\":\\[[^\\]]*\"$lina\"").containsMatchIn(get("__stub/state")) }
    }

    @Test
    fun aGroupMadeOnTheNewConversationScreenIsOnTheChatServerAndOpens() {
        val lina = user(phone(1151), "Lina")
        phoneBook("Lina", phone(1151))
        val activity = newConversationFromTheMessagesTab(saraFromStart(phone(1150)))
        clickText("the new-group row", activity.getString(R.string.messages_new_group)) { activity.window.decorView }

        waitFor("Lina offered for the group") { shown<CreateGroupConversationFragment>(activity)?.let { "Lina" in texts(it) } == true }
        val screen = shown<CreateGroupConversationFragment>(activity)!!
        find<EditText>(screen)!!.setText("Beach")
        click(screen, "Lina")
        menu(screen, R.id.createNewGroup)
        waitFor("the group on the server") { Regex("\"title\":\"Beach\",\"members\":\\[[^\\]]*\"$lina\"").containsMatchIn(get("__stub/state")) }
        waitFor("the group opened") { shadowOf(activity).peekNextStartedActivity()?.component?.className == ChatConversationFlowActivity::class.java.name }
    }

    @Test
    fun theBackKeyLeavesTheNewGroupForm() {
        phoneBook("Lina", phone(1211))
        val activity = newConversationFromTheMessagesTab(saraFromStart(phone(1210)))
        clickText("the new-group row", activity.getString(R.string.messages_new_group)) { activity.window.decorView }
        waitFor("the group form") { shown<CreateGroupConversationFragment>(activity) != null }

        activity.onBackPressed()
        waitFor("the new conversation's contacts again") { shown<CreateGroupConversationFragment>(activity) == null && activity.getString(R.string.messages_new_group) in texts(activity.window.decorView) }
    }

    @Test
    fun aNewConversationFirstAsksToAllowTheContacts() {
        signIn(phone(1160), "Sara")
        val activity = openNewConversation()

        waitFor("the allow-contacts screen") { fragments(activity.supportFragmentManager).any { it is AllowContactFragment } }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val chat get() = AppComponentHolder.getOrDie().coreChatInteractor

    private fun group(title: String, vararg members: String) = chat.createGroupConversation(title, members.toList()).await()
    private fun peer(member: String) = chat.createPeerToPeerConversation(member).await()

    /** Sara, registered at [phone], signed in from the start through the sign-in screens; the main screen. */
    private fun saraFromStart(phone: String) = signInFromStart(phone.also { sara = register(it, ",\"firstName\":\"Sara\"") })

    /** Waits until the chat has signed in (the Messages list's first page misses a sign-in that lands while it loads). */
    private fun chatSignedIn() = waitFor("the chat signed in") { AppComponentHolder.getOrDie().sessionInteractor.getSupportConversationIdValue() != null }

    /** The new conversation from the Messages tab's button on [main], past its first screen's allowing of the contacts. */
    private fun newConversationFromTheMessagesTab(main: MainActivity): FeatureActivity {
        tab(main, R.string.tabbar_messages)
        clickWhen("the new-conversation button") { main.findViewById<View>(R.id.createConversationFab)?.takeIf { it.isShown } }
        val activity = Robolectric.buildActivity(FeatureActivity::class.java, started<FeatureActivity>(main)).setup().get()
        clickWhen("the allow button") { activity.findViewById<View>(R.id.confirmButton)?.takeIf { it.isShown } }
        return activity
    }

    /** The intent that [from] started [T] with, once it has. */
    private inline fun <reified T : Activity> started(from: Activity): Intent {
        var next: Intent? = null
        waitFor("${T::class.simpleName} started") { next = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == T::class.java.name }; next != null }
        return next!!
    }

    /** The conversation titled [title], opened from [main]'s Messages tab. */
    private fun conversationFromTheMessagesTab(main: MainActivity, title: String): ChatConversationFlowActivity {
        tab(main, R.string.tabbar_messages)
        clickText("the conversation listed", title) { main.window.decorView }
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main) // the conversation comes in front, and takes the app's router
        return Robolectric.buildActivity(ChatConversationFlowActivity::class.java, started<ChatConversationFlowActivity>(main)).setup().get()
    }

    /** Taps the bottom bar's tab titled [title]. */
    private fun tab(activity: MainActivity, title: Int) {
        tabView(activity, title)!!.performClick()
    }
    private fun openConversation(id: String) = conversation(id).get()
    private fun conversation(id: String) = Robolectric.buildActivity(ChatConversationFlowActivity::class.java,
        ChatConversationFlowActivity.getStartIntent(app, ConversationKind.Conversation(id))).setup()
    private fun openNewConversation() = Robolectric.buildActivity(FeatureActivity::class.java,
        FeatureActivity.getStartIntent(app, FeatureActivity.Args.CreateConversation)).setup().get()

    /** The details screen that the conversation's info menu item opens (group info starts with it). */
    private fun openGroupDetails(id: String): Fragment {
        val activity = openConversation(id)
        waitFor("the conversation's menu") { find<Toolbar>(activity.window.decorView)?.menu?.findItem(R.id.info)?.isVisible == true }
        find<Toolbar>(activity.window.decorView)!!.menu.performIdentifierAction(R.id.info, 0)
        waitFor("the group details") { shown<GroupConversationDetailsFragment>(activity) != null }
        return fragments(activity.supportFragmentManager).first { it is GroupConversationDetailsFragment }
    }

    /** Opens the editor's actions from its more-actions button (seen between the field and Send), picks the phone's photo from the attach icon, sees its mark, and sends it: touches where they show, with the gallery strip open. */
    private fun sendAPhoto(a: ChatConversationFlowActivity) {
        waitFor("the editor") { a.findViewById<View>(R.id.moreActionsButton)?.isShown == true }
        val (more, field, send) = listOf(R.id.moreActionsButton, R.id.messageEditText, R.id.sendMessageButton).map { a.findViewById<View>(it) }
        assertTrue("more actions: drawable ${(more as ImageView).drawable}, at ${more.left}..${more.right}, field ends at ${field.right}, Send starts at ${send.left}",
            more.drawable != null && more.width > 0 && field.right <= more.left && more.right <= send.left)
        touch(a, more)
        val attach = { all(a.window.decorView).firstOrNull { it is ImageView && shadowOf(it.drawable).createdFromResId == R.drawable.ic_attach } }
        waitFor("the photo and location icons instead of more actions") { !more.isShown && listOf(attach(), find<LocationActionElement.LocationIconWidget>(a.window.decorView)).all { it != null && it.isShown && it.width > 0 } }
        touch(a, attach()!!)
        waitFor("the gallery's photo") { galleryItem(a.window.decorView) != null }
        touch(a, galleryItem(a.window.decorView)!!)
        waitFor("the photo's mark") { a.findViewById<View>(R.id.selectIndicatorImageView).run { isShown && width > 0 } }
        touch(a, a.findViewById(R.id.sendMessageButton))
    }

    /** A gallery cell (its selection mark's holder). */
    private fun galleryItem(v: View) = all(v).firstOrNull { it.id == R.id.selectIndicatorImageView }?.let { var at = it; while (!at.isClickable) at = at.parent as View; at }

    /** The phone's gallery (MediaStore) holds one JPEG photo (a [large] one of noise, over 2 KB); reading it is allowed. */
    private fun galleryWithAPhoto(large: Boolean = false) {
        val file = File.createTempFile("photo", ".jpg").apply { deleteOnExit() }
        val random = Random(7)
        ImageIO.write(if (!large) BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB)
            else BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB).apply { for (x in 0 until 200) for (y in 0 until 200) setRGB(x, y, random.nextInt()) }, "jpg", file)
        provider("media", { "image/jpeg" }, { file }) { p -> p.map { when (it) { "_id" -> 7; MediaStore.MediaColumns.DISPLAY_NAME -> file.name; else -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE } } }
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg") // the thumbnails' type, as on a phone
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /** Contacts are allowed and permitted, and the phone book holds the contact [name] with [phone] if given. */
    private fun contactsAllowed(name: String? = null, phone: String? = null) {
        AppComponentHolder.getOrDie().sessionInteractor.allowUploadContacts().await()
        phoneBook(name, phone)
    }

    /** The chat stand-in's test hook: a one-part message into a conversation from another member (or the last one [from] another conversation). */
    private fun ask(conversation: String, author: String, type: String, json: String, from: String = "") =
        OkHttpClient().newCall(Request.Builder().url(CHAT + "__stub/message?conversation=$conversation&author=$author&type=" + URLEncoder.encode(type, "UTF-8") + "&from=$from".takeIf { from != "" }.orEmpty())
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().close()

    /** The user's area, as the start's area step sets it. */
    private fun setDefaultArea() {
        val areas = AppComponentHolder.getOrDie().welleLorInteractor
        areas.getDefaultWelleLor().flatMapCompletable { areas.setUserWelleLor(it, true) }.await()
    }

    private fun phone(n: Int) = "+96650000$n"

    /** A user of the stand-in with a name; its id. */
    private fun user(phone: String, name: String) = get("user/v1/user", register(phone, ",\"firstName\":\"$name\"")).jsonValue("id")

    /** Omar (at number [n]) and Sara (at [n] + 1), signed in; Omar's id. */
    private fun saraWithOmar(n: Int) = user(phone(n), "Omar").also { signIn(phone(n + 1), "Sara") }

    /** Sara's auth token. */
    private var sara = ""

    /** Signs the app in as the sign-in screens leave it (AuthorizationActivity.startSession), then to the chat (MainActivity does). */
    private fun signIn(phone: String, name: String) {
        sara = register(phone, ",\"firstName\":\"$name\"")
        val c = AppComponentHolder.getOrDie()
        val session = c.sessionInteractor
        val later = System.currentTimeMillis() + 3_600_000L
        val profile = session.login(AuthTokens(sara, "r", null, later, later)).await()
        session.setUserProfile(profile).andThen(session.setUserId(profile.id)).andThen(session.setSessionMode(SessionMode.AUTHORIZED))
            .andThen(c.appSessionInteractor.loginAndConnectChat()).await()
    }

    private fun messagesOnServer(id: String, n: Int) = Regex("\"id\":\"$id\"[^}]*\"messages\":$n").containsMatchIn(get("__stub/state"))
    private fun waitForMessages(id: String, n: Int) = waitFor("$n messages on the server") { messagesOnServer(id, n) }

    /** Idles the main looper in bounded steps, with time for the stand-in and the app's threads between, until [ok]. */
    private fun waitFor(what: String, ok: () -> Boolean) {
        repeat(400) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)); if (ok()) return; Thread.sleep(25) }
        fail(what)
    }

    private fun idlePastThrottle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** Waits for the [view], idles past the click throttle and clicks it. */
    private fun clickWhen(what: String, view: () -> View?) {
        waitFor(what) { view() != null }
        idlePastThrottle()
        view()!!.performClick()
    }

    /** Waits for [text] in [root], idles past the click throttle and clicks it. */
    private fun clickText(what: String, text: String, root: () -> View?) {
        waitFor(what) { root()?.let { text in texts(it) } == true }
        idlePastThrottle()
        click(root()!!, text)
    }

    private fun menu(v: View, item: Int) {
        idlePastThrottle()
        find<Toolbar>(v)!!.menu.performIdentifierAction(item, 0)
    }

    private fun <T : Any> Single<T>.await(): T = test().also { o -> waitFor("$this") { o.valueCount() + o.errorCount() > 0 } }.assertNoErrors().values()[0]
    private fun Completable.await() = toSingleDefault(Unit).await()

    private inline fun <reified T : View> find(v: View): T? = all(v).filterIsInstance<T>().firstOrNull()

    /** The view of the screen [T] when it shows. */
    private inline fun <reified T : Fragment> shown(a: FragmentActivity) = fragments(a.supportFragmentManager).firstOrNull { it is T && it.view != null }?.requireView()

    /** Clicks the nearest clickable holder of the text shown. */
    private fun click(v: View, text: String) {
        var at: View? = all(v).first { it is TextView && it.text.toString() == text }
        while (at != null && !at.isClickable) at = at.parent as? View
        at!!.performClick()
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun fragments(m: FragmentManager): List<Fragment> = m.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun texts(v: View) = all(v).filter { it is TextView && it !is EditText }.map { (it as TextView).text.toString() }

    companion object {
        /** The chat stand-in (its test hooks and files). */
        private const val CHAT = "https://127.0.0.1:8091/"

        /** On the app's default endpoints (AppComponentHolder), where BackendStub's defaults put it. */
        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            // the other fork's class may hold these endpoints for a while: wait until they are free
            val deadline = System.currentTimeMillis() + 600_000
            while (runCatching { java.net.ServerSocket(8089).close() }.isFailure && System.currentTimeMillis() < deadline) Thread.sleep(500)
            BackendStandInCheckoutTest.startStandIn(listOf(8089, 8090, 8091), File("target/backend/chat-stub.p12"))
            System.setProperty("javax.net.ssl.trustStore", File("target/backend/chat-stub.p12").absolutePath)
            System.setProperty("javax.net.ssl.trustStorePassword", "backend-stub")
        }
    }
}
