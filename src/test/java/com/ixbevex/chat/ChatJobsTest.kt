package com.ixbevex.chat

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chat.domain.entity.message.ImageChatMessage
import com.ixbevex.chat.entity.message.DamagedAnswerMessage
import com.selneza.mediapicker.ui.mediapicker.MediaPickerFragment
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.ixbevex.chat.domain.entity.message.LocationChatMessage
import com.ixbevex.chat.entity.message.MerchantChatMessage
import com.ixbevex.chat.entity.message.MissingItemsAnswerMessage
import com.ixbevex.chat.ui.conversationinfo.addmember.GroupConversationAddMemberFragment
import com.ixbevex.chat.ui.createconversation.group.CreateGroupConversationFragment
import com.ixbevex.chat.ui.conversationinfo.details.GroupConversationDetailsFragment
import com.ixbevex.chat.ui.missingitems.MissingItemsDialogFragment
import com.ixbevex.chat.ui.newmessage.location.LocationActionElement
import com.ixbevex.chat.ui.view.MissingItemsNumberPickerView
import com.ixbevex.chatshare.entity.SharedMessage
import com.ixbevex.chatshare.ui.sharedialog.ShareBottomSheetDialogFragment
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.chat.entity.message.ProductChatMessage
import com.ixbevex.toyou.android.ui.screens.catalog.CatalogActivity
import androidx.core.view.isVisible
import com.ixbevex.contactlist.ui.AllowContactFragment
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.ixbevex.coreentity.entity.chat.ConversationKind
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.app.ui.chat.conversation.ChatConversationFlowActivity
import com.ixbevex.toyou.android.di.app.AppComponentHolder
import com.ixbevex.toyou.android.endAppProcess
import com.ixbevex.toyou.android.ui.MainActivity
import com.ixbevex.toyou.android.ui.screens.FeatureActivity
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import java.net.URLEncoder
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver

/**
 * The chat jobs of a signed-in user against the backend stand-in (stubs/backend, started here on the app's default
 * endpoints; its chat server's key is trusted as README says), after the app has signed in to the chat server as
 * MainActivity does: the Messages tab, a conversation, chat share, group info (renaming, adding a member), new
 * conversation (peer-to-peer, group), the editor's location and attach icons, and the support's missing / damaged
 * items questions.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox (the stand-in starts once); the gallery's ImageDecoder needs it
class ChatJobsTest {

    @After
    fun tearDown() = endAppProcess()

    @Test
    fun theMessagesTabListsTheConversationsOfTheChatServer() {
        resetClickThrottle()
        val omar = register("+966500001002", "Omar")
        signIn("+966500001001", "Sara")
        val app = RuntimeEnvironment.getApplication()
        app.component().coreChatInteractor.createGroupConversation("Trip", listOf(omar)).await()

        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val bar = activity.findViewById<AHBottomNavigation>(R.id.bottomNavigationView)
        bar.getViewAtPosition((0 until bar.itemsCount).first { bar.getItem(it).getTitle(activity) == activity.getString(R.string.tabbar_messages) }).performClick()

        waitFor("the conversation listed") { "Trip" in texts(activity.window.decorView) }
    }

    @Test
    fun aMessageSentInAConversationReachesTheChatServer() {
        resetClickThrottle()
        val omar = register("+966500001004", "Omar")
        signIn("+966500001003", "Sara")
        val app = RuntimeEnvironment.getApplication()
        val id = app.component().coreChatInteractor.createPeerToPeerConversation(omar).await()

        val activity = Robolectric.buildActivity(ChatConversationFlowActivity::class.java,
            ChatConversationFlowActivity.getStartIntent(app, ConversationKind.Conversation(id))).setup().get()
        waitFor("the editor") { activity.findViewById<View>(R.id.messageEditText) != null }
        activity.findViewById<EditText>(R.id.messageEditText).setText("Hello Omar")
        activity.findViewById<View>(R.id.sendMessageButton).performClick()

        waitFor("the message on the server") { Regex("\"id\":\"$id\"[^}]*\"messages\":1").containsMatchIn(get("__stub/state")) }
        waitFor("the message shown") { "Hello Omar" in texts(activity.window.decorView) }
    }

    @Test
    fun aMerchantSharedToAConversationArrivesAsAMerchantMessage() {
        resetClickThrottle()
        val omar = register("+966500001006", "Omar")
        signIn("+966500001005", "Sara")
        val app = RuntimeEnvironment.getApplication()
        val chat = app.component().coreChatInteractor
        val id = chat.createGroupConversation("Trip", listOf(omar)).await()
        app.component().sessionInteractor.allowUploadContacts().await()
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS)

        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        activity.router.navigateTo("share_merchant_screen", SharedMessage.Merchant("m-burger"))
        waitFor("the conversation offered") { "Trip" in texts(activity.window.decorView) }
        click(activity.window.decorView, "Trip")

        waitFor("the message on the server") { Regex("\"id\":\"$id\"[^}]*\"messages\":1").containsMatchIn(get("__stub/state")) }
        assertEquals("m-burger", (chat.getLastMessage(id).await() as MerchantChatMessage).merchant?.id)
    }

    @Test
    fun aProductSharedFromItsDetailsToAConversationArrivesAsAProductMessage() {
        resetClickThrottle()
        val omar = register("+966500001030", "Omar")
        signIn("+966500001029", "Sara")
        val app = RuntimeEnvironment.getApplication()
        val chat = app.component().coreChatInteractor
        val id = chat.createGroupConversation("Trip", listOf(omar)).await()
        setDefaultArea()
        val activity = Robolectric.buildActivity(CatalogActivity::class.java,
            CatalogActivity.createIntent(app, CatalogFeature.Args.ProductDetails("p-classic"))).setup().get()
        waitFor("the product") { activity.findViewById<View>(R.id.toolbarShareIconImageView)?.isVisible == true }
        idlePastThrottle()
        activity.findViewById<View>(R.id.toolbarShareIconImageView).performClick()

        waitFor("the conversation offered") { shareDialog(activity)?.let { "Trip" in texts(it.requireView()) } == true }
        idlePastThrottle()
        click(shareDialog(activity)!!.requireView(), "Trip")
        waitFor("the message on the server") { Regex("\"id\":\"$id\"[^}]*\"messages\":1").containsMatchIn(get("__stub/state")) }
        assertEquals("p-classic", (chat.getLastMessage(id).await() as ProductChatMessage).product?.product?.id)
    }

    private fun shareDialog(a: FragmentActivity) = fragments(a.supportFragmentManager).firstOrNull { it is ShareBottomSheetDialogFragment && it.view != null }

    @Test
    fun theGroupInfoOfAConversationListsItsMembers() {
        val omar = register("+966500001008", "Omar")
        signIn("+966500001007", "Sara")
        val id = RuntimeEnvironment.getApplication().component().coreChatInteractor.createGroupConversation("Trip", listOf(omar)).await()

        val details = openGroupDetails(id)
        waitFor("Omar among the members") { "Omar" in texts(details.requireView()) }
    }

    @Test
    fun aGroupRenamedInItsDetailsIsRenamedOnTheChatServer() {
        resetClickThrottle()
        val omar = register("+966500001010", "Omar")
        signIn("+966500001011", "Sara")
        val id = RuntimeEnvironment.getApplication().component().coreChatInteractor.createGroupConversation("Trip", listOf(omar)).await()
        val details = openGroupDetails(id)

        waitFor("the name field") { details.requireView().findViewById<View>(R.id.nameEditText) != null }
        details.requireView().findViewById<EditText>(R.id.nameEditText).setText("Beach")
        idlePastThrottle()
        find<Toolbar>(details.requireView())!!.menu.performIdentifierAction(R.id.saveName, 0)

        waitFor("the new name on the server") { Regex("\"id\":\"$id\",\"title\":\"Beach\"").containsMatchIn(get("__stub/state")) }
    }

    @Test
    fun aContactAddedToAGroupJoinsItOnTheChatServer() {
        resetClickThrottle()
        val omar = register("+966500001012", "Omar")
        val lina = register("+966500001013", "Lina")
        signIn("+966500001014", "Sara")
        val app = RuntimeEnvironment.getApplication()
        val id = app.component().coreChatInteractor.createGroupConversation("Trip", listOf(omar)).await()
        contactsAllowedWith("Lina", "+966500001013")
        val details = openGroupDetails(id)

        val manager = details.requireActivity().supportFragmentManager
        waitFor("the add-member row") { details.requireView().findViewById<View>(R.id.addMembersView) != null }
        idlePastThrottle()
        details.requireView().findViewById<View>(R.id.addMembersView).performClick()
        waitFor("Lina offered") { fragments(manager).any { it is GroupConversationAddMemberFragment && it.view != null && "Lina" in texts(it.requireView()) } }
        val screen = fragments(manager).first { it is GroupConversationAddMemberFragment }
        click(screen.requireView(), "Lina")
        idlePastThrottle()
        find<Toolbar>(screen.requireView())!!.menu.performIdentifierAction(R.id.add, 0)

        waitFor("Lina a member on the server") { Regex("\"id\":\"$id\"[^}]*\"$lina\"").containsMatchIn(get("__stub/state")) }
    }

    @Test
    fun aPlacePickedFromTheLocationIconIsSentAsALocationMessage() {
        resetClickThrottle()
        val omar = register("+966500001016", "Omar")
        signIn("+966500001015", "Sara")
        val app = RuntimeEnvironment.getApplication()
        val id = app.component().coreChatInteractor.createPeerToPeerConversation(omar).await()
        setDefaultArea()
        val activity = Robolectric.buildActivity(ChatConversationFlowActivity::class.java,
            ChatConversationFlowActivity.getStartIntent(app, ConversationKind.Conversation(id))).setup().get()
        waitFor("the location icon") { find<LocationActionElement.LocationIconWidget>(activity.window.decorView) != null }
        idlePastThrottle()
        find<LocationActionElement.LocationIconWidget>(activity.window.decorView)!!.performClick()

        waitFor("the picker's select button") { activity.findViewById<View>(R.id.selectLocationButton)?.isEnabled == true }
        idlePastThrottle()
        activity.findViewById<View>(R.id.selectLocationButton).performClick()

        waitFor("the message on the server") { Regex("\"id\":\"$id\"[^}]*\"messages\":1").containsMatchIn(get("__stub/state")) }
        assertTrue(app.component().coreChatInteractor.getLastMessage(id).await() is LocationChatMessage)
    }

    @Test
    fun missingItemsPickedFromTheSupportsQuestionAreSentAsItsAnswer() {
        resetClickThrottle()
        val omar = register("+966500001018", "Omar")
        signIn("+966500001017", "Sara")
        val order = Regex("\"id\":\"(o-[\\w-]+)\"").find(post("delivery/v1/orders",
            """{"orderKind":"M2ME_REGULAR","catalogOrderItems":[{"productId":"p-classic"}]}""", tokens["authToken"]))!!.groupValues[1]
        val app = RuntimeEnvironment.getApplication()
        val id = app.component().coreChatInteractor.createGroupConversation("Support", listOf(omar)).await()
        ask(id, omar, "missingItemsQuestion/toyou.1", """{"title":"Anything missing?","actionTitle":"Report missing","orderId":"$order","language":"en"}""")
        val activity = Robolectric.buildActivity(ChatConversationFlowActivity::class.java,
            ChatConversationFlowActivity.getStartIntent(app, ConversationKind.Conversation(id))).setup().get()

        waitFor("the question shown") { "Report missing" in texts(activity.window.decorView) }
        idlePastThrottle()
        click(activity.window.decorView, "Report missing")
        waitFor("the order's burger offered") { picker(activity)?.let { v -> texts(v.requireView()).any { "Classic Burger" in it } } == true }
        val sheet = picker(activity)!!.requireView()
        find<MissingItemsNumberPickerView>(sheet)!!.findViewById<View>(R.id.plusView).performClick()
        idlePastThrottle()
        sheet.findViewById<View>(R.id.sendButton).performClick()

        waitFor("the answer on the server") { Regex("\"id\":\"$id\"[^}]*\"messages\":2").containsMatchIn(get("__stub/state")) }
        val answer = app.component().coreChatInteractor.getLastMessage(id).await() as MissingItemsAnswerMessage
        assertTrue(answer.text!!, "Classic Burger" in answer.text!!)
    }

    @Test
    fun aPhotoPickedForTheSupportsDamagedItemsQuestionIsSentAsItsAnswer() {
        resetClickThrottle()
        val omar = register("+966500001020", "Omar")
        signIn("+966500001019", "Sara")
        val app = RuntimeEnvironment.getApplication()
        val id = app.component().coreChatInteractor.createGroupConversation("Support", listOf(omar)).await()
        ask(id, omar, "damagedItemsQuestion/toyou.1", """{"title":"Anything damaged?","actionTitle":"Report damaged","maxNumberOfPhotos":3,"orderId":"o-1","language":"en"}""")
        galleryWithAPhoto()
        val activity = Robolectric.buildActivity(ChatConversationFlowActivity::class.java,
            ChatConversationFlowActivity.getStartIntent(app, ConversationKind.Conversation(id))).setup().get()

        waitFor("the question shown") { "Report damaged" in texts(activity.window.decorView) }
        idlePastThrottle()
        click(activity.window.decorView, "Report damaged")
        waitFor("the photo list") { activity.findViewById<RecyclerView>(R.id.damagedPhotoRecyclerView)?.childCount == 1 }
        idlePastThrottle()
        activity.findViewById<RecyclerView>(R.id.damagedPhotoRecyclerView).getChildAt(0).performClick()
        pickPhoto(activity)
        waitFor("the photo listed") { activity.findViewById<View>(R.id.damagedSelectButton)?.isEnabled == true }
        idlePastThrottle()
        activity.findViewById<View>(R.id.damagedSelectButton).performClick()

        waitFor("the answer on the server") { Regex("\"id\":\"$id\"[^}]*\"messages\":2").containsMatchIn(get("__stub/state")) }
        assertTrue(app.component().coreChatInteractor.getLastMessage(id).await() is DamagedAnswerMessage)
    }

    @Test
    fun aPhotoPickedFromTheAttachIconIsSentAsAnImageMessage() {
        resetClickThrottle()
        val omar = register("+966500001022", "Omar")
        signIn("+966500001021", "Sara")
        val app = RuntimeEnvironment.getApplication()
        val id = app.component().coreChatInteractor.createPeerToPeerConversation(omar).await()
        galleryWithAPhoto()
        val activity = Robolectric.buildActivity(ChatConversationFlowActivity::class.java,
            ChatConversationFlowActivity.getStartIntent(app, ConversationKind.Conversation(id))).setup().get()
        waitFor("the attach icon") { attachIcon(activity) != null }
        idlePastThrottle()
        attachIcon(activity)!!.performClick()

        waitFor("the gallery's photo") { galleryItem(activity.window.decorView) != null }
        galleryItem(activity.window.decorView)!!.performClick()
        idlePastThrottle()
        activity.findViewById<View>(R.id.sendMessageButton).performClick()

        waitFor("the message on the server") { Regex("\"id\":\"$id\"[^}]*\"messages\":1").containsMatchIn(get("__stub/state")) }
        assertTrue(app.component().coreChatInteractor.getLastMessage(id).await() is ImageChatMessage)
    }

    private fun attachIcon(a: ChatConversationFlowActivity) = all(a.window.decorView).firstOrNull {
        it is ImageView && shadowOf(it.drawable).createdFromResId == R.drawable.ic_attach }

    /** A gallery cell (its selection mark's holder). */
    private fun galleryItem(v: View) = all(v).firstOrNull { it.id == R.id.selectIndicatorImageView }?.let { var at = it; while (!at.isClickable) at = at.parent as View; at }

    /** The media picker that the flow opened: the gallery's photo is picked and saved. */
    private fun pickPhoto(a: FragmentActivity) {
        waitFor("the picker's photo") { galleryItem(a.window.decorView) != null }
        galleryItem(a.window.decorView)!!.performClick()
        idlePastThrottle()
        val picker = fragments(a.supportFragmentManager).first { it is MediaPickerFragment }
        find<Toolbar>(picker.requireView())!!.menu.performIdentifierAction(R.id.save, 0)
    }

    /** The phone's gallery (MediaStore) holds one JPEG photo; reading it is allowed. */
    private fun galleryWithAPhoto() {
        val file = File.createTempFile("photo", ".jpg").apply { deleteOnExit() }
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file)
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
                MatrixCursor(p).apply { addRow(p!!.map { if (it == "_id") 7 else MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE }) }
            override fun getType(u: Uri) = "image/jpeg"
            override fun openFile(u: Uri, mode: String) = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            override fun insert(u: Uri, v: ContentValues?) = null
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
            override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        }.apply { attachInfo(RuntimeEnvironment.getApplication(), ProviderInfo().apply { authority = "media" }) })
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg") // the thumbnails' type, as on a phone
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun picker(a: ChatConversationFlowActivity) = fragments(a.supportFragmentManager).firstOrNull { it is MissingItemsDialogFragment && it.view != null }

    /** The chat stand-in's test hook: a one-part message into a conversation from another member. */
    private fun ask(conversation: String, author: String, type: String, json: String) =
        call(Request.Builder().url("https://127.0.0.1:8091/__stub/message?conversation=$conversation&author=$author&type=" + URLEncoder.encode(type, "UTF-8"))
            .post(json.toRequestBody("application/json".toMediaType())))

    private fun idlePastThrottle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** The details screen that the conversation's info menu item opens (group info starts with it). */
    private fun openGroupDetails(id: String): Fragment {
        val activity = Robolectric.buildActivity(ChatConversationFlowActivity::class.java,
            ChatConversationFlowActivity.getStartIntent(RuntimeEnvironment.getApplication(), ConversationKind.Conversation(id))).setup().get()
        waitFor("the conversation's menu") { find<Toolbar>(activity.window.decorView)?.menu?.findItem(R.id.info)?.isVisible == true }
        find<Toolbar>(activity.window.decorView)!!.menu.performIdentifierAction(R.id.info, 0)
        waitFor("the group details") { fragments(activity.supportFragmentManager).any { it is GroupConversationDetailsFragment && it.view != null } }
        return fragments(activity.supportFragmentManager).first { it is GroupConversationDetailsFragment }
    }

    /** The user's area, as the start's area step sets it. */
    private fun setDefaultArea() {
        val areas = RuntimeEnvironment.getApplication().component().welleLorInteractor
        areas.getDefaultWelleLor().flatMapCompletable { areas.setUserWelleLor(it, true) }.await()
    }

    /** Contacts are allowed and permitted, and the phone book holds one contact. */
    private fun contactsAllowedWith(name: String, phone: String) {
        val app = RuntimeEnvironment.getApplication()
        app.component().sessionInteractor.allowUploadContacts().await()
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val row = mapOf("_id" to "7", "display_name" to name, "has_phone_number" to 1, "data1" to phone)
        ShadowContentResolver.registerProviderInternal("com.android.contacts", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(p).apply { addRow(p!!.map { row[it] }) }
            override fun getType(u: Uri) = null
            override fun insert(u: Uri, v: ContentValues?) = null
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
            override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
    }

    @Test
    fun aContactPickedForANewConversationIsInItOnTheChatServer() {
        resetClickThrottle()
        val lina = register("+966500001024", "Lina")
        signIn("+966500001023", "Sara")
        contactsAllowedWith("Lina", "+966500001024")
        setDefaultArea()
        val activity = Robolectric.buildActivity(FeatureActivity::class.java,
            FeatureActivity.getStartIntent(RuntimeEnvironment.getApplication(), FeatureActivity.Args.CreateConversation)).setup().get()

        waitFor("Lina offered") { "Lina" in texts(activity.window.decorView) }
        idlePastThrottle()
        click(activity.window.decorView, "Lina")
        waitFor("the conversation on the server") { Regex("\"members\":\\[[^\\]]*\"$lina\"").containsMatchIn(get("__stub/state")) }
    }

    @Test
    fun aGroupMadeOnTheNewConversationScreenIsOnTheChatServer() {
        resetClickThrottle()
        val lina = register("+966500001026", "Lina")
        signIn("+966500001025", "Sara")
        contactsAllowedWith("Lina", "+966500001026")
        val activity = Robolectric.buildActivity(FeatureActivity::class.java,
            FeatureActivity.getStartIntent(RuntimeEnvironment.getApplication(), FeatureActivity.Args.CreateConversation)).setup().get()
        waitFor("the new-group row") { activity.getString(R.string.messages_new_group) in texts(activity.window.decorView) }
        idlePastThrottle()
        click(activity.window.decorView, activity.getString(R.string.messages_new_group))

        waitFor("Lina offered for the group") { fragments(activity.supportFragmentManager).any { it is CreateGroupConversationFragment && it.view != null && "Lina" in texts(it.requireView()) } }
        val screen = fragments(activity.supportFragmentManager).first { it is CreateGroupConversationFragment }.requireView()
        find<EditText>(screen)!!.setText("Beach")
        click(screen, "Lina")
        idlePastThrottle()
        find<Toolbar>(screen)!!.menu.performIdentifierAction(R.id.createNewGroup, 0)
        waitFor("the group on the server") { Regex("\"title\":\"Beach\",\"members\":\\[[^\\]]*\"$lina\"").containsMatchIn(get("__stub/state")) }
    }

    @Test
    fun aNewConversationFirstAsksToAllowTheContacts() {
        signIn("+966500001009", "Sara")
        val activity = Robolectric.buildActivity(FeatureActivity::class.java,
            FeatureActivity.getStartIntent(RuntimeEnvironment.getApplication(), FeatureActivity.Args.CreateConversation)).setup().get()

        waitFor("the allow-contacts screen") { fragments(activity.supportFragmentManager).any { it is AllowContactFragment } }
    }

    private fun android.app.Application.component() = AppComponentHolder.getOrDie()

    /** A user of the backend with a name; its id. */
    private fun register(phone: String, name: String): String {
        post("user/v1/authcode", """{"phone":"$phone"}""")
        val code = Regex("\"code\":\"(\\d+)\"").find(get("__stub/authcode?phone=" + URLEncoder.encode(phone, "UTF-8")))!!.groupValues[1]
        tokens = Regex("\"(\\w+)\":\"?([\\w-]+)").findAll(post("user/v1/register",
            """{"authCode":"$code","appLanguage":"en","profile":{"phone":"$phone","firstName":"$name"}}""")).associate { it.groupValues[1] to it.groupValues[2] }
        return Regex("\"id\":\"([\\w-]+)\"").find(get("user/v1/user", tokens["authToken"]))!!.groupValues[1]
    }

    private var tokens = mapOf<String, String>()

    /** Signs the app in as the sign-in screens leave it (AuthorizationActivity.startSession), then to the chat. */
    private fun signIn(phone: String, name: String) {
        register(phone, name)
        val c = AppComponentHolder.getOrDie()
        val session = c.sessionInteractor
        val later = System.currentTimeMillis() + 3_600_000L
        val profile = session.login(AuthTokens(tokens["authToken"]!!, tokens["refreshToken"]!!, null, later, later)).await()
        session.setUserProfile(profile).andThen(session.setUserId(profile.id)).andThen(session.setSessionMode(SessionMode.AUTHORIZED))
            .andThen(c.appSessionInteractor.loginAndConnectChat()).await()
    }

    private fun waitFor(what: String, ok: () -> Boolean) {
        repeat(400) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)); if (ok()) return; Thread.sleep(25) }
        fail(what)
    }

    private fun <T : Any> Single<T>.await(): T = test().also { o -> waitFor("$this") { o.valueCount() + o.errorCount() > 0 } }.assertNoErrors().values()[0]
    private fun Completable.await() = toSingleDefault(Unit).await()

    private inline fun <reified T : View> find(v: View): T? = all(v).filterIsInstance<T>().firstOrNull()

    /** Clicks the nearest clickable holder of the text shown. */
    private fun click(v: View, text: String) {
        var at: View? = all(v).first { it is TextView && it.text.toString() == text }
        while (at != null && !at.isClickable) at = at.parent as? View
        at!!.performClick()
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun fragments(m: FragmentManager): List<Fragment> = m.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun texts(v: View) = all(v).filter { it is TextView && it !is EditText }.map { (it as TextView).text.toString() }

    private fun get(path: String, token: String? = null) = call(Request.Builder().url(BASE + path).apply { token?.let { header("authorization", it) } })
    private fun post(path: String, json: String, token: String? = null) =
        call(Request.Builder().url(BASE + path).post(json.toRequestBody("application/json".toMediaType())).apply { token?.let { header("authorization", it) } })
    private fun call(r: Request.Builder) = OkHttpClient().newCall(r.build()).execute().use { it.body!!.string() }

    companion object {
        /** The app's default backend (AppComponentHolder), where BackendStub's defaults put it. */
        private const val BASE = "http://127.0.0.1:8089/"

        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            BackendStandInCheckoutTest.startStandIn(listOf(8089, 8090, 8091), File("target/backend/chat-stub.p12"))
            System.setProperty("javax.net.ssl.trustStore", File("target/backend/chat-stub.p12").absolutePath)
            System.setProperty("javax.net.ssl.trustStorePassword", "backend-stub")
        }
    }
}
