package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The parent's contact list for the child: number to name and whether calls are allowed. The
 * server gives each number either a name or {"name": …, "allowed": 0/1}.
 */
public class ContactList {

    public final Map<String, AgendaContact> contacts = new HashMap<>();

    @SuppressWarnings("rawtypes")
    public ContactList(Object unused, Map phones) {
        if (phones == null) {
            return;
        }
        for (Object key : phones.keySet()) {
            Object value = phones.get(key);
            AgendaContact contact = new AgendaContact();
            contact.phone.number = String.valueOf(key);
            contact.allowed = true;
            if (value instanceof Map) {
                Map entry = (Map) value;
                contact.name = entry.get("name") == null ? "" : String.valueOf(entry.get("name"));
                Object allowed = entry.get("allowed");
                contact.allowed = allowed == null || !(String.valueOf(allowed).equals("0") || String.valueOf(allowed).startsWith("0."));
            } else {
                contact.name = String.valueOf(value);
            }
            contacts.put(contact.phone.number, contact);
        }
    }
}
