/*
 * Abstract HTTP request base that carries an optional entity body; subclasses such as PatchRequest
 * supply the method name.
 */
package unnamed;

@RequestMarker
public abstract class EntityEnclosingRequest extends BaseHttpRequest implements EntityRequest {

    public HttpEntity entity;

    public EntityEnclosingRequest() {
        super();
    }

    @Override
    public void setEntity(final HttpEntity entity) {
        this.entity = entity;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        final EntityEnclosingRequest clone = (EntityEnclosingRequest) super.clone();
        // The clone's entity is replaced with a copy made by CloneHelper; when this entity is
        // null, the clone keeps whatever super.clone set.
        if (this.entity != null) {
            clone.entity = CloneHelper.cloneObject(this.entity);
        }
        return clone;
    }

    @Override
    public boolean expectContinue() {
        // Only the first Expect header is checked. "100-CONTINUE" also matches because the
        // comparison ignores case, and a missing header gives false.
        final HeaderElement expect = getFirstHeader("Expect");
        return expect != null &&  "100-continue".equalsIgnoreCase(expect.getValue());
    }

    @Override
    public HttpEntity getEntity() {
        return this.entity;
    }

}
