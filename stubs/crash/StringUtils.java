// Stand-in for a play-services-tasks internal type, used only as a constructor argument type.
package crash;

public class StringUtils {
}
