/*
 * Declares read-only access to a message built from com.google.api and protobuf types. Several
 * sub-messages have has-checks next to their getters and OrBuilder getters. Repeated values are
 * exposed through list getters, count methods and index-based getters, and some strings also have
 * ByteString getters. The interface extends LifecycleBase, so implementers provide its members
 * too. Nothing declared here changes state.
 */
package unnamed;

import com.google.api.MetricDescriptor;
import com.google.protobuf.ByteString;

import java.util.List;

public interface ta4 extends LifecycleBase
{
    ByteString getNameBytesOrigin();

    com.google.api.k getAuthenticationOrBuilder();

    com.google.protobuf.l1 getConfigOrBuilder();

    com.google.api.n0 getUsageOrBuilder();

    int getApisCount();

    boolean hasContext();

    /**
     * The element type is MetricDescriptor, which getTypes also returns one at a time.
     */
    List<MetricDescriptor> getTypesList();

    boolean hasMonitoring();

    int getEnumsCount();

    /**
     * Takes an index, as getTypes, getEndpoints, getApisBytes, getLabels, getEnumValues and
     * getEnumValuesOrBuilder do; the implementation sets the valid range.
     */
    com.google.api.p getApisOrBuilder(final int index);

    com.google.api.k0 getSystemParametersOrBuilder();

    ByteString getDocumentationBytes();

    boolean hasLogging();

    List<com.google.protobuf.k1> getEnumsOrBuilderList();

    MetricDescriptor getTypes(final int index);

    int getEndpointsCount();

    com.google.api.g getLoggingOrBuilder();

    /**
     * Returns a plain String, unlike the ByteString getters such as getNameBytes.
     */
    String getVersion();

    boolean hasUsage();

    com.google.api.z getEndpoints(final int index);

    List<com.google.api.u> getLabelsList();

    int getConfigVersionCount();

    com.google.protobuf.e getApisBytes(final int index);

    int getMetricsCount();

    com.google.api.c getAuthentication();

    com.google.api.i getContext();

    String getId();

    String getName();

    ByteString getNameBytes();

    String getTitle();

    com.google.api.o0 getUsage();

    com.google.api.u getLabels(final int index);

    boolean hasSystemParameters();

    ByteString getOriginBytes();

    com.google.api.n getMonitoringOrBuilder();

    List<com.google.api.z> getEndpointsList();

    com.google.api.v getSourceInfoOrBuilder();

    boolean hasConfigVersion();

    boolean hasDocumentation();

    com.google.protobuf.s getEnumValues(final int index);

    boolean hasQuota();

    boolean hasAuthentication();

    boolean hasEnums();

    int getMetricsSize();

    /**
     * Returns protobuf e values rather than ByteString, unlike getNameBytes or getOriginBytes.
     */
    List<com.google.protobuf.e> getEnumsBytesList();

    int getLabelsSize();

    List<com.google.api.p> getMetricsDescriptorList();

    com.google.api.q getQuotaOrBuilder();

    com.google.api.a0 getSourceInfo();

    com.google.api.e getControl();

    boolean hasTypes();

    List<com.google.protobuf.s> getEnumValuesList();

    com.google.api.g0 getSystemParameters();

    boolean hasBackend();

    boolean hasHttp();

    boolean hasMetrics();

    com.google.protobuf.k1 getEnumValuesOrBuilder(final int index);
}
