/*
 * Builds a new ConnectionFactory on every get from five providers, asking each for its value at
 * that call, so nothing is cached between gets. The static create builds one from ready values,
 * while of only wraps the providers.
 */
package app.network4;

import app.presenter3.EngagementSessionFactory;

import http.HttpClient;

import com.ixbevex.core.model.interactor.installationid.InstallationIdInteractor;

import com.ixbevex.core.model.interactor.session.SessionInteractor;

public final class SessionProvider
implements javax.inject.Provider {
   /**
    * Each field supplies the create argument in the same position: name gives the String, source
    * the HttpClient, repository the EngagementSessionFactory, config the SessionInteractor and
    * tracker the InstallationIdInteractor.
    */
   private final javax.inject.Provider name;
   private final javax.inject.Provider source;
   private final javax.inject.Provider repository;
   private final javax.inject.Provider config;
   private final javax.inject.Provider tracker;

   public SessionProvider(javax.inject.Provider name, javax.inject.Provider source, javax.inject.Provider repository, javax.inject.Provider config, javax.inject.Provider tracker) {
      this.name = name;
      this.source = source;
      this.repository = repository;
      this.config = config;
      this.tracker = tracker;
   }

   public static SessionProvider of(javax.inject.Provider name, javax.inject.Provider source, javax.inject.Provider repository, javax.inject.Provider config, javax.inject.Provider tracker) {
      return new SessionProvider(name, source, repository, config, tracker);
   }

   public static ConnectionFactory create(String name, HttpClient source, EngagementSessionFactory repository, SessionInteractor config, InstallationIdInteractor tracker) {
      return new ConnectionFactory(name, source, repository, config, tracker);
   }

   @Override
   public ConnectionFactory get() {
      // A provider that yields some other type fails its cast here with ClassCastException.
      return SessionProvider.create((String)this.name.get(), (HttpClient)this.source.get(), (EngagementSessionFactory)this.repository.get(), (SessionInteractor)this.config.get(), (InstallationIdInteractor)this.tracker.get());
   }
}
