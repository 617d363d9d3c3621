/*
 * Empty base class; NativeResource extends it to add native release.
 */
package app.core;

public class ResourceBase {
}
