/*
 * Shows a bottom sheet listing the deliveries from the AlsalorWidgetData in its arguments, sorted
 * by basketCostFrom. A view model, built by a custom factory from a parent component found on the
 * parent fragment or the activity, injects the fragment in onCreate. onViewCreated attaches a
 * lazily built SearchParam adapter to the recycler view and wires both buttons to dismiss. Once
 * the dialog is shown, the sheet's behavior and bottom padding are set from its measured height.
 */
package zalvalor

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.card.dpToPxInt
import app.card.setDebouncedClickListener
import app.core.args.getArg
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.theme5.AppTheme
import app.resources.LayoutIds
import app.ui.DateFormatter
import com.ixbevex.coreui.databinding.BottomSheetAlsalorBarBinding
import com.ixbevex.alsalor.entity.AlsalorWidgetData
import app.card.viewBoundValue
import com.ixbevex.coreentity.entity.catalog.AlsalorDelivery
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import alsalor.ErrorDialogFactory
import alsalor.AlsalorSheetComponentFactory

class AlsalorBarDialog : BottomSheetDialogFragment() {
  /**
   * bind() runs on requireView(), so binding may only be read after onCreateView has returned a
   * view.
   */
  private val binding: BottomSheetAlsalorBarBinding by viewBoundValue { AlsalorBarDialog.createBinding(this) }
  private val alsalorData: AlsalorWidgetData by getArg(PARAM_DATA)
  private val viewModel: ErrorDialogFactory.Factory by viewModels { viewModelFactory() }
  /**
   * Built on first access in onViewCreated, after injection has set uiLocalizator.
   */
  private val adapter: SearchParam by lazy(LazyThreadSafetyMode.NONE) { createAdapter(this) }
  @Inject lateinit var uiLocalizator: DateFormatter


  override fun getTheme(): Int {
    return AppTheme.bottomSheet
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection happens before super.onCreate, so uiLocalizator is already set when the adapter is
    // first built.
    viewModel.inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
    // Sheet configuration waits for the show listener, which is where the sheet's height is read.
    dialog.setOnShowListener { configureBottomSheet(dialog, this, it) }
    return dialog
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(LayoutIds.alsalorBar, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.recyclerView.run {
      setHasFixedSize(true)
      setItemAnimator(null)
      adapter = this@AlsalorBarDialog.adapter
    }
    binding.closeImageButton.setDebouncedClickListener { onCloseClicked(it) }
    binding.gotItButton.setDebouncedClickListener { onGotItClicked(it) }
  }

  /**
   * modelClass is not consulted: whatever createViewModel returns is cast to T.
   */
  private fun viewModelFactory() = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return createViewModel(this@AlsalorBarDialog) as T
    }
  }

  private fun configureBottomSheet(dialog: BottomSheetDialog, fragment: AlsalorBarDialog, dialogInterface: DialogInterface) {
    val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
    if (bottomSheet != null) {
      // The sheet counts as too long when it is taller than the screen height less dpToPxInt(52).
      // For a 2000 px screen where that margin is 156 px, any sheet above 1844 px qualifies and
      // gets bottom padding of dpToPxInt(27).
      val isTooLong = bottomSheet.height > fragment.resources.displayMetrics.heightPixels - fragment.dpToPxInt(52)
      if (isTooLong) fragment.binding.container.setPadding(0, 0, 0, fragment.dpToPxInt(27))

      BottomSheetBehavior.from(bottomSheet).apply {
        V0(true)
        L0(!isTooLong)
        K0(fragment.dpToPxInt(27))
        W0(3)
      }
    }
  }

  private fun onCloseClicked(view: View) {
    dismiss()
  }

  private fun onGotItClicked(view: View) {
    dismiss()
  }

  /**
   * Copies into a new list so the caller's list is not reordered. sortBy sorts ascending and keeps
   * equal costs in their original order, so costs 500, 100, 300 come back as 100, 300, 500; a list
   * of zero or one element comes back as an unsorted copy.
   */
  fun copyAndSortDeliveries(inList: List<AlsalorDelivery>): ArrayList<AlsalorDelivery> {
    val list = ArrayList<AlsalorDelivery>(inList)
    if (list.size > 1) {
      list.sortBy { it.basketCostFrom }
    }
    return list
  }

  companion object {
    private const val PARAM_DATA = "param_data"

    /**
     * putSerializable needs AlsalorWidgetData to be Serializable; getArg(PARAM_DATA) reads it
     * back.
     */
    fun newInstance(data: AlsalorWidgetData) = AlsalorBarDialog().apply {
      arguments = Bundle().apply { putSerializable(PARAM_DATA, data) }
    }

    private fun createBinding(fragment: AlsalorBarDialog): BottomSheetAlsalorBarBinding {
      return BottomSheetAlsalorBarBinding.bind(fragment.requireView())
    }

    private fun createViewModel(fragment: AlsalorBarDialog): ErrorDialogFactory.Factory {
      val component = AlsalorSheetComponentFactory.create()
      // The parent fragment is asked for the parent component first, then the activity.
      val parentComponent = (fragment.parentFragment as? ComponentProvider)?.component as? ErrorDialogFactory.ParentComponent
        ?: (fragment.activity as? ComponentProvider)?.component as? ErrorDialogFactory.ParentComponent
        ?: throw Exception("ParentComponent not provided for ${fragment::class.java.name}")

      return component.create(parentComponent)
    }

    private fun createAdapter(fragment: AlsalorBarDialog): SearchParam {
      val context = fragment.requireContext()
      val localizator = fragment.uiLocalizator
      // A null delivery list becomes an empty one, so the adapter always receives a list.
      val deliveries = fragment.copyAndSortDeliveries(fragment.alsalorData.alsalorDeliveries.orEmpty())
      val currentPrice = fragment.alsalorData.currentCartPrice

      return SearchParam(context, localizator, deliveries, currentPrice)
    }
  }
}
