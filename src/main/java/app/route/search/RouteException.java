/*
 * Unchecked exception with an optional message, so callers need no throws clause.
 */
package app.route.search;

public class RouteException extends RuntimeException {
    public RouteException() {
    }

    public RouteException(String reason) {
        super(reason);
    }
}
