/*
 * Holds seventeen optional Section parts, eight strings, an int, three booleans and two lists of
 * Metadata, and turns them into a binary stream and back through Externalizable. Most values pair
 * with a flag that their setter turns on. writeExternal writes a boolean before each optional
 * value and writes the value only when it is true, and readExternal reads the same layout in the
 * same order, calling the setters so the flags come back. The stream carries no names or markers,
 * so the two methods must change together: adding, dropping or reordering a field on one side
 * misreads every later value. Section setters throw NullPointerException on null.
 */
package serial;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

/**
 * Externalizable record of optional sections, strings, flags and two lists of {@link Metadata};
 * each optional value carries a flag telling whether it was set.
 */
public class Document implements Externalizable {

    /**
     * Each optional Section starts null with its flag false; writeExternal dereferences a Section
     * only when its flag is true, and the flag turns true only through a setter that rejects null,
     * so a written Section is never null.
     */
    private Section lead = null;
    private boolean leadSet;
    /**
     * author has no flag of its own; locked takes that role, since setAuthor turns it on, isLocked
     * reports it and writeExternal uses it to decide whether author is written.
     */
    private String author = "";
    private boolean locked;
    private String subtitle = "";
    private boolean subtitleSet;
    /**
     * A stored number that is separate from the sections list: sectionCount 5 with two Metadata
     * entries in sections writes 5 early in the stream and 2 later.
     */
    private int sectionCount = 0;
    private boolean sectionCountSet;
    private boolean summarySet;
    private boolean notesSet;
    private boolean layoutSet;
    private boolean metaSet;
    private boolean indexSet;
    private String label = "";
    private boolean labelSet;
    private String nickname = "";
    private boolean nicknameSet;
    private String footerText = "";
    private boolean footerTextSet;
    private String footer = "";
    private boolean footerSet;
    private String suffix = "";
    private boolean suffixSet;
    private Section signature = null;
    private boolean signatureSet;
    private Section meta = null;
    private Section appendix = null;
    private boolean appendixSet;
    private Section sidebar = null;
    private boolean sidebarSet;
    private Section reference = null;
    private boolean referenceSet;
    private Section extra = null;
    private boolean extraSet;
    private Section header = null;
    private boolean headerSet;
    private Section legal = null;
    private boolean legalSet;
    private Section description = null;
    private boolean descriptionSet;
    private Section caption = null;
    private boolean captionSet;
    private String title = "";
    private boolean titleSet;
    private Section body = null;
    private boolean bodySet;
    /**
     * enabled, flagged and archived are written as plain boolean values on every write, whatever
     * their Set flags hold.
     */
    private boolean enabled = false;
    private boolean enabledSet;
    private Section index = null;
    private Section summary = null;
    private Section layout = null;
    private Section notes = null;
    /**
     * Both lists hold Metadata entries: readExternal appends to them and writeExternal casts each
     * element to Metadata, so any other object added through getItems or getSections makes writing
     * throw ClassCastException.
     */
    private List items = new ArrayList();
    private List sections = new ArrayList();
    private boolean flaggedSet;
    private boolean flagged = false;
    private boolean archivedSet;
    private Section tagline = null;
    private boolean taglineSet;
    private boolean archived = false;

    /** Whether a title was set. */
    public boolean isPublished() {
        // Reports titleSet rather than whether title has text, so setTitle("") still makes this
        // true.
        return titleSet;
    }

    /** Whether an author was set. */
    public boolean isLocked() {
        return locked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getTotalSectionCount() {
        // Returns the number of Metadata entries in sections, not the stored sectionCount.
        return getSectionListSize();
    }

    public int getTotalItemCount() {
        return getItemCount();
    }

    public Section getLegal() {
        return legal;
    }

    public Section getLead() {
        return lead;
    }

    public Section getBody() {
        return body;
    }

    public Section getHeader() {
        return header;
    }

    public Section getMeta() {
        return meta;
    }

    public Section getSummary() {
        return summary;
    }

    public Section getLayout() {
        return layout;
    }

    public Section getIndex() {
        return index;
    }

    public Section getNotes() {
        return notes;
    }

    public Section getExtra() {
        return extra;
    }

    public Section getDescription() {
        return description;
    }

    /**
     * Returns the stored number that readExternal took from the stream, which can differ from
     * getSectionListSize.
     */
    public int getSectionCount() {
        return sectionCount;
    }

    /**
     * Returns the list itself, so entries a caller adds through it are written by the next
     * writeExternal.
     */
    public List getSections() {
        return sections;
    }

    public int getItemCount() {
        return items.size();
    }

    public List getItems() {
        return items;
    }

    public String getFooterText() {
        return footerText;
    }

    public String getFooter() {
        return footer;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public String getAuthor() {
        return author;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getSectionListSize() {
        return sections.size();
    }

    /**
     * Boolean setters mark the value as given even when it equals the default false.
     */
    public Document setFlagged(boolean flagged) {
        this.flaggedSet = true;
        this.flagged = flagged;
        return this;
    }

    public Document setDescription(Section description) {
        // A null argument throws NullPointerException from getClass(), leaving the field and its
        // flag unchanged; every Section setter in this class behaves the same way.
        if (description == null) {
            description.getClass();
        }
        this.descriptionSet = true;
        this.description = description;
        return this;
    }

    public Document setAppendix(Section appendix) {
        if (appendix == null) {
            appendix.getClass();
        }
        this.appendixSet = true;
        this.appendix = appendix;
        return this;
    }

    public Document setSidebar(Section sidebar) {
        if (sidebar == null) {
            sidebar.getClass();
        }
        this.sidebarSet = true;
        this.sidebar = sidebar;
        return this;
    }

    public Document setReference(Section reference) {
        if (reference == null) {
            reference.getClass();
        }
        this.referenceSet = true;
        this.reference = reference;
        return this;
    }

    public Document setExtra(Section extra) {
        if (extra == null) {
            extra.getClass();
        }
        this.extraSet = true;
        this.extra = extra;
        return this;
    }

    public Document setIndex(Section index) {
        if (index == null) {
            index.getClass();
        }
        this.indexSet = true;
        this.index = index;
        return this;
    }

    public Document setSummary(Section summary) {
        if (summary == null) {
            summary.getClass();
        }
        this.summarySet = true;
        this.summary = summary;
        return this;
    }

    public Document setEnabled(boolean enabled) {
        this.enabledSet = true;
        this.enabled = enabled;
        return this;
    }

    public Document setNotes(Section notes) {
        if (notes == null) {
            notes.getClass();
        }
        this.notesSet = true;
        this.notes = notes;
        return this;
    }

    public Document setArchived(boolean archived) {
        this.archivedSet = true;
        this.archived = archived;
        return this;
    }

    public Document setLegal(Section legal) {
        if (legal == null) {
            legal.getClass();
        }
        this.legalSet = true;
        this.legal = legal;
        return this;
    }

    public Document setTagline(Section tagline) {
        if (tagline == null) {
            tagline.getClass();
        }
        this.taglineSet = true;
        this.tagline = tagline;
        return this;
    }

    public Document setCaption(Section caption) {
        if (caption == null) {
            caption.getClass();
        }
        this.captionSet = true;
        this.caption = caption;
        return this;
    }

    public Document setMeta(Section meta) {
        if (meta == null) {
            meta.getClass();
        }
        this.metaSet = true;
        this.meta = meta;
        return this;
    }

    public Document setSubtitle(String subtitle) {
        this.subtitleSet = true;
        this.subtitle = subtitle;
        return this;
    }

    /**
     * Any int, including zero and negative values, is stored and later written unchanged.
     */
    public Document setSectionCount(int sectionCount) {
        this.sectionCountSet = true;
        this.sectionCount = sectionCount;
        return this;
    }

    /**
     * Turns on titleSet, which isPublished reports and which decides whether writeExternal
     * includes the title.
     */
    public Document setTitle(String title) {
        this.titleSet = true;
        this.title = title;
        return this;
    }

    public Document setLead(Section lead) {
        if (lead == null) {
            lead.getClass();
        }
        this.leadSet = true;
        this.lead = lead;
        return this;
    }

    public Document setLabel(String label) {
        this.labelSet = true;
        this.label = label;
        return this;
    }

    public Document setSignature(Section signature) {
        if (signature == null) {
            signature.getClass();
        }
        this.signatureSet = true;
        this.signature = signature;
        return this;
    }

    public Document setBody(Section body) {
        if (body == null) {
            body.getClass();
        }
        this.bodySet = true;
        this.body = body;
        return this;
    }

    public Document setLayout(Section layout) {
        if (layout == null) {
            layout.getClass();
        }
        this.layoutSet = true;
        this.layout = layout;
        return this;
    }

    public Document setHeader(Section header) {
        if (header == null) {
            header.getClass();
        }
        this.headerSet = true;
        this.header = header;
        return this;
    }

    public Document setNickname(String nickname) {
        this.nicknameSet = true;
        this.nickname = nickname;
        return this;
    }

    public Document setAuthor(String author) {
        // Uses locked as the presence flag, so after this call isLocked returns true and
        // writeExternal writes the author string.
        this.locked = true;
        this.author = author;
        return this;
    }

    public Document setFooterText(String footerText) {
        this.footerTextSet = true;
        this.footerText = footerText;
        return this;
    }

    public Document setFooter(String footer) {
        this.footerSet = true;
        this.footer = footer;
        return this;
    }

    public Document setSuffix(String suffix) {
        this.suffixSet = true;
        this.suffix = suffix;
        return this;
    }

    /**
     * Expects exactly the order writeExternal produces: for each of the seventeen Sections a
     * boolean and, when true, that Section's own fields, then subtitle, sectionCount, label, five
     * optional strings, enabled, two counted Metadata lists, flagged, an optional title and
     * archived.
     */
    @Override
    public void readExternal(ObjectInput input) throws IOException {
        // A false flag leaves that Section null and its flag false, matching a Section that was
        // never set on the writing side.
        if (input.readBoolean()) {
            // The Section is filled from the stream before setLead is called, so setLead never
            // sees null and leadSet ends up true.
            Section lead = new Section();
            lead.readExternal(input);
            setLead(lead);
        }
        if (input.readBoolean()) {
            Section description = new Section();
            description.readExternal(input);
            setDescription(description);
        }
        if (input.readBoolean()) {
            Section header = new Section();
            header.readExternal(input);
            setHeader(header);
        }
        if (input.readBoolean()) {
            Section index = new Section();
            index.readExternal(input);
            setIndex(index);
        }
        if (input.readBoolean()) {
            Section body = new Section();
            body.readExternal(input);
            setBody(body);
        }
        if (input.readBoolean()) {
            Section meta = new Section();
            meta.readExternal(input);
            setMeta(meta);
        }
        if (input.readBoolean()) {
            Section extra = new Section();
            extra.readExternal(input);
            setExtra(extra);
        }
        if (input.readBoolean()) {
            Section layout = new Section();
            layout.readExternal(input);
            setLayout(layout);
        }
        if (input.readBoolean()) {
            Section legal = new Section();
            legal.readExternal(input);
            setLegal(legal);
        }
        if (input.readBoolean()) {
            Section notes = new Section();
            notes.readExternal(input);
            setNotes(notes);
        }
        if (input.readBoolean()) {
            Section caption = new Section();
            caption.readExternal(input);
            setCaption(caption);
        }
        if (input.readBoolean()) {
            Section summary = new Section();
            summary.readExternal(input);
            setSummary(summary);
        }
        if (input.readBoolean()) {
            Section tagline = new Section();
            tagline.readExternal(input);
            setTagline(tagline);
        }
        if (input.readBoolean()) {
            Section signature = new Section();
            signature.readExternal(input);
            setSignature(signature);
        }
        if (input.readBoolean()) {
            Section sidebar = new Section();
            sidebar.readExternal(input);
            setSidebar(sidebar);
        }
        if (input.readBoolean()) {
            Section appendix = new Section();
            appendix.readExternal(input);
            setAppendix(appendix);
        }
        if (input.readBoolean()) {
            Section reference = new Section();
            reference.readExternal(input);
            setReference(reference);
        }
        // subtitle, sectionCount and label have no presence flag on the stream, so their setters
        // run and mark them set on every read.
        setSubtitle(input.readUTF());
        setSectionCount(input.readInt());
        setLabel(input.readUTF());
        // Each optional string is a boolean followed by the string only when the boolean is true;
        // reading them out of order would take string bytes as a flag.
        if (input.readBoolean()) {
            setNickname(input.readUTF());
        }
        if (input.readBoolean()) {
            setSuffix(input.readUTF());
        }
        // The flag for author was written from locked, so setAuthor brings back both the string
        // and locked.
        if (input.readBoolean()) {
            setAuthor(input.readUTF());
        }
        if (input.readBoolean()) {
            setFooterText(input.readUTF());
        }
        if (input.readBoolean()) {
            setFooter(input.readUTF());
        }
        setEnabled(input.readBoolean());
        // Count-prefixed list: a count of zero or less reads no entries, and entries are appended,
        // so reading into a Document that already holds items keeps the old ones in front.
        int itemCount = input.readInt();
        for (int i = 0; i < itemCount; i++) {
            Metadata item = new Metadata();
            item.readExternal(input);
            items.add(item);
        }
        // A second count, separate from the sectionCount read earlier: sectionCount 5 with this
        // count 2 gives getSectionCount 5 and getSectionListSize 2.
        int sectionCount2 = input.readInt();
        for (int i = 0; i < sectionCount2; i++) {
            Metadata section = new Metadata();
            section.readExternal(input);
            sections.add(section);
        }
        // By the end of readExternal the setters for enabled, flagged and archived have all run,
        // so their Set flags are true whatever values the stream held.
        setFlagged(input.readBoolean());
        if (input.readBoolean()) {
            setTitle(input.readUTF());
        }
        setArchived(input.readBoolean());
    }

    /**
     * Writes a flat sequence with no names or length markers around values, so the reader finds
     * each value only by its position.
     */
    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        // The flag goes first so the reader knows whether Section bytes follow.
        output.writeBoolean(leadSet);
        if (leadSet) {
            lead.writeExternal(output);
        }
        output.writeBoolean(descriptionSet);
        if (descriptionSet) {
            description.writeExternal(output);
        }
        output.writeBoolean(headerSet);
        if (headerSet) {
            header.writeExternal(output);
        }
        output.writeBoolean(indexSet);
        if (indexSet) {
            index.writeExternal(output);
        }
        output.writeBoolean(bodySet);
        if (bodySet) {
            body.writeExternal(output);
        }
        output.writeBoolean(metaSet);
        if (metaSet) {
            meta.writeExternal(output);
        }
        output.writeBoolean(extraSet);
        if (extraSet) {
            extra.writeExternal(output);
        }
        output.writeBoolean(layoutSet);
        if (layoutSet) {
            layout.writeExternal(output);
        }
        output.writeBoolean(legalSet);
        if (legalSet) {
            legal.writeExternal(output);
        }
        output.writeBoolean(notesSet);
        if (notesSet) {
            notes.writeExternal(output);
        }
        output.writeBoolean(captionSet);
        if (captionSet) {
            caption.writeExternal(output);
        }
        output.writeBoolean(summarySet);
        if (summarySet) {
            summary.writeExternal(output);
        }
        output.writeBoolean(taglineSet);
        if (taglineSet) {
            tagline.writeExternal(output);
        }
        output.writeBoolean(signatureSet);
        if (signatureSet) {
            signature.writeExternal(output);
        }
        output.writeBoolean(sidebarSet);
        if (sidebarSet) {
            sidebar.writeExternal(output);
        }
        output.writeBoolean(appendixSet);
        if (appendixSet) {
            appendix.writeExternal(output);
        }
        output.writeBoolean(referenceSet);
        if (referenceSet) {
            reference.writeExternal(output);
        }
        // writeUTF writes a two-byte length and modified UTF-8 and throws UTFDataFormatException
        // when the encoded string is over 65535 bytes; every string written here has that limit.
        output.writeUTF(subtitle);
        output.writeInt(sectionCount);
        output.writeUTF(label);
        output.writeBoolean(nicknameSet);
        if (nicknameSet) {
            output.writeUTF(nickname);
        }
        output.writeBoolean(suffixSet);
        if (suffixSet) {
            output.writeUTF(suffix);
        }
        output.writeBoolean(locked);
        if (locked) {
            output.writeUTF(author);
        }
        output.writeBoolean(footerTextSet);
        if (footerTextSet) {
            output.writeUTF(footerText);
        }
        output.writeBoolean(footerSet);
        if (footerSet) {
            output.writeUTF(footer);
        }
        // Writes the value of enabled, not enabledSet; the reader always reads one boolean here.
        output.writeBoolean(enabled);
        // The count is taken once before the loop, so the number written matches the entries that
        // follow.
        int totalItemCount = getTotalItemCount();
        output.writeInt(totalItemCount);
        for (int i = 0; i < totalItemCount; i++) {
            ((Metadata) items.get(i)).writeExternal(output);
        }
        // Writes the size of the sections list, not the sectionCount field written earlier.
        int totalSectionCount = getTotalSectionCount();
        output.writeInt(totalSectionCount);
        for (int i = 0; i < totalSectionCount; i++) {
            ((Metadata) sections.get(i)).writeExternal(output);
        }
        output.writeBoolean(flagged);
        output.writeBoolean(titleSet);
        if (titleSet) {
            output.writeUTF(title);
        }
        output.writeBoolean(archived);
    }
}
