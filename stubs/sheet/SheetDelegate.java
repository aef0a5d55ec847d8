// Stand-in for Material's package-private SheetDelegate of SideSheetBehavior.
package sheet;

/**
 * No methods here, unlike Material's SheetDelegate.
 */
public interface SheetDelegate {
}
