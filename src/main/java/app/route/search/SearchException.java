/*
 * Unchecked exception with an optional message, so callers need no throws clause.
 */
package app.route.search;

public class SearchException extends RuntimeException {
    public SearchException() {
    }

    public SearchException(String reason) {
        super(reason);
    }
}
