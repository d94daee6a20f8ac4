/*
 * Separates VA locations from NonVA ones for the type element of Location.
 */
package gov.va.vamf.videoconnect.common.domain;

public enum LocationType {
	VA, NonVA;
}
