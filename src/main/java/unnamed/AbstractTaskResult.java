/*
 * Abstract subtype of BaseTaskSource that adds no members of its own.
 */
package unnamed;

public abstract class AbstractTaskResult extends BaseTaskSource {

}
