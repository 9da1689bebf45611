/*
 * Read-only protobuf view of a credential: its name, its byte payload, and presence and pending
 * flags.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;

import com.google.protobuf.ByteString;

public interface CredentialInfo extends MessageOrBuilder {
    String getName();

    ByteString getPayload();

    boolean hasCredential();

    boolean isPending();
}
