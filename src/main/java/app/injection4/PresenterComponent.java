package app.injection4;

import RA.g_2;

import com.ixbevex.courier.presentation.selectcontact.contactlist.ContactListPresenter;

public abstract class PresenterComponent {

    /**
     * Component scoped to one dependencies object; the presenter and injected fields all draw from
     * it.
     */
    private final static class ContactSelectComponentImpl extends ContactSelectDi.ContactSelectComponent {

        private final ContactSelectDi.ContactSelectDependencies dependencies;

        private final ContactSelectComponentImpl component = this;

        private ContactSelectComponentImpl(ContactSelectDi.ContactSelectDependencies dependencies) {
            this.dependencies = dependencies;
        }

        private ContactSelectFragment injectFields(ContactSelectFragment field) {
            // Each value goes through g_2.d before it is assigned.
            FieldInjector.injectUiLocalizator(field, g_2.d(dependencies.getUiLocalizator()));
            FieldInjector.injectErrorHandler(field, g_2.d(dependencies.getErrorHandler()));
            // The phone validator field is filled from getPhoneFormatter.
            FieldInjector.injectPhoneValidator(field, g_2.d(dependencies.getPhoneFormatter()));
            return field;
        }

        @Override
        public ContactListPresenter getPresenter() {
            // Builds a new presenter on every call; nothing is cached.
            return new ContactListPresenter(
                    g_2.d(dependencies.getAnalytics()),
                    g_2.d(dependencies.getNavigator()),
                    g_2.d(dependencies.getImageLoader()),
                    g_2.d(dependencies.getErrorHandler()),
                    g_2.d(dependencies.getContactsRepository())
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
            // Dependencies are passed to g_2.b before the component is built.
            g_2.b(dependencies);
            return new ContactSelectComponentImpl(dependencies);
        }
    }

    public static ContactSelectDi.ContactSelectComponent.ContactSelectComponentFactory builder() {
        return new ContactSelectComponentFactoryImpl();
    }

}
