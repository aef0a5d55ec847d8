// Stand-in for firebase-perf's util.Clock (a merged class, hence the kind argument).
package common;

public class Clock {
    public Clock(int kind) {
    }
}
