/*
 * The patient part of the signed-in user, read from the token validation service's answer in JSON
 * or XML. Each element names the platform namespace itself, so binding does not depend on a
 * default namespace set elsewhere. Unknown JSON properties are skipped, so extra fields in the
 * service's answer do not make the read fail. The identifier here is its own type,
 * MhpPatientIdentifier, in the platform namespace. It is not the domain's PersonIdentifier, so
 * matching it to stored appointments means passing its two parts on.
 */
package gov.va.vamf.videoconnect.common.mhp.domain;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The patient of a signed-in user, as the token validation service gives it.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "patient", namespace = Namespace.MobileHealthPlatform)
@JsonIgnoreProperties(ignoreUnknown = true)
public class MhpPatient {
	@XmlElement(namespace = Namespace.MobileHealthPlatform)
	private String id;
	@XmlElement(namespace = Namespace.MobileHealthPlatform)
	private String firstName;
	@XmlElement(namespace = Namespace.MobileHealthPlatform)
	private String lastName;
	@XmlElement(namespace = Namespace.MobileHealthPlatform)
	private String displayName;
	/**
	 * Held as a java.util.Date; how it is written in JSON or XML is left to the mapper in use.
	 */
	@XmlElement(namespace = Namespace.MobileHealthPlatform)
	private Date dateOfBirth;
	/**
	 * An absent element leaves this null, so callers must check it before reading the authority or
	 * unique id.
	 */
	@XmlElement(namespace = Namespace.MobileHealthPlatform)
	private MhpPatientIdentifier patientIdentifier;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Date getDateOfBirth() {
		return dateOfBirth;
	}

	public void setDateOfBirth(Date dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public MhpPatientIdentifier getPatientIdentifier() {
		return patientIdentifier;
	}

	public void setPatientIdentifier(MhpPatientIdentifier patientIdentifier) {
		this.patientIdentifier = patientIdentifier;
	}
}
