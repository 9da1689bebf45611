package unnamed;

/**
 * A row of the alarms section: the hour on the left, the text on the right.
 */
public class AlarmEntry {

    public String title;
    public String subtitle;

    public String getHour() { return title; }
    public String getText() { return subtitle; }
}
