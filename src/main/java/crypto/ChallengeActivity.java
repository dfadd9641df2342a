/*
 * Builds and drives the challenge screen of a transaction session. populateView reads prompt text
 * from the shared TransactionSdk session and config, sets the challenge layout and adds response
 * widgets for text, single-select, multi-select or out-of-band prompts. submitAnswer disables the
 * buttons, shows a LoadingDialog and hands the answer to the session on a background thread;
 * validateSession then processes the prompt, and the result either goes to the error handler's
 * receiver or starts the next challenge activity. A repeating Timer from scheduleRefresh calls
 * handleTimeout, which restarts the challenge once the session timeout has run out, and worker
 * threads close the wait dialog by posting to DismissHandler.
 */
package crypto;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.nsoftware.ipworks3ds.sdk.core.ClientMultiSelectChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.ClientOutOfBandChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.ClientSingleSelectorChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.SDKToolbarLayout;

import customization.ChallengeConfig;
import customization.TextSource;

import threeds.ChallengeCallback;
import threeds.LayoutIds;
import threeds.MessageDisplayPlugin;
import app.threeds.StringIds;
import app.threeds.ViewIds;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity which displays the challenge UI.
 *
 * The activity passed to {@link #populateView} must implement the listener interface that
 * matches the challenge type.
 *
 * @see ClientOutOfBandChallengeListener
 * @see ClientSingleSelectorChallengeListener
 * @see ClientMultiSelectChallengeListener
 */
public class ChallengeActivity extends AppCompatActivity implements ComponentCallbacks2
{
	/**
	 * Set up the appropriate view for the challenge: calls setContentView and configures all widgets with the appropriate data.
	 *
	 * @param activity The current activity. This will be used to access most UI, graphics and resources.
	 * @param context Context used to create the response widgets.
	 * @param submitListener Click listener to connect to the primary button.
	 */
	public void populateView(final AppCompatActivity activity, Context context, View.OnClickListener submitListener)
	{
		try
		{
			// Any exception thrown from here to the end of the method, including the
			// RuntimeExceptions for missing choices, is caught by the outer catch and reported as
			// a runtime error instead of crashing the activity.
			TransactionSdk.INSTANCE.checkInitialized();
			final SessionManager session = TransactionSdk.INSTANCE.session;
			PromptType challengeType = ChallengeType.getUiType();
			// HTML prompts get no native layout: the method returns before setContentView, so
			// nothing below runs for them.
			if (challengeType == PromptType.HTML) return;

			// A default ChallengeConfig is created lazily and stored on the shared instance, so
			// this call and later ones read the same config object.
			if (TransactionSdk.INSTANCE.config == null) TransactionSdk.INSTANCE.config = new ChallengeConfig();
			final ChallengeConfig config = TransactionSdk.INSTANCE.config;
			TextSource textProvider = config.getTextSource();

			// FLAG_SECURE is set before the content is shown, so Android keeps the window out of
			// screenshots and off non-secure displays.
			activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
			// The layout must be set before any findViewById below, because every view lookup in
			// this method depends on it.
			activity.setContentView(LayoutIds.challenge);

			// The toolbar theme is chosen from this window and the launching Intent, so it is
			// applied after the layout exists.
			ChallengeHelper.applyToolbarTheme(activity.getWindow(), activity.getIntent());

			// The cancel handler receives both this instance and the activity argument, because
			// populateView may be called with an activity other than this one.
			SDKToolbarLayout.getCancelButton().setOnClickListener(new CancelClickListener(this, activity));

			String color = config.getBackgroundColor();
			if (color != null) {
				// parseColor can return null for a value it cannot read; the content background is
				// then left as the layout defines it.
				Integer ci = ChallengeHelper.parseColor(color);
				if (ci != null) activity.findViewById(ViewIds.contentRoot).setBackgroundColor(ci);
			}

			final String cardUrl = session.getPrimaryIdentifier();

			ImageView primaryIdentifier = activity.findViewById(ViewIds.primaryImage);
			// An image is requested only for a non-empty identifier URL, and the task is given the
			// static bitmapCache, which onTrimMemory clears.
			if (cardUrl.length() > 0) new ImageLoadTask(primaryIdentifier, bitmapCache).execute(cardUrl);

			final String bankUrl = session.getSecondaryIdentifier();

			ImageView secondaryIdentifier = activity.findViewById(ViewIds.secondaryImage);
			if (bankUrl.length() > 0) new ImageLoadTask(secondaryIdentifier, bitmapCache).execute(bankUrl);

			final LinearLayout msgpane = activity.findViewById(ViewIds.messagePane);
			TextView title = msgpane.findViewById(ViewIds.headerText);

			// Every prompt text in this method follows this pattern: with no connection the empty
			// string is used, so widgets are filled or removed without a null check.
			title.setText(session.connection == null ? "" : session.connection.prompt.title.value.toString());
			// The header font falls back to the provider's default font, and the text color below
			// falls back to the default text color in the same way, whenever no per-kind value is
			// set.
			String infoText = textProvider.getFontName(ChallengeConfig.TextKind.INFO_HEADER);
			if (infoText == null) infoText = textProvider.getDefaultFontName();
			ChallengeHelper.applyTextStyle(title,
					infoText,
					textProvider.getBackgroundColor(ChallengeConfig.TextKind.INFO_HEADER),
					textProvider.getTextColor(ChallengeConfig.TextKind.INFO_HEADER) == null ?
							textProvider.getDefaultTextColor()
							: textProvider.getTextColor(ChallengeConfig.TextKind.INFO_HEADER),
					ChallengeHelper.resolveColorFor(textProvider, ChallengeConfig.TextKind.INFO_HEADER),
					textProvider.getTextSize(),
					textProvider.getTextStyle(ChallengeConfig.TextKind.INFO_HEADER)
			);

			final LinearLayout infoPane = activity.findViewById(ViewIds.infoPane);
			TextView message = infoPane.findViewById(ViewIds.infoText);

			// applyPropertyText is applied to the information text before it is shown; the why and
			// expandable texts below go through it too.
			message.setText(applyPropertyText(session.connection == null ? "" : session.connection.prompt.information.value.toString()));
			ChallengeHelper.applyInfoText(textProvider, message, ChallengeConfig.TextKind.INFO_TEXT);

			// A non-empty subtitle removes the info image from the info pane; the subtitle text
			// itself is not placed in any view.
			if (!(session.connection == null ? "" : session.connection.prompt.subtitle.value.toString()).equals(""))
			{
				ImageView logo = activity.findViewById(ViewIds.infoImage);
				infoPane.removeView(logo);
			}

			TextView label = msgpane.findViewById(ViewIds.labelText);
			String labelText = session.connection == null ? "" : session.connection.prompt.label.value.toString();
			// An empty label removes the label view entirely, so no blank row is left in the
			// message pane.
			if (labelText == null || labelText.length() == 0)
			{
				msgpane.removeView(label);
			}
			else
			{
				label.setText(labelText.replace("", propertyText));
				ChallengeHelper.applyInfoText(textProvider, label, ChallengeConfig.TextKind.INFO_LABEL);
			}

			//
			// reconfig the response choices based on challenge type
			//
			LinearLayout responselayout = activity.findViewById(ViewIds.responseLayout);
			if (challengeType == PromptType.TEXT)
			{

				// Text prompts get a single-line EditText filled to the parent width, with 20
				// pixels of left padding and the plugin's input background.
				EditText responseBox = new EditText(context);
				responseBox.setText("");
				responseBox.setMaxLines(1);
				responseBox.setSingleLine();
				responseBox.setPadding(20, responseBox.getPaddingTop(), responseBox.getPaddingRight(), responseBox.getPaddingBottom());
				responseBox.setBackground(ContextCompat.getDrawable(context, MessageDisplayPlugin.inputBackground));
				responseBox.setLayoutParams( new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT ));

				// The configured edit-text style is applied last, so it can override the padding
				// and background set above.
				ChallengeHelper.applyEditTextStyle(config.getEditTextStyle(), responseBox);
				responselayout.addView(responseBox);

				// don't need to set listener - we already pass in a click listener for the button
			}
			else if (challengeType == PromptType.SINGLE_SELECT)
			{
				// We will need these choices we're going to dynamically add to the view
				((ClientSingleSelectorChallengeListener) activity).a = new WriterThread(session.connection == null ? null : new CloneableVector(session.connection.prompt.choices, true));
				// The choices come from the WriterThread stored on the listener activity; a null
				// array aborts population with a decoded message.
				String[] choices = ((ClientSingleSelectorChallengeListener) activity).a.items;
				if (choices == null) throw new RuntimeException(ChallengeHelper.decodeSegment("",0,55,93));

				// dynamically create layout with the given context
				final RadioGroup rg = new RadioGroup(context);
				// The same static wrapParams instance serves as layout params for the group and
				// every button.
				rg.setLayoutParams(wrapParams);
				Integer ci = ChallengeHelper.parseColor(textProvider.getBackgroundColor(ChallengeConfig.TextKind.SELECTION_LIST));
				if (ci != null) responselayout.setBackgroundColor(ci);
				for (int cursor = 0; cursor < choices.length; cursor ++)
				{
					String string = choices[cursor];
					RadioButton rb = new RadioButton(context);
					rb.setLayoutParams(wrapParams);
					rb.setText(string);
					// Button IDs start at selectionIdBase, so the chosen index equals the checked
					// ID minus that base; for example the third choice (cursor 2) gets ID 5002.
					rb.setId(selectionIdBase + cursor);
					ChallengeHelper.applyInfoText(textProvider, rb, ChallengeConfig.TextKind.SELECTION_LIST);
					// Buttons are added in the order of the choices array, so the on-screen order
					// matches the indices.
					rg.addView(rb);
				}

				// add it to the linear layout
				responselayout.addView(rg);
			}
			else if (challengeType == PromptType.MULTI_SELECT)
			{
				((ClientMultiSelectChallengeListener) activity).a = new WriterThread(session.connection == null ? null : new CloneableVector(session.connection.prompt.choices, true));
				// Same lookup as the single-select case, with its own decoded message when the
				// choices are null.
				String[] choices = ((ClientMultiSelectChallengeListener) activity).a.items;
				if (choices == null) throw new RuntimeException(ChallengeHelper.decodeSegment("",55,55,104));

				// create checkboxes
				CheckBox[] chkboxes  = new CheckBox[choices.length];
				// Checkboxes get no IDs and are added straight to responselayout rather than into
				// a group, one per choice in array order.
				for (int k = 0; k < choices.length; k++)
				{
					chkboxes[k]= new CheckBox(context);
					chkboxes[k].setLayoutParams(wrapParams);
					chkboxes[k].setText(choices[k]);
					ChallengeHelper.applyInfoText(textProvider, chkboxes[k], ChallengeConfig.TextKind.SELECTION_LIST);
					responselayout.addView(chkboxes[k]);
				}

				Integer ci = ChallengeHelper.parseColor(textProvider.getBackgroundColor(ChallengeConfig.TextKind.SELECTION_LIST));
				if (ci != null) responselayout.setBackgroundColor(ci);

			}
			else if (challengeType == PromptType.OOB)
			{
				// For out-of-band prompts the info message is replaced only when the listener's
				// flag is set and the out-of-band text is non-empty; the image check comes first
				// because the subtitle branch may already have removed the logo.
				if (((ClientOutOfBandChallengeListener) activity).a)
				{
					String oobText = session.connection == null ? "" : session.connection.prompt.oobText.value.toString();
					if (oobText.length() > 0)
					{
						message.setText(applyPropertyText(session.connection == null ? "" : session.connection.prompt.oobText.value.toString()));
						if (infoPane.findViewById(ViewIds.infoImage) != null)
						{
							ImageView logo = activity.findViewById(ViewIds.infoImage);
							infoPane.removeView(logo);
						}
					}
				}

			}

			// Submit button
			final Button button = msgpane.findViewById(ViewIds.submitButton);
			// Out-of-band prompts show the continue text with the CONTINUE style; all other types
			// show the submit text with the SUBMIT style.
			if (challengeType == PromptType.OOB)
			{
				button.setText(session.connection == null ? "" : session.connection.prompt.continueText.value.toString());
				ChallengeHelper.applyButtonStyle(config.getButtonStyle(ChallengeConfig.ButtonKind.CONTINUE), button);
			} else {
				button.setText(session.connection == null ? "" : session.connection.prompt.submitText.value.toString());
				ChallengeHelper.applyButtonStyle(config.getButtonStyle(ChallengeConfig.ButtonKind.SUBMIT), button);
			}
			// The caller's listener is the only click handler on the primary button; the text box
			// gets none of its own.
			button.setOnClickListener(submitListener);

			Button btnResend = msgpane.findViewById(ViewIds.resendButton);
			String secondButtonText = session.connection == null ? "" : session.connection.prompt.resendText.value.toString();

			// The resend button stays only for text prompts with resend text; otherwise it is
			// removed from the button bar, although the listener below is still attached to the
			// detached view.
			if (challengeType == PromptType.TEXT && secondButtonText.length() > 0)
			{
				btnResend.setText(secondButtonText);
				// changes layout for landscape
				Display display = getWindowManager().getDefaultDisplay();
				Point size = new Point();
				display.getSize(size);
				int width = size.x;
				int height = size.y;
				// Landscape is taken as width greater than height; for example, on a 1920x1080
				// display each button gains 20 pixels of margin, giving a 40-pixel gap between
				// them.
				if (width > height) {
					// add 20 pixels of space between the buttons
					ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) btnResend.getLayoutParams();
					marginParams.leftMargin = marginParams.leftMargin + 20;

					marginParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
					marginParams.rightMargin = marginParams.rightMargin + 20;
				}
			}
			else
			{
				ViewGroup vg = activity.findViewById(ViewIds.buttonBar);
				vg.removeView(btnResend);
			}
			btnResend.setOnClickListener(new View.OnClickListener() { public void onClick(View v)
			{
				// Resend goes through submitAnswer with a null answer and isResend true, so the
				// background thread takes the query path instead of sending an answer.
				submitAnswer(null, activity, true);
			}});

			ChallengeHelper.applyButtonStyle(config.getButtonStyle(ChallengeConfig.ButtonKind.RESEND), btnResend);

			CheckBox whitecheck = msgpane.findViewById(ViewIds.whitelistCheck);
			// The whitelist checkbox is kept only when whitelist text exists, and each change
			// writes the checked state directly to the prompt.
			if ((session.connection == null ? "" : session.connection.prompt.whitelistText.value.toString()).length() > 0)
			{
				whitecheck.setText(session.connection == null ? "" : session.connection.prompt.whitelistText.value.toString());
				whitecheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
				{ public void onCheckedChanged(CompoundButton button, boolean state)
				{
					try
					{
						if (session.connection != null)
						{
							try
							{
								session.connection.prompt.whitelisted = state;
							}
							catch (CodeException cx)
							{
								// The CodeException is wrapped and then caught just outside, so a
								// failed write is only printed and the checkbox keeps its new
								// state.
								throw new WrappedCodeException(cx);
							}
						}
					}
					catch (WrappedCodeException ex)
					{
						ex.printStackTrace();
					}
				}});
				ChallengeHelper.applyInfoText(textProvider, whitecheck, ChallengeConfig.TextKind.WHITELIST);
			}
			else msgpane.removeView(whitecheck);

			final LinearLayout whyText = (LinearLayout) activity.findViewById(ViewIds.expandLayout);
			final TextView whyToggle = (TextView) whyText.findViewById(ViewIds.whyLabel);
			final TextView whyInfo = (TextView) whyText.findViewById(ViewIds.whyInfo);
			final TextView expandToggle = (TextView) whyText.findViewById(ViewIds.expandLabel);
			final TextView expandInfo = (TextView) whyText.findViewById(ViewIds.expandInfo);
			// The icon position is passed to setCompoundDrawable: 1 puts the icon left of the
			// text, 0 puts it right, and any other value shows no icon.
			final int textlocation = config.getIconPosition();
			// Both icons default to 30x30 bounds unless they are bitmaps, whose real size is used;
			// the bounds must be set because setCompoundDrawables draws within them.
			Drawable expand = context.getResources().getDrawable(MessageDisplayPlugin.expandIcon);
			Drawable collapse = context.getResources().getDrawable(MessageDisplayPlugin.collapseIcon);
			int width = 30;
			int height = 30;
			if (expand instanceof BitmapDrawable) {
				Bitmap bitmap = ((BitmapDrawable) expand).getBitmap();
				width = bitmap.getWidth();
				height = bitmap.getHeight();
			}
			int colwidth = 30;
			int colheight = 30;
			if (collapse instanceof BitmapDrawable) {
				Bitmap bitmap = ((BitmapDrawable) collapse).getBitmap();
				colwidth = bitmap.getWidth();
				colheight = bitmap.getHeight();
			}
			expand.setBounds(0, 0,  width, height);
			collapse.setBounds(0, 0,  colwidth, colheight);

			// The why section starts collapsed (GONE) and each click swaps both the icon and the
			// visibility; a view in the INVISIBLE state matches neither branch and is left
			// unchanged.
			if ((session.connection == null ? "" : session.connection.prompt.whyText.value.toString()).length() > 0)
			{
				setCompoundDrawable(whyToggle, expand, textlocation);
				whyToggle.setText(session.connection == null ? "" : session.connection.prompt.whyText.value.toString());
				whyToggle.setOnClickListener( new View.OnClickListener() { public void onClick(View v)
				{
					if (whyInfo.getVisibility() == View.VISIBLE)
					{
						setCompoundDrawable(whyToggle, expand, textlocation);
						whyInfo.setVisibility(View.GONE);
					}
					else if (whyInfo.getVisibility() == View.GONE)
					{
						setCompoundDrawable(whyToggle, collapse, textlocation);
						whyInfo.setVisibility(View.VISIBLE);
					}
				}});

				whyInfo.setText(applyPropertyText(session.connection == null ? "" : session.connection.prompt.whyInfoText.value.toString()));
				whyInfo.setVisibility(View.GONE);
			}
			else
			{
				whyText.removeView(whyToggle);
				whyText.removeView(whyInfo);
			}

			// The expandable section works the same way as the why section, with its own toggle
			// and info view.
			if ((session.connection == null ? "" : session.connection.prompt.expandableText.value.toString()).length() > 0)
			{
				setCompoundDrawable(expandToggle, expand, textlocation);
				expandToggle.setText(session.connection == null ? "" : session.connection.prompt.expandableText.value.toString());
				expandToggle.setOnClickListener( new View.OnClickListener() { public void onClick(View v)
				{
					if (expandInfo.getVisibility() == View.VISIBLE)
					{
						setCompoundDrawable(expandToggle, expand, textlocation);
						expandInfo.setVisibility(View.GONE);
					}
					else if (expandInfo.getVisibility() == View.GONE)
					{
						setCompoundDrawable(expandToggle, collapse, textlocation);
						expandInfo.setVisibility(View.VISIBLE);
					}
				}});

				expandInfo.setText(applyPropertyText(session.connection == null ? "" : session.connection.prompt.expandableInfoText.value.toString()));
				expandInfo.setVisibility(View.GONE);

				// Vertical centering and 20-pixel icon padding are set only in this branch, so the
				// why toggle gets them only when expandable text is also present.
				whyToggle.setGravity(Gravity.CENTER_VERTICAL);
				expandToggle.setGravity(Gravity.CENTER_VERTICAL);
				whyToggle.setCompoundDrawablePadding(20);
				expandToggle.setCompoundDrawablePadding(20);
			}
			else
			{
				whyText.removeView(expandToggle);
				whyText.removeView(expandInfo);
			}

			// Text styles are applied to all four views, including any removed from the layout
			// above.
			ChallengeHelper.applyInfoText(textProvider, whyToggle, ChallengeConfig.TextKind.WHY_INFO);
			ChallengeHelper.applyInfoText(textProvider, whyInfo, ChallengeConfig.TextKind.WHY_INFO_TEXT);
			ChallengeHelper.applyInfoText(textProvider, expandToggle, ChallengeConfig.TextKind.EXPANDABLE_INFO);
			ChallengeHelper.applyInfoText(textProvider, expandInfo, ChallengeConfig.TextKind.EXPANDABLE_INFO_TEXT);

			// The soft keyboard starts hidden, even when a text box was added.
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
			// A timer is created only if this instance has none yet, so calling this again from
			// onResume does not stack timers.
			scheduleRefresh(activity, session);

 		}
		catch (final Exception ex)
		{
			TransactionSdk errs = TransactionSdk.INSTANCE;
			// Failures are sent to the error handler as a CryptoError carrying a decoded message
			// and the exception's stack trace text.
			errs.getErrorHandler().runtimeError(new CryptoError(ChallengeHelper.decodeSegment("",110,4,47), ChallengeHelper.stackTraceText(ex)));
		}
	}

	/**
	 * Each call replaces waitDialog with a new LoadingDialog; DismissHandler dismisses whichever
	 * dialog the field holds at that moment.
	 */
	public final void showWaitDialog(AppCompatActivity activity)
	{
		LoadingDialog dialog = new LoadingDialog(activity);
		// With the shortDelay setting on, the dialog's minDuration is set to 1000.
		if (TransactionSdk.INSTANCE.settings.shortDelay) dialog.minDuration = 1000;
		waitDialog = dialog;
		waitDialog.show();
	}

	/**
	 * Submit the answer provided by a challenge activity. This method displays a 'please wait'
	 * indicator, then performs the authentication operation on a background thread.
	 *
	 * @param answer A string containing the user's choice or response
	 * @param activity The current activity
	 * @param isResend A flag indicating retransmission, when OTP authentication is being used
	 */
	public void submitAnswer(final String answer, final AppCompatActivity activity, final boolean isResend)
	{
		// exitWarning is cleared first so onPause shows no warning toast when the activity is left
		// because of this submit.
		TransactionSdk.INSTANCE.checkInitialized();
		final SessionManager session = TransactionSdk.INSTANCE.session;
		exitWarning = false;

		LinearLayout layout = (LinearLayout) activity.findViewById(ViewIds.messagePane);
		if (layout != null)
		{
			final Button submit = (Button) layout.findViewById(ViewIds.submitButton);
			if ( submit != null ) {
				// Submit, and resend for text prompts, are disabled before the background work
				// starts, so another tap cannot start a second submit; they stay disabled if the
				// submit fails.
				submit.setEnabled( false );
				submit.setClickable( false );
			}
			if (PromptType.TEXT == ChallengeType.getUiType() )
			{
				Button resend = (Button) layout.findViewById(ViewIds.resendButton);
				if ( resend != null )
				{
					resend.setEnabled( false );
					resend.setClickable( false );
				}
			}
		}

		showWaitDialog(activity);
		DebugGuard2.runChecks(4);
		DebugGuard2.runChecks(1);

		(new Thread()
		{
			// The session calls and the prompt processing run on a new plain thread, so network or
			// processing time never blocks the UI thread.
			public void run()
			{
				try
				{
					// Out-of-band prompts call setVerbose(true) instead of sending an answer, a
					// resend runs a query, and any other submit passes the answer to
					// setServerAddress.
					boolean callExitMsg = PromptType.OOB == ChallengeType.getUiType() ? true : false;
					try
					{
						if (callExitMsg) session.setVerbose(true);
						else if (isResend)
						{
							session.query(ChallengeHelper.decodeSegment("",114,21,22));
						}
						else session.setServerAddress(answer);
					}
					catch (final WrappedCodeException ex)
					{
						// On failure the error is reported, the wait dialog is dismissed and the
						// thread returns without finishing the activity.
						TransactionSdk.INSTANCE.reportError(ex);
						sendDismissMessage( ChallengeActivity.this );
						return;
					}

					try
					{
						// validateSession has already reported its own errors and dismissed the
						// dialog when it returns false, so the activity is only finished here.
						if (!validateSession(dismissHandler))
						{
							activity.finish();
							return;
						}
					}
					finally
					{
						// The finally block runs on both outcomes, including the early return; any
						// error from the resend query is ignored, and setVerbose(false) always
						// resets the flag.
						if (isResend)
						{
							try { session.query(ChallengeHelper.decodeSegment("",135,20,59)); }
							catch (Exception e) { }
						}
						session.setVerbose(false);
					}

					sendDismissMessage( ChallengeActivity.this );

					// With no connection or a skipped challenge, a TransactionResult of endpoint
					// and status goes to the receiver; otherwise a new challenge activity is
					// started for the next round.
					if (session.connection == null ? true : session.connection.prompt.skipChallenge)
					{
						String transactionId = session.getEndpoint();
						String status = session.connection == null ? "" : session.connection.prompt.status.value.toString();
						CallbackForwarder forwarder = TransactionSdk.INSTANCE.getErrorHandler();
						TransactionResult result = new TransactionResult(transactionId, status);
						DebugGuard2.runChecks(1);
						try
						{
							ChallengeCallback receiver = forwarder.receiver;
							if (receiver != null) receiver.completed(result);
						}
						catch (NullPointerException npe)
						{
							// A NullPointerException thrown from the receiver is logged, so a
							// faulty callback does not end the thread.
							TransactionSdk.INSTANCE.logError(npe.getMessage());
						}
						if (callExitMsg) activity.finish();
					}
					else
					{
						Intent intent = ChallengeHelper.createChallengeIntent(activity);
						activity.startActivity(intent);
					}

					// Non-out-of-band screens always finish here; an out-of-band screen finishes
					// only in the completed branch above, so it stays open underneath a newly
					// started challenge activity.
					if (!callExitMsg) activity.finish();
				}
				catch (final Exception ex)
				{
					// Any other exception on the worker thread is reported as a CryptoError with a
					// decoded message and the stack trace text.
					TransactionSdk.INSTANCE.getErrorHandler().runtimeError(new CryptoError(ChallengeHelper.decodeSegment("",155,4,92), ChallengeHelper.stackTraceText(ex)));
				}
			}
		}).start();
	}

	//
	// ** replaces every empty match in the text with the system property value.
	//
	public static String applyPropertyText(String source)
	{
		// All callers pass prompt text that is already defaulted to the empty string when there is
		// no connection.
		return source.replace("", propertyText);
	}

	// dismisses the wait dialog of the referenced activity
	public static class DismissHandler extends Handler {

		/**
		 * The activity is held weakly, so a queued dismiss message does not keep a destroyed
		 * activity reachable.
		 */
		public WeakReference<ChallengeActivity> activityRef;

		public DismissHandler(ChallengeActivity activity)
		{
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			// The dialog is dismissed only while it is showing, and any exception from the dismiss
			// is ignored.
			if (activityRef != null)
			{
				ChallengeActivity activity = activityRef.get();
				if (activity != null && activity.waitDialog != null)
				{
					if(activity.waitDialog.isShowing())
					{
						try { activity.waitDialog.dismiss(); } catch (Exception ex) { }
					}
					// waitDialog is cleared in every case, which lets handleTimeout treat the
					// screen as idle afterwards.
					activity.waitDialog = null;
				}
			}
		}
	}

	//
	// start the timeout timer on resume
	//

	@Override
	public void onResume()
	{
		super.onResume();
		TransactionSdk.INSTANCE.checkInitialized();
		// The timer is created only if none exists yet, so coming back from pause keeps the
		// original schedule.
		scheduleRefresh(this, TransactionSdk.INSTANCE.session);
	}

	//
	// back button cancels the challenge
	//
	@Override
	public void onBackPressed()
	{
		// Back press clears the warning flag, shows the wait dialog and starts a CancelWorker with
		// this instance as both arguments.
		exitWarning = false;
		showWaitDialog( this );
		(new CancelWorker(this, this)).start();
	}

	//
	// clean up timer if we get exit
	//
	@Override
	public void onDestroy()
	{
		// The timer is cancelled so that no timeout callback runs against a destroyed activity.
		if (refreshTimer != null)
		{
			refreshTimer.cancel();
			refreshTimer = null;
		}

		// The static B field on SDKToolbarLayout is reset before super.onDestroy.
		SDKToolbarLayout.B = null;

		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		// The warning toast appears only while exitWarning is still true, meaning no submit, back
		// press or restart has cleared it, and only when the string resource is non-empty.
		if (exitWarning)
		{
			Context context = TransactionSdk.INSTANCE.context;
			if (context != null)
			{
				String toastText = context.getResources().getString(StringIds.pauseWarning);
				if (toastText.length() > 0) Toast.makeText(this, toastText, Toast.LENGTH_LONG).show();
			}
		}

		super.onPause();
	}

	//
	// drop cached images when memory is low
	//
	@Override
	public void onTrimMemory(int level)
	{
		// The shared cache is emptied at every trim level, so later image loads have to fetch
		// their bitmaps again.
		bitmapCache.clear();
		super.onTrimMemory(level);
	}

	/**
	 * Same cancel sequence as onBackPressed, but for the given activity.
	 */
	public void restartChallenge(final AppCompatActivity activity)
	{
		exitWarning = false;
		showWaitDialog( activity );
		(new CancelWorker( this, activity )).start();
	}

	public final void handleTimeout(final AppCompatActivity activity, SessionManager session)
	{
		// A restart is triggered only when no wait dialog is showing and the session's remaining
		// timeout is zero or less.
		if ((waitDialog == null || !waitDialog.isShowing()) && session.getTimeoutSeconds() <= 0)
		{
			String logText = ChallengeHelper.decodeSegment("",242,54,63);
			SessionManager current = TransactionSdk.INSTANCE.session;
			if (current != null) current.log(1, logText, TransactionSdk.logTag);
			// Timer callbacks run on the Timer's own thread, so the restart is posted to the UI
			// thread.
			activity.runOnUiThread(new Runnable() { public void run() { restartChallenge( activity ); }});
			// The timer is cancelled but the field is not cleared, so scheduleRefresh will not
			// create a new timer for this instance.
			if (refreshTimer != null) refreshTimer.cancel();
		}
	}

	public void scheduleRefresh(final AppCompatActivity activity, final SessionManager session)
	{
		if (refreshTimer == null)
		{
			refreshTimer = new Timer();
			// The first check runs after the timeout in milliseconds and then once every second;
			// for example, 300 seconds gives a first run after 300000 ms. The long multiplier
			// keeps large values from overflowing int, and a negative timeout makes Timer.schedule
			// throw IllegalArgumentException.
			refreshTimer.schedule(new TimerTask() { public void run() { handleTimeout(activity, session); }},
					1000L * session.getTimeoutSeconds(), 1000L);
		}
	}

	//
	public static void sendDismissMessage(ChallengeActivity activity)
	{
		// An empty message with what 0; DismissHandler was created while the activity was being
		// constructed, so the message is handled on that thread's Looper.
		activity.dismissHandler.sendEmptyMessage(0);
	}

	/**
	 * Returns true when there is no connection or its prompt processes without error; on error it
	 * logs, dismisses the dialog, reports through the error handler and returns false.
	 */
	public static boolean validateSession(Handler dismisser)
	{
		TransactionSdk.INSTANCE.checkInitialized();
		SessionManager session = TransactionSdk.INSTANCE.session;
		try
		{
			if (session.connection != null)
			{
				try
				{
					// prepare the connection once before processing it
					if (!session.connection.prepared)
					{
						// prepare runs only on the first validation of a connection; the prepared
						// flag stops it from running again on later submits.
						session.connection.prepare();
						session.connection.prepared = true;
					}
					session.connection.prompt.process();
				}
				catch (CodeException cx)
				{
					throw new WrappedCodeException(cx);
				}
			}

		} catch (WrappedCodeException ex) {
			TransactionSdk.INSTANCE.logError(ChallengeHelper.stackTraceText(ex));
			// The dismisser may be null, in which case the wait dialog is left as it is.
			if (dismisser != null) dismisser.sendEmptyMessage(0);
			CallbackForwarder handler = TransactionSdk.INSTANCE.getErrorHandler();
			if (handler == null) return false;
			// Codes above 1000 are reported as protocol errors, or as a timeout for code 1402; all
			// other codes go to runtimeError.
			if (ex.errorCode > 1000)
			{
				String timeout = "";
				int timeoutSeconds = 1;
				try
				{
					timeout = session.query(ChallengeHelper.decodeSegment("",296,22,85));
					// The queried timeout defaults to 1, so only an explicit value of zero or
					// less, combined with code 1402, counts as a timeout; a non-numeric value is
					// ignored.
					if (timeout != null && timeout.length() > 0) timeoutSeconds = Integer.parseInt(timeout);
				}
				catch (Exception e) { }

				if (timeoutSeconds <= 0 && ex.errorCode == 1402) handler.timedout();
				else
				{
					String description = "";
					String subcode = "";
					String stack = "";

					try
					{
						description = session.query(ChallengeHelper.decodeSegment("",318,9,73));
						subcode = session.query(ChallengeHelper.decodeSegment("",327,16,81));
						stack = session.query(ChallengeHelper.decodeSegment("",343,11,117));
					}
					catch (WrappedCodeException qx) { }

					if (description.length() == 0)
					{
						// An empty description becomes the error code as text, for example 1405
						// gives "1405", and the exception's stack text is appended to the queried
						// stack.
						description = "" + ex.errorCode;
						stack += ChallengeHelper.stackTraceText(ex);
					}

					ErrorDetails details = new ErrorDetails(session.getEndpoint(), description, subcode, stack);
					handler.protocolError(new TransactionError(session.getEndpoint(), details));
				}
			}
			else handler.runtimeError(new CryptoError(ex));
			return false;
		}

		return true;
	}

	/**
	 * Read once when the class loads from a system property whose name is decoded; it is null if
	 * that property is not set.
	 */
	public static final String propertyText = System.getProperty(ChallengeHelper.decodeSegment("",357,14,20));
	/**
	 * Starts true and is cleared by submit, back press and restart, so the onPause toast warns
	 * only when the activity is left some other way.
	 */
	public boolean exitWarning = true;
	public Timer refreshTimer = null;

	public LoadingDialog waitDialog;
	/**
	 * Created with each instance and passed to validateSession as the dismisser by submitAnswer.
	 */
	public final Handler dismissHandler = new DismissHandler(this);

	/**
	 * A single static params object shared by every radio group, radio button and checkbox.
	 */
	public static LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
	public static int selectionIdBase = 5000;
	/**
	 * Callers pass config.getIconPosition() as loc; the drawable's bounds must already be set,
	 * because setCompoundDrawables uses them as given.
	 */
	public final void setCompoundDrawable(TextView textView, Drawable image, int loc)
	{
		if (loc == 1) textView.setCompoundDrawables(image, null, null, null);
		else if (loc == 0) textView.setCompoundDrawables(null, null, image, null);
		else textView.setCompoundDrawables(null, null, null, null);
	}

	// Image Cache - as a field.
	public static final Map<String, Bitmap> bitmapCache = new HashMap<>();
}
