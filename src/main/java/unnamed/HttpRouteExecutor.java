package unnamed;

import ch.boye.httpclientandroidlib.HttpException;

import java.io.IOException;

/**
 * The executor of requests in a route.
 */
public interface HttpRouteExecutor {

    /**
     * Executes a request in the route.
     *
     * @param route     route in which the request will be executed
     * @param request   request to be executed
     * @param context   context to be used during execution
     * @param execution execution handle
     * @return response
     * @throws HttpException        if HTTP protocol exception occurred.
     * @throws IOException          if IO exception occurred.
     */
    ClientResponse execute(
            ch.boye.httpclientandroidlib.conn.routing.a route,
            RequestWrapper request,
            RequestContext context,
            ExecutionAware execution) throws IOException, HttpException;

}
