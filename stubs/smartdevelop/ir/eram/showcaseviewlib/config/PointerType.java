// Stand-in for the ShowcaseView help-overlay library's PointerType option (not served here).
package smartdevelop.ir.eram.showcaseviewlib.config;

/**
 * Only one value here; the library has several.
 */
public enum PointerType {
    circle
}
