/*
 * Shows a full-screen dialog where a product's options, quantity and note are picked and then
 * handed to the presenter's add-to-cart handler. The fragment builds its dependency component
 * through a ViewModel factory that looks to the parent fragment or activity, and creates the Moxy
 * presenter from that component. The presenter pushes data back through showProduct and
 * updateProductTranslation, which fill the bound views, while clicks go back to the presenter.
 * Every dismissal passes the payload argument to presenter.returnResult. Scroll events restyle the
 * close button, and the keyboard state hides the bottom controls.
 */
package app.inject.members

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.productoptions.ProductData
import app.productoptions.ProductOptionsModule
import app.productoptions.ProductOptionsComponent
import app.productoptions.ProductOptionsValueIds
import app.productoptions.databinding.ProductOptionsBinding
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.StringIds
import app.product.view.ProductView
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.InsetsMvpFragment
import app.ui.CornerBorderTransformation
import app.core.args.KeyboardStatusRelay
import com.ixbevex.coreui.utils.argument
import app.card.setDebouncedClickListener
import app.card.viewBoundValue
import app.card.getColor
import app.card.getTintedDrawable
import app.card.dpToPx
import app.push4.AppNotification
import app.offline.OfflineSyncSession
import com.ixbevex.coreentity.entity.locale.Language
import app.theme5.AppTheme
import app.component9.ComponentModule
import analytics2.ValueSource
import javax.inject.Inject
import moxy.ktx.moxyPresenter

private const val KEY_ARGS_IS_ADD_TO_CART = "args_is_add_to_cart"
private const val KEY_ARGS_PAYLOAD = "args_payload"

class ProductOptionsDialogFragment : InsetsMvpFragment(), ValueSource, ProductView {

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    @Inject
    lateinit var notificationManager: OfflineSyncSession

    @Inject
    lateinit var keyboardStatusRelay: KeyboardStatusRelay

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Both values are read from the bundle written by newInstance; payload may be null, and is
     * passed on as is when the dialog is dismissed.
     */
    private val isAddToCart by argument<Boolean>(KEY_ARGS_IS_ADD_TO_CART)
    private val payload by argument<Parcelable?>(KEY_ARGS_PAYLOAD)

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * The factory ignores modelClass and always returns the object from resolveComponentBuilder,
     * so that object is what the fragment's ViewModelStore keeps and reuses for this fragment.
     */
    private val viewModel: ProductOptionsModule.ProductOptionsDialogBase by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return resolveComponentBuilder() as T
            }
        }
    }

    /**
     * The presenter is created from the component-backed viewModel, so resolveComponentBuilder
     * must succeed before the presenter is first used.
     */
    private val presenter by moxyPresenter { viewModel.createPresenter() }

    /**
     * Built from requireView(), so reading binding before onCreateView has returned a view throws.
     */
    private val binding by viewBoundValue {
        ProductOptionsBinding.bind(requireView())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is the first read of viewModel, so the component lookup runs here, before
        // super.onCreate; with no suitable parent or activity, the fragment fails at this point.
        viewModel.bindState(this)
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, AppTheme.dialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(ProductOptionsValueIds.dialogProductOptions, container, false)
    }

    override fun onDestroyView() {
        disposables.g()
        super.onDestroyView()
    }

    /**
     * Runs on every dismissal, whether from the close button, close() or the system, so the
     * presenter always gets the payload back, null included.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        presenter.returnResult(payload)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // Let the dialog window take focus and show the soft keyboard
            clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            // MATCH_PARENT in both directions makes the dialog window fill the screen instead of
            // wrapping its content.
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Each change in the selected option values is forwarded to productCountPriceView, so
            // the count and price view stays in step with the choices.
            optionsView.bindSelection(
                uiLocalizator,
                { selectedOptionValues -> productCountPriceView.updateSelectedOptions(selectedOptionValues) },
                { presenter.vibrate() }
            )

            productCountPriceView.bindCount(
                isAddToCart,
                uiLocalizator,
                { presenter.vibrate() },
                { quantity ->
                    if (optionsView.isValid()) {
                        presenter.vibrate()
                        // The note is trimmed and an empty result becomes null; for example "  no
                        // ice " is sent as "no ice", and "   " is sent as null.
                        presenter.onAddToCartClicked(
                            quantity,
                            searchInput.text.toString().trim().takeIf(String::isNotEmpty),
                            optionsView.getSelectedOptionValues()
                        )
                    } else {
                        // When the options are not valid, no presenter call is made, and only a
                        // text notification asking the user to pick an option is enqueued.
                        notificationManager.enqueue(
                            AppNotification.TextNotification(
                                getString(StringIds.product_alert_pick_option)
                            )
                        )
                    }
                }
            )
            closeImageView.setOnClickListener {
                dismiss()
            }
            translationFab.setDebouncedClickListener {
                presenter.onTranslationClicked()
            }

            productInfoButtonView.setDebouncedClickListener {
                showProductInfoDialog()
            }

            // The background colour is the first layer and the tinted close button background is
            // the second, so the TransitionDrawable below fades between a plain fill and the
            // button shape.
            val tintDrawable = getColor(requireContext(), ColorIds.background)
            val solidDrawable = ColorDrawable(tintDrawable)

            val bottomBorder = getTintedDrawable(requireContext(), DrawableIds.closeButtonBackground)
            val layers = arrayOf<Drawable>(solidDrawable, bottomBorder)
            val transitionDrawable = TransitionDrawable(layers)
            closeImageView.background = transitionDrawable

            // Each event emitted for optionsNestedScrollView goes to updateFlashState.
            val rxDisposable = Zz.a_2.a(optionsNestedScrollView).subscribe(
                { event ->
                    updateFlashState(event)
                },
                timber.log.Timber.a::e
            )
            // The keyboard lambda shows the translation button and the count and price view only
            // while the keyboard is closed and contentContainer is visible. Since contentContainer
            // becomes visible only in showProduct, keyboard changes before then keep the controls
            // hidden.
            disposables.d(
                rxDisposable,
                keyboardStatusRelay.observeKeyboardState().N0 { isOpen ->
                    setControlsVisible(!isOpen && contentContainer.isVisible)
                }
            )
        }
    }

    private fun updateFlashState(flashState: Zz.c_2?) {
        if (flashState == null) return
        // Only react when exactly one of the two scroll positions is zero
        if ((flashState.b() > 0 && flashState.a() == 0) || (flashState.b() == 0 && flashState.a() > 0)) {
            // The branch runs only when exactly one value is positive and the other is zero. For
            // b()=5 and a()=0, the icon gets the active tint and the fade reverses. For b()=0 and
            // a()=4, the icon gets the default tint and the fade reverses. For b()=3 and a()=2,
            // nothing changes.
            setIconTint(isWhite = flashState.b() > 0)

            // The cast relies on the background set in onViewCreated still being that
            // TransitionDrawable. Each qualifying event reverses the fade direction over 300 ms,
            // with cross-fade so the layers blend.
            val transition = binding.closeImageView.background as TransitionDrawable
            transition.isCrossFadeEnabled = true
            transition.reverseTransition(300)
        }
    }

    /**
     * Only these two views are toggled; closeImageView and the content stay as they are.
     */
    private fun setControlsVisible(visible: Boolean) {
        binding.translationFab.isVisible = visible
        binding.productCountPriceView.isVisible = visible
    }

    /**
     * Refreshes only the name, the option labels and the translation icon, leaving quantity, note
     * and selections untouched.
     */
    override fun updateProductTranslation(
        productData: ProductData,
        language: Language
    ) {
        binding.run {
            priceText.text = productData.name
            optionsView.bindProduct(productData)
            translationFab.setImageResource(
                if (language == Language.AR) DrawableIds.translationArabic else DrawableIds.translationDefault
            )
        }
    }

    override fun showProductInfoDialog() {
        ComponentModule.createFragment()
            .show(childFragmentManager, null)
    }

    override fun showProduct(
        productData: ProductData,
        quantity: Int,
        note: String?,
        options: Set<*>,
        language: Language
    ) {
        binding.run {
            priceText.text = productData.name

            // The image view is made visible only when the first media item has a displayUrl;
            // otherwise its visibility is left unchanged.
            productData.mediaItems?.firstOrNull()?.displayUrl?.let { url ->
                iconImageView.isVisible = true

                // Устанавливаем изображение
                Glide.with(requireContext())
                    .load(url)
                    .apply(createImageOptions())
                    .into(iconImageView)
            }

            searchInput.setText(note.orEmpty())

            translationFab.setImageResource(
                if (language == Language.AR) DrawableIds.translationArabic else DrawableIds.translationDefault
            )

            // errorHandler::proceed is handed to optionsView so it can report failures while
            // binding options.
            optionsView.bindOptions(productData, options, errorHandler::proceed)

            productCountPriceView.bind(productData, options, quantity)

            // Null lists count as empty. For example, allergens = [] and nutrients = [n] give
            // isAllergens false and a visible ingredients section, and setNutrientInfo gets
            // (false, n).
            val isAllergens = productData.allergens?.isNotEmpty() == true
            val isNutrients = productData.nutrients?.isNotEmpty() == true
            val isIngredients = isNutrients || isAllergens
            productIngredientsView.setNutrientInfo(
                isAllergens,
                productData.nutrients?.firstOrNull()
            )
            productIngredientsView.isVisible = isIngredients
            productComponentsContainer.isVisible = isIngredients

            // The content, close button and controls are revealed only once product data has
            // arrived.
            contentContainer.isVisible = true
            closeImageView.isVisible = true
            setControlsVisible(true)
        }
    }

    /**
     * The active colour is used when isWhite is true, and the default colour otherwise.
     */
    private fun setIconTint(isWhite: Boolean) {
        val tintColorId = if (isWhite) ColorIds.iconTintActive else ColorIds.iconTintDefault

        binding.closeImageView.imageTintList = androidx.core.content.ContextCompat.getColorStateList(requireContext(), tintColorId)
    }

    override fun close() {
        // The state-loss variant lets the presenter close the dialog even after the fragment's
        // state has been saved, without an exception.
        dismissAllowingStateLoss()
    }

    private fun createImageOptions(): RequestOptions {
        val context = requireContext()
        // Images are center-cropped, then given 8 dp rounded corners with a border in the
        // background colour at width 0.
        val cornerRadius = dpToPx(context, 8f).toInt()
        val borderColor = getColor(context, ColorIds.background)
        val borderwidth = 0
        val options = RequestOptions()
            .transform(
                com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                CornerBorderTransformation(
                    context,
                    cornerRadius,
                    borderColor,
                    borderwidth
                )
            )
        return options
    }

    companion object {
        /**
         * Creates the dialog with its add-to-cart flag and an optional payload stored as fragment
         * arguments.
         */
        fun newInstance(isAddToCart: Boolean, payload: Parcelable?) =
            ProductOptionsDialogFragment().apply {
                arguments = bundleOf(
                    KEY_ARGS_IS_ADD_TO_CART to isAddToCart,
                    KEY_ARGS_PAYLOAD to payload
                )
            }
    }

    /**
     * Exposes this dialog's component, so child fragments that look up their parent as a
     * ValueSource receive it.
     */
    override fun provide(): ProductOptionsModule.ProductOptionsDialogBase {
        return viewModel
    }

    private fun resolveComponentBuilder(): ProductOptionsModule.ProductOptionsDialogBase {
        val builderFactory = ProductOptionsComponent.factory()
        // The parent fragment is tried first, then the activity. Each must be a ValueSource whose
        // provide() result is ProductOptionsDependencies, or the lookup falls through, and the
        // lookup throws when neither qualifies.
        val parentComponent = (parentFragment as? ValueSource)?.provide() as? ProductOptionsModule.ProductOptionsDependencies
            ?: (activity as? ValueSource)?.provide() as? ProductOptionsModule.ProductOptionsDependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        return builderFactory.create(parentComponent)
    }
}
