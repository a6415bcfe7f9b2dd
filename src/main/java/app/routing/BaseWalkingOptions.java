/*
 * Implementations return walking speed, walkway bias and alley bias as boxed Doubles, which may be
 * null.
 */
package app.routing;

/**
 * Walking preferences of a routing request.
 */
public abstract class BaseWalkingOptions {

    public abstract Double getWalkingSpeed();

    public abstract Double getWalkwayBias();

    public abstract Double getAlleyBias();
}
