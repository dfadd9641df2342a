/*
 * Builds the Dagger component for the contact selection screen. builder() returns a factory whose
 * create null-checks the dependencies object and wraps it in ContactSelectComponentImpl. That
 * component reads from the dependencies on demand: attach fills a ContactSelectFragment's three
 * fields, and getPresenter builds a ContactListPresenter. Every value taken from the dependencies
 * is checked for null, and a null throws instead of being passed on.
 */
package app.injection4;

import dagger.internal.Preconditions;

import com.ixbevex.courier.presentation.selectcontact.contactlist.ContactListPresenter;
import app.injection4.ContactSelectFragment;

public abstract class PresenterComponent {

    private final static class ContactSelectComponentImpl extends ContactSelectDi.ContactSelectComponent {

        private final ContactSelectDi.ContactSelectDependencies dependencies;

        private final ContactSelectComponentImpl component = this;

        private ContactSelectComponentImpl(ContactSelectDi.ContactSelectDependencies dependencies) {
            this.dependencies = dependencies;
        }

        /**
         * Fields are set in the order localizator, error handler, then phone validator. If a later
         * getter returns null it throws midway, and the fields already set stay set.
         */
        private ContactSelectFragment injectFields(ContactSelectFragment field) {
            // Each value goes through Preconditions.d before it is assigned.
            FieldInjector.injectUiLocalizator(field, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
            FieldInjector.injectErrorHandler(field, Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
            // The phone validator slot is filled from getPhoneFormatter.
            FieldInjector.injectPhoneValidator(field, Preconditions.checkNotNullFromComponent(dependencies.getPhoneFormatter()));
            return field;
        }

        @Override
        public ContactListPresenter getPresenter() {
            // Nothing is cached: the five dependencies are read again and a new presenter is built
            // on every call.
            return new ContactListPresenter(
                    Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()),
                    Preconditions.checkNotNullFromComponent(dependencies.getNavigator()),
                    Preconditions.checkNotNullFromComponent(dependencies.getImageLoader()),
                    Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()),
                    Preconditions.checkNotNullFromComponent(dependencies.getContactsRepository())
            );
        }

        @Override
        public void attach(ContactSelectFragment fragment) {
            injectFields(fragment);
        }
    }

    private final static class ContactSelectComponentFactoryImpl implements ContactSelectDi.ContactSelectComponent.ContactSelectComponentFactory {

        @Override
        public ContactSelectDi.ContactSelectComponent create(ContactSelectDi.ContactSelectDependencies dependencies) {
            // Dependencies are passed to Preconditions.b before the component is built.
            Preconditions.checkNotNull(dependencies);
            return new ContactSelectComponentImpl(dependencies);
        }
    }

    /**
     * Each call returns a new factory that holds no state.
     */
    public static ContactSelectDi.ContactSelectComponent.ContactSelectComponentFactory builder() {
        return new ContactSelectComponentFactoryImpl();
    }

}
