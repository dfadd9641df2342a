/*
 * Abstract base whose concrete event subclasses must supply a title.
 */
package app.media.content;

public abstract class ConversationEventBase {
    public abstract String getTitle();
}
