package com.ixbevex.coreimpl

import android.os.Looper
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.ixbevex.core.model.data.authcode.VerificationCodeService
import com.ixbevex.core.model.data.cache.CatalogMemoryCache
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.country.CountryCode
import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.locale.RecentWelleLorIds
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.order.PaymentStatus
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.user.Gender
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreimpl.di.CoreModule
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.AuthorizationInterceptor
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.ServerErrorInterceptor
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CheckVerificationCodeRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.RegisterProfile
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.RegisterRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.VerificationCodeRequest
import com.ixbevex.coreimpl.model.data.phone.AuthPhoneInteractorImpl
import com.ixbevex.coreimpl.model.interactor.delivery.DeliveryInteractorImpl
import com.ixbevex.coreimpl.model.interactor.order.OrderInteractorImpl
import com.ixbevex.coreimpl.model.interactor.wellelor.WelleLorInteractorImpl
import com.ixbevex.coreimpl.model.repository.cart.ShoppingCartRepository
import com.ixbevex.coreimpl.model.utils.TokenRefresherImpl
import com.ixbevex.corestorageimpl.base.Storage
import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage
import com.ixbevex.corestorageimpl.model.session.SessionStorageImpl
import com.ixbevex.corestorageimpl.model.shoppingcart.ShoppingCartStorageImpl
import com.ixbevex.corestorageimpl.model.wellelor.WelleLorStorageImpl
import com.ixbevex.toyou.android.AppLifecycle
import com.ixbevex.toyou.android.AppStateProvider
import com.ixbevex.toyou.android.di.AppComponent
import com.ixbevex.toyou.android.di.app.AppComponentHolder
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.math.BigDecimal
import java.net.URI
import java.net.URLClassLoader
import java.nio.file.Files
import java.util.Optional
import javax.tools.ToolProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The deliver-to-me checkout against the backend stand-in (stubs/backend, started here), through the app's own
 * network stack as CoreModule builds it and the built interactors: sign-in, the cart's products, the POS
 * recommendation, the order, the active orders; the renewal of an expired session. Every answer goes through the app's
 * Moshi adapters.
 */
class BackendStandInCheckoutTest {

    private class Mem<V : Any>(initial: V) : Storage<V> {
        private val subject = BehaviorSubject.createDefault(initial)
        override fun updateData(transform: (t: V) -> V): Single<V> =
            Single.fromCallable { synchronized(this) { transform(subject.value!!).also(subject::onNext) } }
        override val data: Observable<V> get() = subject
    }

    private val now = Schedulers.trampoline()
    private val schedulers = object : SchedulerProvider {
        override fun io() = now
        override fun result() = now
        override fun computation() = now
    }
    private val moshi = Moshi.Builder().apply { CoreModule().provideMoshiAdapterFactories().forEach { add(it) } }.build()
    private val prefs = PreferencesStorage(Mem<Preferences>(emptyPreferences()))
    private val session = SessionStorageImpl(Mem(Optional.empty<AuthTokens>()), Mem(Optional.empty<UserProfile>()), Mem(SessionMode.UNAUTHORIZED), prefs)
    private val api: IxbeVexApi = Retrofit.Builder().baseUrl(base)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .client(OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor(TokenRefresherImpl(base, moshi), session))
            .addInterceptor(ServerErrorInterceptor(moshi)).build())
        .build().create(IxbeVexApi::class.java)

    @Test
    fun cashOrderFromTheCartIsPricedByTheServerListedAsActiveAndNotPaid() {
        val phone = "+966500000777"
        val auth = AuthPhoneInteractorImpl(object : PhoneFormatter {
            override fun normalizePhoneNumber(phoneNumber: String) = phoneNumber
            override fun formatPhoneNumber(phoneNumber: String) = phoneNumber
            override fun formatPhoneNumber(phoneNumber: String, countryCode: CountryCode) = throw UnsupportedOperationException()
            override fun isValidPhoneNumber(phoneNumber: String, countryCode: String?) = true
        }, object : VerificationCodeService {
            override fun startService() = throw UnsupportedOperationException()
            override fun getVerificationCode() = throw UnsupportedOperationException()
        }, api, now)
        auth.requestVerificationCode(phone).blockingAwait()
        val code = get("__stub/authcode?phone=%2B966500000777").jsonValue("code")
        assertTrue(auth.checkVerificationCode(phone, code).blockingGet().isNewUser)
        session.setAuthTokens(api.register(RegisterRequest(code, "en", Location(24.71, 46.67), true, "riyadh",
            RegisterProfile("Sara", "Test", Gender.FEMALE, "sara@example.com", phone))).blockingGet()).blockingAwait()
        assertEquals("Sara", api.getUserProfile().blockingGet().firstName)

        val areas = WelleLorInteractorImpl(api, WelleLorStorageImpl(Mem(Optional.empty<WelleLor>()), Mem(RecentWelleLorIds()), prefs), now)
        areas.setUserWelleLor(areas.getWelleLorById("riyadh").blockingGet(), false).blockingAwait()
        val noCache = object : CatalogMemoryCache {
            override fun putMerchants(merchants: List<Merchant>, userLanguage: Language) = Unit
            override fun putProducts(products: List<Product>, userLanguage: Language) = Unit
            override fun getMerchant(merchantId: String, userLanguage: Language): Merchant? = null
            override fun getProduct(productId: String, userLanguage: Language): Product? = null
        }
        val cartRepository = ShoppingCartRepository(ShoppingCartStorageImpl(Mem(emptyList<CartItem>())), api, now, noCache)
        cartRepository.addToCart(CartItem("c1", "p-classic", 2, null, emptySet(), 1L, "m-burger")).blockingAwait()
        cartRepository.addToCart(CartItem("c2", "p-fries", 1, null, emptySet(), 2L, "m-burger")).blockingAwait()
        val cart = cartRepository.getShoppingCart(Language.EN, false, null).blockingGet()

        val delivery = DeliveryInteractorImpl(api, schedulers, areas)
        val home = AddressPlace(name = "Home", address = "King Fahd Rd 1", location = Location(24.714, 46.676))
        val cash = PaymentOptions(PaymentMethod.Cash, false)
        val pos = delivery.getPosRecommendations("m-burger", cart, DeliveryTime.Now, home, cash, null).blockingGet()
        assertEquals(listOf("c1", "c2"), pos.items.map { it.cartItem.id })
        val order = delivery.createDeliverToMeOrder(pos, "ring", DeliveryTime.Now, false, cash, home).blockingGet().order

        // 2 x 25.00 + 8.00 and the merchant's 9.00 delivery fee
        assertEquals(BigDecimal("67.00"), order.costs.orderTotal.value)
        assertEquals(listOf(order.id), OrderInteractorImpl(api, session, schedulers).getActiveOrders().blockingGet().orders.map { it.id })
        assertNotEquals(PaymentStatus.SUCCESSFUL, order.paymentInfo.paymentStatus)
    }

    @Test
    fun anExpiredAuthTokenIsRenewedWithTheRefreshTokenAndASpentOneFailsTheCall() {
        val phone = "+966500000778"
        api.requestAuthVerificationCode(body = VerificationCodeRequest(phone)).blockingGet()
        val code = get("__stub/authcode?phone=%2B966500000778").jsonValue("code")
        val expired = api.checkAuthVerificationCode(CheckVerificationCodeRequest(phone, code)).blockingGet().authTokens!!
            .copy(authTokenExpiration = 0)
        session.setAuthTokens(expired).blockingAwait()

        assertEquals(phone, api.getUserProfile().blockingGet().phoneNumber)
        val renewed = session.getAuthTokensValue()!!
        assertNotEquals(expired.refreshToken, renewed.refreshToken)
        assertFalse(renewed.isAuthTokenExpired())

        // The server takes a refresh token once: the call fails with its code and the stored session stays.
        session.setAuthTokens(expired).blockingAwait()
        assertEquals("refresh.token.invalid", assertThrows(ServerError::class.java) { api.getUserProfile().blockingGet() }.type)
        assertEquals(expired, session.getAuthTokensValue())
    }

    companion object {
        internal lateinit var base: String
        internal lateinit var stompUrl: String

        /** Compiles stubs/backend (as build/start.sh does) and starts it in this JVM on free ports (it takes them itself). */
        @BeforeClass
        @JvmStatic
        fun startStandIn() = startStandIn(List(3) { 0 }, null)

        /** The same on the given ports (HTTP, STOMP, chat); the chat server's key store is [keys] (a new one if null). */
        fun startStandIn(ports: List<Int>, keys: File?) {
            val out = Files.createTempDirectory("backend-stub").toFile()
            // found through the system class loader, as Robolectric's own loader gives its classes no code source
            val protobuf = File(URI(ClassLoader.getSystemResource("com/google/protobuf/MessageLite.class").path.substringBefore("!"))).path
            val sources = File("stubs/backend").listFiles { f -> f.name.endsWith(".java") }!!.map { it.path } +
                listOf("Client.java", "internal/Internal.java").map { "src/main/java/net/ixbevex/chatprotobuf/messages/$it" }
            val rc = ToolProvider.getSystemJavaCompiler().run(null, null, null, "-nowarn", "-d", out.path, "-cp", protobuf, *sources.toTypedArray())
            assertEquals(0, rc)
            val loader = URLClassLoader(arrayOf(out.toURI().toURL(), File(protobuf).toURI().toURL()), ClassLoader.getPlatformClassLoader())
            val stub = loader.loadClass("backendstub.BackendStub")
            stub.getMethod("main", Array<String>::class.java).invoke(null,
                arrayOf(ports[0].toString(), ports[1].toString(), "stubs/backend/catalog.json", ports[2].toString(), (keys ?: File(out, "chat.p12")).path))
            val bound = stub.getField("ports").get(null) as IntArray
            base = "http://127.0.0.1:${bound[0]}/"
            stompUrl = "ws://127.0.0.1:${bound[1]}/"
        }

        /** The app's component (AppComponentHolder) with its API, STOMP and Google geo URLs set to the stand-in, for Robolectric tests. */
        fun standInComponent(): AppComponent {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData.apply {
                putString(AppComponentHolder.KEY_API_URL, base)
                putString(AppComponentHolder.KEY_API_STOMP_URL, stompUrl)
                putString(AppComponentHolder.KEY_GOOGLE_GEO_URL, base + "maps/api/")
            }
            return AppComponentHolder.createComponent(app, AppStateProvider(AppLifecycle()))
        }

        /** A new user of the stand-in with the code it sent to [phone]; [profile], more fields of its profile (`,"firstName":"Sara"`). Its auth token. */
        fun register(phone: String, profile: String = ""): String {
            post("user/v1/authcode", """{"phone":"$phone"}""")
            val code = get("__stub/authcode?phone=%2B" + phone.drop(1)).jsonValue("code")
            return post("user/v1/register", """{"authCode":"$code","appLanguage":"en","profile":{"phone":"$phone"$profile}}""").jsonValue("authToken")
        }

        /** The app's API (IxbeVexApi, the app's Moshi adapters) at the stand-in, with no session. */
        internal fun standInApi(): IxbeVexApi = Retrofit.Builder().baseUrl(base).client(OkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().apply { CoreModule().provideMoshiAdapterFactories().forEach { add(it) } }.build()))
            .build().create(IxbeVexApi::class.java)

        /** [register]s a user and signs it in in [app] (its session holds the token); the token. */
        fun signIn(app: AppComponent, phone: String, profile: String = ""): String = register(phone, profile).also { token ->
            app.sessionStorage.setAuthTokens(AuthTokens(token, "r", null, Long.MAX_VALUE, Long.MAX_VALUE)).blockingAwait()
        }

        fun get(path: String, token: String = ""): String = call(Request.Builder().url(base + path), token)
        fun post(path: String, json: String, token: String = ""): String =
            call(Request.Builder().url(base + path).post(json.toRequestBody("application/json".toMediaType())), token)
        private fun call(r: Request.Builder, token: String) =
            OkHttpClient().newCall(r.header("Authorization", token).build()).execute().use { it.body!!.string() }

        /** Publishes the user task [task] (its JSON) on the STOMP [topic] once the app has subscribed to it. */
        fun publishTask(topic: String, task: String) =
            // the app's STOMP client subscribes again every 3 s and connects again after 6 s, then 12 s: a slow first try takes more than 10 s
            waitFor("the task delivered over STOMP to $topic", tries = 1200) {
                "\"delivered\":0" !in post("__stub/stomp/publish", """{"destination":"$topic","body":{"type":"TASK","content":$task}}""")
            }

        /** Idles the main looper until [ok] holds while the stand-in answers on its own threads ([tries] polls of 25 ms, about 10 s by default); else fails with [what]. */
        fun waitFor(what: String, tries: Int = 400, ok: () -> Boolean) {
            repeat(tries) { shadowOf(Looper.getMainLooper()).idle(); if (ok()) return; Thread.sleep(25) }
            fail(what)
        }

        /** The string value of [key] in a JSON answer (its first). */
        fun String.jsonValue(key: String) = Regex("\"$key\":\"([+\\w-]+)\"").find(this)!!.groupValues[1]
    }
}
