package app.analytics7;

/** Receives a text either as plain text or as an error. */
public interface MessageSink {

	/**
	 * Implementations choose how each kind is shown.
	 */
	void showText(String text);

	void showError(String error);
}
