/*
 * Each getSession call delegates to SessionProvider.createTask, and each createRepository call
 * builds a new SmsRetrieverStarter from the context provider.
 */
package sms.session

import app.callbacks3.ContextProvider
import app.weldarel.AppTask
import app.sms.Repository
import app.sms.SmsRetrieverStarter

class DefaultSessionFactory(private val contextProvider: ContextProvider) : SessionFactory {
    override fun getSession(): AppTask {
        return SessionProvider.createTask()
    }
    override fun createRepository(): Repository {
        return contextProvider.let(::SmsRetrieverStarter)
    }
}
