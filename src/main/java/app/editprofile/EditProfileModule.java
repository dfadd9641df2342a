/*
 * Static setters that write their argument straight into EditProfileFragment fields, with no null
 * check; EditProfileComponent calls them during injection. Method names differ from the fields
 * they fill: setInteractor sets dateFormatter, setRepository sets uiLocalizator, and setViewModel
 * sets profileValidator.
 */
package app.editprofile;

import app.text.TextValidator;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;

public abstract class EditProfileModule {
  public static void setInteractor(EditProfileFragment fragment, ErrorHandler dateFormatter) {
    fragment.dateFormatter = dateFormatter;
  }

  public static void setViewModel(EditProfileFragment fragment, TextValidator profileValidator) {
    fragment.profileValidator = profileValidator;
  }

  public static void setRepository(EditProfileFragment fragment, DateFormatter uiLocalizator) {
    fragment.uiLocalizator = uiLocalizator;
  }
}
