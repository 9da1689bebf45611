/*
 * An HTTP client whose constructors pass a connection pool and params, or nulls, to the base
 * class, and which adds encoding interceptors to the base processor chain.
 */
package unnamed;

@Deprecated
@ThreadingContract
public class LottieLayerAnimation
        extends BaseHttpClient {

    public LottieLayerAnimation() {
        super(null, null);
    }

    public LottieLayerAnimation(ClientParams params) {
        super(null, params);
    }

    public LottieLayerAnimation(ConnectionPoolManager connectionPool, ClientParams params) {
        super(connectionPool, params);
    }

    @Override
    public ProcessorChain createProcessor() {
        // The base chain is built first, so its own interceptors come with it.
        ProcessorChain processor = super.createProcessor();
        processor.addRequestInterceptor(new RequestEncodingInterceptor());
        processor.addResponseInterceptor(new ResponseEncodingInterceptor());
        return processor;
    }
}
