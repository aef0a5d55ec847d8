// Stand-in for firebase-common's ComponentDiscoveryService (not served here).
package com.google.firebase.components;

public class ComponentDiscoveryService {
}
