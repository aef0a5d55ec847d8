// Stand-in for MaterialButtonToggleGroup's private pressed-state tracker type.
package button;

public interface ToggleCallback {
}
