package unnamed;

public class KeyEntry
        implements hr0 {

    public y params;
    public byte[] keyData;
    public int type;


    /**
     * Creates an entry without extra data.
     *
     * @param curveOid the object identifier.
     * @param type     the entry type.
     * @param keyData  the raw key data.
     */
    public KeyEntry(rh0 curveOid, int type, byte[] keyData) {
        this(curveOid, type, keyData, null);
    }

    /**
     * Null when built with the three-argument constructor.
     */
    public byte[] extraData;


    /**
     * Creates an entry.
     *
     * @param curveOid  the object identifier.
     * @param type      the entry type.
     * @param keyData   the raw key data.
     * @param extraData the extra data, may be null.
     */
    public KeyEntry(rh0 curveOid, int type, byte[] keyData, byte[] extraData) {
        // Only the OID's o() value is kept, wrapped in a new y; the rh0 itself is not stored.
        this.params = new y(curveOid.o());
        this.type = type;
        // Arrays are stored as given, not copied, so the getters return the caller's own arrays.
        this.keyData = keyData;
        this.extraData = extraData;
    }

    /**
     * Return the parameters oid
     *
     * @return the parameters id
     */
    public y getParams() {
        return params;
    }

    /**
     * Return the extraData.
     *
     * @return any extra data
     */
    public byte[] getExtraData() {
        return extraData;
    }


    public int getType() {
        return type;
    }

    public byte[] getKeyData() {
        return keyData;
    }



}
