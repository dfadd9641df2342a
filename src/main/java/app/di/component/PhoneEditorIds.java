/*
 * Holds numeric view ids as public static fields that are not final. Readers get whatever value is
 * stored when they read it, and any code may assign a new one.
 */
package app.di.component;

public abstract class PhoneEditorIds {
  public static int textId = 2131427820;

  public static int sizeId = 2131427836;

  public static int iconId = 2131427837;

  public static int labelId = 2131427838;

  public static int rowId = 2131427839;

  public static int colorId = 2131428061;

  public static int countryId = 2131428062;

  public static int flagId = 2131428063;

  public static int headerId = 2131428064;

  public static int inputId = 2131428065;

  public static int listId = 2131428066;

  public static int phoneId = 2131428067;

  public static int searchId = 2131429318;

  public static int titleId = 2131429753;

  public static int toolbarId = 2131429755;
}
