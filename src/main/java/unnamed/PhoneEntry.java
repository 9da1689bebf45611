package unnamed;

public class PhoneEntry {
    public String name;
    public String number;
}
