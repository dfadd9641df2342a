/*
 * Abstract conversation summary whose subclasses supply identity, display data, the latest message
 * with its time, participants and an unread count.
 */
package app.media.content;

import java.util.List;

public abstract class ConversationInfo {
    public abstract String getAvatarUrl();

    public abstract String getId();

    public abstract String getLastMessage();

    public abstract Long getLastUpdated();

    public abstract List getParticipants();

    public abstract String getTitle();

    public abstract int getUnreadCount();
}
