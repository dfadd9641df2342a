/*
 * Draws the payment confirmation screen from the view model's state flow. ConfirmationScreen
 * collects uiState, puts it in a Scaffold with a top bar and a scrollable Box, and passes it to
 * showScreen with one callback per user action. showScreen picks the content by state type:
 * payment method content, a StubView with a retry action, or nothing while loading. Every callback
 * except the CVV info click calls the matching view model method, so these composables keep no
 * payment state of their own.
 */
package payment.confirmation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import confirmation.PaymentConfirmationViewModel
import payment.confirmation.PaymentScreenState
import app.core.args.PaymentTextFormatter
import daltetia.utils.PhoneNumberFormatter
import com.ixbevex.coreui.ui.ResourceManager
import stub.StubView
import app.theme5.AppTheme
import app.di8.Navigation

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmationScreen(
    vm: PaymentConfirmationViewModel,
    localizator: PaymentTextFormatter,
    resourceManager: ResourceManager,
    phoneFormatter: PhoneNumberFormatter,
    onCvvInfoClicked: ()-> Unit
){
    // The delegated read makes this composable recompose whenever the view model emits a new
    // state, and showScreen always receives the latest value.
    val uiState by vm.uiState.collectAsState()
    // The top bar has an empty title and its back click does nothing, so back navigation is not
    // handled from this bar.
    Scaffold(
        topBar = { Navigation(
            title = "",
            onBackClick ={},
            containerColor = AppTheme.colors.baseWhite
        ) } ,
        containerColor = AppTheme.colors.baseWhite,
        content = {paddingValues->
            Box(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
                    .padding(paddingValues)
            ){
                    // The string callbacks (CVV, support, OTP, phone number) pass their argument
                    // unchanged to the view model. onCvvInfoClick is the caller's own lambda and
                    // does not reach the view model.
                    showScreen(
                        state = uiState,
                        localizator = localizator,
                        resourceManager=resourceManager,
                        phoneFormatter=phoneFormatter,
                        onRetryClick = {
                            vm.onRetryClicked()
                        },
                        onCvvInfoClick =onCvvInfoClicked,
                        onSendCvvClick = {
                            vm.onSendCvvClicked(it)
                        },
                        onProceedWithPayLaterClick = {
                            vm.onProceedWithPayLaterClicked()
                        },
                        onContactSupportClick={
                            vm.onContactSupportClicked(it)
                        },
                        onOtpChange = {
                            vm.onOtpChanged(it)
                        },
                        onProceedWithBrasaFenClick = {
                            vm.onProceedWithBrasaFenClicked()
                        },
                        onPhoneNumberChange = {
                            vm.onPhoneNumberChanged(it)
                        },
                        modifier = Modifier
                            .fillMaxSize(),
                        onOpenFaqClick = {
                            vm.onOpenFaqClick()
                        }

                    )


            }
        }
            )

}

@Composable
fun showScreen(
    state: PaymentScreenState,
    localizator: PaymentTextFormatter,
    resourceManager: ResourceManager,
    phoneFormatter: PhoneNumberFormatter,
    onRetryClick: ()-> Unit,
    onCvvInfoClick: ()-> Unit,
    onSendCvvClick: (String)-> Unit,
    onProceedWithPayLaterClick: ()-> Unit,
    onContactSupportClick: (String)-> Unit,
    onOtpChange: (String)-> Unit,
    onProceedWithBrasaFenClick: ()-> Unit,
    onPhoneNumberChange: (String)-> Unit,
    modifier: Modifier = Modifier,
    onOpenFaqClick: ()-> Unit
){
    // The caller's modifier sizes this Box. Each branch below builds its own modifier instead of
    // reusing that one.
    Box(
        modifier = modifier
    ){
        // The branch depends only on the state's type. Adding a new PaymentScreenState subtype
        // needs a matching branch here, or that state draws nothing.
        when(state){
            is PaymentScreenState.PaymentMethodState->{
                // The 12 dp bottom padding is applied to a new Modifier, so it adds to the
                // caller's modifier rather than replacing it.
                showPaymentMethodState(
                    state = state,
                    localizator = localizator,
                    resourceManager = resourceManager,
                    phoneFormatter = phoneFormatter,
                    onRetryClick = onRetryClick,
                    onCvvInfoClick =onCvvInfoClick,
                    onSendCvvClick = onSendCvvClick,
                    onProceedWithPayLaterClick = onProceedWithPayLaterClick,
                    onContactSupportClick = onContactSupportClick,
                    onOtpChange =onOtpChange,
                    onProceedWithBrasaFenClick = onProceedWithBrasaFenClick,
                    onPhoneNumberChange = onPhoneNumberChange,
                    modifier = Modifier
                        .padding(bottom = 12.dp),
                    onOpenFaqClick = onOpenFaqClick
                )
            }
            is PaymentScreenState.StubPaymentState ->{
                // The stub keeps its own state object, and that object is passed to StubView as it
                // is.
                val stubState = state.stubState
                StubView(
                    stubState,
                    {
                        // Retry from the stub goes through the same onRetryClick as the payment
                        // method content, so both paths end in vm.onRetryClicked().
                        onRetryClick.invoke()
                    }
                )
            }
            // LoadingState is matched by equality, not with is, so it is a single object. The Box
            // stays empty and only the top bar and background show.
            PaymentScreenState.LoadingState ->{
                // Nothing is drawn in the loading state.
            }
        }
    }

}
