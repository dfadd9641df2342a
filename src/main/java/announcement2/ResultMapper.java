/*
 * Contract for turning an announcement chat event into an Announcement.
 */
package announcement2;

import app.chat.events2.AnnouncementChatEvent;
import app.status.Announcement;

public interface ResultMapper {

    Announcement map(AnnouncementChatEvent announcementChatEvent);

}
