// Stand-in for the ShowcaseView help-overlay library's DismissType option (not served here).
package smartdevelop.ir.eram.showcaseviewlib.config;

/**
 * Only one value here; the library has several.
 */
public enum DismissType {
    anywhere
}
