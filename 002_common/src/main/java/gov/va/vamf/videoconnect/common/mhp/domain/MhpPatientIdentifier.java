/*
 * A patient identifier as the platform sends it: an assigning authority and a unique id in the
 * platform namespace. Unknown JSON properties are skipped when reading it. The two parts match the
 * arguments of the repository's patient lookups, in the same order.
 */
package gov.va.vamf.videoconnect.common.mhp.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One of a patient's identifiers, as the platform's services give it.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "patientIdentifier", namespace = Namespace.MobileHealthPlatform)
@JsonIgnoreProperties(ignoreUnknown = true)
public class MhpPatientIdentifier {
	@XmlElement(namespace = Namespace.MobileHealthPlatform)
	private String assigningAuthority;
	@XmlElement(namespace = Namespace.MobileHealthPlatform)
	private String uniqueId;

	/**
	 * Binding needs this no-argument constructor to create the object before setting its fields.
	 */
	public MhpPatientIdentifier() {
	}

	/**
	 * The authority comes first and the unique id second, the same order as
	 * findAppointmentsByPatientId takes them.
	 */
	public MhpPatientIdentifier(String assigningAuthority, String uniqueId) {
		this.assigningAuthority = assigningAuthority;
		this.uniqueId = uniqueId;
	}

	public String getAssigningAuthority() {
		return assigningAuthority;
	}

	public void setAssigningAuthority(String assigningAuthority) {
		this.assigningAuthority = assigningAuthority;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}
}
