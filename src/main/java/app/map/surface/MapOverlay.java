/*
 * Empty interface: it declares no methods, so any class can implement it.
 */
package app.map.surface;

public interface MapOverlay {
}
