// Stand-in for an unidentified library's animation target that knows its owning wrapper.
package host;

public class AnimationTarget {
    public Object owner;
}
