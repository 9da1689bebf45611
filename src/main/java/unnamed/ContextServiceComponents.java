package unnamed;

import android.content.Context;

/** This class registers components that provide the {@link ContextService}. */
public class ContextServiceComponents {

  /**
   * Lets the service name be derived from an object the container supplies.
   */
  public interface ContextNameResolver<T> {
    // Resolves the context name from the given context object.
    String resolve(T context);
  }

  /** Creates the component. */
  public static Component<?> component(String publisher, String serviceName) {
    // The name is fixed here and the service is built once, when the component is created.
    ContextServiceImpl service = new ContextServiceImpl(publisher, serviceName);
    return Component.of(service, ContextService.class);
  }

  /** Retrieves the service that needs to be created. */
  public static ContextService getService(
      String publisher, ContextNameResolver<Context> nameResolver, ComponentContainer container) {

    // Builds a new service on every call; nothing is cached.
    return createService(publisher, nameResolver, container);
  }

  /** Creates the service. */
  public static ContextService createService(
      String publisher, ContextNameResolver<Context> nameResolver, ComponentContainer container) {

    Context context = container.get(Context.class);
    String serviceName = nameResolver.resolve(context);
    return new ContextServiceImpl(publisher, serviceName);
  }

  /**
   * Create a component registering {@link ContextService} with a function to dynamically resolve
   * serviceName through a context object {@link Context}.
   *
   * @param publisher the context service publisher
   * @param serviceNameResolver resolves the serviceName from the {@link Context} object.
   */
  public static Component<?> componentWithContext(
      String publisher, ContextNameResolver<Context> serviceNameResolver) {
    // Context is declared a required dependency; the factory reads it from the container and
    // resolves the name on each creation.
    return Component.builder(ContextService.class)
        .addDependency(Dependency.required(Context.class))
        .factory(t -> createService(publisher, serviceNameResolver, t))
        .build();
  }
}
