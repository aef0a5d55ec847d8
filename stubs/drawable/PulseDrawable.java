// Stand-in for an unidentified library's pulsing indicator drawable.
package drawable;

public class PulseDrawable {
    public float scale;
    public float progressX;
    public float progressY;
    public float fraction;

    public void invalidateSelf() {
    }
}
