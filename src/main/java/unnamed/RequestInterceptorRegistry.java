/*
 * Deprecated contract for an index-ordered set of ux1 interceptors: add with or without an index,
 * fetch, count, remove by class, clear or replace all.
 */
package unnamed;

import java.util.List;

@Deprecated
public interface RequestInterceptorRegistry {
    void addRequestInterceptor(ux1 interceptor);

    void addRequestInterceptor(ux1 interceptor, int index);

    void clearRequestInterceptors();

    ux1 getRequestInterceptor(int index);

    int getRequestInterceptorCount();

    void removeRequestInterceptorByClass(Class<? extends ux1> interceptorClass);

    void setInterceptors(List<?> interceptors);
}
