/*
 * Moxy view for the media chooser: renders a LanveViaState and opens chooser or warning prompts.
 */
package app.media.strip;

import app.media.strip.LanveViaState;
import moxy.MvpView;

public interface ChooserView extends MvpView {
    void showData(LanveViaState state);

    void showImageOrVideoChooser();

    void showCameraPermissionDeniedDescription();

    void showMaxNumberOfItemsExceededWarning();
}
