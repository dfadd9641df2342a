package crypto;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

public class CalendarDate {

	public static final String DEFAULT_PATTERN = StringTable.decodeSegment("",0,19,69); //$NON-NLS-1$
	public static final String PATTERN_B = StringTable.decodeSegment("",19,24,91); //$NON-NLS-1$
	public static final String PATTERN_C = StringTable.decodeSegment("",43,26,61); //$NON-NLS-1$
	public static final String PATTERN_D = StringTable.decodeSegment("",69,19,117); //$NON-NLS-1$
	public static final String PATTERN_E = StringTable.decodeSegment("",88,21,54); //$NON-NLS-1$
	public static final String PATTERN_F = StringTable.decodeSegment("",109,20,98); //$NON-NLS-1$

	static {
		// decoded, but the results are not used
		StringTable.decodeSegment("",129,18,65); //$NON-NLS-1$
		StringTable.decodeSegment("",147,24,36); //$NON-NLS-1$
	}

	public static final String[] PATTERNS = {
        PATTERN_B,
        PATTERN_C,
        PATTERN_D,
        PATTERN_E,
        DEFAULT_PATTERN,
        StringTable.decodeSegment("",171,29,53), //$NON-NLS-1$
        StringTable.decodeSegment("",200,29,97), //$NON-NLS-1$
        StringTable.decodeSegment("",229,30,116), //$NON-NLS-1$
        StringTable.decodeSegment("",259,19,3), //$NON-NLS-1$
        StringTable.decodeSegment("",278,16,113), //$NON-NLS-1$
        StringTable.decodeSegment("",294,29,115), //$NON-NLS-1$
        StringTable.decodeSegment("",323,25,59), //$NON-NLS-1$
        StringTable.decodeSegment("",348,13,23), //$NON-NLS-1$
        StringTable.decodeSegment("",361,15,3), //$NON-NLS-1$
        StringTable.decodeSegment("",376,17,63), //$NON-NLS-1$
        StringTable.decodeSegment("",393,15,49), //$NON-NLS-1$
        StringTable.decodeSegment("",408,16,106), //$NON-NLS-1$
        StringTable.decodeSegment("",424,18,52), //$NON-NLS-1$
        StringTable.decodeSegment("",442,18,20), //$NON-NLS-1$
        PATTERN_F
    };
    public static Locale locale = Locale.US;
    public Calendar calendar = null;

	public static Date findBestMatch(Vector candidates, Vector dates, String formattedDate) {
	        if (candidates.size() == 0) {
		    return null;
		}
		for (int i=candidates.size()-1; i>=0; i--) {

			String candidate = (String) candidates.get(i);
			if (candidate.endsWith(StringTable.decodeSegment("",466,3,11)) && formattedDate.endsWith("")) { //$NON-NLS-1$ //$NON-NLS-2$
				// compare lengths without the pattern's last three and the date's last character
				String trimmedCandidate = candidate.substring(0,candidate.length()-3);
				String trimmedDate = formattedDate.substring(0,formattedDate.length()-1);
				if (trimmedCandidate.length() == trimmedDate.length()) {
					return (Date) dates.get(i);
				}
			}
		}
		return (Date) dates.get(0);
	}

	/**
	 * Parses string-formatted date to Date object.
	 * @param formattedDate the string-formatted date to be parsed
	 * @param PATTERNS Array containing the accepted date patterns
	 * @return Returns the parsed Date object
	 */
	public static Date parseDate(String formattedDate, String[] PATTERNS) {

		try {
			Vector candidates = new Vector();
			Vector dates = new Vector();
			for (int i=0; i<PATTERNS.length; i++) {

				String pattern = PATTERNS[i];
				Date candidate;
                candidate = null;
                try {
                    SimpleDateFormat df = new SimpleDateFormat(pattern,locale);
                    if (pattern.endsWith(StringTable.decodeSegment("",460,3,80))) { //$NON-NLS-1$
                        df.setTimeZone(TimeZone.getTimeZone(StringTable.decodeSegment("",463,3,50))); //$NON-NLS-1$
                    }
                    candidate = df.parse(formattedDate);
                } catch (Exception exception) {
                }
				if (candidate != null) {
					candidates.add(PATTERNS[i]);
					dates.add(candidate);
				}
			}
			Date date = findBestMatch(candidates,dates,formattedDate);
			if (date != null) {
				return date;
			}
		} catch (Exception e) {
		}
		throw new ChannelException(
				null,
				202,StringTable.decodeSegment("",469,36,87));
	}

	/**
	 * Formats Date to string-formatted date.
	 * @param date The Date object to be formatted
	 * @param format The date pattern
	 * @return Returns the formatted date
	 */
	public static String formatDate(Date date, String format) {
		try {
			SimpleDateFormat df = new SimpleDateFormat(format, locale);
			return df.format(date);
		} catch (Exception exception) {
			throw new ChannelException(
					null,
					202,
					StringTable.decodeSegment("",505,40,89));
		}
	}

	/**
	 * Creates Calendar object from given time value, restoring the default time zone afterwards.
	 * @param value The time value in milliseconds
	 */
	public CalendarDate(long value) {
		calendar = Calendar.getInstance();
		TimeZone tz = calendar.getTimeZone();
		calendar.setTimeZone(TimeZone.getTimeZone(IntFormat.decodeSegment(545,3,77)));
		calendar.setTime(new Date(value));
		calendar.setTimeZone(tz);
	}

	/**
	 * Formats date using default format pattern.
	 * @return Returns string-formatted date
	 */
	@Override
	public String toString() {
		return formatDate(calendar.getTime(), DEFAULT_PATTERN);
	}
}
