/*
 * Holds the loyalty tier name, level name and points in memory behind LoyaltyInfoCache. Each field
 * has its own Mutex and is reached through runBlocking, so callers stay synchronous and block
 * while another caller holds that lock. Because the locks are separate, a reader can see tier and
 * points that come from different updates.
 */
package app.providers3

import app.analytics.core.AnalyticsManager
import app.catalog.memory.LoyaltyInfoCache
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LoyaltyStore(
    private val analyticsManager: AnalyticsManager
) : LoyaltyInfoCache {
    private var tierName: String? = null
    private var levelName: String? = null
    /**
     * Zero is both the starting value and the value that clear writes.
     */
    private var points: BigDecimal = BigDecimal(0)
    private val tierMutex = Mutex()
    private val pointsMutex = Mutex()
    private val levelMutex = Mutex()

    override fun setTierName(tierName: String) {
        runBlocking {
            tierMutex.withLock {
                this@LoyaltyStore.tierName = tierName
            }
        }
        // Runs after the lock is released, passing the same name that was just stored.
        analyticsManager.track(tierName)
    }

    override fun setLevelName(levelName: String) {
        runBlocking {
            levelMutex.withLock {
                this@LoyaltyStore.levelName = levelName
            }
        }

    }

    override fun setPoints(points: BigDecimal) {
        runBlocking {
            pointsMutex.withLock {
                this@LoyaltyStore.points = points
            }
        }
    }

    override fun clear() {
        runBlocking {
            levelMutex.withLock {
                levelName = null
            }
        }
        // Takes pointsMutex only after levelMutex has been released, so the two resets are not one
        // atomic step.
        setPoints(BigDecimal(0))
    }

    override fun getTierName(): String? = runBlocking {
        tierMutex.withLock { tierName }
    }

    override fun getPoints(): BigDecimal = runBlocking {
        pointsMutex.withLock { points }
    }
}
