package com.ixbevex.corestorageimpl

import android.content.Context
import android.util.Base64
import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.ixbevex.corestorageimpl.di.StorageModule
import com.ixbevex.corestorageimpl.entity.MigrationException
import com.ixbevex.corestorageimpl.model.authtokens.AuthTokensMapper
import com.ixbevex.corestorageimpl.model.authtokens.AuthTokensSerializer
import com.ixbevex.corestorageimpl.model.authtokens.migration.AuthTokensMigrationFromSharedPreferencesToV1
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker
import java.io.File
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The signed-in session's tokens in their DataStore file, as StorageModule builds the store for the session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthTokensStorageTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val reported = mutableListOf<Throwable>()
    private val storage by lazy {
        StorageModule().provideAuthTokensStorage(context, AuthTokensMapper(), AuthTokensSerializer(),
            AuthTokensMigrationFromSharedPreferencesToV1(context, object : CrashTracker {
                override fun setEnabled(isEnable: Boolean) {}
                override fun recordException(throwable: Throwable) { reported += throwable }
                override fun logMessage(message: String) {}
                override fun logTechInfo(message: String) {}
            }))
    }
    private val file = File(context.filesDir, "datastore/auth_tokens.pb")
    private val oldPrefs = context.getSharedPreferences("settings.pref", Context.MODE_PRIVATE)
    private val jwt = "Bearer h." + Base64.encodeToString("""{"route":"riyadh-2"}""".toByteArray(), Base64.NO_WRAP) + ".s"
    private val tokens = AuthTokens(jwt, "r1", "riyadh-2", 1_700_000_000_000, 1_800_000_000_000)

    /** What the next start reads from the file. */
    private fun onDisk() = AuthTokensMapper().toAppEntity(file.inputStream().use { AuthTokensSerializer().read(it) })

    @Test
    fun theSessionIsOnDiskForTheNextStartUntilSignOut() {
        storage.updateData { Optional.of(tokens) }.blockingGet()
        assertEquals(Optional.of(tokens), onDisk())

        storage.updateData { Optional.empty() }.blockingGet()
        assertEquals(Optional.empty<AuthTokens>(), onDisk())
    }

    @Test
    fun theOldVersionsTokensAreTakenOverInMillisecondsWithTheirRoute() {
        oldPrefs.edit().putString("session_auth_tokens",
            """{"authToken":"$jwt","refreshToken":"r1","authExpirationDate":1700000000,"refreshExpirationDate":1800000000}""").commit()

        assertEquals(Optional.of(tokens), storage.data.blockingFirst())
        assertFalse(oldPrefs.contains("session_auth_tokens"))
    }

    @Test
    fun unreadableOldTokensSignOutAndAreReported() {
        oldPrefs.edit().putString("session_auth_tokens", """{"authToken":"$jwt"}""").commit()

        assertEquals(Optional.empty<AuthTokens>(), storage.data.blockingFirst())
        assertTrue(reported.single() is MigrationException)
    }

    @Test
    fun aDamagedFileReadsAsSignedOut() {
        file.parentFile!!.mkdirs()
        file.writeBytes(byteArrayOf(0x0a, 0x7f, 0x01))

        assertEquals(Optional.empty<AuthTokens>(), storage.data.blockingFirst())
    }
}
