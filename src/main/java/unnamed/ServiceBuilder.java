/*
 * Builds a MetricsService message by changing a working instance held by the base class. Each
 * mutator first checks isBuilt; if it is set, it calls copyOnWrite and clears the flag. It then
 * delegates to a static MetricsService method and returns this for chaining. Accessors read the
 * working instance directly and skip that check. Nested builder arguments are built at call time
 * and cast to the message types that MetricsService expects.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ServiceBuilder extends
        ConfiguredBase
        implements
        bf6 {
    /**
     * The working instance starts as MetricsService.getDefaultInstance().
     */
    public ServiceBuilder() {
        super(MetricsService.getDefaultInstance());
    }
    /**
     * The marker argument is ignored, so this does the same as the no-argument constructor.
     */
    public ServiceBuilder(ConstructorMarker marker) {
        super(MetricsService.getDefaultInstance());
    }
    /**
     * Clearing isBuilt right after copyOnWrite means only the first write after the flag is set
     * makes a copy. For example, if isBuilt is true, addRepeatedItem(1) followed by setLevel(2)
     * copies once: the second call sees false and writes straight to the copy.
     */
    public final ServiceBuilder addRepeatedItem(final int n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        // The int goes unchanged to the static helper, which acts on the cast working instance.
        MetricsService.addRepeatedItem((MetricsService)this.instance, n);
        return this;
    }
    /**
     * Clear methods take no value but still run the copy check before writing.
     */
    public final ServiceBuilder clearTitle() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.clearTitle((MetricsService)this.instance);
        return this;
    }
    /**
     * The long is passed with no range check in this class, so zero or negative values reach
     * MetricsService.
     */
    public final ServiceBuilder setCreateTime(final long n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setCreateTime((MetricsService)this.instance, n);
        return this;
    }
    /**
     * Delegates to MetricsService.clearDocumentation and returns this, so calls can be chained.
     */
    public final ServiceBuilder clearDocumentation() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.clearDocumentation((MetricsService)this.instance);
        return this;
    }
    /**
     * The long is passed through as it is, here to MetricsService.setDeadline.
     */
    public final ServiceBuilder setDeadline(final long n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setDeadline((MetricsService)this.instance, n);
        return this;
    }
    /**
     * Delegates to MetricsService.clearEndpoints after the copy check.
     */
    public final ServiceBuilder clearEndpoints() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.clearEndpoints((MetricsService)this.instance);
        return this;
    }
    /**
     * The String goes straight to MetricsService.setNameBytesValue, and null handling is left to
     * that helper.
     */
    public final ServiceBuilder setNameBytesValue(final String s) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setNameBytesValue((MetricsService)this.instance, s);
        return this;
    }
    /**
     * Delegates to MetricsService.clearMonitoring.
     */
    public final ServiceBuilder clearMonitoring() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.clearMonitoring((MetricsService)this.instance);
        return this;
    }
    /**
     * The limit is passed as given; no bounds are enforced here.
     */
    public final ServiceBuilder setQuotaLimit(final long n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setQuotaLimit((MetricsService)this.instance, n);
        return this;
    }
    /**
     * Delegates to MetricsService.clearLogging after the copy check.
     */
    public final ServiceBuilder clearLogging() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.clearLogging((MetricsService)this.instance);
        return this;
    }
    /**
     * Hands s unchanged to MetricsService.setTitleValue.
     */
    public final ServiceBuilder setTitleValue(final String s) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setTitleValue((MetricsService)this.instance, s);
        return this;
    }
    /**
     * Delegates to MetricsService.clearUsage.
     */
    public final ServiceBuilder clearUsage() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.clearUsage((MetricsService)this.instance);
        return this;
    }
    public final ServiceBuilder addLabelValue(final String s) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService message = (MetricsService)this.instance;
        int fieldNumber = MetricsService.LABEL_FIELD_NUMBER;
        // Always throws NullPointerException.
        throw null;
    }
    /**
     * Delegates to MetricsService.clearSystemParameters.
     */
    public final ServiceBuilder clearSystemParameters() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.clearSystemParameters((MetricsService)this.instance);
        return this;
    }
    /**
     * The long is passed through to MetricsService.setUpdateTime.
     */
    public final ServiceBuilder setUpdateTime(final long n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setUpdateTime((MetricsService)this.instance, n);
        return this;
    }
    /**
     * Delegates to MetricsService.clearContext.
     */
    public final ServiceBuilder clearContext() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.clearContext((MetricsService)this.instance);
        return this;
    }
    /**
     * The long is passed through to MetricsService.setExpireTime without checks.
     */
    public final ServiceBuilder setExpireTime(final long n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setExpireTime((MetricsService)this.instance, n);
        return this;
    }
    /**
     * Delegates to MetricsService.clearTypes.
     */
    public final ServiceBuilder clearTypes() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.clearTypes((MetricsService)this.instance);
        return this;
    }
    /**
     * The String is handed to MetricsService.setProducerProjectId as given.
     */
    public final ServiceBuilder setProducerProjectId(final String s) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setProducerProjectId((MetricsService)this.instance, s);
        return this;
    }
    /**
     * Delegates to MetricsService.clearApis.
     */
    public final ServiceBuilder clearApis() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.clearApis((MetricsService)this.instance);
        return this;
    }
    /**
     * The y76 builder is built at call time and cast to z76, then stored at position n by
     * MetricsService.setApisAt. A build result of another type throws ClassCastException.
     */
    public final ServiceBuilder setApisAt(final int n, final y76 builder) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setApisAt((MetricsService)this.instance, n, (z76)builder.build());
        return this;
    }
    /**
     * Delegates to MetricsService.clearEnums.
     */
    public final ServiceBuilder clearEnums() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.clearEnums((MetricsService)this.instance);
        return this;
    }
    /**
     * Adds a single string per call through MetricsService.addEnumValue.
     */
    public final ServiceBuilder addEnumValue(final String s) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.addEnumValue((MetricsService)this.instance, s);
        return this;
    }
    /**
     * Adds a single name per call through MetricsService.addApiName.
     */
    public final ServiceBuilder addApiName(final String s) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.addApiName((MetricsService)this.instance, s);
        return this;
    }
    /**
     * The long is passed to MetricsService.setConfigVersion with no check here.
     */
    public final ServiceBuilder setConfigVersion(final long n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setConfigVersion((MetricsService)this.instance, n);
        return this;
    }
    /**
     * The String is handed to MetricsService.setOrigin as given.
     */
    public final ServiceBuilder setOrigin(final String s) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setOrigin((MetricsService)this.instance, s);
        return this;
    }
    /**
     * The boolean goes straight to MetricsService.setEnabled.
     */
    public final ServiceBuilder setEnabled(final boolean b) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setEnabled((MetricsService)this.instance, b);
        return this;
    }
    /**
     * The String is handed to MetricsService.setServiceName as given.
     */
    public final ServiceBuilder setServiceName(final String s) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setServiceName((MetricsService)this.instance, s);
        return this;
    }
    /**
     * Reads straight from the working instance; accessors never run the copy check.
     */
    public final int getItemCount() {
        return ((MetricsService)this.instance).getItemCount();
    }
    public final ServiceBuilder setPlatform(final String s) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        // The argument is stored as given.
        MetricsService.setPlatform((MetricsService)this.instance, s);
        return this;
    }
    /**
     * The EndpointBuilder is built at call time and cast to x86 before MetricsService.addEndpoint
     * takes it.
     */
    public final ServiceBuilder addEndpoint(final EndpointBuilder builder) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.addEndpoint((MetricsService)this.instance, (x86)builder.build());
        return this;
    }
    /**
     * The long is passed to MetricsService.setStartTime without checks.
     */
    public final ServiceBuilder setStartTime(final long n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setStartTime((MetricsService)this.instance, n);
        return this;
    }
    /**
     * The long is passed to MetricsService.setEndTime without checks.
     */
    public final ServiceBuilder setEndTime(final long n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setEndTime((MetricsService)this.instance, n);
        return this;
    }
    public final ServiceBuilder setVersionIndex(final int n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        // The argument is stored as given.
        MetricsService.setVersionIndex((MetricsService)this.instance, n);
        return this;
    }
    /**
     * The String is handed to MetricsService.setPrefix as given.
     */
    public final ServiceBuilder setPrefix(final String s) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setPrefix((MetricsService)this.instance, s);
        return this;
    }
    /**
     * The int is passed to MetricsService.setCountLimit with no bounds check here.
     */
    public final ServiceBuilder setCountLimit(final int n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setCountLimit((MetricsService)this.instance, n);
        return this;
    }
    /**
     * The boolean goes straight to MetricsService.setRequired.
     */
    public final ServiceBuilder setRequired(final boolean b) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setRequired((MetricsService)this.instance, b);
        return this;
    }
    /**
     * The String is handed to MetricsService.setSourceUrl as given.
     */
    public final ServiceBuilder setSourceUrl(final String s) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setSourceUrl((MetricsService)this.instance, s);
        return this;
    }
    /**
     * The long is passed to MetricsService.setMaxAge with no check here.
     */
    public final ServiceBuilder setMaxAge(final long n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setMaxAge((MetricsService)this.instance, n);
        return this;
    }
    /**
     * The int is passed to MetricsService.setLevel with no check here.
     */
    public final ServiceBuilder setLevel(final int n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setLevel((MetricsService)this.instance, n);
        return this;
    }
    /**
     * The long is passed to MetricsService.setTimeout with no check here.
     */
    public final ServiceBuilder setTimeout(final long n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setTimeout((MetricsService)this.instance, n);
        return this;
    }
    public final ServiceBuilder setBitrate(final long n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        // The argument is stored as given.
        MetricsService.setBitrate((MetricsService)this.instance, n);
        return this;
    }
    /**
     * Stores the given d96 at position n as it is; unlike setApisAt, no builder is involved.
     */
    public final ServiceBuilder setTypeAt(final int n, final d96 type) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setTypeAt((MetricsService)this.instance, n, type);
        return this;
    }
    /**
     * The String is handed to MetricsService.setRootUrl as given.
     */
    public final ServiceBuilder setRootUrl(final String s) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setRootUrl((MetricsService)this.instance, s);
        return this;
    }
    /**
     * The index n goes to the instance's getTypeAt, which sets the valid range.
     */
    public final d96 getTypeAt(final int n) {
        return ((MetricsService)this.instance).getTypeAt(n);
    }
    /**
     * Returns the instance's value directly, with no copy check.
     */
    public final String getDocumentationRootUrl() {
        return ((MetricsService)this.instance).getDocumentationRootUrl();
    }
    public final String getNameValue() {
        return ((MetricsService)this.instance).getNameValue();
    }
    /**
     * Wraps the instance's list in Collections.unmodifiableList, so callers cannot add or remove
     * through the returned view.
     */
    public final List getApisList() {
        return Collections.unmodifiableList(((MetricsService)this.instance).getApisList());
    }
    /**
     * Same read-only wrapping as getApisList, here for the enums list.
     */
    public final List getEnumsList() {
        return Collections.unmodifiableList(((MetricsService)this.instance).getEnumsList());
    }
    public final int getEnumCount() {
        return ((MetricsService)this.instance).getEnumCount();
    }
    /**
     * Reads the long directly from the working instance.
     */
    public final long getCreateTimeSeconds() {
        return ((MetricsService)this.instance).getCreateTimeSeconds();
    }
    public final long getUpdateTimeSeconds() {
        return ((MetricsService)this.instance).getUpdateTimeSeconds();
    }
    /**
     * The index n goes to the instance's getApiAt, which sets the valid range.
     */
    public final z76 getApiAt(final int n) {
        return ((MetricsService)this.instance).getApiAt(n);
    }
    /**
     * The Iterable goes unchanged to MetricsService.addAllTypes; its elements are not inspected
     * here.
     */
    public final ServiceBuilder addAllTypes(final Iterable iterable) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.addAllTypes((MetricsService)this.instance, iterable);
        return this;
    }
    /**
     * n is a position passed to MetricsService.removeApis; bounds are not checked in this class.
     */
    public final ServiceBuilder removeApis(final int n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.removeApis((MetricsService) this.instance, n);
        return this;
    }
    /**
     * The Iterable goes unchanged to MetricsService.addAllEnums.
     */
    public final ServiceBuilder addAllEnums(final Iterable iterable) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.addAllEnums((MetricsService)this.instance, iterable);
        return this;
    }
    /**
     * n is a position passed to MetricsService.removeTypes without a check here.
     */
    public final ServiceBuilder removeTypes(final int n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.removeTypes((MetricsService)this.instance, n);
        return this;
    }
    /**
     * The Iterable goes unchanged to MetricsService.addAllApis.
     */
    public final ServiceBuilder addAllApis(final Iterable iterable) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.addAllApis((MetricsService)this.instance, iterable);
        return this;
    }
    /**
     * Adds a single name per call through MetricsService.addTypeName.
     */
    public final ServiceBuilder addTypeName(final String s) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.addTypeName((MetricsService)this.instance, s);
        return this;
    }
    /**
     * The Iterable goes unchanged to MetricsService.addAllEndpoints.
     */
    public final ServiceBuilder addAllEndpoints(final Iterable iterable) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.addAllEndpoints((MetricsService)this.instance, iterable);
        return this;
    }
    /**
     * The long is passed to MetricsService.setFlags as given.
     */
    public final ServiceBuilder setFlags(final long n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setFlags((MetricsService)this.instance, n);
        return this;
    }
    /**
     * The Iterable goes unchanged to MetricsService.addAllLabels.
     */
    public final ServiceBuilder addAllLabels(final Iterable iterable) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.addAllLabels((MetricsService)this.instance, iterable);
        return this;
    }
    /**
     * The String is handed to MetricsService.setDescription as given.
     */
    public final ServiceBuilder setDescription(final String s) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setDescription((MetricsService)this.instance, s);
        return this;
    }
    /**
     * Builds the y76 and casts it to z76 as setApisAt does, but stores it without an index.
     */
    public final ServiceBuilder setApisBuilder(final y76 builder) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setApisBuilder((MetricsService)this.instance, (z76)builder.build());
        return this;
    }
    /**
     * The String is handed to MetricsService.setVendor as given.
     */
    public final ServiceBuilder setVendor(final String s) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setVendor((MetricsService)this.instance, s);
        return this;
    }
    /**
     * By its code this builds the TypeBuilder, casts the result to d96 and calls
     * MetricsService.setType.
     */
    public final ServiceBuilder setContext(final TypeBuilder builder) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setType((MetricsService)this.instance, (d96)builder.build());
        return this;
    }
    /**
     * Calls MetricsService.setType with the given d96, the same helper that setContext reaches
     * through a builder.
     */
    public final ServiceBuilder addType(final d96 type) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setType((MetricsService)this.instance, type);
        return this;
    }
    /**
     * The String is handed to MetricsService.setDisplayName as given.
     */
    public final ServiceBuilder setDisplayName(final String s) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setDisplayName((MetricsService)this.instance, s);
        return this;
    }
    /**
     * The String is handed to MetricsService.setMetadata as given.
     */
    public final ServiceBuilder setMetadata(final String s) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.setMetadata((MetricsService)this.instance, s);
        return this;
    }
    /**
     * Delegates to MetricsService.clearQuota.
     */
    public final ServiceBuilder clearQuota() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.clearQuota((MetricsService)this.instance);
        return this;
    }
    /**
     * n is a position passed to MetricsService.removeEndpoints without a check here.
     */
    public final ServiceBuilder removeEndpoints(final int n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.removeEndpoints((MetricsService)this.instance, n);
        return this;
    }
    /**
     * Delegates to MetricsService.clearAuthentication after the same copy check as every other
     * mutator.
     */
    public final ServiceBuilder clearAuthentication() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MetricsService.clearAuthentication((MetricsService)this.instance);
        return this;
    }
}
