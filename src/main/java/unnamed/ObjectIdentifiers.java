package unnamed;

/**
 * All six share the arc 1.2.392.200011.61.1.1, and each name ends with its last three arcs.
 */
public interface ObjectIdentifiers {
    y OID_1_1_1_2 = new y("1.2.392.200011.61.1.1.1.2");
    y OID_1_1_1_3 = new y("1.2.392.200011.61.1.1.1.3");
    y OID_1_1_1_4 = new y("1.2.392.200011.61.1.1.1.4");
    y OID_1_1_3_2 = new y("1.2.392.200011.61.1.1.3.2");
    y OID_1_1_3_3 = new y("1.2.392.200011.61.1.1.3.3");
    y OID_1_1_3_4 = new y("1.2.392.200011.61.1.1.3.4");

}
