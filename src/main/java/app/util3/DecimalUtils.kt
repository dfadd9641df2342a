package app.util3

import com.ixbevex.coreentity.utils.extensions.isEqualValue
import com.ixbevex.coreentity.utils.extensions.isGreaterThanValue
import com.ixbevex.coreentity.utils.extensions.isNegative
import com.ixbevex.coreentity.utils.extensions.isZero
import java.math.BigDecimal

/**
 * Amount comparisons by value (compareTo), so the scale does not matter: 2.0 and 2.00 are equal.
 */
object DecimalUtils {

    @JvmStatic
    fun isZero(value: BigDecimal): Boolean = value.isZero()

    @JvmStatic
    fun isNegative(value: BigDecimal): Boolean = value.isNegative()

    @JvmStatic
    fun isEqualTo(first: BigDecimal, second: BigDecimal): Boolean = first isEqualValue second

    @JvmStatic
    fun isGreaterThan(value: BigDecimal, other: BigDecimal): Boolean = value isGreaterThanValue other

    /**
     * An amount is valid when it is not negative; zero is a valid amount.
     */
    @JvmStatic
    fun isValidAmount(value: BigDecimal): Boolean = !value.isNegative()
}
