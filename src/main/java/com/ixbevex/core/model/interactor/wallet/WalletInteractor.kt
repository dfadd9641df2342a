/*
 * Declares wallet reads: wallet info and an unpaged list of its transactions.
 */
package com.ixbevex.core.model.interactor.wallet

import com.ixbevex.coreentity.entity.wallet.WalletInfo
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import io.reactivex.Single

interface WalletInteractor {

    fun getWalletInfo(): Single<WalletInfo>

    fun getTransactions(): Single<List<WalletTransaction>>

}
