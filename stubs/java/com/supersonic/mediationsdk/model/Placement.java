// Stand-in for the Supersonic mediation SDK reward placement: carries nothing.
package com.supersonic.mediationsdk.model;

public class Placement {
}
