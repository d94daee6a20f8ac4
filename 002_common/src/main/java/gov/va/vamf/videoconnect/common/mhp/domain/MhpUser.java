/*
 * The signed-in user from a valid token: the patient, with the facility name and location where
 * the user signed in. All three are bound as elements in the platform namespace, and unknown JSON
 * properties are skipped. Any missing element stays null, so callers check patient before reading
 * through it.
 */
package gov.va.vamf.videoconnect.common.mhp.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The signed-in user as the token validation service gives it: the patient and where the user
 * signed in.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "user", namespace = Namespace.MobileHealthPlatform)
@JsonIgnoreProperties(ignoreUnknown = true)
public class MhpUser {
	@XmlElement(namespace = Namespace.MobileHealthPlatform)
	private MhpPatient patient;
	/**
	 * Kept as the plain string the service sends.
	 */
	@XmlElement(namespace = Namespace.MobileHealthPlatform)
	private String facilityName;
	/**
	 * Kept as the plain string the service sends, separate from facilityName.
	 */
	@XmlElement(namespace = Namespace.MobileHealthPlatform)
	private String vistaLocation;

	public MhpPatient getPatient() {
		return patient;
	}

	public void setPatient(MhpPatient patient) {
		this.patient = patient;
	}

	public String getFacilityName() {
		return facilityName;
	}

	public void setFacilityName(String facilityName) {
		this.facilityName = facilityName;
	}

	public String getVistaLocation() {
		return vistaLocation;
	}

	public void setVistaLocation(String vistaLocation) {
		this.vistaLocation = vistaLocation;
	}
}
