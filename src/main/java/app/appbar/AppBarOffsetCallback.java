/*
 * Marker subtype of AppBarOffsetListener that adds no methods of its own.
 */
package app.appbar;

public interface AppBarOffsetCallback extends AppBarOffsetListener {}
