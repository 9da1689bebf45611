/*
 * Protobuf-lite message with one string field, description, plus a copy-on-write Builder, a lazily
 * created parser and static parse entry points. The text is held as a Java String and converted to
 * or from UTF-8 ByteString on demand. Builder mutators reach the wrapped instance through the
 * static *For helpers after copyOnWrite. The runtime gets new instances, schema info, the default
 * instance and the parser through dynamicMethod. The static block registers DEFAULT_INSTANCE when
 * the class loads, before any builder or parser uses it.
 */
package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DescriptionMessage extends GeneratedMessageLite<DescriptionMessage, DescriptionMessage.Builder> implements DescriptionMessageOrBuilder {
    /**
     * Shared empty message created in the static block; builders and parsers start from it, and
     * clearDescription copies its value.
     */
    private static final DescriptionMessage DEFAULT_INSTANCE;
    public static final int DESCRIPTION_FIELD_NUMBER = 2;
    /**
     * Volatile so that the double-checked lazy creation in dynamicMethod publishes a fully built
     * parser to other threads.
     */
    private static volatile MessageParser<DescriptionMessage> PARSER;
    /**
     * Never null: setDescription rejects null, and setDescriptionBytes stores decoded text.
     */
    private String description_ = "";

    /**
     * Holds a message instance and forwards reads to it; each mutator calls copyOnWrite first, so
     * a message already returned by build is not changed by later setter calls.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<DescriptionMessage, DescriptionMessage.Builder> implements DescriptionMessageOrBuilder {
        public Builder() {
            super(DescriptionMessage.getDefaultInstance());
        }

        @Override
        public ByteString getDescriptionBytes() {
            return instance.getDescriptionBytes();
        }

        @Override
        public String getDescription() {
            return instance.getDescription();
        }

        public DescriptionMessage.Builder clearDescription() {
            copyOnWrite();
            DescriptionMessage.clearDescriptionFor(instance);
            return this;
        }

        public DescriptionMessage.Builder setDescription(String str) {
            copyOnWrite();
            DescriptionMessage.setDescriptionFor(instance, str);
            return this;
        }

        public DescriptionMessage.Builder setDescriptionBytes(ByteString byteString) {
            copyOnWrite();
            DescriptionMessage.setDescriptionBytesFor(instance, byteString);
            return this;
        }

        /**
         * The marker only selects this overload; the result is the same empty builder the
         * no-argument constructor makes.
         */
        public Builder(Marker marker) {
            this();
        }
    }

    /**
     * Builder applies its clear and set operations to its wrapped instance through these static
     * helpers.
     */
    public static void clearDescriptionFor(DescriptionMessage descriptionMessage) {
        descriptionMessage.clearDescription();
    }

    public static DescriptionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setDescriptionFor(DescriptionMessage descriptionMessage, String str) {
        descriptionMessage.setDescription(str);
    }

    public static void setDescriptionBytesFor(DescriptionMessage descriptionMessage, ByteString byteString) {
        descriptionMessage.setDescriptionBytes(byteString);
    }

    public final void clearDescription() {
        // Takes the value from DEFAULT_INSTANCE instead of a literal, so a cleared message reads
        // the same as an unset one.
        this.description_ = DEFAULT_INSTANCE.description_;
    }

    @Override
    public ByteString getDescriptionBytes() {
        // Encodes the stored String to UTF-8 on every call; nothing is cached, so callers that
        // need the bytes more than once can keep the result.
        return ByteString.copyFromUtf8(this.description_);
    }

    @Override
    public String getDescription() {
        return this.description_;
    }

    public final void setDescription(String str) {
        // Calling getClass on null throws NullPointerException, so null is rejected before the
        // field changes.
        str.getClass();
        this.description_ = str;
    }

    public final void setDescriptionBytes(ByteString byteString) {
        // Bytes that are not valid UTF-8 are rejected with IllegalArgumentException before
        // decoding, and the old value stays in place.
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.description_ = byteString.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // Protobuf-lite runtime hook: each MethodToInvoke constant selects one service, such as a
        // fresh mutable instance, a builder, schema info or the parser.
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new DescriptionMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The schema info lists the description_ field by name, alongside
                // DEFAULT_INSTANCE.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"description_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unsynchronized read is fast once the parser exists,
                // and the second read inside the lock stops two threads from each creating one.
                MessageParser<DescriptionMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (DescriptionMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // The message reports itself initialized unconditionally, and the matching set
                // request below stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs at class load: creates the single default instance and registers it, so the runtime
        // can find it by class before any builder or parse call.
        DescriptionMessage descriptionMessage = new DescriptionMessage();
        DEFAULT_INSTANCE = descriptionMessage;
        GeneratedMessageLite.registerDefaultInstance(DescriptionMessage.class, descriptionMessage);
    }

    public static DescriptionMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DescriptionMessage.Builder newBuilder() {
        // Builders start from DEFAULT_INSTANCE; newBuilderFrom then merges the given message into
        // the fresh builder.
        return (DescriptionMessage.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DescriptionMessage.Builder newBuilderFrom(DescriptionMessage descriptionMessage) {
        return (DescriptionMessage.Builder) DEFAULT_INSTANCE.createBuilder(descriptionMessage);
    }

    /**
     * Each parseFrom and parseFrom2 overload passes DEFAULT_INSTANCE and its input to a
     * GeneratedMessageLite static helper, adding the registry where one is given, and returns that
     * helper's result.
     */
    public static DescriptionMessage parseFrom(InputStream inputStream, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.tg(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static DescriptionMessage parseFrom2(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.yg(DEFAULT_INSTANCE, inputStream);
    }

    public static DescriptionMessage parseFrom2(InputStream inputStream, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.zg(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static DescriptionMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.ug(DEFAULT_INSTANCE, byteString);
    }

    public static DescriptionMessage parseFrom(ByteString byteString, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.vg(DEFAULT_INSTANCE, byteString, registry);
    }

    public static DescriptionMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.Cg(DEFAULT_INSTANCE, bArr);
    }

    public static DescriptionMessage parseFrom(byte[] bArr, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.Dg(DEFAULT_INSTANCE, bArr, registry);
    }

    public static DescriptionMessage parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.wg(DEFAULT_INSTANCE, input);
    }

    public static DescriptionMessage parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.xg(DEFAULT_INSTANCE, input, registry);
    }

    public static DescriptionMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.Ag(DEFAULT_INSTANCE, byteBuffer);
    }

    public static DescriptionMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.Bg(DEFAULT_INSTANCE, byteBuffer, registry);
    }

    public static DescriptionMessage parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.sg(DEFAULT_INSTANCE, inputStream);
    }

    public static MessageParser<DescriptionMessage> parser() {
        // Goes through getParserForType, which reaches the lazily created parser through the
        // GET_PARSER case above.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
