// Stand-in for firebase-perf's ConfigurationConstants.SessionsSamplingRate flag.
package config;

public class SessionsSamplingRate {
    public static SessionsSamplingRate instance;
}
