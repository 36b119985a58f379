// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor: what reads a version value off the Context.
package app.library;

/**
 * Firebase's VersionExtractor declares extract(context); this stub declares nothing.
 */
public interface ConfigKey {
}
