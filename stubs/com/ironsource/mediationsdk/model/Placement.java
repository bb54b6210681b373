// Stand-in for the ironSource mediation SDK (not served here): an ad placement.
package com.ironsource.mediationsdk.model;

public class Placement {
}
