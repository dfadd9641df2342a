/*
 * Collects view and resource ids in public static int fields so that other classes can refer to
 * them through one holder. The resIdN fields copy values from this package's own R class, which is
 * what the unqualified name R resolves to because no other R is imported. The named fields further
 * down copy from the fully qualified project R. All values are read once, when the class
 * initializes. None of the fields is final, so an assignment anywhere changes what every later
 * reader gets.
 */
package addresspicker;

/**
 * Abstract and without instance members, so it cannot be instantiated directly and is used only
 * through its static fields.
 */
public abstract class ResourceIds {
    /**
     * The number in each resIdN name follows declaration order and carries no meaning of its own.
     * For example, resId1 copies activity_order_details__ll_hygiene_status and resId2 copies an
     * action_ entry, both from R.id.
     */
    public static int resId1 = R.id.activity_order_details__ll_hygiene_status;
    /**
     * Entries named action_ are still members of R.id, so this field's value comes from the same
     * id table as its view-named neighbours.
     */
    public static int resId2 = R.id.action_doTransactionWithNextScreenFragment_to_contactlessDeliveryDialogFragment2;
    public static int resId3 = R.id.bottom_navigation;

    public static int resId4 = R.id.action_showSearchFragment_to_doTransactionWithNextScreenFragment;
    /**
     * button_buttonEditAddress and button_buttonEditAddress2 are two separate R entries, so resId5
     * and resId7 hold distinct ids. Code that looks up a view by one will not match a view
     * declared with the other.
     */
    public static int resId5 = R.id.button_buttonEditAddress;
    public static int resId6 = R.id.action_bottomSheetDVD_to_addressInfoDialogFragment;
    public static int resId7 = R.id.button_buttonEditAddress2;
    public static int resId8 = R.id.action_addressInfoDialogFragment_to_mapPickerFragment;
    public static int resId9 = R.id.button_btnSelectArea;
    public static int resId10 = R.id.action_reviewCheckOutFlow_to_didOrderAutoCharge;
    public static int resId11 = R.id.button_btnSelectArea2;
    public static int resId12 = R.id.action_billFlow_to_shareItemFlow;
    public static int resId13 = R.id.button_btnSettingsAddress;
    public static int resId14 = R.id.action_bottomSheetDVD_to_vehicleRegistrationFragment;
    public static int resId15 = R.id.button_btnSettingsAddress2;
    /**
     * resId16, resId17 and resId18 copy three distinct currentLocationButton entries. Each caller
     * has to use the id that its own layout declares.
     */
    public static int resId16 = R.id.button_currentLocationButton;
    public static int resId17 = R.id.button_currentLocationButton2;
    public static int resId18 = R.id.button_currentLocationButton3;
    public static int resId19 = R.id.button_data_button;
    public static int resId20 = R.id.button_finishTourButton;
    /**
     * Numbered variants such as editTextSearch and editTextSearch2 follow the same rule: each
     * suffix names its own entry with its own id.
     */
    public static int resId21 = R.id.edittext_editTextSearch;
    public static int resId22 = R.id.edittext_editTextSearch2;
    public static int resId23 = R.id.edittext_edtxtApartSuite;
    public static int resId24 = R.id.edittext_edtxtBuildingName;

    public static int resId25 = R.id.action_orderToBagFlowPickMethod_to_shareBagFlowSaveBag;
    public static int resId26 = R.id.edittext_edtxtUserName;
    /**
     * emptyView_emptyViewContainer here and linearLayout_emptyViewContainer at resId40 are
     * different entries despite the shared suffix, so their ids differ.
     */
    public static int resId27 = R.id.emptyView_emptyViewContainer;
    public static int resId28 = R.id.emptyView_emptyViewButton;
    public static int resId29 = R.id.emptyView_txtErrorView;
    public static int resId30 = R.id.icon_imgEditAddress;
    public static int resId31 = R.id.icon_img_search;
    public static int resId32 = R.id.icon_img_search2;
    public static int resId33 = R.id.icon_img_search3;

    public static int resId34 = R.id.edittext_edtxtOrderNotes;
    /**
     * The four icon_img_search entries are spread over resId31, resId32, resId33 and this field,
     * resId35, rather than one consecutive run; resId34 between them is an edittext entry.
     */
    public static int resId35 = R.id.icon_img_search4;
    public static int resId36 = R.id.edittext_edtxtPlaceNotes;
    public static int resId37 = R.id.linlayoutDistanceContent2;
    public static int resId38 = R.id.edittext_edtxtPlaceNotes2;
    public static int resId39 = R.id.linlayoutPathButton;
    public static int resId40 = R.id.linearLayout_emptyViewContainer;
    public static int resId41 = R.id.progressbar_commonProgressbar;
    public static int resId42 = R.id.linearLayout_sliderContainer;
    public static int resId43 = R.id.recyclerview_viewSavedAddresses;
    public static int resId44 = R.id.linlayout_edtxtUserNameContainer;
    public static int resId45 = R.id.recyclerview_viewSavedAddresses2;
    public static int resId46 = R.id.linlayout_addressInfoContainer;
    /**
     * searchview_edtxtApartSuite and the edittext_edtxtApartSuite at resId23 are separate entries.
     * The same pairing exists for BuildingName (resId24 and resId49), OrderNotes (resId34 and
     * resId51) and PlaceNotes (resId36 and resId53).
     */
    public static int resId47 = R.id.searchview_edtxtApartSuite;
    public static int resId48 = R.id.linlayout_addressInfoContainer2;
    public static int resId49 = R.id.searchview_edtxtBuildingName;
    public static int resId50 = R.id.linlayout_addressSharedContainer;
    public static int resId51 = R.id.searchview_edtxtOrderNotes;
    public static int resId52 = R.id.linlayout_btnSaveContainer;
    public static int resId53 = R.id.searchview_edtxtPlaceNotes;
    public static int resId54 = R.id.linlayout_btnSaveContainer2;
    public static int resId55 = R.id.searchview_searchviewNavigateToAddress;
    public static int resId56 = R.id.linlayout_buildingNameContainer;
    public static int resId57 = R.id.searchview_searchviewNavigateToAddress2;
    public static int resId58 = R.id.linlayout_constraintMapPicker;
    public static int resId59 = R.id.searchview_searchviewShowOrderType;
    public static int resId60 = R.id.linlayout_constraintMapPicker2;
    public static int resId61 = R.id.searchview_searchviewShowOrderType2;
    public static int resId62 = R.id.linlayout_containerCurrentLocation;
    public static int resId63 = R.id.component_commonNotSent;
    public static int resId64 = R.id.linlayout_containerCurrentLocation2;
    public static int resId65 = R.id.constraint_texts_container;
    public static int resId66 = R.id.linlayout_containerCurrentLocation3;
    public static int resId67 = R.id.container_adChicklet;
    public static int resId68 = R.id.linlayout_containerLocationSettings;
    public static int resId69 = R.id.container_adChicklet2;
    public static int resId70 = R.id.linlayout_emptyViewErrorContainer;
    public static int resId71 = R.id.container_buttonCashback;
    public static int resId72 = R.id.linlayout_layoutAddressMap;
    public static int resId73 = R.id.container_carouselWithCTA;
    public static int resId74 = R.id.linlayout_layoutAddressMap2;
    public static int resId75 = R.id.containers;
    public static int resId76 = R.id.linlayout_llContainerSearchView;
    public static int resId77 = R.id.component_carouselWithCTA;
    public static int resId78 = R.id.linlayout_llContainerSearchView2;
    public static int resId79 = R.id.constraintComponent;
    public static int resId80 = R.id.linlayout_llContainerSearchView3;
    public static int resId81 = R.id.constraintTest;
    public static int resId82 = R.id.linlayout_llContainerSearchView4;
    public static int resId83 = R.id.layout_akWidget;
    public static int resId84 = R.id.linlayout_usernameContainer;
    public static int resId85 = R.id.layout_akWidget_mainContainer;

    // Named ids that the callers read; each is the project resource of that name.
    public static int addressEdit = com.ixbevex.toyou.android.R.id.addressEdit;
    /**
     * From here on, values come from the fully qualified project R rather than the package-local R
     * used by the resIdN fields. Each field holds whatever that class contains for its name when
     * ResourceIds initializes.
     */
    public static int addressLayout = com.ixbevex.toyou.android.R.id.addressLayout;
    public static int addressTitle = com.ixbevex.toyou.android.R.id.addressTitle;
    public static int areaIcon = com.ixbevex.toyou.android.R.id.areaIcon;
    public static int areaLayout = com.ixbevex.toyou.android.R.id.areaLayout;
    public static int areaText = com.ixbevex.toyou.android.R.id.areaText;
    public static int barrier = com.ixbevex.toyou.android.R.id.barrier;
    public static int bottomSheetLayout = com.ixbevex.toyou.android.R.id.bottomSheetLayout;
    public static int caption = com.ixbevex.toyou.android.R.id.caption;
    public static int chipGroup = com.ixbevex.toyou.android.R.id.chipGroup;
    public static int chipScrollView = com.ixbevex.toyou.android.R.id.chipScrollView;
    public static int chooseAreaView = com.ixbevex.toyou.android.R.id.chooseAreaView;
    public static int closeIcon = com.ixbevex.toyou.android.R.id.closeIcon;
    public static int confirmFab = com.ixbevex.toyou.android.R.id.confirmFab;
    public static int contentLayout = com.ixbevex.toyou.android.R.id.contentLayout;
    public static int divider = com.ixbevex.toyou.android.R.id.divider;
    /**
     * Read from R.drawable, not R.id, so this field holds a drawable resource id. It belongs with
     * calls that load drawables, not with view lookups.
     */
    public static int editIcon = com.ixbevex.toyou.android.R.drawable.editIcon;
    public static int editRadioButton = com.ixbevex.toyou.android.R.id.editRadioButton;
    public static int editTypeDivider = com.ixbevex.toyou.android.R.id.editTypeDivider;
    public static int editTypeHelper = com.ixbevex.toyou.android.R.id.editTypeHelper;
    public static int editTypeView = com.ixbevex.toyou.android.R.id.editTypeView;
    public static int endGuideline = com.ixbevex.toyou.android.R.id.endGuideline;
    public static int errorView = com.ixbevex.toyou.android.R.id.errorView;
    public static int firstRow = com.ixbevex.toyou.android.R.id.firstRow;
    public static int group = com.ixbevex.toyou.android.R.id.group;
    public static int groupBottom = com.ixbevex.toyou.android.R.id.groupBottom;
    public static int groupTitle = com.ixbevex.toyou.android.R.id.groupTitle;
    public static int groupTop = com.ixbevex.toyou.android.R.id.groupTop;
    public static int guideline = com.ixbevex.toyou.android.R.id.guideline;
    public static int headerIcon = com.ixbevex.toyou.android.R.id.headerIcon;
    public static int headerText = com.ixbevex.toyou.android.R.id.headerText;
    public static int hint = com.ixbevex.toyou.android.R.id.hint;
    public static int hintAbove = com.ixbevex.toyou.android.R.id.hintAbove;
    /**
     * icon, image and rowIcon are also R.drawable values, while their neighbours such as iconView
     * and imageTitle are R.id values.
     */
    public static int icon = com.ixbevex.toyou.android.R.drawable.icon;
    public static int iconView = com.ixbevex.toyou.android.R.id.iconView;
    public static int image = com.ixbevex.toyou.android.R.drawable.image;
    public static int imageTitle = com.ixbevex.toyou.android.R.id.imageTitle;
    public static int includedLayout = com.ixbevex.toyou.android.R.id.includedLayout;
    public static int input = com.ixbevex.toyou.android.R.id.input;
    public static int label = com.ixbevex.toyou.android.R.id.label;
    public static int labelEdit = com.ixbevex.toyou.android.R.id.labelEdit;
    public static int labelLayout = com.ixbevex.toyou.android.R.id.labelLayout;
    public static int locationFab = com.ixbevex.toyou.android.R.id.locationFab;
    public static int mainTypeDivider = com.ixbevex.toyou.android.R.id.mainTypeDivider;
    public static int mainTypeHelper = com.ixbevex.toyou.android.R.id.mainTypeHelper;
    public static int mainTypeLabel = com.ixbevex.toyou.android.R.id.mainTypeLabel;
    public static int mainTypeView = com.ixbevex.toyou.android.R.id.mainTypeView;
    public static int mapContainer = com.ixbevex.toyou.android.R.id.mapContainer;
    public static int mapDivider = com.ixbevex.toyou.android.R.id.mapDivider;
    public static int mapTypeDivider = com.ixbevex.toyou.android.R.id.mapTypeDivider;
    public static int mapTypeHelper = com.ixbevex.toyou.android.R.id.mapTypeHelper;
    public static int mapTypeView = com.ixbevex.toyou.android.R.id.mapTypeView;
    public static int mapView = com.ixbevex.toyou.android.R.id.mapView;
    public static int myLocationFab = com.ixbevex.toyou.android.R.id.myLocationFab;
    public static int nestedScrollView = com.ixbevex.toyou.android.R.id.nestedScrollView;
    public static int pinIcon = com.ixbevex.toyou.android.R.id.pinIcon;
    public static int primaryFab = com.ixbevex.toyou.android.R.id.primaryFab;
    public static int progressBar = com.ixbevex.toyou.android.R.id.progressBar;
    public static int radioButton = com.ixbevex.toyou.android.R.id.radioButton;
    public static int radioSubtitle = com.ixbevex.toyou.android.R.id.radioSubtitle;
    public static int radioTitle = com.ixbevex.toyou.android.R.id.radioTitle;
    public static int recyclerView = com.ixbevex.toyou.android.R.id.recyclerView;
    public static int retryButton = com.ixbevex.toyou.android.R.id.retryButton;
    public static int rowIcon = com.ixbevex.toyou.android.R.drawable.rowIcon;
    public static int searchCard = com.ixbevex.toyou.android.R.id.searchCard;
    public static int searchEdit = com.ixbevex.toyou.android.R.id.searchEdit;
    public static int secondRow = com.ixbevex.toyou.android.R.id.secondRow;
    /**
     * shimmerFirst to shimmerFourth appear in alphabetical rather than numeric order. Each field
     * reads the R entry of its own name, so the order changes nothing.
     */
    public static int shimmerFirst = com.ixbevex.toyou.android.R.id.shimmerFirst;
    public static int shimmerFourth = com.ixbevex.toyou.android.R.id.shimmerFourth;
    public static int shimmerSecond = com.ixbevex.toyou.android.R.id.shimmerSecond;
    public static int shimmerThird = com.ixbevex.toyou.android.R.id.shimmerThird;
    public static int shimmerView = com.ixbevex.toyou.android.R.id.shimmerView;
    public static int startGuideline = com.ixbevex.toyou.android.R.id.startGuideline;
    public static int subtitle = com.ixbevex.toyou.android.R.id.subtitle;
    public static int subtitleView = com.ixbevex.toyou.android.R.id.subtitleView;
    public static int switchView = com.ixbevex.toyou.android.R.id.switchView;
    public static int thirdRow = com.ixbevex.toyou.android.R.id.thirdRow;
    public static int title = com.ixbevex.toyou.android.R.id.title;
    public static int titleView = com.ixbevex.toyou.android.R.id.titleView;
    public static int toolbar = com.ixbevex.toyou.android.R.id.toolbar;
    public static int topDivider = com.ixbevex.toyou.android.R.id.topDivider;
    public static int topGuideline = com.ixbevex.toyou.android.R.id.topGuideline;
    public static int value = com.ixbevex.toyou.android.R.id.value;
    public static int zoomInFab = com.ixbevex.toyou.android.R.id.zoomInFab;
    public static int zoomOutFab = com.ixbevex.toyou.android.R.id.zoomOutFab;
}
