// Stand-in for firebase-perf's ConfigurationConstants.SessionsSamplingRate flag.
package config;

public class TimeSource {
    public static TimeSource instance;
}
