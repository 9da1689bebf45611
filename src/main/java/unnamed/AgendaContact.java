package unnamed;

/**
 * A row of the agenda table: a contact and its number.
 */
public class AgendaContact {

    public static class Phone {
        public String number;
    }

    public String name;
    public final Phone phone = new Phone();
    public boolean allowed;
}
