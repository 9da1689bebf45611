/*
 * Lite protobuf-style message with scalar, string and repeated fields, served to its runtime
 * through dispatch and static helpers. Repeated fields start as lists from ProtoLists, and
 * setEntry swaps in a mutable copy when the current list is not modifiable. Only time and title
 * track presence, through bits in presenceBits.
 */
package unnamed;

import java.util.List;

public final class ReportMessage extends LiteMessage implements LiteMessageOrBuilder {
    private static final ReportMessage defaultInstance = new ReportMessage();
    /**
     * Bit 1 marks timeMicros as set and bit 2 marks title, as hasTimeMicros and hasTitle read
     * them.
     */
    private int presenceBits;
    private long timeMicros_;
    private int priority_;
    private boolean enabled_;
    private String title_ = "";
    private ProtoList items_ = ProtoLists.emptyProtobufList();
    private ProtoList entries_ = ProtoLists.emptyProtobufList();
    private ProtoList subItems_ = ProtoLists.emptyProtobufList();
    private String label_ = "";
    private ProtoList counts_ = ProtoLists.emptyProtobufList();
    private ProtoList tags_ = ProtoLists.emptyProtobufList();
    private String summary_ = "";

    static {
        LiteMessage.registerDefaultInstance(ReportMessage.class, defaultInstance);
    }

    public static void clearSubItems(ReportMessage message) {
        // Replaces the list with a new empty one instead of clearing it in place, so a list handed
        // out earlier by getSubItemsList keeps its contents.
        message.subItems_ = ProtoLists.emptyProtobufList();
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg0, Object arg1) {
        // Shifts the method code down by one and branches: code 1 returns the initialized flag, 3
        // schema info, 4 a new message, 5 a builder, 6 the default instance, and any other code
        // null. For example, code 4 becomes 3 and yields a new ReportMessage.
        int i1 = methodToInvoke - 1;
        if (i1 != 0) {
            if (i1 != 2) {
                if (i1 != 3) {
                    if (i1 != 4) {
                        if (i1 != 5) {
                            return null;
                        }
                        return defaultInstance;
                    }
                    return new ReportMessageBuilder(null);
                }
                return new ReportMessage();
            }
            Object[] fields = new Object[]{"", "", "", "", "", ReportItem.class, "", ReportEntry.class, "", ReportSubItem.class, "",
                    "", "", ProtobufMessage.class, "", ProtoDataMessage.class, ""};
            ReportMessage reportMessage = defaultInstance;
            return new LiteSchemaInfo(reportMessage,
                    "",
                    fields);
        }
        return (byte) 1;
    }

    public static ReportMessageBuilder newBuilder() {
        return (ReportMessageBuilder) defaultInstance.createBuilder();
    }

    public static ReportMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static ReportMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static void setEntry(ReportMessage message, int index, ReportEntry value) {
        // Calling getClass on null throws NullPointerException, so a null entry never reaches the
        // list.
        value.getClass();
        ProtoList entries = message.entries_;
        // Copies the list before writing whenever the current one cannot be modified.
        if (!entries.isModifiable()) {
            message.entries_ = LiteMessage.mutableCopy(entries);
        }
        message.entries_.set(index, value);
    }

    public final String getTitle() {
        return this.title_;
    }

    public final String getSummary() {
        return this.summary_;
    }

    /**
     * These getters return the field's list object itself, not a copy.
     */
    public final List getSubItemsList() {
        return this.subItems_;
    }

    public final List getTagsList() {
        return this.tags_;
    }

    public final List getCountsList() {
        return this.counts_;
    }

    public final List getItemsList() {
        return this.items_;
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }

    public final boolean hasTitle() {
        return (this.presenceBits & 2) != 0;
    }

    public final boolean hasTimeMicros() {
        return (this.presenceBits & 1) != 0;
    }

    public final int getCountsCount() {
        return this.counts_.size();
    }

    public final int getEntriesCount() {
        return this.entries_.size();
    }

    public final long getTimeMicros() {
        return this.timeMicros_;
    }

    public final ReportEntry getEntries(int i) {
        return (ReportEntry) this.entries_.get(i);
    }
}
