package choosecountry.delegate

/**
 * Use this item for the header element of city item
 */
class CountryHeaderItem(val headerTitle: String)
